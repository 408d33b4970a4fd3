/*
 * Drives the invoice header screens under Robolectric against a BackendServer, checking both the
 * views and the server's invoiceHeaders records. In the seeded data header 1 is the company's and
 * header 2 is the account's own, so a new header is stored as 3. Screens are opened from the home
 * page or directly with an intent, and each screen the app starts for result with request code 100
 * is taken and built by next(). Views are found by their text: find walks the tree, row climbs
 * from a label to its BGASwipeItemLayout, and type fills the EditText beside a label. Results from
 * the add/edit screen reach the calling screen only when a test hands them back with
 * receiveResult.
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
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornevio.teacher_xia.ui.activity.AddInvoiceActivity;
import com.lornevio.teacher_xia.ui.activity.InvoiceDetailActivity;
import com.lornevio.teacher_xia.ui.activity.InvoiceManagerActivity;
import com.lornevio.teacher_xia.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;
import xia.backend.BackendServer;

// Invoice headers (J27-J30), against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class InvoiceTest {
    /**
     * One server per test, opened in setUp and closed in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        // Signs in as account 1001, whose own header is id 2.
        Screens.signIn(server, 1001, "13800000001", "xia123456");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Waits until the account's own header row is on screen, so the list has loaded before callers
     * look for rows.
     */
    private static InvoiceManagerActivity list(Intent intent) {
        InvoiceManagerActivity list = Robolectric.buildActivity(InvoiceManagerActivity.class, intent).setup().get();
        Screens.waitUntil(() -> Screens.texts(list).contains("Li Wei"));
        return list;
    }

    /**
     * Fails unless the next screen was started for result with request code 100 and targets the
     * given class; that screen is then built from the same intent so its extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /**
     * First exact text match depth-first, visible or not; null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Climbs parents from the label until it reaches the swipe row; a label outside any swipe row
     * makes the climb fail instead of returning null.
     */
    private static View row(Activity activity, String name) {
        View view = find(activity.getWindow().getDecorView(), name);
        while (!(view instanceof BGASwipeItemLayout)) view = (View) view.getParent();
        return view;
    }

    /**
     * Opens the detail screen directly with the header id as a long and the company flag as an
     * int, and waits until the given text shows the header has loaded.
     */
    private static InvoiceDetailActivity detail(long id, int companyAdd, String shown) {
        Intent intent = new Intent().putExtra("invoice_id", id).putExtra("is_company_add", companyAdd);
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        Screens.waitUntil(() -> Screens.texts(detail).contains(shown));
        return detail;
    }

    private static void type(Activity activity, String label, String text) {
        // The field is taken as the label's parent's child at index 1, right after the label.
        ViewGroup line = (ViewGroup) find(activity.getWindow().getDecorView(), label).getParent();
        ((EditText) line.getChildAt(1)).setText(text);
    }

    /**
     * Sends seven events over 60 ms: DOWN at i = 0, MOVE for i = 1 to 5, UP at i = 6. Starting 20
     * px inside the right edge, x falls 50 px a step, so UP lands 300 px left of DOWN, at half
     * height.
     */
    private static void swipe(View row) {
        long t = SystemClock.uptimeMillis();
        int x = row.getWidth() - 20, y = row.getHeight() / 2;
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x - 50 * i, y, 0));
        }
        Screens.waitUntil(() -> true);
    }

    /**
     * Linear search by id; null once a header has been deleted.
     */
    private JsonObject stored(int id) {
        for (JsonElement e : server.list("invoiceHeaders")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    // J27: the home page's invoice module lists the account's and the company's headers; swipe a row and delete it.
    @Test
    public void listFromHomeAndSwipeDelete() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> Screens.texts(main).contains(str(R.string.lbl_invoice_manager)));
        main.findViewById(R.id.tv_invoice_manager).performClick();
        // The home module starts the list with a plain intent, which is taken and built here.
        InvoiceManagerActivity list = list(shadowOf(main).getNextStartedActivity());
        assertTrue(Screens.texts(list).contains("Harbour Freight Co."));
        // Half scrolled, the list keeps half its top margin however often the bar reports.
        AppBarLayout bar = list.findViewById(R.id.appBar);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) list.findViewById(R.id.recycler_view).getLayoutParams();
        int full = margins.topMargin;
        // Moving the bar up by half its scroll range should leave the list with half its top
        // margin.
        bar.setTranslationY(-bar.getTotalScrollRange() / 2f);
        // Two dispatches check the margin is set from the bar's offset rather than reduced on each
        // call: with full = 101, integer division expects 50 after both.
        for (int i = 0; i < 2; i++) ((CoordinatorLayout) bar.getParent()).dispatchDependentViewsChanged(bar);
        assertEquals(full / 2, margins.topMargin);

        View own = row(list, "Li Wei");
        swipe(own);
        // Child 1 is the row's content; a negative left edge means the swipe moved it aside to
        // show the delete button.
        assertTrue(((ViewGroup) own).getChildAt(1).getLeft() < 0);
        own.findViewById(R.id.tv_item_bgaswipe_delete).performClick();
        Screens.waitUntil(() -> !Screens.texts(list).contains("Li Wei"));
        // Deleting removes header 2 from the server, while the company row stays listed.
        assertNull(stored(2));
        assertTrue(Screens.texts(list).contains("Harbour Freight Co."));
    }

    // J28: a row's detail shows the header's fields.
    @Test
    public void detailFromList() {
        InvoiceManagerActivity list = list(new Intent());
        // The detail button starts InvoiceDetailActivity for result.
        row(list, "Harbour Freight Co.").findViewById(R.id.tv_invoice_detail).performClick();
        InvoiceDetailActivity detail = next(list, InvoiceDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(detail).contains("91310000MA1FL0XX01"));
        assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList("Harbour Freight Co.", "单位",
                "8 Quay Road, Shanghai", "021-5550100", "Bank of the Bund", "6222020200112233", str(R.string.lbl_company_added))));
    }

    // J29: add a company header as the new default from the list, then edit a personal one from its detail.
    @Test
    public void addAndEdit() {
        InvoiceManagerActivity list = list(new Intent());
        Screens.click(list, str(R.string.lbl_add_invoice_header));
        AddInvoiceActivity add = next(list, AddInvoiceActivity.class);
        type(add, str(R.string.lbl_invoice_title), "Blue Ocean Shipping");
        type(add, str(R.string.lbl_tax_no), "91310000BO0001");
        type(add, str(R.string.lbl_company_address), "2 Pier Lane");
        type(add, str(R.string.lbl_bank_account), "6222000011112222");
        // Switching on the default makes the new header the default.
        add.binding.switchButton.setChecked(true);
        Screens.click(add, str(R.string.lbl_save));
        Screens.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject added = stored(3);
        assertEquals("Blue Ocean Shipping", added.get("headerName").getAsString());
        assertEquals("91310000BO0001", added.get("taxNo").getAsString());
        assertEquals(1, added.get("isDefault").getAsInt());
        // The new header 3 becomes the default and header 2 loses its flag, so only one header is
        // marked default.
        assertEquals(0, stored(2).get("isDefault").getAsInt());
        // Hands RESULT_OK back to the list so it reloads and shows the new header.
        shadowOf(list).receiveResult(new Intent(list, AddInvoiceActivity.class), Activity.RESULT_OK, null);
        Screens.waitUntil(() -> Screens.texts(list).contains("Blue Ocean Shipping"));

        // Header 2 is a personal header (company flag 0), and the wait on its email confirms the
        // detail has loaded.
        InvoiceDetailActivity detail = detail(2, 0, "liwei@example.com");
        detail.findViewById(R.id.iv_edit_invoice).performClick();
        AddInvoiceActivity edit = next(detail, AddInvoiceActivity.class);
        assertTrue(Screens.texts(edit).contains(str(R.string.lbl_personal)));
        type(edit, str(R.string.lbl_email), "li.wei@harbour.example");
        Screens.click(edit, str(R.string.lbl_save));
        Screens.waitUntil(edit::isFinishing);
        assertEquals("li.wei@harbour.example", stored(2).get("mail").getAsString());
        // Only the email changes; the header name is kept.
        assertEquals("Li Wei", stored(2).get("headerName").getAsString());
        // After the result the detail reloads, and finishing it passes RESULT_OK on to its caller.
        shadowOf(detail).receiveResult(new Intent(detail, AddInvoiceActivity.class), Activity.RESULT_OK, null);
        Screens.waitUntil(() -> Screens.texts(detail).contains("li.wei@harbour.example"));
        detail.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    // J30: share a header from the list and from its detail through the platform share sheet.
    @Test
    public void shareFromListAndDetail() {
        InvoiceManagerActivity list = list(new Intent());
        row(list, "Li Wei").findViewById(R.id.tv_share).performClick();
        String link = "invoiceHeader/share?params=" + BackendServer.encrypt("id=2&isCompanyAdd=0");
        // The started intent is a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is passed as the message, so a failure shows what was sent.
        assertTrue(text, text.contains("名称：Li Wei") && text.contains("邮箱地址：liwei@example.com") && text.contains(link));
        assertTrue(Screens.sharedPage(text).contains("\"headerName\":\"Li Wei\""));

        // These permissions are granted before the detail screen is built, so its setup runs with
        // them in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        InvoiceDetailActivity detail = detail(1, 1, "Harbour Freight Co.");
        detail.findViewById(R.id.iv_share_invoice).performClick();
        send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The detail share carries header 1's tax number and its own encrypted link.
        assertTrue(text, text.contains("税号：91310000MA1FL0XX01") && text.contains(BackendServer.encrypt("id=1&isCompanyAdd=1")));
        assertTrue(Screens.sharedPage(text).contains("\"taxNo\":\"91310000MA1FL0XX01\""));
    }

    // A company header can be neither swiped nor edited; the server refuses a header without a name.
    @Test
    public void refusedHeaders() {
        InvoiceManagerActivity list = list(new Intent());
        View company = row(list, "Harbour Freight Co.");
        swipe(company);
        // The content child stays at left 0, so the company row does not move aside when swiped.
        assertEquals(0, ((ViewGroup) company).getChildAt(1).getLeft());
        InvoiceDetailActivity detail = detail(1, 1, "Harbour Freight Co.");
        assertEquals(View.GONE, detail.findViewById(R.id.iv_edit_invoice).getVisibility());

        // Built without an intent, so the screen creates a new header; only the tax number is
        // filled in.
        AddInvoiceActivity add = Robolectric.buildActivity(AddInvoiceActivity.class).setup().get();
        type(add, str(R.string.lbl_tax_no), "91310000BO0001");
        Screens.click(add, str(R.string.lbl_save));
        Screens.waitUntil(() -> "请填写抬头名称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The screen stays open and the server still holds its two seeded headers.
        assertEquals(2, server.list("invoiceHeaders").size());
    }
}
