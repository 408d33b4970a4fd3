// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-down refresh and load-more when the content reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.refresh.listener.OnFooterListener;
import app.refresh.listener.OnHeaderListener;

/**
 * In this stub the layout extends SwipeRefreshLayout and uses only its spinner for refresh, and it
 * shows nothing while loading more. The library's SmartRefreshLayout extends ViewGroup and lays
 * out its own RefreshHeader and RefreshFooter views.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnFooterListener refreshListener;
    private OnHeaderListener loadMoreListener;
    private boolean enableLoadMore, loadMoreSet;
    private RefreshState state = RefreshState.None;
    private RecyclerView watched;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (state != RefreshState.None || refreshListener == null) {
                    setRefreshing(false);
                    return;
                }
                state = RefreshState.Refreshing;
                refreshListener.onFooterAttached(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnFooterListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnHeaderListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSet) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSet = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        setRefreshing(false);
        return this;
    }

    /**
     * This only returns the state to None. In the library, finishing a load-more also animates its
     * footer closed, and this stub has no footer to close.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RecyclerView list = findList(this);
        if (list != null && list != watched) {
            watched = list;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            View content = watched != null ? watched : getChildAt(getChildCount() - 1);
            if (content != null && !content.canScrollVertically(1)) loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (!enableLoadMore || loadMoreListener == null || state != RefreshState.None) return;
        state = RefreshState.Loading;
        loadMoreListener.onHeaderStateChanged(this);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
