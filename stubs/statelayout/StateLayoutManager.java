// Stand-in for the StateLayoutManager library (package statelayout): shows a loading, empty, error or custom state in place of an attached view.
package statelayout;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StateLayoutManager {
    private final View attachView;
    private LinearLayout stateView;
    private ProgressBar progress;
    private ImageView icon;
    private TextView text;

    public StateLayoutManager(View attachView) {
        this.attachView = attachView;
    }

    public void showLoading(String description) {
        show(true, 0, description, null);
    }

    public void showEmpty(String description, View.OnClickListener listener) {
        show(false, 0, description, listener);
    }

    public void showError(String description, View.OnClickListener listener) {
        show(false, 0, description, listener);
    }

    public void showState(String description, int iconRes, View.OnClickListener listener) {
        show(false, iconRes, description, listener);
    }

    public void hide() {
        if (stateView != null) stateView.setVisibility(View.GONE);
        attachView.setVisibility(View.VISIBLE);
    }

    private void show(boolean loading, int iconRes, String description, View.OnClickListener listener) {
        if (stateView == null && !createStateView()) return;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        if (iconRes != 0) icon.setImageResource(iconRes);
        text.setVisibility(description != null ? View.VISIBLE : View.GONE);
        text.setText(description);
        stateView.setOnClickListener(listener);
        stateView.setClickable(true);
        attachView.setVisibility(View.GONE);
        stateView.setVisibility(View.VISIBLE);
    }

    private boolean createStateView() {
        if (!(attachView.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) attachView.getParent();
        stateView = new LinearLayout(attachView.getContext());
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progress = new ProgressBar(attachView.getContext());
        icon = new ImageView(attachView.getContext());
        text = new TextView(attachView.getContext());
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * attachView.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        stateView.addView(progress);
        stateView.addView(icon);
        stateView.addView(text);
        parent.addView(stateView, parent.indexOfChild(attachView) + 1, copyParams(attachView.getLayoutParams(), attachView.getContext()));
        return true;
    }

    private static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams src, Context context) {
        if (src instanceof LinearLayout.LayoutParams) return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) src);
        if (src instanceof FrameLayout.LayoutParams) return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) src);
        if (src instanceof RelativeLayout.LayoutParams) return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) src);
        if (src instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams from = (CoordinatorLayout.LayoutParams) src;
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(from);
            lp.gravity = from.gravity;
            if (from.getBehavior() != null) lp.setBehavior(newBehavior(from.getBehavior().getClass(), context));
            return lp;
        }
        if (src instanceof ViewGroup.MarginLayoutParams) return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) src);
        return src == null ? new ViewGroup.LayoutParams(-1, -1) : new ViewGroup.LayoutParams(src);
    }

    private static CoordinatorLayout.Behavior newBehavior(Class<?> type, Context context) {
        try {
            return (CoordinatorLayout.Behavior) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
        } catch (ReflectiveOperationException e) {
            try {
                return (CoordinatorLayout.Behavior) type.newInstance();
            } catch (ReflectiveOperationException ignored) {
                return null;
            }
        }
    }
}
