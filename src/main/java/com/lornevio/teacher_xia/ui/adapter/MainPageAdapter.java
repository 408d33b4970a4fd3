package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.g0_2;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.request.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.VoteFunctionInfo;

import java.util.List;

public class MainPageAdapter extends BaseQuickAdapter<VoteFunctionInfo, BaseViewHolder> {
    /**
     * Rows always use item_vote, so callers supply only the data list.
     */
    public MainPageAdapter(@g0_2 List<VoteFunctionInfo> data) {
        super(R.layout.item_vote, data);
    }

    @Override
    protected void C(BaseViewHolder helper, VoteFunctionInfo item) {
        helper.N(R.id.tv_vote_name, item.getFunctionName());
        ImageView iv_vote = helper.k(R.id.iv_vote);
        // The value from getIcon() is passed on unchanged, with iv_vote as the target view.
        f_2.D(x).q(item.getIcon()).a(new g_2().E()).z(iv_vote);
    }
}
