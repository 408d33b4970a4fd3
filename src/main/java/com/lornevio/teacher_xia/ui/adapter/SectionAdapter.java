/*
 * Shows back bills grouped into sections: header rows show the date part of the header text, and
 * item rows show one bill's fields as label and value lines in two colors. The last item in a
 * section gets a footer background and every other item a middle background, so the items of a
 * group join into one card. Several labels start with text colored transparent, which takes up
 * space so that every colon lines up.
 */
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
    protected void convert(BaseViewHolder helper, OrderSection item) {
        BackBillInfo info = item.t;
        // The flag comes from the item, not from its position in the adapter, so it must be set
        // when the sections are built.
        if (item.isLastestItem()) {
            helper.setBackgroundRes(R.id.ll_order_item, R.mipmap.bg_order_footer);
        } else {
            helper.setBackgroundRes(R.id.ll_order_item, R.mipmap.bg_order_mid);
        }
        // Each color call follows the text it styles, giving a grey label and a primary-colored
        // value.
        helper.setText(R.id.tv_order_num, new SpannableStringUtils()
                .append("工作单号：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(info.getWorkNo()).setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
        // The transparent two-character prefix plus the three-character "柜型：" make five
        // characters, the same width as "工作单号：", so the colons align.
        helper.setText(R.id.tv_containerSpec, new SpannableStringUtils()
                .append("柜型").setForegroundColor(UiUtil.getColor2(R.color.transparent))
                .append("柜型：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(info.getContainerSpec()).setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
        // One transparent character plus the four-character "协议号：" again makes five characters.
        helper.setText(R.id.tv_agreementNo, new SpannableStringUtils()
                .append("柜").setForegroundColor(UiUtil.getColor2(R.color.transparent))
                .append("协议号：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(info.getAgreementNo()).setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
        helper.setText(R.id.tv_cabinetNos, new SpannableStringUtils()
                .append("柜型").setForegroundColor(UiUtil.getColor2(R.color.transparent))
                .append("柜号：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(info.getCabinetNos()).setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
        // A null or empty entrust number becomes "", so the line shows only its label.
        helper.setText(R.id.tv_entrustNo, new SpannableStringUtils()
                .append("委托单号：")
                .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(TextUtils.isEmpty(info.getEntrustNo()) ? "" : info.getEntrustNo())
                .setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
        // Only backType 0 shows "装货回单"; any other value shows "送货回单".
        helper.setText(R.id.tv_backType, new SpannableStringUtils()
                .append("回单类型：")
                .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(info.getBackType() == 0 ? "装货回单" : "送货回单")
                .setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderSection item) {
        // Keeps only the text before the first "T", so a "dateTtime" header shows its date part,
        // and a header without "T" is shown whole.
        helper.setText(R.id.tv_header_time, item.header.split("T")[0]);
    }
}
