/*
 * Drives the home screen of MainActivity under Robolectric against a BackendServer, checking both
 * the screens the app starts and the records the server holds in its users, functions,
 * functionComments and functionPraises lists. setUp signs account 1001 in and sets the stored
 * user's name and company, and each test then builds one or more fresh MainActivity instances
 * through main(). Those instances share the one server and the app's preferences, so a sign-in by
 * one is what a later one is refused on. The helpers find the next started screen (next), gather
 * or search view text (texts, find) and reach a shown DialogFragment's views (dialogView).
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
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackListSearchActivity;
import com.lornevio.teacher_xia.ui.activity.InvoiceManagerActivity;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.OrderManagerActivity;
import com.lornevio.teacher_xia.ui.activity.SearchDriverInfoActivity;
import com.lornevio.teacher_xia.ui.activity.ShippingScheduleActivity;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.web.interaction.SignInInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import xia.backend.BackendServer;

// Home page jobs: modules, daily sign-in, ad dialog, vote dialog and the web page, from the main screen.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class HomeTest {
    /**
     * One server per test: setUp opens it and tearDown closes it, and tests read their writes back
     * through server.list within the same test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        // Account id 1001 is the value later expected in the sign-in page's "u" header.
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        // The user name set here is what the vote dialog prefixes to a posted comment.
        AppApplication.getUserInfo().setUserName("Li Wei");
        AppApplication.getUserInfo().setCompanyName("Harbour Freight Co.");
        SpUtils.putBoolean2(AppApplication.userInfoKey, true);
    }

    @After
    public void tearDown() {
        // Closing here lets the next test's setUp open its own server.
        server.close();
    }

    /**
     * setup() runs the whole create-to-resume lifecycle, and the wait returns only once a module
     * name from the server's function list is on screen, so callers can click modules at once.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitUntil(() -> Screens.texts(main).contains("扫码回单"));
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * screens in order; if nothing was started the returned null fails at getComponent.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first over visible views only: a view that is not VISIBLE returns an empty list and
     * its whole subtree is skipped, and empty TextViews add nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Null covers three cases (no fragment under the tag, no dialog yet, or a dialog not showing),
     * so waiting for null catches both dismissal and removal.
     */
    private static View dialogView(MainActivity main, String tag) {
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
    }

    /**
     * Unlike texts, this ignores visibility and returns the first exact match depth-first; null
     * when nothing matches, which makes a following performClick fail.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    private JsonObject user() {
        // The assertions treat the first stored user as the signed-in account.
        return server.list("users").get(0).getAsJsonObject();
    }

    // J11: banner tap, every module entry (maps after the location permission), pull-to-refresh.
    @Test
    public void homeModulesBannerAndRefresh() throws Exception {
        MainActivity main = main();
        // The banner's first child is its pager, and the pager's first child is the first banner
        // page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent web = next(main, WebviewActivity.class);
        assertEquals("https://app.example/news/1", web.getStringExtra("webview_url"));
        assertEquals("船期表查询", web.getStringExtra("webview_title"));
        // A banner's page gets no login headers; only the app's own sign-in page does.
        SpUtils.putBoolean2("PRIVACY_CONFIRMED", true);
        // The phone-state permission is granted before WebviewActivity is built, so its setup runs
        // with it in place.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowWebView bannerPage = shadowOf(Robolectric.buildActivity(WebviewActivity.class, web).setup().get().binding.webView);
        assertEquals("https://app.example/news/1", bannerPage.getLastLoadedUrl());
        assertNull(bannerPage.getLastAdditionalHttpHeaders());

        // ids and screens are paired by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.tv_order_manager, R.id.tv_invoice_manager, R.id.tv_shipping_schedule, R.id.tv_driver_info, R.id.black_list_tv};
        Class<?>[] screens = {OrderManagerActivity.class, InvoiceManagerActivity.class, ShippingScheduleActivity.class,
                SearchDriverInfoActivity.class, XYLBlackListSearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            next(main, screens[i]);
        }

        main.findViewById(R.id.tv_car_map).performClick();
        // The car map first starts the permission request instead of the map screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[n] is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so this reports
        // every requested permission as granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        next(main, WhereIsTheCarActivity.class);
        // Nothing else was started, so granting opens the car screen just once.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.tv_ship_map).performClick();
        next(main, WhereIsTheShipActivity.class);

        // Added after the first load, so "Dock search" can only appear if the refresh fetches the
        // list again.
        server.list("functions").add(new JsonParser().parse("{\"id\": 9, \"functionName\": \"Dock search\"}"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) main.findViewById(R.id.rv_vote_view)).getChildAt(0);
        // mListener is the SwipeRefreshLayout's private field; calling its onRefresh runs the
        // app's refresh handler without simulating a pull gesture, and renaming the field in the
        // library breaks this lookup.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Screens.waitUntil(() -> Screens.texts(main).contains("Dock search"));
    }

    // J12, J15: home sign-in button, the draw page with the signIn bridge and the login headers, back through
    // its history, closing it; a second sign-in the same day (from a screen loaded before) is refused.
    @Test
    public void signInFromHomeThenSecondRefused() {
        SpUtils.putBoolean2("PRIVACY_CONFIRMED", true);
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Built before the sign-in, this screen still shows its sign-in button and is used later
        // for the refused second attempt.
        MainActivity stale = main();
        MainActivity main = main();
        main.findViewById(R.id.sign_in_iv).performClick();
        // peekNextStartedActivity leaves the intent queued, so next() below can still take it.
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(View.GONE, main.findViewById(R.id.sign_in_iv).getVisibility());
        assertEquals(LocalDate.now().toString(), user().get("lastSignIn").getAsString());
        // 510 points is the same number the draw page's record reports as "day".
        assertEquals(510, user().get("points").getAsInt());

        ActivityController<WebviewActivity> page = Robolectric.buildActivity(WebviewActivity.class, next(main, WebviewActivity.class)).setup();
        assertTrue(Screens.texts(page.get()).contains(str(R.string.sign_in_draw)));
        ShadowWebView web = shadowOf(page.get().binding.webView);
        assertEquals("https://sign.example/ws/sign/signInPage", web.getLastLoadedUrl());
        assertEquals("1001", web.getLastAdditionalHttpHeaders().get("u"));
        assertEquals("android", web.getLastAdditionalHttpHeaders().get("platform"));
        // The bridge method is called directly and its JSON result parsed, as the page's script
        // would receive it.
        JsonObject result = new JsonParser().parse(((WebviewActivity.SignInBridge) web.getJavascriptInterface("signIn")).signInResult()).getAsJsonObject();
        assertEquals(1, result.get("signInStatus").getAsInt());
        assertEquals("{\"year\":10,\"month\":1,\"day\":510}", result.get("record").toString());
        // Two history entries give the web view somewhere to go back to, so Back calls goBack once
        // and leaves the page open.
        web.pushEntryToHistory("https://sign.example/ws/sign/signInPage");
        web.pushEntryToHistory("https://sign.example/ws/sign/prize");
        page.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.get().isFinishing());
        // The page is torn down before the stale screen is used.
        page.pause().stop().destroy();

        // The stale screen still shows its button, so the refusal has to come from the server's
        // stored lastSignIn; no page opens and signInCount stays 1.
        stale.findViewById(R.id.sign_in_iv).performClick();
        Screens.waitUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(stale).getNextStartedActivity());
        assertEquals(1, user().get("signInCount").getAsInt());

        MainActivity again = main();
        // A freshly built screen hides the button once it has loaded today's status.
        Screens.waitUntil(() -> again.findViewById(R.id.sign_in_iv).getVisibility() == View.GONE);
    }

    // J12: the My page label (tapped until its status has loaded) signs in and opens the draw page; the
    // signed-in label then opens it with status 2.
    @Test
    public void signInFromMyPageLabel() {
        MainActivity main = main();
        main.binding.thirdRadio.performClick();
        // The click is inside the condition so it is retried on each poll until one raises a
        // ProgressDialog.
        Screens.waitUntil(() -> {
            Screens.click(main, str(R.string.lbl_sign_in));
            return ShadowDialog.getLatestDialog() instanceof ProgressDialog;
        });
        Screens.waitUntil(() -> Screens.texts(main).contains(str(R.string.sign_in_done)));
        assertEquals(LocalDate.now().toString(), user().get("lastSignIn").getAsString());
        // The draw page's data travels as a serializable SignInInterface extra whose record day
        // matches the 510 points.
        SignInInterface first = (SignInInterface) next(main, WebviewActivity.class).getSerializableExtra("webview_interaction");
        assertEquals(510, first.getSignInData().getRecord().getDay());

        MainActivity again = main();
        again.binding.thirdRadio.performClick();
        Screens.waitUntil(() -> Screens.texts(again).contains(str(R.string.sign_in_done)));
        Screens.click(again, str(R.string.sign_in_done));
        Intent page = next(again, WebviewActivity.class);
        // Opened from the already-signed label, the page gets status 2, and the server still
        // counts one sign-in.
        assertEquals(2, ((SignInInterface) page.getSerializableExtra("webview_interaction")).getSignInData().getSignInStatus());
        assertEquals(1, user().get("signInCount").getAsInt());
    }

    // J13: the ad shows the server's type-2 banner once a day; image tap opens its page, close dismisses.
    @Test
    public void adDialogOncePerDay() throws Exception {
        MainActivity main = main();
        Screens.waitUntil(() -> dialogView(main, "AdDialog") != null);
        View ad = dialogView(main, "AdDialog");
        // The ad dialog's sign-in button is shown while today's sign-in has not happened.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.sign_in_btn).getVisibility());
        ad.findViewById(R.id.ad_iv).performClick();
        Screens.waitUntil(() -> dialogView(main, "AdDialog") == null);
        Intent web = next(main, WebviewActivity.class);
        assertEquals("https://app.example/ad/1", web.getStringExtra("webview_url"));

        MainActivity sameDay = main();
        // On the same day no AdDialog fragment is added at all, not merely hidden.
        assertNull(sameDay.getSupportFragmentManager().findFragmentByTag("AdDialog"));

        // Moving the stored show time back 86400000 ms, exactly 24 hours, makes the next screen
        // treat the ad as not yet shown today.
        SpUtils.putLong2("home_ad_show_time", System.currentTimeMillis() - 86400000L);
        MainActivity nextDay = main();
        Screens.waitUntil(() -> dialogView(nextDay, "AdDialog") != null);
        dialogView(nextDay, "AdDialog").findViewById(R.id.close_iv).performClick();
        Screens.waitUntil(() -> dialogView(nextDay, "AdDialog") == null);
        // Closing dismisses the dialog without starting any screen.
        assertNull(shadowOf(nextDay).getNextStartedActivity());
    }

    // J12, J13: signing in from the ad dialog hides the home button, marks the My page label and opens the draw page.
    @Test
    public void signInFromAdDialog() throws Exception {
        MainActivity main = main();
        Screens.waitUntil(() -> dialogView(main, "AdDialog") != null);
        // Signing in from the ad dialog updates both the home button and the My page label of the
        // same screen.
        dialogView(main, "AdDialog").findViewById(R.id.sign_in_btn).performClick();
        Screens.waitUntil(() -> dialogView(main, "AdDialog") == null);
        assertEquals(LocalDate.now().toString(), user().get("lastSignIn").getAsString());
        assertEquals(View.GONE, main.findViewById(R.id.sign_in_iv).getVisibility());
        assertEquals(str(R.string.sign_in_done), ((TextView) main.findViewById(R.id.sign_in_tv)).getText().toString());
        // The intent carries this URL; the loaded URL and headers are checked in
        // signInFromHomeThenSecondRefused.
        assertEquals("https://service.example/app/ws/sign/signInPage", next(main, WebviewActivity.class).getStringExtra("webview_url"));
    }

    /**
     * Idling the main looper 100 ms runs delayed work posted by the click; the wait then needs the
     * given praise text, so a reopened dialog is read only after it shows the count the server
     * stored.
     */
    private static View openVote(MainActivity main, String name, String praise) {
        Screens.click(main, name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.waitUntil(() -> dialogView(main, "VoteDialog") != null && texts(dialogView(main, "VoteDialog")).contains(praise));
        return dialogView(main, "VoteDialog");
    }

    // J14: a function's detail from the server; praise once, comment once and not empty; reopened, the
    // dialog shows what the server stored and refuses a second praise and comment.
    @Test
    public void voteDialogPraiseAndComment() {
        MainActivity main = main();
        View vote = openVote(main, "扫码回单", "赞(3)");
        assertTrue(texts(vote).contains("Scan a return bill's QR code and submit it with its container numbers."));
        // One tap takes the count from 3 to 4 and shows the thanks toast.
        find(vote, "赞(3)").performClick();
        Screens.waitUntil(() -> texts(vote).contains("赞(4)"));
        assertEquals("谢谢您的赞！", ShadowToast.getTextOfLatestToast());

        find(vote, str(R.string.lbl_comment)).performClick();
        Screens.waitUntil(() -> true);
        // Sending an empty comment is refused with a toast before anything is stored.
        find(vote, str(R.string.lbl_send)).performClick();
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) ((ViewGroup) find(vote, str(R.string.lbl_send)).getParent()).getChildAt(0)).setText("Please scan several bills at once.");
        find(vote, str(R.string.lbl_send)).performClick();
        // The posted comment is shown as the user name from setUp, a full-width colon and the
        // text.
        Screens.waitUntil(() -> texts(vote).contains("Li Wei：Please scan several bills at once."));
        // The new comment is the second entry in the server's comment list.
        JsonObject stored = server.list("functionComments").get(1).getAsJsonObject();
        assertEquals("Please scan several bills at once.", stored.get("comment").getAsString());
        assertEquals(1, server.list("functionPraises").size());

        vote.findViewById(R.id.iv_close).performClick();
        Screens.waitUntil(() -> dialogView(main, "VoteDialog") == null);
        View again = openVote(main, "扫码回单", "赞(4)");
        // Reopened, the dialog shows the stored count of 4 and refuses a second praise and a
        // second comment, and the praise list still holds one record.
        find(again, "赞(4)").performClick();
        assertEquals("您已经赞过了，谢谢！", ShadowToast.getTextOfLatestToast());
        find(again, str(R.string.lbl_comment)).performClick();
        assertEquals("您已经评论过了，谢谢！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("functionPraises").size());
    }
}
