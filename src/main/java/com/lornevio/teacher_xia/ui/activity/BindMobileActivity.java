/*
 * Login screen. onClick checks the agreement box and both fields, then sends the login name in
 * plain text and the password and device id as DES hex. onSuccess stores the user app-wide and
 * saves the login details in prefs, including isBindMobile, which SplashActivity reads to skip
 * this screen on later launches. The loginName field carries the typed name from onClick over to
 * onSuccess. The other handlers open registration, password reset and two policy pages in
 * WebviewActivity.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.databinding.LoginActivityBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

/**
 * 登录
 */
public class BindMobileActivity extends BaseActivity<LoginActivityBinding> implements ResponseCallback<BaseDto<UserInfo>> {
    /**
     * Set in onClick before the request and read in onSuccess, so the name saved is the one that
     * was submitted.
     */
    private String loginName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        binding.setActivity(this);
    }

    @Override
    public void onSuccess(BaseDto<UserInfo> dto) {
        dismissProgressDialog();
        if ("200".equals(dto.getCode())) {
            // The user is stored app-wide before MainActivity starts.
            AppApplication.setUserInfo(dto.getData());
            SpUtils.putBoolean2("isBindMobile", true);
            SpUtils.putString2("loginName", loginName);
            // The password saved is the one in the response data, not the typed text.
            SpUtils.putString2("pwd", dto.getData().getPassword());
            SpUtils.putInt2("account_id", dto.getData().getUserId());
            startActivityAndFinish(MainActivity.class);
        } else {
            // A non-200 code clears the flag, so the next launch routes back here.
            SpUtils.putBoolean2("isBindMobile", false);
            UiUtil.showToast(dto.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        UiUtil.showToast(msg);
    }

    public void onClick(View view) {
        // The agreement check comes first, so nothing is read or sent until the box is ticked.
        if (!binding.cbPrivacyAgreement.isChecked()) {
            UiUtil.showToast(getString(R.string.please_read_and_agree_agreement_and_privacy));
            return;
        }
        loginName = binding.etAccount.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        // The values are trimmed first, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            UiUtil.showToast(getString(R.string.input_no_null));
            return;
        }
        showProgressDialog();
        subscriptions.add(
                RetrofitClient.getDefaultApiService().login(loginName,
                        DesHexCipher.encryptToHex(password),
                        0, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()))
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(this))
        );
    }

    public void onRegister(View view) {
        startActivityTo(RegisterActivity.class);
    }

    public void onForgetPwd(View view) {
        startActivityTo(ForgetPwdActivity.class);
    }

    public void privacyProtocols(View view) {
        // The page title and address travel as extras for WebviewActivity to read.
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("webview_title", "隐私协议");
        intent.putExtra("webview_url", "https://www.app-portal.example/file/policy/privacy_policy.html");
        startActivity(intent);
    }

    public void serviceProtocols(View view) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("webview_title", "服务协议");
        intent.putExtra("webview_url", "https://www.app-portal.example/file/policy/user_policy.html?type=xls");
        startActivity(intent);
    }
}
