/*
 * Checks an SMS verification code for one of three flows (registration, password reset, phone
 * change) chosen by the biz_type extra. handleIntentExtras supplies the phone number, a prefilled
 * code and the flow type before initData binds them. When the code view reports a complete code,
 * onComplete sends the flow's verify request, and the callback either moves on to the next screen
 * or clears the code for another try. A resend countdown is drawn from Long values posted on
 * RxKeyedBus under "time_counter", and "request_verify_code" booleans are posted back when a code
 * is sent or the screen resumes.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.databinding.VerifyCodeActivityBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.RxKeyedBus;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.widgets.VerifyCodeView;

import rx.Observable;

public class VerifyCodeActivity extends BaseActivity<VerifyCodeActivityBinding> implements VerifyCodeView.OnCompletedListener {
    /**
     * Keys shared with callers: the extras read in handleIntentExtras, the result extra set in
     * finish, and the RxKeyedBus countdown key.
     */
    public static final String KEY_PHONE_NUM = "phone_num";
    public static final String KEY_VERIFY_CODE = "verify_code";
    public static final String KEY_BIZ_TYPE = "biz_type";
    public static final String KEY_TIME_COUNTER = "time_counter";

    /**
     * Values for the biz_type extra; each selects the send and verify endpoints and the callback
     * used.
     */
    public static final int TYPE_REGISTER = 0x0001;

    public static final int TYPE_RESET_PWD = 0x0002;

    public static final int TYPE_CHANGE_PHONE = 0x0003;

    private String phoneNum;

    private String verifyCode;

    private int bizType;

    /**
     * The stream returned by RxKeyedBus.register, kept so onDestroy can unregister the same
     * instance.
     */
    private Observable<Long> subscription;

    /**
     * Set only after a successful phone change, and it switches the result returned by finish.
     */
    private boolean phoneChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initData() {

        //set toolbar actions
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setVerifyCode("输入验证码");
        binding.setVerifyActivity(this);

        binding.codeView.setOnCompletedListener(this);

        binding.setPhoneNumber(phoneNum);
        // Prefills the code view with any code passed in the extras.
        binding.codeView.setVerifyCode(verifyCode);

        startCountdown();
    }

    @Override
    public void finish() {
        // A verified phone change returns result code 100 without data; every other finish returns
        // RESULT_OK with whatever code is currently in the view, which may be empty.
        if (bizType == TYPE_CHANGE_PHONE && phoneChanged) {
            setResult(100);
            super.finish();
        } else {
            String verifyCode = binding.codeView.getVerifyCode();
            Intent intent = new Intent();
            intent.putExtra(KEY_VERIFY_CODE, verifyCode);
            setResult(RESULT_OK, intent);
            super.finish();
        }
    }

    @Override
    public void onComplete(String verifyCode) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog();
            // Registration and phone change share verifyCallback, while password reset uses
            // resetPwdCallback because its reply carries a UserInfo.
            if (bizType == TYPE_REGISTER) {
                // send verify code request to check if the verify code is valid.
                subscriptions.add(RetrofitClient.getDefaultApiService().verifyRegSmsCode(phoneNum, verifyCode)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(verifyCallback)));
            } else if (bizType == TYPE_RESET_PWD) {
                subscriptions.add(RetrofitClient.getDefaultApiService().verifyForgetPasswordSmsCode(phoneNum, verifyCode)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(resetPwdCallback)));
            } else if (bizType == TYPE_CHANGE_PHONE) {
                subscriptions.add(RetrofitClient.getDefaultApiService().verifyUpdatePhoneSmsCode(phoneNum, verifyCode)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(verifyCallback)));
            }
        } else {
            showNetworkError();
            // Without a network the entered code is cleared, so completing it again triggers a new
            // attempt.
            binding.codeView.setVerifyCode("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            RxKeyedBus.getInstance().unregister(KEY_TIME_COUNTER, subscription);
        }
    }

    /**
     * Asks the server to send a new SMS code for the current flow; success is announced on
     * RxKeyedBus by sendCodeCallback.
     */
    public void onGetVerifyCode(View view) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog();
            if (bizType == TYPE_REGISTER) {
                subscriptions.add(RetrofitClient.getDefaultApiService()
                        .sendRegSmsCode(phoneNum)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(sendCodeCallback)));
            } else if(bizType == TYPE_RESET_PWD) {
                subscriptions.add(RetrofitClient.getDefaultApiService()
                        .sendForgetPasswordSmsCode(phoneNum)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(sendCodeCallback)));
            } else if (bizType == TYPE_CHANGE_PHONE){
                subscriptions.add(RetrofitClient.getDefaultApiService()
                        .sendUpdatePhoneSmsCode(phoneNum)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(sendCodeCallback)));
            }
        } else {
            showNetworkError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts FALSE on "request_verify_code" each time the screen resumes; sendCodeCallback
        // posts TRUE after a code is sent.
        RxKeyedBus.getInstance().post("request_verify_code", Boolean.FALSE);
    }

    @Override
    protected void handleIntentExtras(Bundle bundle) {
        phoneNum = bundle.getString(KEY_PHONE_NUM);
        verifyCode = bundle.getString(KEY_VERIFY_CODE);
        // Bundle.getInt falls back to 0 when the extra is missing, and 0 matches none of the TYPE_
        // constants, so neither send nor verify requests are made.
        bizType = bundle.getInt(KEY_BIZ_TYPE);
    }

    private ResponseCallback<BaseDto> sendCodeCallback = new ResponseCallback<BaseDto>() {
        @Override
        public void onComplete2() {

        }

        @Override
        public void onStart2() {

        }

        @Override
        public void onSuccess(BaseDto baseDto) {
            dismissProgressDialog();
            if ("200".equals(baseDto.getCode())) {
                RxKeyedBus.getInstance().post("request_verify_code", Boolean.TRUE);
            } else {
                UiUtil.showToast(baseDto.getMsg());
            }
        }

        @Override
        public void onFailure(String s) {
            dismissProgressDialog();
            UiUtil.showToast(s);
        }
    };

    private ResponseCallback<BaseDto> verifyCallback = new ResponseCallback<BaseDto>() {

        @Override
        public void onComplete2() {

        }

        @Override
        public void onStart2() {

        }

        @Override
        public void onSuccess(BaseDto response) {
            dismissProgressDialog();
            if("200".equals(response.getCode())) {
                if (bizType == TYPE_REGISTER) {
                    // register success
                    Intent intent = new Intent(VerifyCodeActivity.this,
                            RegisterSuccessActivity.class);
                    // NEW_TASK with CLEAR_TASK starts a fresh task, so this screen and everything
                    // beneath it are removed and back cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(KEY_PHONE_NUM, phoneNum);
                    startActivity(intent);

                } else if (bizType == TYPE_CHANGE_PHONE) {
                    AppApplication.getUserInfo().setPhone(phoneNum);
                    // The saved login name is replaced only when it is itself a mobile number, so
                    // a login made with some other name keeps working.
                    if (StringUtils.isMobile(SpUtils.getString("loginName", ""))) {
                        SpUtils.putString("loginName", phoneNum);
                    }
                    phoneChanged = true;
                    // phoneChanged must be set before finish so the caller receives result code
                    // 100.
                    finish();
                }
            } else {
                UiUtil.showToast(response.getMsg());
                binding.codeView.setVerifyCode("");
            }
        }

        @Override
        public void onFailure(String s) {
            dismissProgressDialog();
            UiUtil.showToast(s);
            binding.codeView.setVerifyCode("");
        }
    };

    private ResponseCallback<BaseDto<UserInfo>> resetPwdCallback = new ResponseCallback<BaseDto<UserInfo>>() {
        @Override
        public void onComplete2() {

        }

        @Override
        public void onStart2() {

        }

        @Override
        public void onSuccess(BaseDto<UserInfo> response) {
            dismissProgressDialog();
            if("200".equals(response.getCode())) {
                // jump to the reset password page.
                AppApplication.setUserInfo(response.getData());
                Intent intent = new Intent(VerifyCodeActivity.this, ResetPwdActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(KEY_PHONE_NUM, phoneNum);
                startActivity(intent);
            } else {
                UiUtil.showToast(response.getMsg());
                binding.codeView.setVerifyCode("");
            }
        }

        @Override
        public void onFailure(String s) {
            dismissProgressDialog();
            UiUtil.showToast(s);
            binding.codeView.setVerifyCode("");
        }
    };

    private void startCountdown() {
        // Posted values are remaining milliseconds: 59000 shows 59 seconds with the resend text
        // disabled, and any value of 0 or below enables it again.
        subscription = RxKeyedBus.getInstance().register(KEY_TIME_COUNTER, Long.class);
        subscription.subscribe(new rx.functions.Action1<Long>() {

            @Override
            public void call(Long time) {
                if(time > 0) {
                    binding.messageText.setEnabled(false);
                    binding.messageText.setText("重新获取验证码（" + (time/1000) + "S）");
                    binding.messageText.setTextColor(UiUtil.getColor(R.color.secondary_text));
                } else {
                    binding.messageText.setEnabled(true);
                    binding.messageText.setText("重发验证码");
                    binding.messageText.setTextColor(UiUtil.getColor(R.color.colorAccent));

                }
            }
        });
    }

}
