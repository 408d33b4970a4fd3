/*
 * Wraps a RecyclerView item view together with its data binding, bound once when the holder is
 * constructed so the adapter can reuse it.
 */
package com.lornevio.teacher_xia.ui.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DataBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public B binding;

    public DataBindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
