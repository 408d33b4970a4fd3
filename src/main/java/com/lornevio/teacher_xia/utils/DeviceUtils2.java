/*
 * The device id prefers ANDROID_ID; when that is blank, it reuses or creates a random id kept
 * under "device_id" in prefs, so later calls return the same value. Screen size comes from the
 * display metrics and status bar height from the system dimen.
 */
package com.lornevio.teacher_xia.utils;

import android.content.res.Resources;
import android.provider.Settings;

import java.util.UUID;

/** Device id (ANDROID_ID, else an id made once and kept in prefs), screen size and status bar height. */
public class DeviceUtils2 {
    public static String getDeviceId() {
        String id = Settings.Secure.getString(UiUtil.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isBlank(id)) {
            return id;
        }
        id = SpUtils.getString("device_id", "");
        if (id.isEmpty()) {
            // A UUID without its dashes is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            SpUtils.putString2("device_id", id);
        }
        return id;
    }

    public static int getScreenWidth() {
        return UiUtil.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return UiUtil.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = UiUtil.getAppContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, and 0 is then returned.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
