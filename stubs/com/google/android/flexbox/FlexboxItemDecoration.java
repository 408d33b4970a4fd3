// Stand-in for Flexbox 1.0 FlexboxItemDecoration: draws a divider drawable after each item horizontally and/or vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 1 << 1;
    public static final int BOTH = HORIZONTAL | VERTICAL;
    private Drawable drawable;
    private int orientation = BOTH;

    /**
     * The context is ignored, so no default divider is loaded; the library takes the theme's list
     * divider, but here offsets and drawing stay off until setDrawable is called.
     */
    public FlexboxItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        outRect.set(0, 0, (orientation & VERTICAL) != 0 ? drawable.getIntrinsicWidth() : 0,
                (orientation & HORIZONTAL) != 0 ? drawable.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + lp.rightMargin, bottom = child.getBottom() + lp.bottomMargin;
            if ((orientation & VERTICAL) != 0) {
                drawable.setBounds(right, child.getTop() - lp.topMargin, right + drawable.getIntrinsicWidth(), bottom);
                drawable.draw(c);
            }
            if ((orientation & HORIZONTAL) != 0) {
                drawable.setBounds(child.getLeft() - lp.leftMargin, bottom, right + ((orientation & VERTICAL) != 0 ? drawable.getIntrinsicWidth() : 0), bottom + drawable.getIntrinsicHeight());
                drawable.draw(c);
            }
        }
    }
}
