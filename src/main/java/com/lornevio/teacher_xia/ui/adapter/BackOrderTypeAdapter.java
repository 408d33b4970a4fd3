/*
 * Binds a list of strings to checkbox rows, using the text before the first "#" as each label. It
 * records which full item strings the user ticks in a list that the adapter owns and that
 * getSelectedTypes exposes. Checked state is rebuilt from that list on every bind, so it survives
 * view recycling.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;

import java.util.ArrayList;
import java.util.List;

public class BackOrderTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds whole item strings, including any text after "#", so callers get back the original
     * values rather than the shown labels.
     */
    private List<String> selectedTypes = new ArrayList<>();

    public BackOrderTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_back_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String[] split = item.split("#");
        helper.setText(R.id.cb_back_order_type, split[0]);
        CheckBox cb_back_order_type = (CheckBox) helper.getView(R.id.cb_back_order_type);
        // The old listener is detached before setChecked, so restoring state on a recycled view
        // doesn't fire the previous item's listener and change the selection.
        cb_back_order_type.setOnCheckedChangeListener(null);
        cb_back_order_type.setChecked(selectedTypes.contains(item));
        cb_back_order_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedTypes.add(item);
                } else {
                    selectedTypes.remove(item);
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up as checked or unchecked
     * rows on the next bind.
     */
    public List<String> getSelectedTypes() {
        return selectedTypes;
    }
}
