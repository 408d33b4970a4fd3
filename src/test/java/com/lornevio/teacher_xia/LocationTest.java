/*
 * Drives the car and ship location screens, the usage and recharge record screens and their month
 * picker under Robolectric. Each test signs in user 1001 against a fresh BackendServer and reads
 * or edits its "coinAccounts" and "useRecords" lists to set balances and check charges. Screens
 * are built directly, or reached from the home page through next, which rebuilds the started
 * activity from its intent. Dialogs are found by fragment tag or as the latest shadow dialog, and
 * checks on server answers run only after Screens.waitUntil sees the awaited text or dialog.
 */
package com.lornevio.teacher_xia;

import static com.lornevio.teacher_xia.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity;
import com.lornevio.teacher_xia.ui.activity.RechargeRecordActivity;
import com.lornevio.teacher_xia.ui.activity.SearchShipNameActivity;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import xia.backend.BackendServer;

// J38-J42, J57: car and ship location, usage and recharge records, against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class LocationTest {
    /**
     * Preference key holding the day, as LocalDate.toString gives it, on which the billing notice
     * was put off; carScreen writes it, and carFoundOnMap checks that the notice's confirm button
     * writes it.
     */
    private static final String NOTICE_KEY = "NOT_SHOW_PROTOCOL_DATE_1001";
    /**
     * Created in setUp and closed in tearDown, so each test sees the server's own sample data plus
     * only its own edits.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        // Signs in as user 1001, whose personal account coins looks up by userId "1001".
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        SpUtils.putBoolean2(AppApplication.userInfoKey, true);
        // Grants both location permissions on the application shadow before any screen is built in
        // the test.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Closing here pairs with the backend created in setUp, so no test reuses another's
        // server.
        server.close();
    }

    /**
     * Takes the intent that from started most recently, checks its target class, and builds the
     * activity from that same intent so any extras it carries reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a map module from the home page. */
    private static <T extends Activity> T fromHome(int module, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The module view is looked up again only after it exists, so the click below never lands
        // on null.
        Screens.waitUntil(() -> main.findViewById(module) != null);
        main.findViewById(module).performClick();
        return next(main, type);
    }

    /** The car screen after the billing notice was put off for today. */
    private static WhereIsTheCarActivity carScreen(String plate) {
        // Written before the screen is built, so on creation it finds today's date and shows no
        // notice, as the end of carFoundOnMap confirms for a second screen.
        SpUtils.putString2(NOTICE_KEY, LocalDate.now().toString());
        WhereIsTheCarActivity car = Robolectric.buildActivity(WhereIsTheCarActivity.class).setup().get();
        ((EditText) car.findViewById(R.id.tv_car_num)).setText(plate);
        return car;
    }

    /** Whether the map's camera looks at the device's last fix (31.0, 121.0). */
    private static boolean atFix(Activity a) {
        LatLng target = ((MapView) a.findViewById(R.id.map_view)).getMap().getCameraPosition().target;
        // Allows 0.01 degrees on each axis: a target of 31.004, 120.995 counts as at the fix,
        // 31.02 does not.
        return Math.abs(target.latitude - 31.0) < 0.01 && Math.abs(target.longitude - 121.0) < 0.01;
    }

    /**
     * Scans the accounts in order and returns the first whose field key, read as a string, equals
     * value; a numeric userId 1001 matches "1001". No match fails the test with the key as
     * message.
     */
    private JsonObject coins(String key, String value) {
        for (JsonElement e : server.list("coinAccounts")) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new AssertionError(key);
    }

    /**
     * Clicks the child at index inside the group; on ll_search these tests use child 1 to run a
     * search and child 0 to open the ship name search.
     */
    private static void child(Activity a, int group, int index) {
        ((ViewGroup) a.findViewById(group)).getChildAt(index).performClick();
    }

    private static void awaitDialog(String message) {
        Screens.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Matches only a dialog that is still showing and whose message equals the given text
            // in full; contentEquals compares the CharSequence without needing toString.
            return d != null && d.isShowing() && message.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText());
        });
    }

    /** Opens a record screen and lets its delayed first load start. */
    private static <T extends Activity> T records(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        // Advances the paused main looper by 200 ms, so tasks the screen posted with delays up to
        // that run before the test checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    private static boolean shows(Activity a, String text) {
        // Matches whole texts only; a text that merely contains the string does not count.
        return Screens.texts(a).contains(text);
    }

    // J38, J57: home page car module; billing notice with "not today"; plate keyboard, search, marker and info window; refresh; menu.
    @Test
    public void carFoundOnMap() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.0);
        fix.setLongitude(121.0);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated before the screen opens, so the refresh and the second screen later
        // can move the camera to 31.0, 121.0.
        shadowOf((LocationManager) AppApplication.getInstance().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        WhereIsTheCarActivity car = fromHome(R.id.tv_car_map, WhereIsTheCarActivity.class);
        Screens.waitUntil(() -> car.getSupportFragmentManager().findFragmentByTag("ProtocolDialog") != null);
        // The notice is a DialogFragment found by its tag, so its Dialog is taken from the
        // fragment rather than from the shadow dialog list.
        Dialog notice = ((DialogFragment) car.getSupportFragmentManager().findFragmentByTag("ProtocolDialog")).getDialog();
        ((CheckBox) notice.findViewById(R.id.cb_not_show_next)).setChecked(true);
        notice.findViewById(R.id.confirm).performClick();
        // Ticking the checkbox before confirm is what stores today's date; confirm alone would
        // leave the key empty.
        assertEquals(LocalDate.now().toString(), SpUtils.getString(NOTICE_KEY, ""));

        // A touch-down on the plate field is sent rather than a click, ahead of the key presses
        // below.
        car.findViewById(R.id.tv_car_num).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Nine keys: province, letter, digits 1 to 6, then delete, which drops the 6 and leaves
        // the seven characters 沪A12345.
        for (String key : new String[]{"沪", "A", "1", "2", "3", "4", "5", "6", str(R.string.lbl_delete)}) Screens.click(car, key);
        assertEquals("沪A12345", ((EditText) car.findViewById(R.id.tv_car_num)).getText().toString());
        // Child 1 of ll_search runs the search; the wait keys on the start of the info window
        // text, state then speed.
        child(car, R.id.ll_search, 1);
        Screens.waitUntil(() -> Screens.texts(car).stream().anyMatch(t -> t.startsWith("状态：行驶\n时速：42.5KM/H")));
        assertTrue(shows(car, "沪A12345"));
        // The company account C01 starts at 10 coins, as plateRefusals checks, so this lookup
        // leaves 10 - 10 = 0.
        assertEquals(0, coins("companyId", "C01").get("coins").getAsInt());
        car.findViewById(R.id.iv_refresh).performClick();
        Screens.waitUntil(() -> atFix(car));

        ShadowActivity menu = shadowOf(car);
        // getNextStartedActivity removes each intent it returns, so the second check sees only the
        // activity started by the second menu item.
        menu.clickMenuItem(R.id.toolbar_r_1);
        assertEquals(PurchaseRecordActivity.class.getName(), menu.getNextStartedActivity().getComponent().getClassName());
        menu.clickMenuItem(R.id.toolbar_r_2);
        assertEquals(RechargeRecordActivity.class.getName(), menu.getNextStartedActivity().getComponent().getClassName());

        WhereIsTheCarActivity again = Robolectric.buildActivity(WhereIsTheCarActivity.class).setup().get();
        Screens.waitUntil(() -> atFix(again));
        Screens.waitUntil(() -> true);
        // The date stored by the notice above keeps a newly built screen from adding the
        // ProtocolDialog fragment.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ProtocolDialog"));
    }

    // J38: company coins short (3009) -> the app retries on the personal account; own coins short (2007) -> recharge notice.
    @Test
    public void carCoinAnswers() {
        // With the company at 0 and the personal account at 10, the first search must ask before
        // paying and the second finds both short.
        coins("companyId", "C01").addProperty("coins", 0);
        coins("userId", "1001").addProperty("coins", 10);
        WhereIsTheCarActivity car = carScreen("粤B67890");
        child(car, R.id.ll_search, 1);
        awaitDialog("企业神鲸币余额不足，是否使用划分账户或个人账户付费？");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> Screens.texts(car).stream().anyMatch(t -> t.startsWith("状态：停车")));
        assertEquals(0, coins("userId", "1001").get("coins").getAsInt());
        List<JsonElement> uses = new ArrayList<>();
        server.list("useRecords").forEach(uses::add);
        // The newest use record is the last in the list, and it must carry chargeType 2.
        assertEquals(2, uses.get(uses.size() - 1).getAsJsonObject().get("chargeType").getAsInt());

        // Both accounts are now at 0, so this search ends in the recharge notice instead of the
        // payment prompt.
        child(car, R.id.ll_search, 1);
        awaitDialog("神鲸币余额不足怎么查，赶紧充值吧~");
    }

    // J38 refusals: empty and malformed plates send nothing; an unknown plate gets the server's answer and costs nothing.
    @Test
    public void plateRefusals() {
        // Counted first so the check further down proves that neither refused plate added a use
        // record.
        int uses = server.list("useRecords").size();
        WhereIsTheCarActivity car = carScreen("");
        child(car, R.id.ll_search, 1);
        assertEquals("请输入车牌号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) car.findViewById(R.id.tv_car_num)).setText("沪A12");
        child(car, R.id.ll_search, 1);
        assertEquals("请输入正确的车牌号码！", ShadowToast.getTextOfLatestToast());
        Screens.waitUntil(() -> true);
        assertEquals(uses, server.list("useRecords").size());

        ((EditText) car.findViewById(R.id.tv_car_num)).setText("沪A99999");
        child(car, R.id.ll_search, 1);
        // An unknown plate returns the server's own message, shown as a toast.
        Screens.waitUntil(() -> "未查到位置：沪A99999".equals(ShadowToast.getTextOfLatestToast()));
        // C01 keeps its 10 coins, so a failed lookup is not charged.
        assertEquals(10, coins("companyId", "C01").get("coins").getAsInt());
    }

    // J39: this month's usage records, the month's total, the next page on scrolling to the end; then the month before.
    @Test
    @Config(qualifiers = "+h470dp")
    public void usageRecordsOfTheMonth() {
        // Sixteen copies of record 0 are dated 1 to 16 minutes before record 1, so they fall in
        // the same month and extend the list past one page.
        long first = server.list("useRecords").get(1).getAsJsonObject().get("useDate").getAsLong();
        for (int i = 1; i <= 16; i++) {
            JsonObject use = server.list("useRecords").get(0).getAsJsonObject().deepCopy();
            use.addProperty("useDate", first - i * 60000L);
            server.list("useRecords").add(use);
        }
        PurchaseRecordActivity records = records(PurchaseRecordActivity.class);
        // The month total is the first thing awaited, since the rows and the header are filled
        // from the same answer.
        Screens.waitUntil(() -> shows(records, "消费￥170神鲸币"));
        YearMonth now = YearMonth.now();
        // The header uses the month number without padding, so March reads 3月 rather than 03月.
        assertTrue(shows(records, now.getYear() + "年" + now.getMonthValue() + "月"));
        RecyclerView list = ((PullLoadMoreRecyclerView) records.findViewById(R.id.rv_content)).getRecyclerView();
        // The first page holds 15 rows, although the month now has 18 records.
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(records).containsAll(List.of("沪A12345", "-10", "企业账户", "成功", "粤B67890", "0", "个人账户", "失败")));
        // Scrolling 10000 px reaches the end of the list and loads the next page, which adds the
        // remaining 3 rows for 18 in all.
        list.scrollBy(0, 10000);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 18);
        list.scrollBy(0, 10000);
        // A second scroll to the end finds nothing more to load and shows the last-page toast.
        Screens.waitUntil(() -> "没有更多了...".equals(ShadowToast.getTextOfLatestToast()));
        pickMonth(records, YearMonth.now().minusMonths(1));
        Screens.waitUntil(() -> shows(records, "消费￥20神鲸币"));
        // The month before has two records, together 20 coins, one paid from the 划分账户 account.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(records, "划分账户"));
    }

    // J40: this month's recharges, then the month before chosen on the month picker.
    @Test
    public void rechargeRecordsByMonth() {
        RechargeRecordActivity records = records(RechargeRecordActivity.class);
        // The current month's single 100 recharge makes up its total.
        Screens.waitUntil(() -> shows(records, "充值￥100神鲸币"));
        assertTrue(Screens.texts(records).containsAll(List.of("企业充值", "+100")));

        YearMonth before = YearMonth.now().minusMonths(1);
        pickMonth(records, before);
        Screens.waitUntil(() -> shows(records, "充值￥70神鲸币"));
        // The month before totals 70, the sum of its two rows: 50 personal and 20 given by the
        // platform.
        assertTrue(Screens.texts(records).containsAll(List.of(before.getYear() + "年" + before.getMonthValue() + "月", "个人充值", "+50", "平台赠送", "+20")));
        assertFalse(shows(records, "企业充值"));
    }

    /** Chooses a month on a record screen's month picker. */
    private static void pickMonth(FragmentActivity records, YearMonth month) {
        ((ViewGroup) records.findViewById(R.id.tv_use_date).getParent()).getChildAt(1).performClick();
        // The picker is a DialogFragment tagged "year_month", so it is awaited and read through
        // the fragment manager.
        Screens.waitUntil(() -> records.getSupportFragmentManager().findFragmentByTag("year_month") != null);
        Dialog picker = ((DialogFragment) records.getSupportFragmentManager().findFragmentByTag("year_month")).getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are gathered depth-first from the dialog's decor view; the first found is set
        // as the year and the second as the month, valued 1 to 12.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void collect(View view, List<NumberPicker> out) {
        // A NumberPicker is added without searching inside it; other view groups are walked child
        // by child in order.
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    // J41, J42: home page ship module; search by name, pick, marker and panel; the pick heads the history; search by MMSI.
    @Test
    public void shipFoundOnMap() {
        WhereIsTheShipActivity ship = fromHome(R.id.tv_ship_map, WhereIsTheShipActivity.class);
        child(ship, R.id.ll_search, 0);
        // The ship screen asks for a name with startActivityForResult, and the search screen is
        // built from that same intent.
        Intent ask = shadowOf(ship).getNextStartedActivityForResult().intent;
        SearchShipNameActivity search = Robolectric.buildActivity(SearchShipNameActivity.class, ask).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("hai");
        // The search runs from the keyboard's search action rather than from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> shows(search, "HAI FENG 7"));
        Screens.click(search, "HAI FENG 7");
        // Picking a result finishes the search screen, whose result intent is then handed back to
        // the ship screen by hand.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver the result on its own, so receiveResult stands in for the
        // return to the ship screen.
        shadowOf(ship).receiveResult(ask, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Screens.waitUntil(() -> shows(ship, "目的地：Ningbo"));
        assertTrue(Screens.texts(ship).containsAll(List.of("HAI FENG 7", "状态：Under way", "航速：18.00 km/h", "预达时间：2024-05-07 16:00")));
        // The map view ends up with a single child after the panel for the picked ship is shown.
        assertEquals(1, ((ViewGroup) ship.findViewById(R.id.map_view)).getChildCount());

        SearchShipNameActivity again = Robolectric.buildActivity(SearchShipNameActivity.class).setup().get();
        Screens.waitUntil(() -> true);
        // A newly opened search screen lists the ship just picked under the history label.
        assertTrue(Screens.texts(again).containsAll(List.of(again.getString(R.string.lbl_search_history), "HAI FENG 7")));
        EditText mmsi = again.findViewById(R.id.et_search);
        // Searching by MMSI digits instead of name shows Blue Harbour and hides the history entry.
        mmsi.setText("4770");
        mmsi.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> shows(again, "Blue Harbour"));
        assertFalse(shows(again, "HAI FENG 7"));
    }

    // J41, J42 refusals: no ship chosen, an empty box, a name not on record; company coins short -> personal account.
    @Test
    public void shipRefusalsAndCoins() {
        WhereIsTheShipActivity ship = Robolectric.buildActivity(WhereIsTheShipActivity.class).setup().get();
        // Searching before any ship was chosen gives the same toast as an empty search box.
        child(ship, R.id.ll_search, 1);
        assertEquals("请输入船名或MMSI！", ShadowToast.getTextOfLatestToast());
        SearchShipNameActivity search = Robolectric.buildActivity(SearchShipNameActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        // The same text was shown just before, so the toasts are cleared to prove the empty box
        // raises it again.
        ShadowToast.reset();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入船名或MMSI！", ShadowToast.getTextOfLatestToast());
        box.setText("zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no match shows a message in the screen that quotes the query.
        Screens.waitUntil(() -> shows(search, "没能找到数据\"zzz\""));

        coins("companyId", "C01").addProperty("coins", 0);
        // The result is built by hand with the MMSI and name extras, in place of going through the
        // search screen.
        Intent picked = new Intent().putExtra(SearchShipNameActivity.SELECTED_SHIP_KEY, "477000002").putExtra(SearchShipNameActivity.SELECTED_SHIP_NAME_KEY, "Blue Harbour");
        child(ship, R.id.ll_search, 0);
        shadowOf(ship).receiveResult(shadowOf(ship).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The company account was set to 0 above, so the ship lookup also prompts before paying.
        awaitDialog("企业神鲸币余额不足，是否使用划分账户或个人账户付费？");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> shows(ship, "目的地：Hong Kong"));
        // After the personal account pays for the ship, its balance is expected to be 10.
        assertEquals(10, coins("userId", "1001").get("coins").getAsInt());
    }
}
