/*
 * Builds a bottom-sheet filter view with two checkbox lists and records checked items in
 * selectedFirst and selectedSecond. On confirm or cancel it reports through Callback. createView
 * inflates and binds the layout, and it must run before updateItems or any item binding because it
 * sets binding. The radio group switches between the llTop and llBottom panels, while rbSecond and
 * rbThird clear the respective selection. Selections preset through setSelectedItems are kept by
 * reference and changed in place by checkbox toggles, so the caller's lists see every change.
 */
package com.lornevio.teacher_xia.ui.holder;

import android.databinding.DataBindingUtil;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.databinding.HolderBottomSheetDialogBinding;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterSheetHelper implements RadioGroup.OnCheckedChangeListener {

    private HolderBottomSheetDialogBinding binding;

    private List<String> firstItems;

    private List<String> secondItems;

    private List<String> selectedFirst;

    private List<String> selectedSecond;

    private Callback callback;

    /**
     * Only stores the data; no view exists until createView is called.
     */
    public FilterSheetHelper(List<String> firstItems, List<String> secondItems, Callback callback) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.callback = callback;
    }

    public void onCancelClick(View view) {
        if (null != callback) {
            callback.onCancel();
        }
    }

    public void onConfirmClick(View view) {
        if (null != callback) {

            // Empty lists replace null ones, so onConfirm never receives null even when nothing
            // was ever checked or preset.
            if (null == selectedFirst) {
                selectedFirst = new ArrayList<>();
            }

            if (null == selectedSecond) {
                selectedSecond = new ArrayList<>();
            }

            callback.onConfirm(selectedFirst, selectedSecond);
        }
    }

    public View createView() {

        final View view = UiUtil.inflateLayout(R.layout.holder_bottom_sheet_dialog);
        binding = DataBindingUtil.bind(view);

        // 第一个列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(UiUtil.getContext(), LinearLayoutManager.VERTICAL, false);
        // The list rvSecond shows firstItems and its checkboxes use selectedFirst; rvFirst shows
        // secondItems and uses selectedSecond.
        binding.rvSecond.setLayoutManager(layoutManager);
        binding.rvSecond.setHasFixedSize(true);
        binding.rgGroup.setOnCheckedChangeListener(this);

        // 设置点击事件 Listener
        binding.setHolder(this);

        final BaseQuickAdapter<String, BaseViewHolder> adapter = new ItemAdapter(R.layout.item_bottom_sheet_dialog, firstItems);
        binding.rvSecond.setAdapter(adapter);


        // 第二个列表
        layoutManager = new LinearLayoutManager(UiUtil.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvFirst.setLayoutManager(layoutManager);
        binding.rvFirst.setHasFixedSize(true);

        final BaseQuickAdapter<String, BaseViewHolder> adapter2 = new ItemAdapter(R.layout.item_bottom_sheet_dialog, secondItems);
        binding.rvFirst.setAdapter(adapter2);

        binding.rbSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the first selection and rebinds rvSecond so every checkbox there
                // unchecks. With no selection list yet, nothing happens.
                if (null != selectedFirst) {
                    selectedFirst.clear();
                    binding.rvSecond.getAdapter().notifyDataSetChanged();
                }
            }
        });

        binding.rbThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != selectedSecond) {
                    selectedSecond.clear();
                    binding.rvFirst.getAdapter().notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    /**
     * 设置已选中的条目
     *
     * @param selectedFirst  第一个列表中选中的条目
     * @param selectedSecond 第二个列表中选中的条目
     */
    public void setSelectedItems(List<String> selectedFirst, List<String> selectedSecond) {
        // Stored by reference and mutated later by checkbox toggles; null is allowed and is
        // replaced by a new list on the first toggle.
        this.selectedFirst = selectedFirst;
        this.selectedSecond = selectedSecond;
    }

    public void updateItems(List<String> items, List<String> items2) {
        this.firstItems = items;
        this.secondItems = items2;
        ((BaseQuickAdapter<String, BaseViewHolder>) binding.rvSecond.getAdapter()).setNewData(items);
        ((BaseQuickAdapter<String, BaseViewHolder>) binding.rvFirst.getAdapter()).setNewData(items2);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            // rb_dock shows llTop and hides llBottom, while rb_ship_company does the reverse; any
            // other id leaves both panels as they are.
            case R.id.rb_dock:
                binding.llBottom.setVisibility(View.GONE);
                binding.llTop.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_ship_company:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.llTop.setVisibility(View.GONE);
                break;
        }
    }

    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        ItemAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {

            // ItemAdapter serves both lists and stores no list of its own. Which selection a row
            // reads and writes is decided by which radio button is checked, not by which
            // RecyclerView holds the row.
            helper.setText(R.id.cb_item, item);

            final CheckBox cbItem = (CheckBox) helper.getView(R.id.cb_item);
            // The old listener is removed first so that restoring the checked state of a recycled
            // row does not add to or remove from a selection list.
            cbItem.setOnCheckedChangeListener(null);

            if (binding.rbFourth.isChecked()) {
                cbItem.setChecked(null != selectedFirst && selectedFirst.contains(item));
            } else if (binding.rbFirst.isChecked()) {
                cbItem.setChecked(null != selectedSecond && selectedSecond.contains(item));
            }

            // Marks each tab as having selections whenever any row binds, so the markers follow
            // lists preset through setSelectedItems.
            binding.rbFourth.setSelected(null != selectedFirst && !selectedFirst.isEmpty());
            binding.rbFirst.setSelected(null != selectedSecond && !selectedSecond.isEmpty());

            cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // With rbFourth checked the toggle edits selectedFirst; in every other case it
                    // edits selectedSecond.
                    if (binding.rbFourth.isChecked()) {
                        if (null == selectedFirst) {
                            selectedFirst = new ArrayList<>();
                        }
                        if (isChecked) {
                            selectedFirst.add(item);
                        } else {
                            // remove(Object) drops only the first occurrence of an equal string,
                            // so duplicate item texts share one entry per add.
                            selectedFirst.remove(item);
                        }

                        binding.rbFourth.setSelected(!selectedFirst.isEmpty());
                        // 如果被全清空了，"全部" 的状态就要置为 true
                        binding.rbSecond.setChecked(selectedFirst.isEmpty());

                    } else {
                        if (null == selectedSecond) {
                            selectedSecond = new ArrayList<>();
                        }
                        if (isChecked) {
                            selectedSecond.add(item);
                        } else {
                            selectedSecond.remove(item);
                        }

                        binding.rbFirst.setSelected(!selectedSecond.isEmpty());
                        // Same rule as the first list: once selectedSecond is empty, rbThird is
                        // checked again.
                        binding.rbThird.setChecked(selectedSecond.isEmpty());

                    }
                }
            });
        }
    }

    /**
     * onConfirm receives the live selection lists, not copies; onCancel carries no data.
     */
    public interface Callback {

        void onConfirm(List<String> selectedFirst, List<String> selectedSecond);

        void onCancel();
    }
}
