/*
 * Shows each search result as either a dock or an area: the type picks the badge text, the badge
 * background and whether the district is shown before the city. Taps on the row root are reported
 * through the base adapter's child-click listener.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.SearchDockInfo;

import java.util.List;

public class SearchDockAdapter extends BaseQuickAdapter<SearchDockInfo, BaseViewHolder> {
    /**
     * Any type other than TYPE_DOCK (1) takes the area branch, not just TYPE_AREA.
     */
    public static final int TYPE_AREA = 2;
    private static final int TYPE_DOCK = 1;

    public SearchDockAdapter(@LayoutRes int layoutResId, @Nullable List<SearchDockInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDockInfo item) {
        if (item.getType() == TYPE_DOCK) {
            helper.setText(R.id.tv_result_type, "码头");
            helper.setBackgroundRes(R.id.tv_result_type, R.drawable.bg_round_rect_dock);
            // District and city are joined with a full-width space.
            helper.setText(R.id.tv_belong, item.getDistrictName() + "　" + item.getCityName());
        } else {
            helper.setText(R.id.tv_result_type, "地区");
            helper.setBackgroundRes(R.id.tv_result_type, R.drawable.bg_round_rect_area);
            helper.setText(R.id.tv_belong, item.getCityName());
        }
        helper.setText(R.id.tv_result, item.getName());
        // Registers the row root as a child view, so taps reach the OnItemChildClickListener set
        // on this adapter.
        helper.addOnClickListener(R.id.ll_item_root);
    }
}
