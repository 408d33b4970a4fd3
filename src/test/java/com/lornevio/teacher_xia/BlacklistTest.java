/*
 * Robolectric tests drive the blacklist screens: the list with search and type filter, the record
 * detail with likes and comments, and the multi-screen breach report. Each test signs in the
 * seeded user on a new server, works the screens through their views, popups and dialog fragments,
 * and then checks both the texts shown and the blacklist, blackLikes and blackComments records the
 * server holds. Robolectric does not switch activities by itself, so next builds each screen from
 * the intent its parent started. back finishes a screen and hands its result to the parent. find
 * and tap locate views by their visible text, so each step reads like a user's tap.
 */
package com.lornevio.teacher_xia;

import static com.lornevio.teacher_xia.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackDetailResponse;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.refactor.bean.event.XYLBlackInfoFillEvent;
import com.lornevio.teacher_xia.refactor.blacklist.XYLAddressSelectorDialog;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackBreachInfoChoseActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackCommentActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackDetailActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackInfoFillActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackListSearchActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackReportActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackSideChoseActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackSubjectTypeChoseDialog;
import com.lornevio.teacher_xia.utils.RxBus;
import com.lornevio.teacher_xia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xia.backend.BackendServer;

// The blacklist: list and search, detail, comments and the breach report, against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class BlacklistTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        // Every test runs signed in as the seeded user 1001.
        Screens.signIn(server, 1001, "13800000001", "xia123456");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Unlike a polling helper, this reads the queued intent at once, so the click must have
     * started the screen synchronously; a missing intent fails with a NullPointerException.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Leaves from (back, unless it closed itself) and hands its result to the activity that started it. */
    private static void back(Activity from, Activity to) {
        // Screens that already finished themselves, for example after a submit, are not finished
        // twice.
        if (!from.isFinishing()) from.finish();
        // receiveResult matches the finished screen's own intent to the request its parent made
        // and delivers that screen's result code and data to the parent's onActivityResult.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Screens.waitUntil(() -> true);
    }

    private static XYLBlackListSearchActivity list() {
        XYLBlackListSearchActivity list = Robolectric.buildActivity(XYLBlackListSearchActivity.class).setup().get();
        // Returns once the first page has loaded, which is known when a seeded record appears.
        Screens.waitUntil(() -> Screens.texts(list).contains("Ocean Star Shipping Agency"));
        return list;
    }

    private static View find(View view, String text) {
        // Hidden views and their children are skipped, so text in a gone panel never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters with the view's CharSequence, so styled text matches
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view showing text under root (a popup, a dialog or a screen) as a user would. */
    private static void tap(View root, String text) {
        Screens.waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        // ListView rows take clicks through the list rather than the row view, so the first
        // ancestor whose parent is a ListView is clicked as an item at its position.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof ListView) {
                ListView lv = (ListView) p.getParent();
                lv.performItemClick(p, lv.getPositionForView(p), 0);
                Screens.waitUntil(() -> true);
                return;
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Screens.waitUntil(() -> true);
    }

    private static View row(RecyclerView rv, String text) {
        // Only rows attached to the RecyclerView are searched, so the row must be laid out; the
        // tall +h1600dp screen set on the class keeps more rows laid out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View popup() {
        // Returns the content of the most recent popup window the application showed, such as a
        // menu or picker opened by the last tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View dialog(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Returns the dialog's decor view, so tap can search its views as it would a screen's.
            if (type.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no dialog " + type.getSimpleName());
    }

    private JsonObject record(String field, String value) {
        for (JsonElement e : server.list("blacklist")) {
            JsonObject b = e.getAsJsonObject();
            // Records without the field are skipped; values are compared as strings, so numeric
            // fields can be matched too.
            if (b.has(field) && value.equals(b.get(field).getAsString())) return b;
        }
        return null;
    }

    /** A finger drag upwards on v: the list's end loads more. */
    private static void drag(View v) {
        // The three events share one down time, so they form one gesture: down at y=600, move to
        // y=300 and lift there, a 300 px upward swipe within 20 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private static void enter(View v) {
        // A key-down Enter alone starts the search here; no key-up is sent.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    // J44 (from the home page module): four a page, newest first, more at the end; like a row; search (kept in history), no hits, blank reloads the first four.
    @Test
    public void listPagesLikesAndSearches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page's blacklist entry may only appear after loading, so this waits for the
        // view.
        Screens.waitUntil(() -> main.findViewById(R.id.black_list_tv) != null);
        main.findViewById(R.id.black_list_tv).performClick();
        XYLBlackListSearchActivity list = next(main, XYLBlackListSearchActivity.class);
        Screens.waitUntil(() -> Screens.texts(list).contains("Ocean Star Shipping Agency"));
        List<String> shown = Screens.texts(list);
        // Four per page, newest first: the index check fixes the order, and the older company
        // record stays absent until the drag loads page two.
        assertTrue(shown.indexOf("Ocean Star Shipping Agency") < shown.indexOf("Wang Qiang"));
        assertFalse(shown.contains("East Sea Logistics Ltd."));
        drag(list.binding.refreshLayout);
        Screens.waitUntil(() -> Screens.texts(list).contains("East Sea Logistics Ltd."));

        row(list.binding.resultsList, "Liu Yang").findViewById(R.id.like_num_tv).performClick();
        // After one tap, both the row's count and the stored likeNumber read 3.
        Screens.waitUntil(() -> "3".contentEquals(((TextView) row(list.binding.resultsList, "Liu Yang").findViewById(R.id.like_num_tv)).getText()));
        assertEquals(3, record("blackId", "B4").get("likeNumber").getAsInt());

        list.binding.searchInput.setText("golden");
        enter(list.binding.searchInput);
        Screens.waitUntil(() -> Screens.texts(list).contains("Golden Bridge Trading Co.") && !Screens.texts(list).contains("Ocean Star Shipping Agency"));
        // The searched term is saved to black_search_history as a JSON array of strings.
        assertEquals("[\"golden\"]", SpUtils.getString("black_search_history", ""));
        list.binding.searchInput.setText("nobody");
        enter(list.binding.searchInput);
        // A term with no hits shows the empty-data text instead of rows.
        Screens.waitUntil(() -> Screens.texts(list).contains(list.getString(R.string.http_msg_empty_data)));
        // A search of a single space lists everything again from page one, so the page-two record
        // is gone until another drag.
        list.binding.searchInput.setText(" ");
        enter(list.binding.searchInput);
        Screens.waitUntil(() -> Screens.texts(list).contains("Ocean Star Shipping Agency"));
        assertFalse(Screens.texts(list).contains("East Sea Logistics Ltd."));
        drag(list.binding.refreshLayout);
        Screens.waitUntil(() -> Screens.texts(list).contains("East Sea Logistics Ltd."));
    }

    // J54: the type filter re-queries: enterprises only, then consignor-side records.
    @Test
    public void typeFilter() {
        XYLBlackListSearchActivity list = list();
        // The filter control shows the current type, the all label at first; tapping it opens a
        // popup of types.
        tap(list.getWindow().getDecorView(), str(R.string.lbl_all));
        tap(popup(), str(R.string.black_type_enterprise));
        Screens.waitUntil(() -> Screens.texts(list).containsAll(Arrays.asList("Ocean Star Shipping Agency", "Golden Bridge Trading Co.", "East Sea Logistics Ltd.")));
        assertFalse(Screens.texts(list).contains("Wang Qiang"));
        // After a choice, cancelText shows the selected type, so the next tap finds the control by
        // that label.
        assertEquals(str(R.string.black_type_enterprise), list.binding.cancelText.getText().toString());
        tap(list.getWindow().getDecorView(), str(R.string.black_type_enterprise));
        tap(popup(), str(R.string.black_type_consignor));
        // Consignor-side records include the person record and leave out the trading company.
        Screens.waitUntil(() -> Screens.texts(list).contains("Wang Qiang"));
        assertFalse(Screens.texts(list).contains("Golden Bridge Trading Co."));
    }

    // J45, J46: detail with its comments (load more), like and unlike, then an anonymous comment.
    @Test
    public void detailLikesAndComments() {
        XYLBlackListSearchActivity list = list();
        drag(list.binding.refreshLayout);
        Screens.waitUntil(() -> Screens.texts(list).contains("East Sea Logistics Ltd."));
        // The chosen record is on page two, which is why the drag comes first.
        row(list.binding.resultsList, "East Sea Logistics Ltd.").performClick();
        XYLBlackDetailActivity detail = next(list, XYLBlackDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(detail).contains("Still waiting for our money."));
        // The detail shows its comment and like counts through formatted strings, commenter names
        // masked with asterisks, and the place as province and city joined by a hyphen.
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList(detail.getString(R.string.black_comment_label, "5"), detail.getString(R.string.black_like_label, "3"), "Z**o", "Wu Gang", "Shanghai-Pudong")));
        assertFalse(Screens.texts(detail).contains("Same happened to us last year."));
        drag(detail.binding.refreshLayout);
        Screens.waitUntil(() -> Screens.texts(detail).contains("Same happened to us last year."));
        // Opening the detail raises the stored readingNumber, which reads 41 after this single
        // view.
        assertEquals(41, record("blackId", "B1").get("readingNumber").getAsInt());

        // The same control likes and then unlikes, so the count goes from 3 to 4 and back to 3.
        Screens.click(detail, str(R.string.lbl_like));
        Screens.waitUntil(() -> Screens.texts(detail).contains(detail.getString(R.string.black_like_label, "4")));
        assertEquals(4, record("blackId", "B1").get("likeNumber").getAsInt());
        Screens.click(detail, str(R.string.lbl_like));
        Screens.waitUntil(() -> Screens.texts(detail).contains(detail.getString(R.string.black_like_label, "3")));
        assertEquals(1, server.list("blackLikes").size());

        Screens.click(detail, detail.getString(R.string.lbl_write_comment));
        XYLBlackCommentActivity comment = next(detail, XYLBlackCommentActivity.class);
        comment.binding.editText.setText("Never again.");
        // The counter shows the typed length over the 200 limit; the typed comment is 12
        // characters.
        assertTrue(Screens.texts(comment).contains("12/200"));
        // Ticking the box makes the comment show under the poster's masked name.
        comment.binding.checkBox.setChecked(true);
        comment.binding.submitButton.performClick();
        // On submit the comment screen closes itself.
        Screens.waitUntil(comment::isFinishing);
        back(comment, detail);
        Screens.waitUntil(() -> Screens.texts(detail).contains("Never again."));
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("L**i", detail.getString(R.string.black_comment_label, "6"))));

        // Going back to the list carries the new count into the row, which rises from 5 to 6.
        back(detail, list);
        assertEquals("6", ((TextView) row(list.binding.resultsList, "East Sea Logistics Ltd.").findViewById(R.id.comment_num_tv)).getText().toString());
    }

    // J47-J53: the report form filled as a user would, submitted, then found in the list.
    @Test
    public void reportIsFiledAndListed() {
        XYLBlackListSearchActivity list = list();
        list.findViewById(R.id.black_report_iv).performClick();
        XYLBlackReportActivity report = next(list, XYLBlackReportActivity.class);
        View form = report.getWindow().getDecorView();
        tap(form, report.getString(R.string.lbl_subject_type));
        // Subject type is chosen in a dialog fragment, which dialog finds by its class among the
        // activity's fragments.
        tap(dialog(report, XYLBlackSubjectTypeChoseDialog.class), str(R.string.black_type_driver));
        assertTrue(Screens.texts(report).contains(str(R.string.black_type_driver)));
        report.binding.etExtra.setText("Zhou Bo");
        report.binding.etContent.setText("33020119900101123X");
        report.binding.etTitle.setText("沪A88888");

        tap(form, report.getString(R.string.lbl_breach_time));
        // Confirming the date popup without scrolling picks today, so the field is compared with
        // today's date formatted in the default locale.
        tap(popup(), "确定");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, report.binding.tvBody.getText().toString());

        tap(form, report.getString(R.string.lbl_breach_place));
        View selector = dialog(report, XYLAddressSelectorDialog.class);
        // The address dialog takes a province, then a city, and writes them joined by a hyphen.
        tap(selector, "Zhejiang");
        tap(selector, "Ningbo");
        assertEquals("Zhejiang-Ningbo", report.binding.tvStatusOne.getText().toString());

        tap(form, report.getString(R.string.lbl_breach_type));
        XYLBlackSideChoseActivity side = next(report, XYLBlackSideChoseActivity.class);
        // Choosing a side opens the breach-info screen; the side screen finishes itself once that
        // screen's result comes back.
        Screens.click(side, side.getString(R.string.lbl_i_am_consignor));
        XYLBlackBreachInfoChoseActivity chose = next(side, XYLBlackBreachInfoChoseActivity.class);
        // The breach-info screen shows a popup when it opens; clicking the sub-type label does not
        // open another, because the same popup is still the latest.
        View datePicker = popup();
        Screens.click(chose, chose.getString(R.string.lbl_choose_sub_type));
        assertEquals(datePicker, popup());
        // The event is picked twice: "无" replaces the first event.
        String[] picks = {"运输违约", "延误", "未按约定时间到达", "无", "延误1天以上"};
        // Each pick pairs a row to click with the popup entry to tap; the third row is clicked
        // twice.
        int[] rows = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_3, R.id.layout_4};
        for (int i = 0; i < picks.length; i++) {
            chose.findViewById(rows[i]).performClick();
            tap(popup(), picks[i]);
        }
        // The last pick completes the selection, and the screen finishes itself.
        assertTrue(chose.isFinishing());
        back(chose, side);
        assertTrue(side.isFinishing());
        // The handling chosen through the side and breach-info screens reaches the report's title
        // field.
        assertEquals("黑名单", report.binding.tvTitle.getText().toString());

        // Each label opens a fill screen whose confirmed text comes back to the report through
        // back.
        String[][] fills = {{report.getString(R.string.lbl_contract_terms), "Cargo at the port by 1 June."}, {report.getString(R.string.lbl_breach_event), "Arrived on 4 June."}};
        for (String[] f : fills) {
            tap(form, f[0]);
            XYLBlackInfoFillActivity fill = next(report, XYLBlackInfoFillActivity.class);
            fill.binding.inputEdit.setText(f[1]);
            Screens.click(fill, fill.getString(R.string.lbl_confirm));
            assertTrue(fill.isFinishing());
            back(fill, report);
        }
        Screens.click(report, report.getString(R.string.lbl_submit));
        Screens.waitUntil(report::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = record("subjectId", "33020119900101123X");
        assertEquals("Zhou Bo", stored.get("name").getAsString());
        assertEquals("沪A88888", stored.get("carNumber").getAsString());
        // type 2 is what the server stores for the driver subject type, and entrustOrAgent 1 for
        // the consignor side chosen above.
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(1, stored.get("entrustOrAgent").getAsInt());
        assertEquals("Zhejiang", stored.get("provinceName").getAsString());
        // The stored breach behavior is the pick that replaced the first event.
        assertEquals("无", stored.get("breachContractBehavior").getAsString());
        assertEquals("Arrived on 4 June.", stored.get("breachContractEventDescription").getAsString());

        back(report, list);
        Screens.waitUntil(() -> Screens.texts(list).contains("Zhou Bo"));
        // The new record appears two entries after the list title, which places it first among the
        // records.
        assertEquals(0, Screens.texts(list).indexOf("Zhou Bo") - Screens.texts(list).indexOf(str(R.string.black_list_title)) - 2);
    }

    /**
     * Submits the form and expects the given toast; each call shows only the first failing check.
     */
    private static void refused(XYLBlackReportActivity report, String tip) {
        Screens.click(report, report.getString(R.string.lbl_submit));
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }

    // J47 refusals, first failing check first; J50 blank fill; J46 blank comment is ignored.
    @Test
    public void formRefusals() {
        int before = server.list("blacklist").size();
        XYLBlackReportActivity report = Robolectric.buildActivity(XYLBlackReportActivity.class).setup().get();
        View form = report.getWindow().getDecorView();
        // The checks run in a fixed order; each step fixes one field and then expects the next
        // refusal.
        refused(report, "请选择主体类型");
        tap(form, report.getString(R.string.lbl_subject_type));
        tap(dialog(report, XYLBlackSubjectTypeChoseDialog.class), str(R.string.black_type_enterprise));
        refused(report, "请填写企业名称");
        report.binding.etExtra.setText("Acme Freight");
        refused(report, "请填写工商注册号");
        // The hyphen fails the letters-and-digits rule for the registration number.
        report.binding.etContent.setText("9131-0000");
        refused(report, "工商注册号只允许输入数字和字母");
        report.binding.etContent.setText("91310000AB");
        refused(report, "请填写法人联系方式");
        report.binding.etEmail.setText("021-5550199");
        // The digit in the representative's name fails the rule that allows only Chinese
        // characters and letters.
        report.binding.etRemark.setText("Zhang 3");
        refused(report, "法定代表只允许输入汉字和字母");
        report.binding.etRemark.setText("Zhang");
        refused(report, "请选择违约时间");
        // Time and place are set directly on their text views, skipping the pickers, because
        // submit reads the text shown.
        report.binding.tvBody.setText("2024-06-01");
        refused(report, "请选择违约地点");
        report.binding.tvStatusOne.setText("Zhejiang-Ningbo");
        refused(report, "请选择违约类别");
        // Posting the fill event on RxBus sets the breach handling without going through the
        // chooser screens.
        XYLBlackInfoFillEvent event = new XYLBlackInfoFillEvent();
        event.setBreachContractHandle("黑名单");
        RxBus.getInstance().post(event);
        refused(report, "请填写合同约定条款描述");
        report.binding.tvEmailLabel.setText("Pay in 15 days.");
        refused(report, "请填写违反合同的具体事件描述");

        tap(form, report.getString(R.string.lbl_subject_type));
        tap(dialog(report, XYLBlackSubjectTypeChoseDialog.class), str(R.string.black_type_person));
        // Switching the subject type clears the name that was filled in for the enterprise.
        assertEquals("", report.binding.etExtra.getText().toString());
        refused(report, "请填写姓名");
        report.binding.etExtra.setText("Liu Bo");
        refused(report, "请填写身份证");
        report.binding.etContent.setText("3302-0119");
        refused(report, "身份证号格式不正确");
        // No refused submit added a record on the server.
        assertEquals(before, server.list("blacklist").size());

        tap(form, report.getString(R.string.lbl_evidence));
        XYLBlackInfoFillActivity fill = next(report, XYLBlackInfoFillActivity.class);
        // Confirming an empty fill is refused, and the fill screen stays open.
        Screens.click(fill, fill.getString(R.string.lbl_confirm));
        assertEquals(fill.getString(R.string.input_no_null), ShadowToast.getTextOfLatestToast());
        assertFalse(fill.isFinishing());

        XYLBlackDetailResponse detail = new XYLBlackDetailResponse();
        detail.setBlackId("B1");
        // The comment screen is opened directly with a detail that carries only its blackId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYLBlackCommentActivity.class).putExtra("data", detail);
        XYLBlackCommentActivity comment = Robolectric.buildActivity(XYLBlackCommentActivity.class, intent).setup().get();
        // Text of spaces alone counts as blank, so submit does nothing and the screen stays open.
        comment.binding.editText.setText("   ");
        comment.binding.submitButton.performClick();
        Screens.waitUntil(() -> true);
        assertFalse(comment.isFinishing());
        // The stored comment count is still 7, so nothing was posted.
        assertEquals(7, server.list("blackComments").size());
    }
}
