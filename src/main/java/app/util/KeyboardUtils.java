/*
 * Clears views left in the system InputMethodManager that belong to the given context, using
 * reflection on three hidden fields. The fields are visited in a fixed order and each one holding
 * a view of this context is set to null. The first view found from a different context stops the
 * loop, so later fields are left untouched.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtils {

    /**
     * 清除系统InputMethodManager中残留的、属于该context的View
     * @param context 上下文
     */
    public static void clearInputMethodViews(Context context){
        if(context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager == null) {
            return;
        }

        // 清除系统InputMethodManager中的view，遇到属于其他context的view则停止
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for(String field : fields) {
            try{
                Field filedInfo = manager.getClass().getDeclaredField(field);
                if(!filedInfo.isAccessible()) {
                    filedInfo.setAccessible(true);
                }
                Object obj = filedInfo.get(manager);
                // A null or non-View value does not stop the loop; it moves on to the next field.
                if(obj != null && obj instanceof View) {
                    View v = (View) obj;
                    // The contexts are compared by identity, so a view whose context is a wrapper
                    // around this context counts as belonging to another context and ends the
                    // loop.
                    if(v.getContext() == context) {
                        filedInfo.set(manager, null);
                    }else {
                        break;
                    }
                }
            }catch (Throwable e) {
                // Any reflection failure is printed and the loop goes on to the next field.
                e.printStackTrace();
            }
        }
    }
}
