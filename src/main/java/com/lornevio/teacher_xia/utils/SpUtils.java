/*
 * Stores small settings as key-value pairs in one private SharedPreferences file, opened through
 * UiUtil's application context on every call, so that context must be ready before any method
 * runs. Getters return the caller's default when a key is absent. The *2 setters and remove2
 * return commit's result to the caller; the plain setters return nothing.
 */
package com.lornevio.teacher_xia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences file: the plain setters apply in the background, the *2 setters commit at once. */
public class SpUtils {
    private static final String FILE = "teacher_xia";

    /**
     * Fetched on each call rather than cached; the platform hands back one shared instance per
     * file name, so every helper here reads and writes the same in-memory values.
     */
    private static SharedPreferences sp() {
        return UiUtil.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Blocks until the write finishes and returns true only if it reached storage, so use this
     * form when the value must be stored before the next step.
     */
    public static boolean putString2(String key, String value) {
        return sp().edit().putString(key, value).commit();
    }

    public static boolean putBoolean2(String key, boolean value) {
        return sp().edit().putBoolean(key, value).commit();
    }

    public static boolean putInt2(String key, int value) {
        return sp().edit().putInt(key, value).commit();
    }

    public static boolean putLong2(String key, long value) {
        return sp().edit().putLong(key, value).commit();
    }

    public static boolean remove2(String key) {
        return sp().edit().remove(key).commit();
    }
}
