/*
 * Once install() runs, this class becomes the process-wide handler for uncaught exceptions, and it
 * keeps the handler it replaced. getInstance() creates the single instance lazily and is
 * synchronized, so concurrent first calls share one object. On an uncaught exception it prints the
 * stack trace. It then starts a new thread that prepares a Looper, shows a non-cancelable alert
 * built on the application context, and loops so the dialog can receive clicks. Pressing the
 * button kills the process. If building or showing the dialog throws, the process is killed at
 * once. The saved previous handler receives the exception only when showCrashDialog returns false.
 */
package com.lornevio.teacher_xia.base;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.lornevio.teacher_xia.utils.UiUtil;

/**
 * 崩溃捕获
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler       instance       = null;
    private static AlertDialog        dialog;
    private Thread.UncaughtExceptionHandler  defaultHandler = null;

    private CrashHandler() {}

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private boolean showCrashDialog(Throwable throwable) {
        if (null == throwable) {
            return true;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The new thread has no Looper, and a dialog needs one on the thread that shows
                // it, so the Looper is prepared before the dialog is built.
                Looper.prepare();
                try {
                    new AlertDialog.Builder(UiUtil.getAppContext())
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMessage("抱歉！程序出错了！程序猿正在加紧修复中！")
                            .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                // This blocks the helper thread to dispatch the dialog's events until the process
                // is killed.
                Looper.loop();
            }
        }).start();
        return true;
    }

    public void install() {
        // The current default is read before replacing it; in the other order the saved value
        // would be this object itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        if (!showCrashDialog(throwable)) {
            if (null != defaultHandler) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

}
