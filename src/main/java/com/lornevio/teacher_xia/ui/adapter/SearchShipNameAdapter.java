/*
 * Lists ship names, and for history entries adds a history icon at the start of the text with 5dp
 * of spacing.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.ShipLocation;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.List;

public class SearchShipNameAdapter extends BaseQuickAdapter<ShipLocation, BaseViewHolder> {
    public SearchShipNameAdapter(@Nullable List<ShipLocation> data) {
        super(R.layout.item_search_driver_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipLocation item) {
        TextView tv_result = helper.getView(R.id.tv_result);
        tv_result.setText(item.getShipName());
        // Both values reset to 0 on every bind, so a recycled view doesn't keep the icon and
        // padding of an earlier history row; a resource id of 0 means no drawable.
        int drawablePadding = 0;
        int drawableImg = 0;
        if (item.isHistory()) {
            drawablePadding = UiUtil.dpToPx(5);
            drawableImg = R.mipmap.ic_ship_history;
        }
        tv_result.setCompoundDrawablePadding(drawablePadding);
        // The icon is drawn at its own intrinsic size on the left side only.
        tv_result.setCompoundDrawablesWithIntrinsicBounds(drawableImg, 0, 0, 0);
    }
}
