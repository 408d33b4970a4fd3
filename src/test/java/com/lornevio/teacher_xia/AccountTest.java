/*
 * Robolectric tests drive the register, code-verification, profile and password-reset screens
 * through their real views against a server from Screens.backend(). Each test then checks both
 * what the screens show and what the server stores in its users, smsCodes and images lists. setUp
 * opens a server for each test. Every activity opened through start is recorded so tearDown can
 * destroy it before the server closes. next links screens by building each new activity from the
 * intent its parent started, so extras pass along as they would in the app. SMS codes are read
 * from server state, never typed as constants.
 */
package com.lornevio.teacher_xia;

import static com.lornevio.teacher_xia.Screens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hxl.multi_image_selector.MultiImageSelectorActivity;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.ui.activity.ForgetPwdActivity;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.RegisterActivity;
import com.lornevio.teacher_xia.ui.activity.RegisterSuccessActivity;
import com.lornevio.teacher_xia.ui.activity.ResetPwdActivity;
import com.lornevio.teacher_xia.ui.activity.SetUserInfoActivity;
import com.lornevio.teacher_xia.ui.activity.VerifyCodeActivity;
import com.lornevio.teacher_xia.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import xia.backend.BackendServer;

// Register, SMS codes and password recovery (J04-J09), from the login screen against the backend stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class AccountTest {
    private BackendServer server;
    /**
     * Holds the controller of every activity this test started; tearDown destroys them so their
     * lifecycles end before the server closes.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.destroy();
        server.close();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so its views are laid
        // out and clickable when this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Waits for the activity to open the next screen and starts that screen from the intent. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // A screen change may wait on a network reply, so this polls until an intent is queued
        // instead of checking once.
        Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the queued intent, so a later call on the same activity
        // sees the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The code the server sent to the phone for the purpose, read from its state as the SMS would bring it. */
    private String code(String phone, String type) {
        // Returns the first entry matching both phone and purpose, or null when there is none; the
        // tests use null to show that a code was used up or was never sent.
        for (JsonElement e : server.list("smsCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (phone.equals(c.get("phone").getAsString()) && type.equals(c.get("type").getAsString())) return c.get("code").getAsString();
        }
        return null;
    }

    /**
     * Returns null when no stored user has that phone, which lets a test assert that an account
     * was not created.
     */
    private JsonObject user(String phone) {
        for (JsonElement e : server.list("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private MainActivity login(String account, String password) {
        BindMobileActivity login = start(BindMobileActivity.class, null);
        login.binding.etAccount.setText(account);
        login.binding.etPassword.setText(password);
        login.binding.cbPrivacyAgreement.setChecked(true);
        Screens.click(login, str(R.string.lbl_login));
        // Fails the test if the login click opens anything other than the main screen.
        return next(login, MainActivity.class);
    }

    // J04, J05 (register), J06, J07: a new phone gets a code (and a resent one after the countdown), verifies,
    // logs in with the default password, sets its profile and reaches the main screen; the account then logs in.
    @Test
    public void registerVerifyProfileAndMain() {
        BindMobileActivity login = start(BindMobileActivity.class, null);
        Screens.click(login, str(R.string.lbl_register));
        RegisterActivity register = next(login, RegisterActivity.class);
        register.binding.phoneEdit.setText("13900000002");
        register.binding.privacyCheckBox.setChecked(true);
        Screens.click(register, str(R.string.lbl_next));
        VerifyCodeActivity verify = next(register, VerifyCodeActivity.class);
        assertTrue(Screens.texts(verify).contains("13900000002"));
        // The resend text starts disabled because the countdown is running.
        assertFalse(verify.binding.messageText.isEnabled());
        // Moving the main looper on by 91 seconds lets the countdown finish, which enables the
        // resend text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        Screens.click(verify, "重发验证码");
        // Resending restarts the countdown, so the text turns disabled again once the request is
        // out.
        Screens.waitUntil(() -> !verify.binding.messageText.isEnabled());
        // Two sends leave one stored code for this phone, so a resend does not add a second entry.
        assertEquals(1, server.list("smsCodes").size());
        String code = code("13900000002", "register");
        // Filling the code view is enough; no button is pressed, so the verify screen submits as
        // soon as the code is complete.
        verify.binding.codeView.setText(code);
        RegisterSuccessActivity success = next(verify, RegisterSuccessActivity.class);
        // Verifying removes the code from the server, so it cannot be used twice.
        assertNull(code("13900000002", "register"));
        assertTrue(Screens.texts(success).toString().contains("DEFAULT_PASSWORD_PLACEHOLDER"));

        Screens.click(success, str(R.string.lbl_set_profile));
        SetUserInfoActivity profile = next(success, SetUserInfoActivity.class);
        // By the time the profile screen opens, the app already holds the new user's info, so the
        // success screen has signed in.
        assertEquals("13900000002", AppApplication.getUserInfo().getPhone());
        profile.binding.accountEditText.setText("chenwei02");
        profile.binding.passwordEditText.setText("secret88");
        profile.binding.nameEditText.setText("Chen Wei");
        profile.binding.femaleRadio.setChecked(true);
        Screens.click(profile, str(R.string.lbl_save));
        MainActivity main = next(profile, MainActivity.class);
        // Waiting for a main-screen label makes sure the save has finished before the server state
        // is read.
        Screens.waitUntil(() -> Screens.texts(main).contains("扫码回单"));
        JsonObject u = user("13900000002");
        // The four fields are joined into one string so that a failure shows them all at once;
        // gender 1 is what the server stores after the female radio is chosen.
        assertEquals("[chenwei02, secret88, Chen Wei, 1]", "[" + u.get("account").getAsString() + ", " + u.get("password").getAsString()
                + ", " + u.get("userName").getAsString() + ", " + u.get("gender").getAsInt() + "]");
        // The flag under userInfoKey is true after a saved profile; the avatar test shows that
        // skipping stores false.
        assertTrue(SpUtils.getBoolean(AppApplication.userInfoKey, false));

        // Clears the flag that a successful login sets, as the reset test asserts, using commit so
        // it is stored before the login screen starts.
        SpUtils.putBoolean2("isBindMobile", false);
        login("chenwei02", "secret88");
        // The user info now comes from logging in with the account name and password chosen on the
        // profile screen.
        assertEquals("Chen Wei", AppApplication.getUserInfo().getUserName());
    }

    // J07: avatar (declined once, the form stays) through the picker, the system crop, the compressor and the upload to updateHead; skip goes on.
    @Test
    public void avatarUploadThenSkip() throws Exception {
        // Starts from the seeded account, signed in through Screens.signIn, so this test does not
        // walk through login.
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        SetUserInfoActivity profile = start(SetUserInfoActivity.class, null);
        ShadowActivity screen = shadowOf(profile);
        profile.binding.avatarImage.performClick();
        // The avatar click asks for permissions; the list is read back so that the denial below
        // answers every one.
        String[] perms = screen.getLastRequestedPermission().requestedPermissions;
        // With rationale marked as showable, the denial counts as a plain refusal and not a
        // don't-ask-again case.
        for (String perm : perms) shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        // -1 is PackageManager.PERMISSION_DENIED; the fixed three-entry array assumes three
        // permissions were requested.
        profile.onRequestPermissionsResult(screen.getLastRequestedPermission().requestCode, perms, new int[] {-1, -1, -1});
        // After a denial the form stays open instead of finishing.
        assertFalse(profile.isFinishing());
        profile.binding.avatarImage.performClick();
        shadowOf(profile.getApplication()).grantPermissions(perms);
        // new int[perms.length] is all zeros, which is PERMISSION_GRANTED for each entry; the
        // shadow grants them as well, so later permission checks pass.
        profile.onRequestPermissionsResult(screen.getLastRequestedPermission().requestCode, perms, new int[perms.length]);

        // The granted click opens the image picker for a result; its intent is the key that
        // receiveResult uses below.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = start(MultiImageSelectorActivity.class, pick);
        File photo = new File(profile.getCacheDir(), "photo.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker in turn starts another activity for a result; answering it with the photo's
        // file Uri plays the user's choice of that photo.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Passes the picker's result code and data back to the profile screen, as the system would
        // when the picker closes.
        screen.receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop request is built on the picked file's Uri.
        assertEquals(Uri.fromFile(photo), crop.getData());
        // Copies the photo to the crop's EXTRA_OUTPUT path, so the cropped file exists as if a
        // crop app had written it.
        Files.copy(photo.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        Screens.waitUntil(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file in luban_disk_cache shows that the cropped image went through the
        // compressor before the upload.
        assertEquals(1, new File(profile.getCacheDir(), "luban_disk_cache").list().length);
        JsonArray images = server.list("images");
        // The newest stored image is this upload; the user's head field must name it, and the
        // app's cached head must end with the download path for that name.
        String name = images.get(images.size() - 1).getAsJsonObject().get("name").getAsString();
        assertEquals(name, user("13800000001").get("head").getAsString());
        assertTrue(AppApplication.getUserInfo().getHead().endsWith("FileWS/ws/img/download/" + name));

        Screens.click(profile, str(R.string.lbl_skip));
        assertEquals(MainActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // The default is true here, so a false result shows that skip wrote false and that the key
        // is not just absent.
        assertFalse(SpUtils.getBoolean(AppApplication.userInfoKey, true));
    }

    // J08, J05 (reset password), J09: the forgot-password code (not a register one) lets the password be reset;
    // the screen logs in with it, and so does the login screen afterwards.
    @Test
    public void forgottenPasswordResetAndLogin() {
        BindMobileActivity login = start(BindMobileActivity.class, null);
        Screens.click(login, str(R.string.lbl_forget_password));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        forget.binding.phoneInput.setText("13800000001");
        Screens.click(forget, str(R.string.lbl_next));
        VerifyCodeActivity verify = next(forget, VerifyCodeActivity.class);
        // No register code was created for this phone; only the forgetPasswd code exists, and the
        // next line enters it.
        assertNull(code("13800000001", "register"));
        verify.binding.codeView.setText(code("13800000001", "forgetPasswd"));
        ResetPwdActivity reset = next(verify, ResetPwdActivity.class);
        reset.binding.passwordEdit.setText("fresh2024");
        Screens.click(reset, str(R.string.lbl_confirm));
        // Confirming the reset signs in and opens the main screen directly.
        next(reset, MainActivity.class);
        assertEquals("fresh2024", user("13800000001").get("password").getAsString());
        // The reset flow saves the phone under loginName.
        assertEquals("13800000001", SpUtils.getString("loginName", ""));

        SpUtils.putBoolean2("isBindMobile", false);
        login("13800000001", "fresh2024");
        // The login sets isBindMobile back to true after it was cleared above.
        assertTrue(SpUtils.getBoolean("isBindMobile", false));
    }

    // J04, J08 refusals: a non-mobile number keeps Next disabled, the privacy box must be ticked, the server refuses
    // a registered phone for registering and an unknown one for the forgot-password code.
    @Test
    public void invalidOrRefusedPhone() {
        RegisterActivity register = start(RegisterActivity.class, null);
        // An eleven-digit number starting with 12 leaves Next disabled.
        register.binding.phoneEdit.setText("12800000001");
        assertFalse(register.binding.nextButton.isEnabled());
        register.binding.phoneEdit.setText("13800000001");
        // A valid phone with the privacy box unticked is refused locally with a toast, before any
        // request is made.
        Screens.click(register, str(R.string.lbl_next));
        assertEquals(register.getString(R.string.please_read_and_agree_agreement_and_privacy), ShadowToast.getTextOfLatestToast());
        register.binding.privacyCheckBox.setChecked(true);
        Screens.click(register, str(R.string.lbl_next));
        // 13800000001 is the seeded account, so the server refuses to register it and the toast
        // shows the server's message.
        Screens.waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        // Ten digits is too short, so submit stays disabled.
        forget.binding.phoneInput.setText("1390000000");
        assertFalse(forget.binding.submitButton.isEnabled());
        forget.binding.phoneInput.setText("13900000009");
        Screens.click(forget, str(R.string.lbl_next));
        Screens.waitUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forget).getNextStartedActivity());
        // Neither refusal left a code on the server.
        assertEquals(0, server.list("smsCodes").size());
    }

    // J05 refusal: a wrong code is cleared with the server's message, in the register and the reset flows.
    @Test
    public void wrongCodeCleared() {
        RegisterActivity register = start(RegisterActivity.class, null);
        register.binding.phoneEdit.setText("13900000003");
        register.binding.privacyCheckBox.setChecked(true);
        Screens.click(register, str(R.string.lbl_next));
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        forget.binding.phoneInput.setText("13800000001");
        Screens.click(forget, str(R.string.lbl_next));
        // Both flows are started before either verify screen is taken, so next waits on each one
        // in turn.
        VerifyCodeActivity[] screens = {next(register, VerifyCodeActivity.class), next(forget, VerifyCodeActivity.class)};
        String[] codes = {code("13900000003", "register"), code("13800000001", "forgetPasswd")};
        for (int i = 0; i < 2; i++) {
            VerifyCodeActivity verify = screens[i];
            // Adds one modulo 10000 and pads to four digits, which always gives a different
            // four-digit code: 9999 becomes 0000 and 0420 becomes 0421.
            verify.binding.codeView.setText(String.format("%04d", (Integer.parseInt(codes[i]) + 1) % 10000));
            // The verify view clears itself after a refused code; the toast is read only after
            // that.
            Screens.waitUntil(() -> verify.binding.codeView.getVerifyCode().isEmpty());
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(verify).getNextStartedActivity());
        }
        // A failed register verification creates no user.
        assertNull(user("13900000003"));
    }

    // J09, J07 refusals: a short password keeps reset disabled and the server resets nothing without a verified
    // code; the profile form refuses a short password or account.
    @Test
    public void shortPasswordRefused() {
        Screens.signIn(server, 1001, "13800000001", "xia123456");
        // Opened directly with only the phone_num extra and no verification, so the server holds
        // no verified code for this reset.
        ResetPwdActivity reset = start(ResetPwdActivity.class, new Intent(AppApplication.getInstance(), ResetPwdActivity.class).putExtra("phone_num", "13800000001"));
        reset.binding.passwordEdit.setText("abc12");
        // Five characters keep submit disabled, while the six below enable it.
        assertFalse(reset.binding.submitButton.isEnabled());
        reset.binding.passwordEdit.setText("abc123");
        Screens.click(reset, str(R.string.lbl_confirm));
        // The server refuses the reset because no code was verified.
        Screens.waitUntil(() -> "请先验证短信验证码".equals(ShadowToast.getTextOfLatestToast()));

        SetUserInfoActivity profile = start(SetUserInfoActivity.class, null);
        profile.binding.passwordEditText.setText("12345");
        Screens.click(profile, str(R.string.lbl_save));
        // A five-character password is refused on save before the account is checked.
        assertEquals("请输入6位以上的密码！", ShadowToast.getTextOfLatestToast());
        // With the password emptied, the account check runs next, and four characters is too
        // short.
        profile.binding.passwordEditText.setText("");
        profile.binding.accountEditText.setText("abcd");
        Screens.click(profile, str(R.string.lbl_save));
        assertEquals("请输入5-18位的账号！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());
        // The refused attempts leave the stored account and password unchanged.
        assertEquals("[13800000001, xia123456]", "[" + user("13800000001").get("account").getAsString() + ", " + user("13800000001").get("password").getAsString() + "]");
    }
}
