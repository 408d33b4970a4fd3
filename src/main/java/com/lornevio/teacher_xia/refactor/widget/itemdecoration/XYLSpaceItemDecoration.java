package com.lornevio.teacher_xia.refactor.widget.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Puts the given space (left, top, right, bottom) around every list item. */
public class XYLSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect space;

    public XYLSpaceItemDecoration(Rect space) {
        this.space = new Rect(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space);
    }
}
