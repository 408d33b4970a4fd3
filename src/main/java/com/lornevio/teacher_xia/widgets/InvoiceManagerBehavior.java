/*
 * Scroll behavior for a view placed under an AppBarLayout that shrinks the view's top margin as
 * the app bar scrolls away. The scroll range, the layout parameters and the base margin are
 * captured on the first dependency change. Later changes scale the base margin by how far the bar
 * has moved.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.utils.UiUtil;

public class InvoiceManagerBehavior extends AppBarLayout.ScrollingViewBehavior {

    private CoordinatorLayout.LayoutParams layoutParams;
    /**
     * Never reassigned, so the progress below measures the app bar's offset from y = 0.
     */
    private float startY = 0;

    /**
     * A value of 0 marks the captured state as not yet set up. It is filled on the first call that
     * sees an AppBarLayout.
     */
    private int totalScrollRange;

    private int baseTopMargin;

    public InvoiceManagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {

            //初始化最大滑动距离
            if (totalScrollRange == 0) {
                totalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
                layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                baseTopMargin = layoutParams.topMargin;
            }
            // Only the full margin or the empty-list marker 1 becomes the new base. A margin
            // already reduced by scrolling leaves the base unchanged.
            if ( layoutParams.topMargin == UiUtil.getDimensionPixelSize2(R.dimen.invoiceMarginTop)) {
                baseTopMargin = layoutParams.topMargin;
            } else if (layoutParams.topMargin == 1) {
                baseTopMargin = layoutParams.topMargin;
            }

            // Example: with a range of 300 and the bar at y = -150, progress is 0.5, so a base
            // margin of 40 becomes 20.
            float progress = (startY - dependency.getY()) / totalScrollRange;
            layoutParams.topMargin = (int)(baseTopMargin * ( 1 - progress));
            child.setLayoutParams(layoutParams);

        }
        // The superclass still runs its own offset handling after the margin has been adjusted.
        return super.onDependentViewChanged(parent, child, dependency);

    }
}
