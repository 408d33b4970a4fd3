/*
 * Binds each function info to a grid or list cell that shows its name and an icon loaded with
 * Glide, with animation turned off.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.VoteFunctionInfo;

import java.util.List;

public class MainPageAdapter extends BaseQuickAdapter<VoteFunctionInfo, BaseViewHolder> {
    public MainPageAdapter(@Nullable List<VoteFunctionInfo> data) {
        super(R.layout.item_vote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteFunctionInfo item) {
        helper.setText(R.id.tv_vote_name, item.getFunctionName());
        ImageView iv_vote = helper.getView(R.id.iv_vote);
        // dontAnimate makes the loaded icon appear without a transition, which matters when rows
        // are rebound during scrolling.
        Glide.with(mContext).load(item.getIcon()).apply(new RequestOptions().dontAnimate()).into(iv_vote);
    }
}
