/*
 * Static Android UI helpers that resolve resources, system services and layout inflation through
 * the context returned by getAppContext, not a caller's activity. They convert between dp and px
 * using the display density and widen a view's tap area with a TouchDelegate set on its parent.
 * They show and hide the soft keyboard, and by reflection clear InputMethodManager fields that
 * still hold views of a given context. Toasts go through one shared instance that every showToast
 * call reuses.
 */
package com.lornevio.teacher_xia.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lornevio.teacher_xia.base.AppApplication;

import java.lang.reflect.Field;

/**
 * Function:UI工具类
 */
public class UiUtil {

    /**
     * Created lazily on the first showToast call with the application context, then kept and
     * reused for later messages.
     */
    private static Toast toast = null;

    // 隐藏键盘的时候,传入view的getWindowToken()
    public static void hideKeyboard(IBinder token) {
        final InputMethodManager imm = (InputMethodManager) getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // No hide flags are passed, so neither the implicit-only nor the not-always restriction
        // applies.
        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * 将dp转化为px
     */
    public static int dpToPx(int dp) {
        final float scale = getAppContext().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest integer: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, truncated to 26.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 扩大一个view的点击范围
     */
    public static void expandTouchArea(final View bigView,
                                       final int top, final int bottom, final int left, final int right) {
        // bigView needs a View parent, or this cast or the post call fails. Posting delays the
        // bounds read until the parent's queued work runs, after the current layout pass.
        View parent = (View) bigView.getParent();
        parent.post(new Runnable() {

            @Override
            public void run() {
                Rect bounds = new Rect();
                bigView.setEnabled(true);
                // The hit rect is in the parent's coordinates, which is what the parent's
                // TouchDelegate expects. Each side grows by its own amount, so top = 10 moves the
                // top edge 10 px up.
                bigView.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, bigView);
                // The parent is read again because it may have changed before the post ran. A view
                // holds one delegate, so this replaces any delegate the parent already had.
                if (View.class.isInstance(bigView.getParent())) {
                    ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 修复InputMethodManager持有View导致的内存泄漏
     */
    public static void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // These private fields are looked up by name on the manager's runtime class. If a field is
        // absent, the exception is printed and the loop moves on to the next name.
        String[] arr = new String[3];
        arr[0] = "mCurRootView";
        arr[1] = "mServedView";
        arr[2] = "mNextServedView";
        for (int i = 0; i < 3; i++) {
            String param = arr[i];
            try {
                Field f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                Object obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A field is cleared only when its View belongs to destContext. The first View
                    // from another context ends the method, leaving later fields unchecked.
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                        com.socks.library.KLog.e("fixInputMethodManagerLeak Success destContext = " + destContext);
                    } else {
                        return;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Function: 获取颜色
     */
    public static int getColor2(int resId) {
        return getResources2().getColor(resId);
    }

    /**
     * Function: 获取颜色状态集
     */
    public static ColorStateList getColorStateList2(int resId) {
        return getResources2().getColorStateList(resId);
    }

    /**
     * Function: 获取上下文
     */
    public static Context getAppContext() {
        return AppApplication.getInstance();
    }

    /**
     * Function: 获取尺寸
     */
    public static int getDimensionPixelSize2(int resId) {
        return getResources2().getDimensionPixelSize(resId);
    }

    /**
     * Function: 获取Drawable
     */
    public static Drawable getDrawable2(int resId) {
        return getResources2().getDrawable(resId);
    }

    /**
     * Function: 获取apk资源
     */
    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    /**
     * Function: 获取String值
     */
    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    /**
     * These unsuffixed accessors only delegate to their counterparts ending in 2.
     */
    public static String getString(int resId) {
        return getString2(resId);
    }

    public static int getColor(int resId) {
        return getColor2(resId);
    }

    public static Context getContext() {
        return getAppContext();
    }

    /**
     * Function: 获取字符串数组资源
     */
    public static String[] getStringArray2(int id) {
        return getResources2().getStringArray(id);
    }

    /**
     * Function: 装载布局
     */
    public static View inflateLayout(int resId) {
        // With a null root, the layout root's layout_ attributes are not applied and the view is
        // returned unattached. Inflation uses the application context's theme.
        return LayoutInflater.from(getAppContext()).inflate(resId, null);
    }

    /**
     * Function: 显示键盘,EditText必须在获得焦点的情况下才能调出软键盘
     */
    public static void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Function: 将px转化为dp
     */
    public static int pxToDp(int px) {
        final float scale = getAppContext().getResources()
                .getDisplayMetrics().density;
        // Rounds to nearest as dpToPx does: 100 px at density 3 gives 33.33 + 0.5 = 33.83,
        // truncated to 33.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 显示Toast，复用同一个Toast实例
     */
    public static void showToast(String msg) {
        // Null or empty text returns before any Toast is created or shown.
        if (TextUtils.isEmpty(msg)) return;
        if (toast == null)
            toast = Toast.makeText(getAppContext(), "", msg.length() < 10 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setText(msg);
        // Duration is set again for each message: text under 10 characters gets LENGTH_SHORT, so
        // "Saved" (5) is short and a 10-character text is long.
        toast.setDuration(msg.length() < 10 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
    }
}
