// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: list adapter with header/footer rows, item clicks, span lookup and item animation.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 1, SCALEIN = 2, SLIDEIN_BOTTOM = 3, SLIDEIN_LEFT = 4, SLIDEIN_RIGHT = 5;
    public static final int HEADER_VIEW = 0x111, FOOTER_VIEW = 0x333;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private OnItemClickListener onItemClickListener;
    private SpanSizeLookup spanSizeLookup;
    private int animationType;
    private int lastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int dataPos = position - headers;
        if (dataPos < mData.size()) return getDefItemViewType(dataPos);
        return FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout layout = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
            holder = (K) new BaseViewHolder(layout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return (K) new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(v, holder.getLayoutPosition());
            }
        });
    }

    void dispatchClick(View v, int layoutPosition) {
        int position = layoutPosition - getHeaderLayoutCount();
        if (onItemClickListener != null && position >= 0 && position < mData.size()) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (!isFixedViewType(type)) convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    public void addHeaderView(View header) {
        boolean added = getHeaderLayoutCount() == 0;
        if (mHeaderLayout == null) mHeaderLayout = newFixedLayout(header);
        mHeaderLayout.addView(header);
        if (added) notifyItemInserted(0);
    }

    public void addFooterView(View footer) {
        boolean added = getFooterLayoutCount() == 0;
        if (mFooterLayout == null) mFooterLayout = newFixedLayout(footer);
        mFooterLayout.addView(footer);
        if (added) notifyItemInserted(getItemCount() - 1);
    }

    private LinearLayout newFixedLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The library resets its animation position here, but this stub keeps lastAnimatedPosition, so
     * rows at positions that were already animated do not animate again.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * This stub has no load-more footer; it only refreshes the whole list, while the library ends
     * the loading state of its load-more view.
     */
    public void loadMoreComplete() {
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (!isFixedViewType(holder.getItemViewType()) && animationType != 0 && holder.getLayoutPosition() > lastAnimatedPosition) {
            lastAnimatedPosition = holder.getLayoutPosition();
            for (Animator anim : animators(holder.itemView)) {
                anim.setDuration(300).start();
            }
        }
    }

    private Animator[] animators(View view) {
        switch (animationType) {
            case ALPHAIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
            case SCALEIN:
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f), ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f)};
            case SLIDEIN_BOTTOM:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
            case SLIDEIN_LEFT:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)};
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)};
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) return grid.getSpanCount();
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(grid, position - getHeaderLayoutCount());
                }
            });
        }
    }
}
