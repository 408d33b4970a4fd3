/*
 * Abstract item contract: subclasses supply the item count, a layout id and convert(holder, item,
 * position), while click does nothing and long-click returns false unless overridden; items and
 * context stay null until assigned.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemAdapter<T, V extends BaseViewHolder> {

    public List<T> items;
    public Context context;

    public abstract int getItemCount();

    public abstract int getLayoutId();

    public abstract void convert(V holder, T item, final int position);

    public void onItemClick(V holder, T item, final int position) {
    }

    public boolean onItemLongClick(V holder, T item, final int position) {
        return false;
    }
}
