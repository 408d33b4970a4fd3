/*
 * Holds the running Application in a static field and keeps the logged-in user as a static value,
 * saved in prefs as Gson JSON. getUserInfo reads that JSON only once per process, and setUserInfo
 * writes the value and the JSON together. goBindMobile wipes the user and restarts the app at the
 * bind-mobile screen. syncCookies copies the cookies Retrofit holds for a URL into the WebView
 * cookie store.
 */
package com.lornevio.teacher_xia.base;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.webkit.CookieManager;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.gson.Gson;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.utils.SpUtils;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

// The Application: keeps the logged-in user (persisted in prefs) and installs the crash handler.
public class AppApplication extends Application {
    public static String userInfoKey = "user_info_completed";
    private static final String USER_KEY = "user_info";
    private static AppApplication instance;
    private static UserInfo userInfo;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The crash dialog is built on this context, so it takes the app's AppCompat theme.
        setTheme(R.style.AppTheme);
        // Clears any cached user, so the first getUserInfo call reloads it from prefs.
        userInfo = null;
        CrashHandler.getInstance().install();
        FeedbackAPI.init(this, getString(R.string.feedback_app_key), getString(R.string.feedback_app_secret));
    }

    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = SpUtils.getString(USER_KEY, "");
            // An empty string means no saved user. If there is none, or Gson returns null, a blank
            // UserInfo is used, so this getter never returns null.
            userInfo = json.isEmpty() ? null : new Gson().fromJson(json, UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        // null is saved as an empty string, which getUserInfo reads back as no saved user.
        SpUtils.putString2(USER_KEY, info == null ? "" : new Gson().toJson(info));
    }

    public void goBindMobile() {
        setUserInfo(null);
        SpUtils.putBoolean2("isBindMobile", false);
        Intent intent = new Intent(this, BindMobileActivity.class);
        // NEW_TASK is needed to start an activity from the Application context. CLEAR_TASK removes
        // every screen already on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void syncCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            // The cookies are copied one by one, each under the same URL, in their Set-Cookie
            // string form.
            for (Cookie cookie : RetrofitClient.getCookies(httpUrl)) {
                cookieManager.setCookie(url, cookie.toString());
            }
        }
        // flush() exists only from API 21. It writes the cookies to storage right away instead of
        // waiting for the WebView to do it.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        }
    }
}
