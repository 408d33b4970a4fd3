/*
 * Implements all eleven OnRefreshStateListener callbacks, including those inherited from the
 * header, footer and footer-state interfaces, each with an empty body, so a subclass overrides
 * only the events it needs. No method reads or writes any state, so the order in which the refresh
 * layout calls them does not matter here.
 */
package app.refresh.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DefaultRefreshListener implements OnRefreshStateListener {
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStart(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    /**
     * The parameter names here differ from the interface's (offset and footerHeight versus percent
     * and extendHeight); only position and type tie them together, so read values by position.
     */
    @Override
    public void onFooterMoving(RefreshFooter footer, int offset, int footerHeight) {

    }

    @Override
    public void onHeaderStart(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    /**
     * The only callback carrying both the old and the new RefreshState, so a subclass tracking
     * transitions can override just this one.
     */
    @Override
    public void onStateChange(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, boolean touchReleased) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, boolean touchReleased) {

    }

    @Override
    public void onFooterAttached(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderStateChanged(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onFooterStateChanged(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, int success, int delayed) {

    }
}
