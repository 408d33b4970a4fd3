/*
 * Submits a return receipt for one order. The BackBillInfo from the extras fills a header view
 * placed above a three-column grid of receipt types, which shows the first six types from the
 * string array until the rest are loaded. Both submit buttons call submitBackBill, which sends the
 * order id, the load/unload radio choice and the selected types' text after '#' joined with
 * commas. scanAgain records which button was used, so onSuccess either returns to
 * OrderManagerActivity or just finishes.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BackBillInfo;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.databinding.ActivitySubmitOrderInfoBinding;
import com.lornevio.teacher_xia.databinding.HeaderBackOrderBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.BackOrderTypeAdapter;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提交回单
 */
public class SubmitOrderInfoActivity extends BaseActivity<ActivitySubmitOrderInfoBinding> implements ResponseCallback<BaseDto> {

    /**
     * Number of types shown before the remaining ones are loaded.
     */
    private static final int DEFAULT_TYPE_COUNT = 6;
    /**
     * initData reads this without a null check, so the extra must be present.
     */
    private BackBillInfo backBillInfo;
    private HeaderBackOrderBinding headerBinding;
    private BackOrderTypeAdapter adapter;
    /**
     * Arrays.asList gives a fixed-size list, so the growing list shown by the adapter is the
     * separate types list.
     */
    private List<String> allTypes;
    /**
     * The same instance is handed to the adapter, so items appended here show after
     * notifyDataSetChanged.
     */
    private List<String> types = new ArrayList<>();
    private boolean scanAgain;

    @Override
    protected void handleIntentExtras(Bundle bundle) {
        backBillInfo = bundle.getParcelable("back_bill_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order_info;
    }

    @Override
    protected void initData() {
        binding.setText("提交回单");
        binding.setActivity(this);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The header is inflated against the recycler for layout params but not attached;
        // addHeaderView places it as the grid's first item.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        headerBinding = HeaderBackOrderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        headerBinding.workNo.setText(backBillInfo.getWorkNo());
        headerBinding.agreementNo.setText(backBillInfo.getAgreementNo());
        headerBinding.entrustNo.setText(backBillInfo.getEntrustNo());
        headerBinding.cabinetNos.setText(backBillInfo.getCabinetNos());
        headerBinding.consignor.setText(backBillInfo.getConsignor());
        headerBinding.containerSpec.setText(backBillInfo.getContainerSpec());
        headerBinding.goodsOwner.setText(backBillInfo.getGoodsOwner());
        // backType 0 selects the load text and load radio; any other value selects unload.
        headerBinding.backType.setText(backBillInfo.getBackType() == 0 ? "装货回单" : "送货回单");
        headerBinding.loadRadio.setChecked(backBillInfo.getBackType() == 0);
        headerBinding.unloadRadio.setChecked(backBillInfo.getBackType() != 0);

        allTypes = Arrays.asList(getResources().getStringArray(R.array.back_order_types));
        // Math.min covers arrays shorter than six; with 10 types, indexes 0 to 5 are shown and 4
        // stay hidden.
        types.addAll(allTypes.subList(0, Math.min(DEFAULT_TYPE_COUNT, allTypes.size())));
        // This view is visible only while some types are still hidden.
        binding.totalPriceText.setVisibility(allTypes.size() > types.size() ? View.VISIBLE : View.GONE);
        adapter = new BackOrderTypeAdapter(types);
        adapter.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);
    }

    public void onLoadingMoreType(View view) {
        // Appends from the current size to the end; with 10 types and 6 shown it adds indexes 6 to
        // 9, and a second call adds nothing.
        types.addAll(allTypes.subList(types.size(), allTypes.size()));
        adapter.notifyDataSetChanged();
        binding.totalPriceText.setVisibility(View.GONE);
    }

    public void onCancel(View view) {
        finish();
    }

    public void onSubmitBackBill(View view) {
        submitBackBill(false);
    }

    public void onSubmitAndScan(View view) {
        submitBackBill(true);
    }

    /**
     * The flag is stored before the request because onSuccess reads it when the reply arrives.
     */
    private void submitBackBill(boolean scanAgain) {
        this.scanAgain = scanAgain;
        List<String> categories = new ArrayList<>();
        for (String type : adapter.getSelectedTypes()) {
            // Keeps the text after the first '#', so "a#b" gives "b"; without '#', indexOf is -1
            // and the whole string is kept.
            categories.add(type.substring(type.indexOf('#') + 1));
        }
        showProgressDialog();
        // Sends 0 when the load radio is checked and 1 otherwise; an empty selection sends an
        // empty string.
        subscriptions.add(RetrofitClient.getDefaultApiService()
                .saveOrderBackBill(backBillInfo.getOrderId(), headerBinding.loadRadio.isChecked() ? 0 : 1,
                        TextUtils.join(",", categories))
                .compose(new SchedulerTransformer<BaseDto>())
                .subscribe(new HttpSubscriber<BaseDto>(this))
        );
    }

    @Override
    public void onSuccess(BaseDto baseDto) {
        dismissProgressDialog();
        if ("200".equals(baseDto.getCode())) {
            UiUtil.showToast("提交成功");
            // When not scanning again, CLEAR_TOP brings an OrderManagerActivity already in the
            // task to the front and closes the screens above it. This screen finishes in both
            // cases.
            if (!scanAgain) {
                Intent intent = new Intent(this, OrderManagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        } else {
            UiUtil.showToast(baseDto.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        // Same re-login path as the other order screens: clear isBindMobile and replace this
        // screen with login.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }
}
