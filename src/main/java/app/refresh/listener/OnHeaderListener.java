package app.refresh.listener;

import android.support.annotation.f0_2;

import refresh.RefreshLayout;

/**
 * Callback taking the refresh layout whose header state has just changed.
 */
public interface OnHeaderListener {

    void onHeaderStateChanged(@f0_2 RefreshLayout refreshLayout);
}
