/*
 * Screen for creating or editing an invoice header. Extras supply an edit flag and an optional
 * existing header; initData binds a header object to the layout, creating an empty one if none was
 * passed, and keeps headerType in step with the radio group. onSubmitInvoiceHeader copies the
 * default switch into the header and sends it to the update or add endpoint. The reply comes back
 * through onSuccess or onFailure, because this activity is the HttpSubscriber's callback. On
 * success it sets RESULT_OK and finishes, so the caller can tell a save happened.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;
import com.lornevio.teacher_xia.databinding.AddInvoiceActivityBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

/**
 * 添加、编辑发票抬头
 */
public class AddInvoiceActivity extends BaseActivity<AddInvoiceActivityBinding> implements ResponseCallback<BaseDto> {

    /**
     * Chooses both the toolbar title and which endpoint submit calls; it is false when the extra
     * is absent, since getBoolean defaults to false.
     */
    private boolean isEdit;
    private InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo;

    @Override
    protected void handleIntentExtras(Bundle bundle) {
        isEdit = bundle.getBoolean("is_edit");
        // May be null when adding; initData then substitutes a new, empty header.
        invoiceHeaderInfo = bundle.getParcelable("invoice_header_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initData() {
        binding.setInvoiceTitle(isEdit ? "编辑发票抬头" : "添加发票抬头");
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (invoiceHeaderInfo == null) {
            invoiceHeaderInfo = new InvoiceHeaderList.InvoiceHeaderInfo();
        }
        // Company type is true for every headerType except 2; the radio listener below writes 1
        // for company and 2 otherwise.
        invoiceHeaderInfo.setInvoiceCompanyType(invoiceHeaderInfo.getHeaderType() == 2 ? false : true);
        // The switch starts on only when isDefault is exactly 1.
        binding.switchButton.setChecked(invoiceHeaderInfo.getIsDefault() == 1);
        binding.setInvoiceHeaderInfo(invoiceHeaderInfo);
        binding.setAddInvoiceActivity(this);
        binding.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The same object is bound again after its type changes, so the layout's bindings
                // read the new headerType.
                invoiceHeaderInfo.setHeaderType(binding.companyRadio.isChecked() ? 1 : 2);
                binding.setInvoiceHeaderInfo(invoiceHeaderInfo);
            }
        });
    }

    public void onSubmitInvoiceHeader(View view) {
        // The default flag is read from the switch only here, so toggling it changes nothing until
        // submit.
        invoiceHeaderInfo.setIsDefault(binding.switchButton.isChecked() ? 1 : 0);
        showProgressDialog();
        subscriptions.add((isEdit ? RetrofitClient.getDefaultApiService().updateInvoiceHeader(invoiceHeaderInfo)
                : RetrofitClient.getDefaultApiService().addInvoiceHeader(invoiceHeaderInfo))
                .compose(new SchedulerTransformer<BaseDto>())
                .subscribe(new HttpSubscriber<BaseDto>(this))
        );
    }

    @Override
    public void onSuccess(BaseDto baseDto) {
        dismissProgressDialog();
        // The code is compared as the string "200"; any other code shows the server message and
        // keeps the screen open for another try.
        if ("200".equals(baseDto.getCode())) {
            UiUtil.showToast("保存成功");
            setResult(RESULT_OK);
            finish();
        } else {
            UiUtil.showToast(baseDto.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        // This failure clears the isBindMobile flag that SplashActivity reads, then replaces this
        // screen with the login screen.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }
}
