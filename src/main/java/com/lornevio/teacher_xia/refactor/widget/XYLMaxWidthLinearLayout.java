/*
 * A LinearLayout that measures itself with at most half the width its parent offers.
 */
package com.lornevio.teacher_xia.refactor.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XYLMaxWidthLinearLayout extends LinearLayout {

    public XYLMaxWidthLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Whatever the parent's mode, the width passed on is AT_MOST half its size, e.g. an offer
        // of 1080 px becomes at most 540 px; the height spec is passed on unchanged.
        int new_max_child_height_spec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.AT_MOST);

        super.onMeasure(new_max_child_height_spec, heightMeasureSpec);
    }

    public XYLMaxWidthLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XYLMaxWidthLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
