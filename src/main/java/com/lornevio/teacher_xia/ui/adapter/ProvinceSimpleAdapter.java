/*
 * Shows a mixed list where each ProvinceSimple's item type picks one of three layouts: a province
 * text row, a row with no bound data, and a delete row. Clicks on province rows and on the delete
 * row go to the listener passed to the constructor; the type-2 row has no click handling.
 */
package com.lornevio.teacher_xia.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.ProvinceSimple;

import java.util.List;

public class ProvinceSimpleAdapter extends BaseMultiItemQuickAdapter<ProvinceSimple, BaseViewHolder> {
    private ProvinceActionListener listener;

    public ProvinceSimpleAdapter(List<ProvinceSimple> data, ProvinceActionListener listener) {
        super(data);
        // These type numbers must match the item types that ProvinceSimple entries report, because
        // the same numbers select the branch in convert.
        addItemType(1, R.layout.item_province_simple);
        addItemType(2, R.layout.item_exchange);
        addItemType(3, R.layout.item_delete);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProvinceSimple item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                helper.setText(R.id.tv_province, item.getContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays correct after inserts or
                        // removals, but it can be -1 while the row is being removed.
                        listener.onItemClick(helper.getAdapterPosition());
                    }
                });
                break;
            case 2:
                // Type 2 only shows its layout; nothing is bound to it.
                break;
            case 3:
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the two clickable row kinds; only item clicks carry a position.
     */
    public interface ProvinceActionListener {
        void onItemClick(int position);

        void onDeleteClick();
    }
}
