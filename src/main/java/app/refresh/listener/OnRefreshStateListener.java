/*
 * Gathers the full refresh callback set: header and footer moving, start, release, footer-state
 * and header-finish events, plus the inherited attach, header-state and old/new RefreshState
 * callbacks, eleven methods in all. DefaultRefreshListener implements each of them as an empty
 * method.
 */
package app.refresh.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnRefreshStateListener extends OnHeaderFooterListener, OnFooterStateListener {

    void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onFooterStart(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * Unlike onHeaderMoving, this has no isDragging flag and passes an int rather than a float
     * percent.
     */
    void onFooterMoving(RefreshFooter footer, int percent, int extendHeight);


    void onHeaderStart(RefreshHeader header, int headerHeight, int extendHeight);


    void onHeaderReleased(RefreshHeader header, boolean touchReleased);

    void onFooterReleased(RefreshFooter footer, boolean touchReleased);

    void onFooterStateChanged(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, int success, int delayed);
}
