/*
 * Drives the My tab, the profile screen and the field editor under Robolectric against a fresh
 * local backend per test, then checks both the visible texts and the records the server holds.
 * setUp signs in the server's first user and stores that session, so MainActivity opens logged in;
 * tearDown closes the server. Helpers chain the screens: my builds MainActivity on its third tab,
 * profile taps the avatar, and open builds whatever activity the app started next and records its
 * launch intent. back later uses that recorded intent to hand a child's result to its parent, so a
 * child must come from open before it is passed to back.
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.ui.activity.EggActivity;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.ui.activity.ResetUserInfoActivity;
import com.lornevio.teacher_xia.ui.activity.UserInfoActivity;
import com.lornevio.teacher_xia.ui.activity.VerifyCodeActivity;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xia.backend.BackendServer;

// The My page and the profile: rows and actions, feedback, PC login, profile fields, account/password/phone/name edits, egg screen.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1600dp")
public class ProfileTest {
    /**
     * Each test gets its own server. The tests read its lists ("users", "smsCodes", "images",
     * "webLoginTokens") to see what the screens sent.
     */
    private BackendServer server;
    /**
     * Maps each child built by open to the intent that launched it. back needs that exact intent
     * for receiveResult; a child built any other way would look up null.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = Screens.backend();
        login(0, "xia123456");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The session the login screen leaves for the account at this index of the server's users. */
    private void login(int index, String password) {
        // Parses the server's user record into a UserInfo, signs in through Screens, and then sets
        // this parsed record as the app's user. Because it runs after signIn, the session holds
        // this record with the encrypted password.
        UserInfo u = new Gson().fromJson(user(index), UserInfo.class);
        Screens.signIn(server, u.getUserId(), u.getPhone(), password);
        // The password is stored in the server's encrypted form, the same form that changePassword
        // later decrypts from the "pwd" preference.
        u.setPassword(BackendServer.encrypt(password));
        AppApplication.setUserInfo(u);
        SpUtils.putBoolean2(AppApplication.userInfoKey, true);
    }

    private JsonObject user(int index) {
        // Reads the server's live list on every call, so an assertion made after an edit sees the
        // updated record.
        return server.list("users").get(index).getAsJsonObject();
    }

    private MainActivity my(String name) {
        SpUtils.putLong2("home_ad_show_time", System.currentTimeMillis()); // today's ad was already shown
        // setup() runs the activity through create, start and resume. The wait on the user's name
        // then makes sure the profile data has come back from the server before a test taps
        // anything.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.thirdRadio.performClick();
        Screens.waitUntil(() -> Screens.texts(main).contains(name));
        return main;
    }

    private UserInfoActivity profile(MainActivity main) {
        main.findViewById(R.id.iv_header).performClick();
        return open(UserInfoActivity.class);
    }

    /** Waits for the screens to start an activity of this type and builds it from that intent (skipping others). */
    private <T extends Activity> T open(Class<T> type) {
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] intent = new Intent[1];
        Screens.waitUntil(() -> {
            // Drains the queue of started activities in order and discards any of another type,
            // such as web pages opened earlier. If the wanted type has not been started yet, it
            // returns false and waitUntil tries again. Discarded intents are gone for later
            // checks.
            while ((intent[0] = shadowOf(AppApplication.getInstance()).getNextStartedActivity()) != null) {
                if (intent[0].getComponent() != null && type.getName().equals(intent[0].getComponent().getClassName())) return true;
            }
            return false;
        });
        // The child is built from the app's own intent, so it sees the extras the parent put in.
        T child = Robolectric.buildActivity(type, intent[0]).setup().get();
        requests.put(child, intent[0]);
        // The condition is already true, so this only lets Screens.waitUntil do its one pass of
        // pending work before the caller goes on.
        Screens.waitUntil(() -> true);
        return child;
    }

    /** Hands the finished child's result back to the screen that started it. */
    private void back(Activity child, Activity parent) {
        // Finishes the child only if it has not finished itself, so a result code the child set
        // before finishing is kept.
        if (!child.isFinishing()) child.finish();
        // Delivers the child's result code and data to the parent's onActivityResult, keyed by the
        // same intent the parent started.
        shadowOf(parent).receiveResult(requests.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.waitUntil(() -> true);
    }

    private ResetUserInfoActivity reset(int type) {
        // Builds the editor directly, without going through the profile. The refusal tests use
        // types 1 to 4 for account, password, phone and name.
        Intent intent = new Intent(AppApplication.getInstance(), ResetUserInfoActivity.class).putExtra("ACTION_TYPE", type);
        return Robolectric.buildActivity(ResetUserInfoActivity.class, intent).setup().get();
    }

    private static void submit(ResetUserInfoActivity r, String value) {
        // Save must already be enabled for the value. A value the screen rejects fails here
        // instead of the click doing nothing.
        r.binding.nicknameInput.setText(value);
        assertTrue(r.binding.submitButton.isEnabled());
        r.binding.submitButton.performClick();
    }

    private static void toast(String text) {
        // Waits until the latest toast has exactly this text. An earlier toast with the same text
        // would satisfy it at once.
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String code(String phone) {
        // Returns the code of the first "updatePhone" SMS record the server holds for this phone,
        // or null if there is none.
        for (JsonElement e : server.list("smsCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (phone.equals(c.get("phone").getAsString()) && "updatePhone".equals(c.get("type").getAsString())) return c.get("code").getAsString();
        }
        return null;
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        // Walks the tree depth-first in pre-order, so out keeps layout order. The birthday test
        // relies on this and takes indexes 0, 1 and 2 as the year, month and day wheels.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    // J16: user and company rows; the avatar opens the profile, the two links open their pages; without a company the rows and PC login hide.
    @Test
    public void myPageRowsAndActions() {
        // The first user has a company, so the company rows and the PC login row are shown with
        // their values.
        MainActivity main = my("Li Wei");
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("13800000001", "021-5550100", "Harbour Freight Co.", "8 Quay Road, Shanghai", str(R.string.lbl_auto_login))));
        Screens.click(main, str(R.string.lbl_user_agreement));
        // Each link starts a web screen whose "webview_url" extra carries the page address.
        assertEquals("https://policy.example/file/policy/user_policy.html?type=xls", shadowOf(main).getNextStartedActivity().getStringExtra("webview_url"));
        Screens.click(main, str(R.string.lbl_privacy_policy));
        assertEquals("https://policy.example/file/policy/privacy_policy.html", shadowOf(main).getNextStartedActivity().getStringExtra("webview_url"));
        // The avatar opens the profile, recognised here by its change-password row.
        assertTrue(Screens.texts(profile(main)).contains(str(R.string.lbl_change_password)));

        // Replaces the session with the second user, who has no company, and rebuilds the My page
        // from that session.
        login(1, "xia654321");
        List<String> texts = Screens.texts(my("Zhao Min"));
        assertFalse(texts.contains(str(R.string.lbl_company_name)) || texts.contains(str(R.string.lbl_company_phone)) || texts.contains(str(R.string.lbl_auto_login)));
    }

    // J17: feedback asks for camera, microphone and storage, then opens the feedback (mail) screen.
    @Test
    public void feedbackAfterPermissions() {
        MainActivity main = my("Li Wei");
        Screens.click(main, str(R.string.lbl_feedback));
        // A single request asks for the three permissions, in the order checked below.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[3] is three zeros, and zero is PERMISSION_GRANTED, so the screen is told that
        // every permission was granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        // The mail intent is wrapped in a chooser that the application starts, so it is read from
        // the application's queue.
        Intent chooser = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    // J18: PC login fetches a token from the server and opens the browser chooser on the console's auto-login address.
    @Test
    public void pcConsoleAutoLogin() {
        MainActivity main = my("Li Wei");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity that handles https VIEW intents, so the package manager can
        // resolve the console address.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        Screens.click(main, str(R.string.lbl_auto_login));
        // The token is fetched from the server asynchronously, so the test waits for the chooser
        // to be queued.
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The token is the first one the server issued, and the console URL must end with it.
        String token = server.list("webLoginTokens").get(0).getAsJsonObject().get("token").getAsString();
        assertEquals("https://console.example/console/autoLogin.do?token=" + token, view.getDataString());
        // No dialog may still be showing after the browser opens.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    // J17, J18 offline: both rows show the no-network dialog and ask for nothing.
    @Test
    public void offlineFeedbackAndPcLogin() {
        MainActivity main = my("Li Wei");
        // With no active network info, the device counts as offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (String row : new String[]{str(R.string.lbl_feedback), str(R.string.lbl_auto_login)}) {
            Screens.click(main, row);
            // After each click, the latest dialog must be the no-network message. It is dismissed
            // before the next row is tried.
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.http_msg_no_net), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            d.dismiss();
        }
        // Offline, neither row may request permissions or create a login token.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(0, server.list("webLoginTokens").size());
    }

    // J20, J22: gender and birthday (picker) are kept by the server and shown again; eight fast taps on the toolbar open the egg screen.
    @Test
    public void genderBirthdayAndEgg() {
        MainActivity main = my("Li Wei");
        UserInfoActivity ui = profile(main);
        // The first user starts as female. Tapping male must set gender 0 both in the session and
        // on the server.
        assertTrue(ui.binding.femaleButton.isChecked());
        ui.binding.maleButton.performClick();
        Screens.waitUntil(() -> AppApplication.getUserInfo().getGender() == 0);
        assertEquals(0, user(0).get("gender").getAsInt());

        // Tapping the birthday text opens the date picker fragment tagged "year_month_day".
        Screens.click(ui, "1990-05-01");
        AlertDialog picker = (AlertDialog) ((DialogFragment) ui.getSupportFragmentManager().findFragmentByTag("year_month_day")).getDialog();
        List<View> wheels = new ArrayList<>();
        // Gathers the picker's NumberPickers in layout order; the first three are set to year
        // 1985, month 3 and day 14.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(1985);
        ((NumberPicker) wheels.get(1)).setValue(3);
        ((NumberPicker) wheels.get(2)).setValue(14);
        // Confirming sends the date, which the screen then shows and the server stores as
        // year-month-day.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> Screens.texts(ui).contains("1985-03-14"));
        assertEquals("1985-03-14", user(0).get("birthday").getAsString());
        // Closing the profile and opening it again proves that the values came back from the
        // session and the server, not from the old screen.
        back(ui, main);
        UserInfoActivity again = profile(main);
        assertTrue(again.binding.maleButton.isChecked() && Screens.texts(again).contains("1985-03-14"));

        View toolbar = again.findViewById(R.id.toolbar);
        // Eight taps in a row on the toolbar, with no delay between them, open the egg screen,
        // which shows the user's ID.
        for (int i = 0; i < 8; i++) toolbar.performClick();
        assertTrue(Screens.texts(open(EggActivity.class)).contains("用户ID：1001"));
    }

    // J20: a new avatar goes picker, crop, compress, upload and updateHead; the server keeps it and the My page gets it back.
    @Test
    public void avatarChange() throws Exception {
        // Granting permissions up front means the avatar tap goes straight to the image picker
        // with no request dialog.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = my("Li Wei");
        UserInfoActivity ui = profile(main);
        ui.binding.avatarView.performClick();
        Intent pick = shadowOf(ui).getNextStartedActivity();
        File photo = new File(ui.getCacheDir(), "photo.png");
        // Writes a 64x64 PNG into the cache directory to serve as the picked photo.
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The picker answers with an "select_result" list that holds one file URI.
        shadowOf(ui).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(Uri.fromFile(photo)))));
        // The crop screen must be started on the picked file.
        Intent crop = shadowOf(ui).getNextStartedActivity();
        assertEquals(Uri.fromFile(photo), crop.getData());
        // Moving the photo to the crop intent's EXTRA_OUTPUT path acts as the cropper writing its
        // result. The app then reads the cropped file from there.
        assertTrue(photo.renameTo(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())));
        shadowOf(ui).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Compress, upload and updateHead run asynchronously. The session's head field is only
        // filled once all three are done.
        Screens.waitUntil(() -> !StringUtils.isBlank(AppApplication.getUserInfo().getHead()));
        assertEquals(server.list("images").get(0).getAsJsonObject().get("name").getAsString(), user(0).get("head").getAsString());
        // The session keeps a full URL, IMAGE_DOWNLOAD_URL followed by the stored name, while the
        // server keeps only the name that the image upload recorded.
        assertEquals(HostConfig.IMAGE_DOWNLOAD_URL + user(0).get("head").getAsString(), AppApplication.getUserInfo().getHead());
    }

    // J21a: the login account changes and is shown on the profile after returning.
    @Test
    public void changeAccount() {
        MainActivity main = my("Li Wei");
        UserInfoActivity ui = profile(main);
        // The account row shows the current account, which for this user is the phone number.
        Screens.click(ui, "13800000001");
        ResetUserInfoActivity r = open(ResetUserInfoActivity.class);
        submit(r, "liwei2024");
        // The editor finishes itself once the server accepts the change.
        Screens.waitUntil(r::isFinishing);
        assertEquals("liwei2024", user(0).get("account").getAsString());
        // Returning the editor's result makes the profile show the new account.
        back(r, ui);
        assertTrue(Screens.texts(ui).contains("liwei2024"));
    }

    // J21b: the password changes with the old one; the server keeps it and the session goes on with it.
    @Test
    public void changePassword() {
        MainActivity main = my("Li Wei");
        UserInfoActivity ui = profile(main);
        Screens.click(ui, str(R.string.lbl_change_password));
        ResetUserInfoActivity r = open(ResetUserInfoActivity.class);
        // The old password goes in passwordInput. The new one is typed by submit into the shared
        // nicknameInput field.
        r.binding.passwordInput.setText("xia123456");
        submit(r, "newpass88");
        Screens.waitUntil(r::isFinishing);
        assertEquals("newpass88", user(0).get("password").getAsString());
        // The app saves the new password encrypted under "pwd"; decrypting it gives the plain text
        // back.
        assertEquals("newpass88", BackendServer.decrypt(SpUtils.getString("pwd", "")));
        // A name change right after the password change shows that the session still works with
        // the new password.
        Screens.click(ui, "Li Wei");
        submit(open(ResetUserInfoActivity.class), "Li Wei 2");
        Screens.waitUntil(() -> "Li Wei 2".equals(user(0).get("userName").getAsString()));
    }

    // J21c, J05: the phone changes through the SMS code screen; profile and My page show the new number after returning.
    @Test
    public void changePhone() {
        MainActivity main = my("Li Wei");
        UserInfoActivity ui = profile(main);
        Screens.click(ui, str(R.string.lbl_phone));
        ResetUserInfoActivity r = open(ResetUserInfoActivity.class);
        submit(r, "13700000005");
        // Submitting a free number makes the server record an SMS code and opens the code screen.
        VerifyCodeActivity v = open(VerifyCodeActivity.class);
        // Typing the full code completes the check without a button; the code screen then
        // finishes.
        v.binding.codeView.setText(code("13700000005"));
        Screens.waitUntil(v::isFinishing);
        // The code screen's result makes the editor finish itself as well.
        back(v, r);
        assertTrue(r.isFinishing());
        assertEquals("13700000005", user(0).get("phone").getAsString());
        back(r, ui);
        assertTrue(Screens.texts(ui).contains("13700000005"));
        // The My page also shows the new number after the profile closes.
        back(ui, main);
        assertTrue(Screens.texts(main).contains("13700000005"));
    }

    // J21d: the name changes; profile and My page show it after returning.
    @Test
    public void changeName() {
        MainActivity main = my("Li Wei");
        UserInfoActivity ui = profile(main);
        Screens.click(ui, "Li Wei");
        ResetUserInfoActivity r = open(ResetUserInfoActivity.class);
        submit(r, "Wang Fang");
        Screens.waitUntil(r::isFinishing);
        assertEquals("Wang Fang", user(0).get("userName").getAsString());
        back(r, ui);
        back(ui, main);
        assertTrue(Screens.texts(main).contains("Wang Fang"));
    }

    // J21a refused: shorter than 5 keeps Save off; an account someone else has is refused by the server.
    @Test
    public void accountRefused() {
        ResetUserInfoActivity r = reset(1);
        // "abcd" has 4 characters, one short of the 5 needed, so Save stays off.
        r.binding.nicknameInput.setText("abcd");
        assertFalse(r.binding.submitButton.isEnabled());
        // This account belongs to another user; the toast refuses it, and the editor stays open.
        submit(r, "harbour02");
        toast("该账号已被使用");
        assertFalse(r.isFinishing());
        assertEquals("13800000001", user(0).get("account").getAsString());
    }

    // J21b refused: a new or old password shorter than 6 keeps Save off; a wrong old password is refused by the server.
    @Test
    public void passwordRefused() {
        ResetUserInfoActivity r = reset(2);
        r.binding.passwordInput.setText("xia123456");
        // "12345" has 5 characters, one short of the 6 needed, so Save stays off even with a valid
        // old password.
        r.binding.nicknameInput.setText("12345");
        assertFalse(r.binding.submitButton.isEnabled());
        // "wrong1" is long enough to enable Save, but it does not match, so the server refuses it.
        r.binding.passwordInput.setText("wrong1");
        submit(r, "newpass88");
        toast("原密码错误");
        assertFalse(r.isFinishing());
        assertEquals("xia123456", user(0).get("password").getAsString());
    }

    // J21c refused: not a phone number keeps Next off; a number in use is refused; a wrong SMS code is refused and cleared.
    @Test
    public void phoneRefused() {
        ResetUserInfoActivity r = reset(3);
        // Ten digits, one short of a full number, so Next stays off.
        r.binding.nicknameInput.setText("1370000000");
        assertFalse(r.binding.submitButton.isEnabled());
        submit(r, "13700000002");
        toast("该手机号已被使用");
        // A free number gets past the server and opens the code screen.
        submit(r, "13700000006");
        VerifyCodeActivity v = open(VerifyCodeActivity.class);
        // Always picks a code different from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        v.binding.codeView.setText(code("13700000006").equals("0000") ? "1111" : "0000");
        toast("验证码错误");
        // After a wrong code, the code view is cleared.
        assertEquals("", v.binding.codeView.getVerifyCode());
        assertEquals("13800000001", user(0).get("phone").getAsString());
    }

    // J21d refused: an empty or blank name keeps Save off.
    @Test
    public void nameRefused() {
        ResetUserInfoActivity r = reset(4);
        // Three spaces count as blank, so Save stays off.
        r.binding.nicknameInput.setText("   ");
        assertFalse(r.binding.submitButton.isEnabled());
    }
}
