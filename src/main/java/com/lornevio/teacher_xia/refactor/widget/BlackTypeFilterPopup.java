/*
 * Shows a full-width list of blacklist type filters below an anchor view, sized to fill the screen
 * from the anchor's bottom edge down. The five options are built in the constructor before the
 * popup and adapter are set up, since the adapter is bound to that same list. Tapping an option's
 * text reports it with its row position to the listener and closes the popup. Tapping the layout's
 * container view closes it without reporting a choice.
 */
package com.lornevio.teacher_xia.refactor.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackTypeFilterBean;
import com.lornevio.teacher_xia.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import callback.SelectCallback;

/**
 * 黑名单类型筛选 点击处理
 */
public class BlackTypeFilterPopup {

    private PopupWindow popupWindow;
    private Context context;
    private BaseQuickAdapter adapter;

    private List<XYLBlackTypeFilterBean> items = new ArrayList<>();
    private SelectCallback<XYLBlackTypeFilterBean> itemSelectListener;
    private View anchorView;

    public BlackTypeFilterPopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        // 加载选项数据
        addFilterItems();
        initPopup();
    }

    /**
     * Type id and list position differ for the last two rows: consignor (id 4) sits at position 3
     * and carrier (id 3) at position 4, so listeners need the id inside the bean, not the
     * position.
     */
    private void addFilterItems() {
        // 0 所有 1企业 2个人 3承运商 4托运商
        XYLBlackTypeFilterBean item1 = new XYLBlackTypeFilterBean(0, context.getString(R.string.black_type_all));
        items.add(item1);
        XYLBlackTypeFilterBean item2 = new XYLBlackTypeFilterBean(1, context.getString(R.string.black_type_enterprise));
        items.add(item2);
        XYLBlackTypeFilterBean item3 = new XYLBlackTypeFilterBean(2, context.getString(R.string.black_type_person));
        items.add(item3);
        XYLBlackTypeFilterBean item5 = new XYLBlackTypeFilterBean(4, context.getString(R.string.black_type_consignor));
        items.add(item5);
        XYLBlackTypeFilterBean item4 = new XYLBlackTypeFilterBean(3, context.getString(R.string.black_type_carrier));
        items.add(item4);
    }

    /**
     * Distance from the anchor's bottom edge to the screen bottom, e.g. screen height 1920, anchor
     * top at y 300 and height 120 give 1920 - 300 - 120 = 1500 px.
     */
    private int calcAvailableHeight() {
        int screenHeight = DeviceUtils2.getScreenHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int popupHeight = screenHeight - location[1] - anchorView.getHeight();
        return popupHeight;
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_black_type_filter, null);
        // Measured once at construction, so the anchor must already be laid out; moving the anchor
        // later does not resize the popup.
        int popupHeight = calcAvailableHeight();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);

        popupWindow.setContentView(contentView);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_thin));
        rv.addItemDecoration(decoration);
        adapter = new BaseQuickAdapter<XYLBlackTypeFilterBean, BaseViewHolder>(R.layout.item_black_type_filter, items) {
            @Override
            protected void convert(final BaseViewHolder holder, final XYLBlackTypeFilterBean item) {
                holder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected(holder.getAdapterPosition(), item);
                        }
                        popupWindow.dismiss();
                    }
                });
                holder.setText(R.id.tv, item.getText());
            }
        };
        rv.setAdapter(adapter);

        // Clicks on this container, rather than on a row's text, dismiss without calling the
        // listener.
        View anchor = contentView.findViewById(R.id.container);
        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Set directly on the popup, which exists from the constructor on, so this can be called any
     * time after construction.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }

    public void setOnItemSelectListener(SelectCallback<XYLBlackTypeFilterBean> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void show() {
        popupWindow.showAsDropDown(anchorView);
    }
}
