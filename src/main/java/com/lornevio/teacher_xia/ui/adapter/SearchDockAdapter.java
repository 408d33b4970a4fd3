package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.a0_2;
import android.support.annotation.g0_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.SearchDockInfo;

import java.util.List;

public class SearchDockAdapter extends BaseQuickAdapter<SearchDockInfo, BaseViewHolder> {
    public static final int TYPE_AREA = 2;
    private static final int TYPE_DOCK = 1;

    public SearchDockAdapter(@a0_2 int layoutResId, @g0_2 List<SearchDockInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void C(BaseViewHolder helper, SearchDockInfo item) {
        // Any type other than TYPE_DOCK, not only TYPE_AREA, is shown as an area row with just the
        // city name.
        if (item.getType() == TYPE_DOCK) {
            helper.N(R.id.tv_result_type, "码头");
            helper.r(R.id.tv_result_type, R.drawable.bg_round_rect_dock);
            // Dock rows show the district, then the city, separated by a full-width space.
            helper.N(R.id.tv_belong, item.getDistrictName() + "　" + item.getCityName());
        } else {
            helper.N(R.id.tv_result_type, "地区");
            helper.r(R.id.tv_result_type, R.drawable.bg_round_rect_area);
            helper.N(R.id.tv_belong, item.getCityName());
        }
        helper.N(R.id.tv_result, item.getName());
        helper.c(R.id.ll_item_root);
    }
}
