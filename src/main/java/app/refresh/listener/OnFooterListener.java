package app.refresh.listener;

import android.support.annotation.f0_2;

import refresh.RefreshLayout;

/**
 * Single callback taking the refresh layout passed to onFooterAttached.
 */
public interface OnFooterListener {
    void onFooterAttached(@f0_2 RefreshLayout refreshLayout);
}
