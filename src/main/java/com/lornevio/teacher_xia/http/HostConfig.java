/*
 * Keeps the single base URL used by the HTTP layer and the image download URL derived from it. It
 * loads a saved value when the class loads and saves any new value back.
 */
package com.lornevio.teacher_xia.http;

import android.content.Context;

import com.lornevio.teacher_xia.base.AppApplication;

// Base URL setting for every host index (prefs host_config/base_url, default this machine); setBaseUrl repoints it.
public class HostConfig {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    private static final String PREFS = "host_config";
    private static final String KEY = "base_url";
    private static String baseUrl;
    public static String IMAGE_DOWNLOAD_URL;

    static {
        AppApplication app = AppApplication.getInstance();
        apply(app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null));
    }

    private static void apply(String url) {
        // Null or empty input falls back to DEFAULT_BASE_URL. Other input gets a trailing slash if
        // it lacks one, so "x" becomes "x/", as Retrofit requires of a base URL.
        baseUrl = url == null || url.isEmpty() ? DEFAULT_BASE_URL : (url.endsWith("/") ? url : url + "/");
        IMAGE_DOWNLOAD_URL = baseUrl + "FileWS/ws/img/download/";
    }

    public static String getBaseUrl(int index) {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        apply(url);
        AppApplication app = AppApplication.getInstance();
        if (app != null) {
            // The normalized URL is stored, not the raw argument. Without an application instance,
            // the change lasts only in memory.
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, baseUrl).apply();
        }
    }
}
