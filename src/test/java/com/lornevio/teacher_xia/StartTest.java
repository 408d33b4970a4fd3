/*
 * Drives the app's start screens under Robolectric against a backend that is started before each
 * test and closed after it. The screens covered are the launcher's agree and disagree buttons, the
 * privacy dialog, the login form and its refusals, the main screen with its My tab, logout, and
 * the crash dialog. A test either walks from screen to screen, handing each started intent on
 * through next, or seeds consent and a session straight into SpUtils with Screens.signIn. Answers
 * that come back on other threads are awaited with Screens.waitUntil, which idles the main looper
 * until a condition holds.
 */
package com.lornevio.teacher_xia;

import static com.lornevio.teacher_xia.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.CrashHandler;
import com.lornevio.teacher_xia.databinding.LoginActivityBinding;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.SplashActivity;
import com.lornevio.teacher_xia.ui.dialog.PrivacyDialogV2;
import com.lornevio.teacher_xia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import xia.backend.BackendServer;

// The start: launcher, privacy consent, login and the main screen, against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class StartTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Screens.backend also points HostConfig at this server, so every request the screens make
        // reaches it.
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        // Closed after each test so the next test's setUp starts a fresh server.
        server.close();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The shadow hands back the next queued intent and removes it; if nothing was started this
        // is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built with the captured intent, so whatever extras the previous screen put
        // in reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void agree(SplashActivity splash) {
        splash.findViewById(R.id.tv_agree_enter_app_btn).performClick();
        // One idle pass runs the work the click posted to the main looper, such as committing the
        // privacy dialog fragment, before the caller looks it up by tag.
        Screens.waitUntil(() -> true);
    }

    // J01, J02, J03, J10, J11, J16: consent, login with the seeded account, main page from the server, My page.
    @Test
    public void consentLoginAndMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agree(splash);
        // The tag must match the one SplashActivity shows the dialog under; otherwise this is null
        // and the next line throws.
        PrivacyDialogV2 dialog = (PrivacyDialogV2) splash.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        dialog.getView().findViewById(R.id.tv_app_agree_continue_btn).performClick();
        assertTrue(SpUtils.getBoolean("PRIVACY_CONFIRMED", false));

        BindMobileActivity login = next(splash, BindMobileActivity.class);
        LoginActivityBinding form = login.binding;
        form.etAccount.setText("13800000001");
        form.etPassword.setText("xia123456");
        form.cbPrivacyAgreement.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The login answer arrives off the main thread, so this polls until the screen either
        // starts another activity or finishes.
        Screens.waitUntil(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        assertTrue(SpUtils.getBoolean("isBindMobile", false));
        assertEquals("Li Wei", AppApplication.getUserInfo().getUserName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on a label written here as a literal rather than read from resources; the resource
        // label is checked only once this one shows.
        Screens.waitUntil(() -> Screens.texts(main).contains("扫码回单"));
        assertTrue(Screens.texts(main).contains(str(R.string.lbl_invoice_manager)));
        // The My tab is clicked only after this flag is stored; logoutClearsSession stores the
        // same flag before it builds MainActivity.
        SpUtils.putBoolean2(AppApplication.userInfoKey, true);
        main.binding.thirdRadio.performClick();
        Screens.waitUntil(() -> Screens.texts(main).contains("Li Wei"));
    }

    // J01, J02: disagree on the launcher page or in the privacy dialog leaves the app; once consent is stored, agree goes on
    // without the dialog.
    @Test
    public void disagreeLeavesAndStoredConsentSkipsDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_disagree_btn).performClick();
        // No idling is needed here: the check runs right after the click, and finishing is already
        // true.
        assertTrue(splash.isFinishing());
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agree(refused);
        PrivacyDialogV2 dialog = (PrivacyDialogV2) refused.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
        dialog.getView().findViewById(R.id.tv_app_disagree_btn).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(SpUtils.getBoolean("PRIVACY_CONFIRMED", false));

        // Consent and a session are written directly, skipping the dialog and the login form this
        // time.
        SpUtils.putBoolean2("PRIVACY_CONFIRMED", true);
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agree(again);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("privacy_dialog"));
        // With consent and a session stored, agree is expected to lead straight to MainActivity
        // rather than to the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // J03: refusals before any request, and the server's message for a wrong password.
    @Test
    public void loginRefusals() {
        BindMobileActivity login = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        login.binding.etAccount.setText("13800000001");
        login.binding.etPassword.setText("xia123456");
        login.findViewById(R.id.btn_login).performClick();
        // Checked without waiting, because this refusal comes before any request is sent.
        assertEquals(login.getString(R.string.please_read_and_agree_agreement_and_privacy), ShadowToast.getTextOfLatestToast());

        login.binding.cbPrivacyAgreement.setChecked(true);
        login.binding.etPassword.setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.input_no_null), ShadowToast.getTextOfLatestToast());

        login.binding.etPassword.setText("wrong-password");
        login.findViewById(R.id.btn_login).performClick();
        // Only this case reaches the backend, so its message is polled for instead of read at
        // once.
        Screens.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtils.getBoolean("isBindMobile", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // J19: logout from the My page clears the session and opens the login screen.
    @Test
    public void logoutClearsSession() {
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        SpUtils.putBoolean2(AppApplication.userInfoKey, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.thirdRadio.performClick();
        // Screens.click finds the visible text, climbs to the nearest clickable parent, clicks it
        // and idles the looper once.
        Screens.click(main, str(R.string.lbl_logout));
        assertFalse(SpUtils.getBoolean("isBindMobile", false));
        // The intent is read from the application's shadow, not from main's, so the test expects
        // logout to start the login screen through the application.
        Intent intent = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), intent.getComponent().getClassName());
    }

    // J58: an uncaught exception on a worker thread shows the crash dialog, whose button ends the process.
    @Test
    public void crashShowsDialog() throws Exception {
        // Fails at once if CrashHandler is not the default handler, since the worker's exception
        // would then never reach it.
        assertEquals(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        worker.start();
        // join returns only after the handler has run on the worker thread; the dialog it brings
        // up still needs the main looper idled.
        worker.join();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("抱歉！程序出错了！程序猿正在加紧修复中！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the process shadow records a kill of this test's own pid.
        Screens.waitUntil(() -> ShadowProcess.wasKilled(Process.myPid()));
    }
}
