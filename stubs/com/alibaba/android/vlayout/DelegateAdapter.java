// Stand-in for vlayout DelegateAdapter: concatenates sub-adapters into one RecyclerView adapter.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Adapter> adapters = new ArrayList<>();
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final boolean hasConsistItemType;

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    /**
     * The layout manager is dropped, and no sub-adapter's onCreateLayoutHelper is ever called, so
     * every LayoutHelper has no effect here; the vlayout DelegateAdapter passes these helpers to
     * the VirtualLayoutManager to lay out each sub-adapter's block.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) count += a.getItemCount();
        return count;
    }

    private int index(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int n = adapters.get(i).getItemCount();
            if (position < n) return i;
            position -= n;
        }
        return -1;
    }

    private int offset(int adapterIndex) {
        int offset = 0;
        for (int i = 0; i < adapterIndex; i++) offset += adapters.get(i).getItemCount();
        return offset;
    }

    @Override
    public int getItemViewType(int position) {
        int i = index(position);
        Adapter adapter = adapters.get(i);
        int subType = adapter.getItemViewType(position - offset(i));
        int type = hasConsistItemType ? subType : (i << 16) | (subType & 0xFFFF);
        typeOwners.put(type, adapter);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, hasConsistItemType ? viewType : viewType & 0xFFFF);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = index(position);
        adapters.get(i).onBindViewHolder(holder, position - offset(i));
    }
}
