package com.lornevio.teacher_xia.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.BackBillInfo;
import com.lornevio.teacher_xia.bean.OrderSection;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<OrderSection, BaseViewHolder> {
    public SectionAdapter(int layoutResId, int sectionHeadResId, List<OrderSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void C(BaseViewHolder helper, OrderSection item) {
        BackBillInfo info = item.t;
        // Both branches set a background, so a recycled row never keeps the footer or middle look
        // of another row. The last row in a section gets the footer.
        if (item.isLastestItem()) {
            helper.r(R.id.ll_order_item, R.mipmap.bg_order_footer);
        } else {
            helper.r(R.id.ll_order_item, R.mipmap.bg_order_mid);
        }
        helper.N(R.id.tv_order_num, new SpannableStringUtils()
                .a("工作单号：").F(UiUtil.getColor2(R.color.secondary_text))
                .a(info.getWorkNo()).F(UiUtil.getColor2(R.color.primary_text))
                .p());
        // The transparent prefix pads each label to five characters, like "工作单号：", so the values
        // line up. "柜型" plus "柜型：" makes five.
        helper.N(R.id.tv_containerSpec, new SpannableStringUtils()
                .a("柜型").F(UiUtil.getColor2(R.color.transparent))
                .a("柜型：").F(UiUtil.getColor2(R.color.secondary_text))
                .a(info.getContainerSpec()).F(UiUtil.getColor2(R.color.primary_text))
                .p());
        helper.N(R.id.tv_agreementNo, new SpannableStringUtils()
                .a("柜").F(UiUtil.getColor2(R.color.transparent))
                .a("协议号：").F(UiUtil.getColor2(R.color.secondary_text))
                .a(info.getAgreementNo()).F(UiUtil.getColor2(R.color.primary_text))
                .p());
        helper.N(R.id.tv_cabinetNos, new SpannableStringUtils()
                .a("柜型").F(UiUtil.getColor2(R.color.transparent))
                .a("柜号：").F(UiUtil.getColor2(R.color.secondary_text))
                .a(info.getCabinetNos()).F(UiUtil.getColor2(R.color.primary_text))
                .p());
        // A null or empty entrust number shows as an empty value.
        helper.N(R.id.tv_entrustNo, new SpannableStringUtils()
                .a("委托单号：")
                .F(UiUtil.getColor2(R.color.secondary_text))
                .a(TextUtils.isEmpty(info.getEntrustNo()) ? "" : info.getEntrustNo())
                .F(UiUtil.getColor2(R.color.primary_text))
                .p());
        // Only 0 shows "装货回单"; every other value shows "送货回单".
        helper.N(R.id.tv_backType, new SpannableStringUtils()
                .a("回单类型：")
                .F(UiUtil.getColor2(R.color.secondary_text))
                .a(info.getBackType() == 0 ? "装货回单" : "送货回单")
                .F(UiUtil.getColor2(R.color.primary_text))
                .p());
    }

    @Override
    protected void M1(BaseViewHolder helper, OrderSection item) {
        // Only the text before the first "T" is shown, so "xTy" shows "x". A header without "T" is
        // shown whole.
        helper.N(R.id.tv_header_time, item.header.split("T")[0]);
    }
}
