/*
 * Reports whether the active network is connected, or both available and connected, using
 * ConnectivityManager.
 */
package com.lornevio.teacher_xia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** State of the active network, as the platform's ConnectivityManager reports it. */
public class NetworkUtils {
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager gives null, which both checks treat as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /**
     * Same result as isNetworkConnected.
     */
    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        // Adds the isAvailable test on top of the connection check.
        return info != null && info.isAvailable() && info.isConnected();
    }
}
