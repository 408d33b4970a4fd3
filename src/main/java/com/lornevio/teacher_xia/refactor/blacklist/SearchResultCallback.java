/*
 * Applies one black-list search response to the activity's shared state: currentPage, the
 * load-more switch, resultList with its adapter, and the empty or error views. fetchBlackList
 * creates one instance per request, holding that request's page, page size and refresh flag. The
 * retry listeners use these to repeat exactly that page. Results are appended, so callers clear
 * the list before requesting page 1.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.app.Activity;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackListResponse;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;
import com.lornevio.teacher_xia.refactor.http.XYLHttpErrorBean;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespComCallback;

import java.util.List;

class SearchResultCallback extends XYLHttpRespComCallback<XYLBaseHttpResponse<List<XYLBlackListResponse>>> {
    final XYLBlackListSearchActivity activity;
    final boolean refresh; // 是加载还是刷新
    final int page;
    final int pageSize;

    SearchResultCallback(XYLBlackListSearchActivity activity, Activity attachActivity, boolean refresh, int page, int pageSize) {
        super(attachActivity);
        this.activity = activity;
        this.refresh = refresh;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(XYLBaseHttpResponse<List<XYLBlackListResponse>> response) {
        super.onSuccess(response);

        if (response.getPage() != null) {
            activity.currentPage = response.getPage().getCurrentPage();
            // Example: page 2 with pageSize 4 covers 8 items. A total of 8 disables load-more,
            // while a total of 9 leaves it on. fetchBlackList re-enables it before the next
            // request.
            if (page * pageSize >= response.getPage().getTotalCount()) {
                // 数据已经到底，禁用底部自动加载
                activity.binding.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            activity.currentPage = page;
        }

        if (refresh) {
            activity.binding.refreshLayout.finishRefresh();
        } else {
            activity.binding.refreshLayout.finishLoadMore();
        }

        // When the data is null or empty, nothing is appended and the empty view is shown instead.
        // Its retry listener requests this same page again.
        if (response.getData() != null && response.getData().size() > 0) {
            activity.toggleLoading(false);
            activity.resultList.addAll(response.getData());
            activity.resultAdapter.notifyDataSetChanged();
        } else {
            activity.toggleEmptyViewWithIcon(true, activity.getString(R.string.http_msg_empty_data), R.mipmap.img_data_empty_2, new RetryOnEmptyListener(this));
        }
    }

    @Override
    public void onError(XYLHttpErrorBean exception) {
        super.onError(exception);
        if (refresh) {
            activity.binding.refreshLayout.finishRefresh();
        } else {
            activity.binding.refreshLayout.finishLoadMore();
        }
        // The retry listener holds this callback, so a retry repeats the same page and refresh
        // mode.
        activity.toggleErrorView(true, exception.getMsg(), new RetryOnErrorListener(this));
    }

    @Override
    public void onStart() {
        // 控制刷新和加载的时候不显示loading
        if (!refresh && page == 1) {
            // Only a non-refresh request for page 1 runs the base start behaviour.
            // Pull-to-refresh, and load-more for page 2 onward, skip it.
            super.onStart();
        }
    }
}
