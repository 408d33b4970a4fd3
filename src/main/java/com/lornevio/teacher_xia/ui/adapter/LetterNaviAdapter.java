/*
 * Shows the header text of each section entity in one text view per row, cut to at most its first
 * two characters.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.DockSectionEntity;

import java.util.List;

public class LetterNaviAdapter extends BaseQuickAdapter<DockSectionEntity, BaseViewHolder> {
    public LetterNaviAdapter(@LayoutRes int layoutResId, @Nullable List<DockSectionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DockSectionEntity item) {
        // The header must be non-null; for example "ABC" shows "AB", while "A" is shown unchanged.
        int length = item.header.length();
        String header = item.header;
        if (length > 2) {
            header = header.substring(0, 2);
        }
        helper.setText(R.id.tv_letter_navi, header);
    }
}
