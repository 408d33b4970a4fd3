package app.binding;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds a child view with the given identifier from the supplied parent view.
     *
     * @param parentView the parent view you want to find child views from
     * @param idRes      the id of the child view
     * @return the View if found or null otherwise
     */
    @Nullable
    public static <T extends View> T findChildViewById(View parentView, @IdRes int idRes) {
        // Only descendants are searched, never the parent itself. A parent that is not a ViewGroup
        // always gives null.
        if (parentView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) parentView;
            int childCount = parent.getChildCount();
            View foundView = null;
            // Children are tried in order and the first match wins, so a duplicated id resolves
            // inside the earliest child subtree.
            for (int i = 0; i < childCount; i++) {
                foundView = parent.getChildAt(i).findViewById(idRes);
                if (foundView != null) {
                    break;
                }
            }
            return (T) foundView;
        } else {
            return null;
        }
    }
}
