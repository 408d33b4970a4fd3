/*
 * Shows a drop-down list for one step of a four-level walk through a nested JSON template from the
 * app's assets, the carrier file when templetType is 2 and the consignor file otherwise. The
 * caller sets the level with setSelectedLevel, then calls show, which lists the keys found at that
 * level. A click at levels 1 to 3 stores the key in the matching selected field, so a later show
 * one level deeper lists its children; a level-4 click also reads the handle and level stored
 * under the key. Each click reports a XYLBlackInfoFillBean to the listener and closes the popup.
 */
package com.lornevio.teacher_xia.refactor.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackInfoFillBean;
import com.lornevio.teacher_xia.refactor.widget.itemdecoration.XYLLineItemDecoration;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.SelectCallback;

/**
 * 黑名单信息逐级选择弹窗（共4级，数据来自模版文件）
 */
public class BlackInfoPopup {

    public static final String CARRIER_TITLE = "承运方";
    public static final String CONSIGNOR_TITLE = "托运方";

    private PopupWindow popupWindow;
    private Context context;
    private BaseQuickAdapter adapter;
    private View anchorView;

    /**
     * Set by loadItems at level 4 and read by the click handler, which looks up the clicked key's
     * array in it.
     */
    private JSONObject detailMap;

    /**
     * Level that the next show lists, 1 to 4; it and the three selections are kept between shows
     * of the same popup.
     */
    private int selectedLevel;
    private String selectedType;
    private String selectedSubType;
    private String selectedDetail;

    /** 2承运方  其他托运方 */
    private int templetType;
    /**
     * Root of the template: its keys form level 1, each deeper level is an object keyed by the
     * choice above, and level-4 keys map to arrays.
     */
    private JSONObject templetJson;
    private SelectCallback<XYLBlackInfoFillBean> itemSelectListener;
    private PopupWindow.OnDismissListener dismissListener;

    /**
     * Backing list shared with the adapter; loadItems refills it in place, so the adapter keeps
     * the same reference.
     */
    private List<String> items = new ArrayList<>();

    public BlackInfoPopup(Context context, View anchorView, int templetType) {
        this.context = context;
        this.anchorView = anchorView;
        this.templetType = templetType;
        
        // 加载模版文件
        loadTemplet();
        
        initPopup();
    }

