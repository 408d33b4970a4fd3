// Stand-in for FlycoDialog's BaseAlertDialog (com.flyco.dialog.widget.internal): a Dialog whose content view comes from onCreateView().
package com.flyco.dialog.widget.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    protected LinearLayout mLlContainer;
    protected TextView mTvContent;
    protected int mContentTextColor = Color.parseColor("#383838");
    protected float mContentTextSize = 17.5f;
    protected float mCornerRadius = 3;
    protected int mBgColor = Color.WHITE;
    private float widthRatio = 1f;

    public BaseAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        // Neither view is filled or attached here, and unlike the library there are no title or
        // button views, so a subclass must build its whole layout in onCreateView.
        mTvContent = new TextView(context);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }
}
