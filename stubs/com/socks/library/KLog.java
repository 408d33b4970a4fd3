// Stand-in for KLog (com.github.zhaokaiqiang.klog): error logging through android.util.Log, tagged with the calling class.
package com.socks.library;

import android.util.Log;

public final class KLog {

    public static void e(Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String tag = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
        Log.e(tag, "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg);
    }
}
