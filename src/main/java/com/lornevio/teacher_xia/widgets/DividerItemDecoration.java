/*
 * Adds space between RecyclerView items and draws a divider into that space. The divider drawable
 * comes from a caller or from the theme's listDivider. getItemOffsets reserves the space for the
 * chosen orientation, and onDraw paints the drawable into it for the linear orientations. Explicit
 * sizes set through the setters take the place of the drawable's intrinsic size.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerItemDecoration
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    /**
     * GRID differs from the two LinearLayoutManager orientation values, 0 and 1, so setOrientation
     * can tell all three apart.
     */
    public static final int GRID = 2;
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    private int orientation;

    /**
     * A value of 0 or less means "use the drawable's intrinsic size"; see the getters below.
     */
    private int dividerWidth;
    private int dividerHeight;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.divider = divider;
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the theme's listDivider attribute at index 0 of ATTRS. The TypedArray is recycled
        // right after the drawable is taken out.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    private int getDividerHeight() {
        // An explicit positive height wins. Otherwise the drawable's intrinsic height is used,
        // which Drawable reports as -1 when it has none.
        if (dividerHeight  > 0) {
            return dividerHeight;
        }
        return divider.getIntrinsicHeight() ;
    }

    private int getDividerWidth() {
        if (dividerWidth  > 0) {
            return dividerWidth;
        }
        return  divider.getIntrinsicWidth();
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Vertical lists reserve room only below each item, and horizontal lists only to its
            // right.
            outRect.set(0, 0, 0, getDividerHeight());
        } else if (orientation == HORIZONTAL) {
            outRect.set(0, 0, getDividerWidth(), 0);
        } else if (orientation == GRID) {
            // Grid adds the gap on all four sides of every item, so neighbours are separated by
            // twice the size; a width of 4 gives 8 pixels between columns.
            outRect.set(getDividerWidth(), getDividerHeight(), getDividerWidth(), getDividerHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
           final View child = parent.getChildAt(i);
           final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
           // The divider starts below the child's bottom margin and follows its translation, so it
           // moves with item animations. For example, bottom 200, margin 10 and translation 0 with
           // height 2 give bounds from 210 to 212.
           final int top = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
           final int bottom = top + getDividerHeight();
           divider.setBounds(left, top, right, bottom);
           divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors drawVertical on the x axis, using the right margin and translationX.
            final int left = child.getRight() + layoutParams.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + getDividerWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void setOrientation(int orientation) {
        // Any value other than the three constants is rejected. Both constructors pass through
        // here, so the orientation is always valid.
        if (orientation != HORIZONTAL && orientation != VERTICAL && orientation != GRID) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

}
