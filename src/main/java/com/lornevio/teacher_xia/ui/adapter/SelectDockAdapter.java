/*
 * Shows docks grouped under section headers; each item row shows a name, and location entries also
 * get a location icon. Taps go to the DockSelectListener: a reloadable location entry calls
 * onReloadClick, while a selectable location entry or any other dock reports its position. A
 * location entry that can do neither has its tap handler removed. clearListener drops the
 * listener, after which taps do nothing.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.DockSectionEntity;

import java.util.List;

public class SelectDockAdapter extends BaseSectionQuickAdapter<DockSectionEntity, BaseViewHolder> {

    private DockSelectListener listener;

    public SelectDockAdapter(int layoutResId, int sectionHeadResId, List<DockSectionEntity> data, DockSelectListener listener) {
        super(layoutResId, sectionHeadResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DockSectionEntity item) {
        TextView tv_dock_item = helper.getView(R.id.tv_dock_item);
        // Every branch sets both the icon and the tap handler, because the view may have been used
        // for a row of the other kind.
        if (item.t.isLocation()) {
            tv_dock_item.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location, 0, 0, 0);
            // Reload is checked first, so an entry that is both reloadable and selectable only
            // triggers a reload.
            if (item.t.isCanReload()) {
                tv_dock_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReloadClick();
                        }
                    }
                });
            } else if (item.t.isCanSelected()) {
                tv_dock_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(helper.getAdapterPosition());
                        }
                    }
                });
            } else {
                // Removes any handler left by a recycled row, so tapping a disabled location entry
                // does nothing.
                tv_dock_item.setOnClickListener(null);
            }
        } else {
            tv_dock_item.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_dock_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(helper.getAdapterPosition());
                    }
                }
            });
        }
        helper.setText(R.id.tv_dock_item, item.t.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DockSectionEntity item) {
        helper.setText(R.id.tv_header_time, item.header);
    }

    public interface DockSelectListener {
        void onItemSelected(int position);

        void onReloadClick();
    }

    /**
     * Bound handlers read the field at tap time and check it for null, so after this call they do
     * nothing.
     */
    public void clearListener() {
        listener = null;
    }
}
