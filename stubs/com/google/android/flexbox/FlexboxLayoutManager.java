// Stand-in for Flexbox 1.0 FlexboxLayoutManager (support RecyclerView): lays items in rows left to right, wrapping to new lines.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Defaults to no wrapping, though the library's one-argument constructor defaults to wrapping.
     */
    private int flexWrap = FlexWrap.NOWRAP;
    private int alignItems = AlignItems.STRETCH;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * The argument is ignored; items always flow in rows from left to right, unlike the library's
     * column and reversed directions.
     */
    public void setFlexDirection(int flexDirection) {
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Lays out every item on each pass and offers no scrolling, unlike the library, which
        // recycles offscreen rows and scrolls.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() == 0 ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        List<View> line = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child), h = outerHeight(child);
            if (flexWrap == FlexWrap.WRAP && x > left && x + w > right) {
                placeLine(line, starts, y, lineHeight);
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            line.add(child);
            starts.add(x);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        placeLine(line, starts, y, lineHeight);
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private void placeLine(List<View> line, List<Integer> starts, int top, int lineHeight) {
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            int h = outerHeight(child);
            if (alignItems == AlignItems.STRETCH && h < lineHeight) {
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight() + lineHeight - h, View.MeasureSpec.EXACTLY));
                h = lineHeight;
            }
            layoutDecoratedWithMargins(child, starts.get(i), top, starts.get(i) + outerWidth(child), top + h);
        }
        line.clear();
        starts.clear();
    }
}
