package app.refresh.listener;

import android.support.annotation.f0_2;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refresh.RefreshLayout;

/**
 * Reports each refresh state transition with both the old and new state.
 */
public interface OnFooterStateListener {

    void onStateChange(@f0_2 RefreshLayout refreshLayout, @f0_2 RefreshState oldState, @f0_2 RefreshState newState);
}
