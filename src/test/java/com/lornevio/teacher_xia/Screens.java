package com.lornevio.teacher_xia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import xia.backend.BackendServer;

/** Test and start helpers: the backend stand-in, waiting on the main looper, and what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in and points the app's host setting at it. */
    public static BackendServer backend() throws Exception {
        BackendServer server = BackendServer.start();
        HostConfig.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Idles the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting on the main looper");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A text of the app's resources, as the screens show it. */
    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** What the share link at the end of a shared text shows. */
    public static String sharedPage(String text) {
        try (InputStream in = new URL(text.substring(text.lastIndexOf("http"))).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The session that the login screen stores, for the seeded account (password given in plain text). */
    public static void signIn(BackendServer server, int userId, String loginName, String password) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setAccount(loginName);
        user.setPhone(loginName);
        user.setPassword(BackendServer.encrypt(password));
        AppApplication.setUserInfo(user);
        SpUtils.putBoolean2("isBindMobile", true);
        SpUtils.putString2("loginName", loginName);
        SpUtils.putString2("pwd", user.getPassword());
        SpUtils.putInt2("account_id", userId);
    }

    /** The texts of the visible text views of the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Clicks the visible text (or its nearest clickable parent) in the activity's window. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        waitUntil(() -> true);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns the file. */
    public static File png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
