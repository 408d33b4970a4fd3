/*
 * Final registration screen. It shows a notice about the default password, and its button logs in
 * as the new user. setUserInfo sends the phone from the intent, the default password encrypted
 * with DesHexCipher, and the encrypted device ID. On a 200 reply the user info is kept in
 * AppApplication, and the login name, the password returned by the server, the account id and the
 * bind flag are saved through SpUtils. A sign-in analytics event is recorded unless the company
 * name contains one of three listed strings. The user then moves on to SetUserInfoActivity.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.text.Html;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.databinding.ActivityRegisterSuccessBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterSuccessActivity extends BaseActivity<ActivityRegisterSuccessBinding> implements ResponseCallback<BaseDto<UserInfo>> {
    /**
     * Filled from the intent by setUserInfo before the login, then read in onSuccess for storage
     * and analytics.
     */
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initData() {
        binding.setText("注册成功");
        binding.setActivity(this);
        // The string resource holds HTML markup, rendered into styled text by Html.fromHtml.
        binding.registerSuccessText.setText(Html.fromHtml(UiUtil.getString2(R.string.default_pwd)));

    }

    @Override
    public void onSuccess(BaseDto<UserInfo> dto) {
        dismissProgressDialog();
        if ("200".equals(dto.getCode())) {
            AppApplication.setUserInfo(dto.getData());
            SpUtils.putBoolean2("isBindMobile", true);
            SpUtils.putString2("loginName", phoneNum);
            // The password stored is the one in the server's reply, not the value that was sent.
            SpUtils.putString2("pwd", dto.getData().getPassword());
            SpUtils.putInt2("account_id", dto.getData().getUserId());
            // Analytics are sent only when the company name contains none of the three strings.
            if (!AppApplication.getUserInfo().getCompanyName().contains("示例公司")
                    && !AppApplication.getUserInfo().getCompanyName().contains("样例集团")
                    && !AppApplication.getUserInfo().getCompanyName().contains("测试企业")) {
                MobclickAgent.onProfileSignIn("APP", phoneNum + "_" + dto.getData().getUserId());
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("bindMob", "账号：" + phoneNum + "；手机型号：" + getPhoneModelInfo());
                MobclickAgent.onEvent(RegisterSuccessActivity.this, "bindMob", paramsMap);
            }
            startActivityAndFinish(SetUserInfoActivity.class);
        } else {
            // Any non-200 reply clears the bind flag and stays on this screen.
            SpUtils.putBoolean2("isBindMobile", false);
            UiUtil.showToast(dto.getMsg());
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }

    public void setUserInfo (View view) {
        phoneNum = getIntent().getStringExtra("phone_num");
        showProgressDialog();
        subscriptions.add(
                RetrofitClient.getDefaultApiService().login(phoneNum,
                        DesHexCipher.encryptToHex("DEFAULT_PASSWORD_PLACEHOLDER"),
                        0, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()))
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(this))
        );

    }
}
