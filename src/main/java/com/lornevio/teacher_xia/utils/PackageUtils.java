/*
 * Reads the installed app's version name, returning an empty string when it is null or the package
 * is not found.
 */
package com.lornevio.teacher_xia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version name. */
public class PackageUtils {
    public static String getVersionName() {
        Context context = UiUtil.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
