/*
 * Single-method callback that receives a non-null RefreshLayout; OnHeaderFooterListener joins it
 * with OnHeaderListener.
 */
package app.refresh.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnFooterListener {
    void onFooterAttached(@NonNull RefreshLayout refreshLayout);
}
