/*
 * Single-method callback that receives a non-null RefreshLayout; OnHeaderFooterListener joins it
 * with OnFooterListener.
 */
package app.refresh.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnHeaderListener {

    void onHeaderStateChanged(@NonNull RefreshLayout refreshLayout);
}
