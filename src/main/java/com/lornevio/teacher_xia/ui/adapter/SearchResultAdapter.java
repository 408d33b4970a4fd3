/*
 * Binds shipping schedule entries to result cards showing the route, ports, departure and arrival
 * dates, ship and voyage, company and transit days. Each card has a share icon whose taps pass the
 * row's current adapter position to the ShareListener given at construction. The listener may be
 * null, in which case taps do nothing.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.SearchResultEntity;
import com.lornevio.teacher_xia.utils.DateUtil;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultEntity.ShippingScheduleInfo, BaseViewHolder> {

    private ShareListener listener;

    public SearchResultAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultEntity.ShippingScheduleInfo> data, ShareListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultEntity.ShippingScheduleInfo item) {
        helper.setText(R.id.tv_from_to, item.getDepartureArea() + "-" + item.getDestinationArea());
        helper.setText(R.id.tv_from, item.getDeparturePort());
        // The full timestamp is converted to month and day only, so the time and year are dropped
        // from the card.
        helper.setText(R.id.tv_from_date, DateUtil.convert(item.getDeparturePortTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
        helper.setText(R.id.tv_to, item.getDestinationPort());
        helper.setText(R.id.tv_to_date, DateUtil.convert(item.getDestinationPortTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
        helper.setText(R.id.tv_ship_info, item.getShipName() + "/" + item.getVoyage());
        helper.setText(R.id.tv_ship_company, item.getShipCompanyName());
        // Transit days get a plus sign and a day suffix, so 3 becomes "+3天".
        helper.setText(R.id.tv_time_consuming, "+" + item.getDays() + "天");

        View iv_share = helper.getView(R.id.iv_share);
        // A new handler replaces the old one on each bind, so a recycled view never keeps the
        // previous item's handler.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reading the position at click time keeps it valid after list changes, but it
                    // can be -1 while the row is animating out.
                    listener.onShareClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callback for share icon taps, given the adapter position of the tapped card.
     */
    public interface ShareListener {
        void onShareClick(int position);
    }
}
