/*
 * Reserves a gap after each qualifying list item and paints the divider into it. hasLine decides
 * for each child, getItemOffsets sizes the gap from the drawable, and onDraw places the drawable
 * in that same gap, so the three must agree.
 */
package com.lornevio.teacher_xia.refactor.widget.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Divider drawable between list items (theme listDivider by default), inset by left/right margins; the flag also draws one after the last item. */
public class XYLLineItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final boolean drawAfterLast;
    private Drawable divider;
    private int marginLeft;
    private int marginRight;

    public XYLLineItemDecoration(Context context, int orientation, boolean drawAfterLast) {
        this.orientation = orientation;
        this.drawAfterLast = drawAfterLast;
        // The TypedArray is recycled right after the drawable is read, as the platform requires.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    private boolean hasLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // No line for a null divider or a child with NO_POSITION. Without drawAfterLast the last
        // adapter item is skipped: with 5 items, positions 0 to 3 get lines and 4 does not.
        return divider != null && position != RecyclerView.NO_POSITION
                && (drawAfterLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical gets a gap below the item as tall as the drawable; any other orientation
            // gets one to the right, as wide as it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts past the bottom margin and follows translationY, so it moves
                // with an animating item. It spans the padded width minus both margins.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + marginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - marginRight, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                // Spans the padded height; marginLeft and marginRight do not apply on this axis.
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