    /**
     * Walks from the root along the stored choices, e.g. level 3 opens
     * templetJson[selectedType][selectedSubType] and lists its keys. A level outside 1 to 4 leaves
     * the iterator null, so the list ends up empty.
     */
    private void loadItems(int selectedLevel) {
        items.clear();

        Iterator<String> iterator = null;
        JSONObject jsonObject = null;
        if (selectedLevel == 1) {
            iterator = templetJson.keys();
        }else if (selectedLevel == 2){
            try {
                jsonObject = templetJson.getJSONObject(selectedType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iterator = jsonObject.keys();
        }else if (selectedLevel == 3){
            try {
                jsonObject = templetJson.getJSONObject(selectedType).getJSONObject(selectedSubType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iterator = jsonObject.keys();
        }else if (selectedLevel == 4){
            try {
                detailMap = templetJson.getJSONObject(selectedType).getJSONObject(selectedSubType).getJSONObject(selectedDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Keeping this object in detailMap lets a level-4 click fetch its array without
            // walking the path again.
            iterator = detailMap.keys();
        }

        while (iterator != null && iterator.hasNext()){
            String key = iterator.next();
            items.add(key);
        }
        adapter.notifyDataSetChanged();
    }

    private int calcAvailableHeight() {
        int screenHeight = DeviceUtils2.getScreenHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int popupHeight = screenHeight - location[1] - anchorView.getHeight();
        return popupHeight;
    }
    

    /**
     * Reads the whole asset into a string and parses it; on a read or parse failure the exception
     * is only printed and templetJson keeps its previous value, null on first load.
     */
    private void loadTemplet() {
        AssetManager am = null;
        try {
            String targetTemplet = "";
            if (templetType == 2) {
                targetTemplet = "black_report_templet_carrier.json";
            }else {
                targetTemplet = "black_report_templet_consignor.json";
            }
            am = context.getAssets();
            InputStream inputStream = am.open(targetTemplet);
            byte[] bytes = new byte[inputStream.available()];
            StringBuffer out = new StringBuffer();
            int k;
            // read returns how many bytes it filled, so only that many are appended; the loop ends
            // once read returns no bytes or -1 at end of stream.
            while ((k = inputStream.read(bytes)) > 0){
                out.append(new String(bytes, 0, k));
            }
            String result = new String(out.toString().getBytes("UTF-8"),"UTF-8");
            inputStream.close();

            templetJson = new JSONObject(result);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }

    private void initPopup() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_black_info_chose, null);
        // The width is taken from the anchor at construction, so the anchor has to be laid out by
        // then; focusable true lets the popup take key events such as back.
        popupWindow = new PopupWindow(contentView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The listener field is read at dismiss time, so setOnDismissListener can be called at any
        // point and applies to later dismissals.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        XYLLineItemDecoration decoration = new XYLLineItemDecoration(context, LinearLayoutManager.VERTICAL, false);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_thin));
        decoration.setMarginLeft(UiUtil.dpToPx(15));
        decoration.setMarginRight(UiUtil.dpToPx(15));
        rv.addItemDecoration(decoration);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_black_info_chose, items) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh bean per click; the text is set at every level, but handle and
                        // level are filled only for a level-4 click.
                        XYLBlackInfoFillBean dataBean = new XYLBlackInfoFillBean();
                        // Recording the clicked key here is what lets a later show one level
                        // deeper find its children.
                        if (selectedLevel == 1) {
                            selectedType = item;
                        }else if (selectedLevel == 2){
                            selectedSubType = item;
                        }else if (selectedLevel == 3){
                            selectedDetail = item;
                        }else if (selectedLevel == 4){
                            // The first array element becomes the handle and each later one is set
                            // as the level, so with three or more elements the last wins, e.g. [h,
                            // l1, l2] gives level l2.
                            JSONArray mJSONArray = null;
                            try {
                                mJSONArray = detailMap.getJSONArray(item);
                                for (int i = 0; i < mJSONArray.length(); i++) {
                                    String value = mJSONArray.getString(i);
                                    if (i == 0) {
                                        dataBean.setHandle(value);
                                    }else {
                                        dataBean.setLevel(value);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        dataBean.setText(item);
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected(holder.getAdapterPosition(), dataBean);
                        }
                        popupWindow.dismiss();
                    }
                });
                holder.setText(R.id.tv, item);

                // targetItem stays empty at level 4, since no level-4 choice is stored.
                String targetItem = "";
                if (selectedLevel == 1) {
                    targetItem = selectedType;
                }else if (selectedLevel == 2){
                    targetItem = selectedSubType;
                }else if (selectedLevel == 3){
                    targetItem = selectedDetail;
                }

                // The row matching the current level's earlier choice is highlighted, so reopening
                // a level shows what was picked before.
                if (item.equals(targetItem)) {
                    // 选中状态
                    holder.setBackgroundRes(R.id.iv, R.drawable.shape_circle_blacklist_sel);
                    holder.setTextColor(R.id.tv, UiUtil.getColor2(R.color.text_color_646eff));
                }else {
                    // 未选中状态
                    holder.setBackgroundRes(R.id.iv, R.drawable.shape_circle_blacklist_unsel);
                    holder.setTextColor(R.id.tv, UiUtil.getColor2(R.color.text_color_282828));
                }

            }
        };
        rv.setAdapter(adapter);
    }

    public void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnItemSelectListener(SelectCallback<XYLBlackInfoFillBean> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Refills the list for the current level just before showing; the drop-down is placed under
     * the given view, while its width still comes from the constructor's anchor.
     */
    public void show(View anchorView) {
        loadItems(selectedLevel);

        popupWindow.showAsDropDown(anchorView);
    }
}
