/*
 * Single-method callback given the RefreshLayout plus its old and new RefreshState, all marked
 * non-null; OnRefreshStateListener inherits it.
 */
package app.refresh.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnFooterStateListener {

    void onStateChange(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
