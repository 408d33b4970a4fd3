/*
 * Exercises the scan screen, manual code entry, return-bill submission and the return-bill list
 * under Robolectric, each test against a fresh local backend. setUp signs in user 1001 and gives
 * the session a company id, which scanning and the list both need, as the refusals test shows. It
 * also grants camera, storage and location permissions and sets a current GPS fix, so location
 * reads return at once. Tests feed scans by calling onScanQRCodeSuccess directly with the QR base
 * plus a uniqueId or backBill query. They then read the server's lists through stored to see what
 * was saved.
 */
package com.lornevio.teacher_xia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.bean.OrderSection;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.ui.activity.InputCodeNumberActivity;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.OrderManagerActivity;
import com.lornevio.teacher_xia.ui.activity.ScanActivity;
import com.lornevio.teacher_xia.ui.activity.SubmitOrderInfoActivity;
import com.lornevio.teacher_xia.ui.adapter.SectionAdapter;
import com.lornevio.teacher_xia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xia.backend.BackendServer;

// Scanning, PC login by code and return bills (J23-J26), from the main screen against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * The address the scanner accepts; its query parameter decides between a PC login (uniqueId)
     * and a return bill (backBill).
     */
    private static final String QR = "http://www.scanlogin.example/index.html";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        UserInfo user = AppApplication.getUserInfo();
        // A non-empty company id is what unlocks the scan and list modules. refusals clears it to
        // check the opposite case.
        user.setCompanyId("C01");
        user.setCompanyName("Harbour Freight Co.");
        AppApplication.setUserInfo(user);
        // Sets the flag under userInfoKey, so screens treat the stored user as logged in.
        SpUtils.putBoolean2(AppApplication.userInfoKey, true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // An enabled GPS provider with a last-known fix, timestamped now, so the fix does not look
        // stale.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the very next started intent and asserts its class. Any other start in between
        // fails the test, unlike the skipping helper in ScheduleTest.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order manager label only appears once the main screen has shown its company modules.
        Screens.waitUntil(() -> Screens.texts(main).contains(main.getString(R.string.lbl_order_manager)));
        return main;
    }

    private static ScanActivity scan() {
        MainActivity main = main();
        Screens.click(main, main.getString(R.string.lbl_scan));
        return next(main, ScanActivity.class);
    }

    private JsonObject stored(String list, String key, String value) {
        // Holds the server's monitor while reading, as returnBillsByDayPaged does when editing a
        // list. The deep copy keeps the result from changing with later server writes.
        synchronized (server) {
            for (JsonElement e : server.list(list)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static SubmitOrderInfoActivity bill(ScanActivity scan, String orderId) {
        // The bill is fetched before its screen opens, so the helper waits for the start before
        // building it.
        scan.onScanQRCodeSuccess(QR + "?backBill=" + orderId);
        Screens.waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        return next(scan, SubmitOrderInfoActivity.class);
    }

    private static List<String> rows(OrderManagerActivity orders) {
        List<String> out = new ArrayList<>();
        // Flattens the adapter: header items give their day text, and bill items give their order
        // id.
        SectionAdapter adapter = (SectionAdapter) orders.binding.recyclerView.getRecyclerView().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            OrderSection s = adapter.getItem(i);
            out.add(s.isHeader ? s.header : s.t.getOrderId());
        }
        return out;
    }

    // J23: a login QR is marked scanned, then the PC login is confirmed with the phone's location; the scan screen closes.
    @Test
    public void loginQrConfirmsPcLogin() {
        ScanActivity scan = scan();
        scan.onScanQRCodeSuccess(QR + "?uniqueId=7c1e9a40b2d3");
        // The scan screen closes once the confirmation has been sent.
        Screens.waitUntil(scan::isFinishing);
        JsonObject qr = stored("loginQrcodes", "uniqueId", "7c1e9a40b2d3");
        assertEquals(1001, qr.get("loginUserId").getAsInt());
        // The stored coordinates only need to be within 0.01 of the expected values. For example,
        // the fix longitude 121.4737 is 0.0043 from 121.478.
        assertEquals(121.478, Double.parseDouble(qr.get("loginLongitude").getAsString()), 0.01);
        assertEquals(31.228, Double.parseDouble(qr.get("loginLatitude").getAsString()), 0.01);
        assertEquals("已处理您的登录请求，请查看电脑的登录结果！", ShadowToast.getTextOfLatestToast());
    }

    // J24: the code typed on the manual entry screen confirms the PC login; the entry and scan screens close.
    @Test
    public void typedCodeConfirmsPcLogin() {
        ScanActivity scan = scan();
        Screens.click(scan, scan.getString(R.string.lbl_input_number));
        // Taken as a for-result start, so the same intent can carry the entry screen's result back
        // to the scan screen.
        Intent intent = shadowOf(scan).getNextStartedActivityForResult().intent;
        InputCodeNumberActivity input = Robolectric.buildActivity(InputCodeNumberActivity.class, intent).setup().get();
        // Fills the four boxes one character each, 7, 3, 1 and 6. Filling the last box submits the
        // code without a button.
        for (int i = 0; i < 4; i++) ((EditText) input.binding.verificationCodeInput.getChildAt(i)).setText("7316".substring(i, i + 1));
        Screens.waitUntil(input::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The server marks the QR record with login code 7316 as confirmed by user 1001.
        assertEquals(1001, stored("loginQrcodes", "loginCode", "7316").get("loginUserId").getAsInt());
        // A RESULT_OK from the entry screen makes the scan screen close too.
        shadowOf(scan).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
    }

    // J25: the company's submitted return bills, newest day first under day headers, five a page; scrolling to the end loads
    // the rest, a pull to refresh reloads the first page.
    @Test
    public void returnBillsByDayPaged() {
        MainActivity main = main();
        Screens.click(main, main.getString(R.string.lbl_order_manager));
        OrderManagerActivity orders = next(main, OrderManagerActivity.class);
        Screens.waitUntil(() -> !rows(orders).isEmpty());
        // The first page holds five bills under three day headers, so 5 + 3 = 8 rows.
        assertEquals(Arrays.asList("2024-05-31", "HB240531", "HB240530", "2024-05-30", "HB240529", "HB240528",
                "2024-05-29", "HB240527"), rows(orders));
        assertTrue(Screens.texts(orders).contains("2024-05-31"));
        // Scrolling far past the end triggers the load of the next page.
        orders.binding.recyclerView.getRecyclerView().scrollBy(0, 100000);
        // The next page adds one new day header and two bills, so 8 + 3 = 11 rows.
        Screens.waitUntil(() -> rows(orders).size() == 11);
        assertEquals(Arrays.asList("2024-05-28", "HB240526", "HB240525"), rows(orders).subList(8, 11));
        synchronized (server) {
            // Giving the unsubmitted bill HB240611 a createTime on a newer day makes it a
            // submitted bill that sorts first.
            for (JsonElement e : server.list("backBills")) {
                if ("HB240611".equals(e.getAsJsonObject().get("orderId").getAsString())) e.getAsJsonObject().addProperty("createTime", "2024-06-01");
            }
        }
        // A refresh reloads only the first page. It has 8 rows again, with the new bill on top,
        // and HB240527 moves to the second page.
        orders.onRefresh();
        Screens.waitUntil(() -> "2024-06-01".equals(rows(orders).get(0)));
        assertEquals(Arrays.asList("2024-06-01", "HB240611", "2024-05-31", "HB240531", "HB240530", "2024-05-30", "HB240529",
                "HB240528"), rows(orders));
    }

    // J26: a return-bill QR opens the bill; "cancel" leaves it, "submit and scan" stores it and goes back to scanning, "submit"
    // stores it and opens the list.
    @Config(qualifiers = "+h1600dp")
    @Test
    public void returnBillSubmittedThenListed() {
        ScanActivity scan = scan();
        SubmitOrderInfoActivity first = bill(scan, "HB240611");
        // The bill screen shows the details the server holds for that order.
        assertTrue(Screens.texts(first).containsAll(Arrays.asList("W2406-011", "TGHU8812034", "Eastwind Trading", "装货回单")));
        Screens.click(first, first.getString(R.string.lbl_cancel));
        assertTrue(first.isFinishing());
        // Cancel stores nothing, so the bill still has no createTime.
        assertFalse(stored("backBills", "orderId", "HB240611").has("createTime"));

        SubmitOrderInfoActivity second = bill(scan, "HB240611");
        // Each back_order_types entry is "label#code". The screen is tapped by label, and the
        // server stores the codes.
        List<String> types = Arrays.asList(second.getResources().getStringArray(R.array.back_order_types));
        // Unload is what makes the stored backType 1.
        Screens.click(second, second.getString(R.string.lbl_unload));
        Screens.click(second, types.get(0).split("#")[0]);
        Screens.click(second, types.get(2).split("#")[0]);
        Screens.click(second, second.getString(R.string.lbl_submit_and_scan));
        Screens.waitUntil(second::isFinishing);
        // Submit-and-scan starts no new screen, which leaves the user on the still-open scan
        // screen.
        assertNull(shadowOf(second).getNextStartedActivity());
        JsonObject bill = stored("backBills", "orderId", "HB240611");
        assertEquals(1, bill.get("backType").getAsInt());
        // Two chosen types are stored as their codes joined by a comma, in the order picked: code
        // 0, then code 2.
        assertEquals(types.get(0).split("#")[1] + "," + types.get(2).split("#")[1], bill.get("backCategory").getAsString());

        SubmitOrderInfoActivity third = bill(scan, "HB240612");
        // Entry 6 can only be tapped after the more-types option reveals it.
        Screens.click(third, third.getString(R.string.lbl_more_types));
        Screens.click(third, types.get(6).split("#")[0]);
        Screens.click(third, third.getString(R.string.lbl_submit));
        Screens.waitUntil(third::isFinishing);
        assertEquals(types.get(6).split("#")[1], stored("backBills", "orderId", "HB240612").get("backCategory").getAsString());
        // Plain submit opens the bill list after storing the bill.
        OrderManagerActivity orders = next(third, OrderManagerActivity.class);
        Screens.waitUntil(() -> !rows(orders).isEmpty());
        // Both bills submitted in this test sit under today's header, the newer one first.
        assertEquals(Arrays.asList(LocalDate.now().toString(), "HB240612", "HB240611"), rows(orders).subList(0, 3));
    }

    // J23, J25, J26 refusals: a foreign QR, our address with no code, a login QR another phone scanned, another company's bill, a bill already submitted;
    // an account without a company gets neither scanning nor the list.
    @Test
    public void refusals() {
        ScanActivity scan = scan();
        scan.onScanQRCodeSuccess("https://pay.elsewhere.example/index.html?id=42");
        assertEquals("不是有效的二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        // Clears the toast so that the next identical message must come from the second scan.
        ShadowToast.reset();
        // Our address with no query parameter is refused in the same way as a foreign one.
        scan.onScanQRCodeSuccess(QR);
        assertEquals("不是有效的二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        // This QR has already been scanned by another phone.
        scan.onScanQRCodeSuccess(QR + "?uniqueId=2b8d4c7e0f15");
        Screens.waitUntil(() -> "二维码已被扫描".equals(ShadowToast.getTextOfLatestToast()));
        scan.onScanQRCodeSuccess(QR + "?backBill=HB240610");
        Screens.waitUntil(() -> "本公司没有该回单".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown for the lookup has closed again after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        scan.onScanQRCodeSuccess(QR + "?backBill=HB240531");
        Screens.waitUntil(() -> "该回单已提交".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused scans opened a screen or closed the scanner.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        UserInfo user = AppApplication.getUserInfo();
        // An empty company id counts as no company.
        user.setCompanyId("");
        AppApplication.setUserInfo(user);
        MainActivity main = main();
        Screens.click(main, main.getString(R.string.lbl_scan));
        assertEquals("该账号无所属公司，暂无回单权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Built directly, the list shows the no-company message in place of rows.
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        assertTrue(Screens.texts(orders).contains("该账号无所属公司，暂无回单权限！"));
    }
}
