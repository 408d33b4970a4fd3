/*
 * Sets a new password and then logs straight in with it. The submit button is enabled only for 6
 * to 20 characters. nextStep chains the reset call into a login call with flatMap, so a single
 * subscription delivers the login reply to onSuccess. A non-200 reset ends the chain with an error
 * and login is never attempted. On success the user info and credentials are stored the same way
 * as after registration, and MainActivity replaces this screen.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.databinding.ActivityResetPwdBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

public class ResetPwdActivity extends BaseActivity<ActivityResetPwdBinding> implements TextWatcher, ResponseCallback<BaseDto<UserInfo>> {
    /**
     * Read from the intent in nextStep, used for the login request and later for storage in
     * onSuccess.
     */
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData() {
        binding.setText("重置密码");
        binding.setActivity(this);

        binding.passwordEdit.addTextChangedListener(this);
    }

    /**
     * Bounds are inclusive: lengths 6 and 20 pass, while 5 and 21 do not.
     */
    private boolean isPasswordLengthValid(String pwd) {
        return pwd.length() >= 6 && pwd.length() <= 20;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isPasswordLengthValid(s.toString())) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onSuccess(BaseDto<UserInfo> dto) {
        // The reply here is the login's; the reset reply was consumed inside flatMap.
        if ("200".equals(dto.getCode())) {
            AppApplication.setUserInfo(dto.getData());
            SpUtils.putBoolean2("isBindMobile", true);
            SpUtils.putString2("loginName", phoneNum);
            SpUtils.putString2("pwd", dto.getData().getPassword());
            SpUtils.putInt2("account_id", dto.getData().getUserId());
            if (!AppApplication.getUserInfo().getCompanyName().contains("示例公司")
                    && !AppApplication.getUserInfo().getCompanyName().contains("样例集团")
                    && !AppApplication.getUserInfo().getCompanyName().contains("测试企业")) {
                MobclickAgent.onProfileSignIn("APP", phoneNum + "_" + dto.getData().getUserId());
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("bindMob", "账号：" + phoneNum + "；手机型号：" + getPhoneModelInfo());
                MobclickAgent.onEvent(ResetPwdActivity.this, "bindMob", paramsMap);
            }
            startActivityAndFinish(MainActivity.class);
        } else {
            SpUtils.putBoolean2("isBindMobile", false);
            UiUtil.showToast(dto.getMsg());
        }
        // The progress dialog is closed after either branch, including after the screen switch.
        dismissProgressDialog();
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        UiUtil.showToast(msg);
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {

    }

    public void nextStep(View view) {
        showProgressDialog();
        final String password = binding.passwordEdit.getText().toString().trim();
        phoneNum = getIntent().getStringExtra("phone_num");
        // Requires AppApplication to already hold user info; its userId identifies the account to
        // reset.
        int userId = AppApplication.getUserInfo().getUserId();
        subscriptions.add(
        RetrofitClient.getDefaultApiService().resetPassword(DesHexCipher.encryptToHex(userId + ""),
                DesHexCipher.encryptToHex(password))
                .flatMap(new Func1<BaseDto, Observable<BaseDto<UserInfo>>>() {
                    @Override
                    public Observable<BaseDto<UserInfo>> call(BaseDto baseDto) {
                        String code = baseDto.getCode();
                        // Only a 200 reset continues, logging in with the same trimmed password
                        // and the encrypted device ID.
                        if ("200".equals(code)) {
                            return RetrofitClient.getDefaultApiService().login(phoneNum,
                                    DesHexCipher.encryptToHex(password),
                                    0, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()));
                        } else {
                            // Any other code ends the chain with an error that carries a message
                            // taken from the reset reply.
                            String errorMsg;
                            if ("1000".equals(code)) {
                                errorMsg = baseDto.getCode();
                            } else {
                                errorMsg = baseDto.getMsg();
                            }
                            return Observable.error(new Throwable(errorMsg));
                        }
                    }
                })
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(this))
        );
    }
}
