/*
 * Shows one invoice header, fetched by the id and isCompanyAdd flag from the launching intent,
 * with edit and share buttons. The detail request reports back through onSuccess or onFailure.
 * These either fill the data binding via showInvoiceInfo or show an error view whose tap reloads.
 * Editing opens AddInvoiceActivity for a result; an OK result reloads the detail and makes finish
 * return RESULT_OK to the caller. Sharing first needs four runtime permissions through
 * EasyPermissions, and sharedOnGrant stops a single grant from sharing twice.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;
import com.lornevio.teacher_xia.databinding.InvoiceDetailBinding;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.umeng.ShareHelper;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发票抬头详情
 */
public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailBinding> implements View.OnClickListener,
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, ResponseCallback<BaseDto<InvoiceHeaderList.InvoiceHeaderInfo>> {

    //权限请求码
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Intent extra keys read in handleIntentExtras. A missing extra reads as 0 for both.
     */
    public static final String INVOICE_ID = "invoice_id";
    public static final String IS_COMPANY_ADD = "is_company_add";

    private long invoiceId;
    private int isCompanyAdd;
    /**
     * Set once an edit returns OK, so that finish reports RESULT_OK to the caller.
     */
    private boolean needResult;
    /**
     * Set when onPermissionsGranted has already shared, so the following run of the annotated
     * permission method skips a second share.
     */
    private boolean sharedOnGrant;
    private InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo;

    @Override
    protected View getAttachView() {
        return ((InvoiceDetailBinding) binding).rootLayout;
    }

    @Override
    protected void handleIntentExtras(Bundle bundle) {
        invoiceId = bundle.getLong(INVOICE_ID);
        isCompanyAdd = bundle.getInt(IS_COMPANY_ADD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initData() {
        binding.setInvoiceTitle("查看发票抬头");
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        binding.getRoot().findViewById(R.id.iv_edit_invoice).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.iv_share_invoice).setOnClickListener(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadInvoiceDetail();
    }

    private void showInvoiceInfo() {
        binding.getRoot().findViewById(R.id.ll_invoice).setVisibility(View.VISIBLE);
        // isCompanyAdd == 1 hides the edit button; any other value shows it.
        binding.getRoot().findViewById(R.id.iv_edit_invoice).setVisibility(isCompanyAdd == 1 ? View.GONE : View.VISIBLE);
        // Every header type other than 2 is flagged as a company type for the layout.
        invoiceHeaderInfo.setInvoiceCompanyType(invoiceHeaderInfo.getHeaderType() == 2 ? false : true);
        // After the data is bound, bankText is shown only when isDefault is 1, and phoneText only
        // when isCompanyAdd is 1.
        binding.setInvoiceHeaderInfo(invoiceHeaderInfo);
        ((InvoiceDetailBinding) binding).bankText.setVisibility(invoiceHeaderInfo.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        ((InvoiceDetailBinding) binding).phoneText.setVisibility(isCompanyAdd == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 查询发票抬头详情
     */
    private void loadInvoiceDetail() {
        // Without a network the dialog is shown and nothing is requested, so the page keeps its
        // current content.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNoNetworkDialog();
            return;
        }
        // Loading is shown here and again in onStart2, and only a 200 response hides it in
        // onSuccess.
        toggleLoading(true);
        rxManager.add(RetrofitClient.getDefaultApiService()
                .getInvoiceHeaderById(invoiceId, isCompanyAdd)
                .compose(new SchedulerTransformer<BaseDto<InvoiceHeaderList.InvoiceHeaderInfo>>())
                .subscribe(new HttpSubscriber<BaseDto<InvoiceHeaderList.InvoiceHeaderInfo>>(this))
        );
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onStart2() {
        toggleLoading(true);
    }

    @Override
    public void onSuccess(BaseDto<InvoiceHeaderList.InvoiceHeaderInfo> baseBean) {
        // There are three outcomes. Code 200 with data fills the page. Code 200 without data, or
        // any other code, shows the error view whose tap calls loadInvoiceDetail again; the server
        // message is also toasted for non-200 codes.
        if ("200".equals(baseBean.getCode())) {
            toggleLoading(false);
            if (baseBean.getData() != null) {
                invoiceHeaderInfo = baseBean.getData();
                showInvoiceInfo();
            } else {
                toggleErrorView(true, "加载出错~", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadInvoiceDetail();
                    }
                });
            }
        } else {
            UiUtil.showToast(baseBean.getMsg());
            toggleErrorView(true, "加载出错~", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadInvoiceDetail();
                }
            });
        }
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        // "user_info_changed" forces a rebind of the mobile number instead of showing the error
        // view.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
            toggleErrorView(true, "加载出错~", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadInvoiceDetail();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used for AddInvoiceActivity in onClick.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            needResult = true;
            loadInvoiceDetail();
        }
    }

    @Override
    public void finish() {
        if (needResult) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_invoice:
                Bundle bundle = new Bundle();
                // The edit page receives the object currently held by the binding, with is_edit
                // set to true.
                bundle.putParcelable("invoice_header_info", binding.getInvoiceHeaderInfo());
                bundle.putBoolean("is_edit", true);
                startActivityForResultToWithBundle(AddInvoiceActivity.class, 100, bundle);
                break;
            case R.id.iv_share_invoice:
                requestCodeQRCodePermissions();
                break;
        }
    }

    /**
     * EasyPermissions runs this method again once every permission asked for under request code 1
     * is granted.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};

        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请允许这些权限以保证程序的正常运行！", REQUEST_PERMISSIONS, perms);
        } else {
            // Example: with no permissions held, a tap requests them. On a full grant,
            // onPermissionsGranted shares and sets the flag; the re-run then lands here, clears
            // the flag and does not share again. If all permissions were already held, the flag is
            // false and the tap shares directly.
            if (sharedOnGrant) {
                sharedOnGrant = false;
            } else {
                shareInvoice();
            }
        }
    }

    private void shareInvoice() {
        String content;
        // Header type 1 shares name, tax number, address, phone, bank and account on six lines.
        // Other types share name, phone and mail.
        if (invoiceHeaderInfo.getHeaderType() == 1) {
            content = new SpannableStringUtils()
                    .append("名称：" + invoiceHeaderInfo.getHeaderName() + "\n")
                    .append("税号：" + invoiceHeaderInfo.getTaxNo() + "\n")
                    .append("单位地址：" + invoiceHeaderInfo.getCompanyAddress() + "\n")
                    .append("电话号码：" + invoiceHeaderInfo.getPhone() + "\n")
                    .append("开户银行：" + invoiceHeaderInfo.getOpeningBank() + "\n")
                    .append("银行账号：" + invoiceHeaderInfo.getBankAccount()).create().toString();
        } else {
            content = new SpannableStringUtils()
                    .append("名称：" + invoiceHeaderInfo.getHeaderName() + "\n")
                    .append("电话号码：" + invoiceHeaderInfo.getPhone() + "\n")
                    .append("邮箱地址：" + invoiceHeaderInfo.getMail()).create().toString();
        }
        // Example: id 42 with isCompanyAdd 0 gives "id=42&isCompanyAdd=0". That string is passed
        // through DesHexCipher.encryptToHex and appended as params to the share path on
        // HostConfig.getBaseUrl(0).
        String sparams = "id=" + invoiceHeaderInfo.getId() + "&isCompanyAdd=" + isCompanyAdd;
        String url = HostConfig.getBaseUrl(0) + "ExampleApp/ws/invoiceHeader/share?params=" + DesHexCipher.encryptToHex(sparams);
        new ShareHelper(this, url, "我的发票抬头：\r\n" + content).share();
    }

    /**
     * 权限全部被授予后标记并直接分享
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Shares only when all four permissions are held, so a partial grant does nothing here.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            sharedOnGrant = true;
            shareInvoice();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result so EasyPermissions can call the grant and deny callbacks and
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限被拒绝：有权限被永久拒绝时弹出权限提示，否则关闭页面
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be changed in the system settings, so the permission dialog
        // is shown. An ordinary denial closes the page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionDialog();
        } else {
            finish();
        }
    }
}
