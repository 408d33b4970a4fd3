// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the refresh container as seen by listeners.
package com.scwang.smartrefresh.layout.api;

import app.refresh.listener.OnFooterListener;
import app.refresh.listener.OnHeaderListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnFooterListener listener);

    RefreshLayout setOnLoadMoreListener(OnHeaderListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
