/*
 * Runs the first step of password recovery. The user types a phone number, and the submit button
 * unlocks only for a valid mobile number. A tap either requests an SMS code or, when a code was
 * already requested for the same number, goes straight to VerifyCodeActivity. The request result
 * returns through onSuccess or onFailure, and the code typed on the verification page comes back
 * through onActivityResult into verifyCode. A Boolean posted on the VERIFY_CODE_EVENT bus key
 * drives a 90 second countdown whose ticks are posted on the "time_counter" key; onDestroy cancels
 * that timer and unregisters the bus listener.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.databinding.ForgetPwdBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.RxKeyedBus;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import rx.functions.Action1;
import rx.Observable;

/**
 * 修改登陆密码
 */

public class ForgetPwdActivity extends BaseActivity<ForgetPwdBinding>
        implements TextWatcher, ResponseCallback<BaseDto> {
    /**
     * RxKeyedBus注册通知验证码请求结果消息触发事件key
     */
    public static final String VERIFY_CODE_EVENT = "request_verify_code";
    /**
     * Used both when opening VerifyCodeActivity and when matching its result in onActivityResult,
     * so the two uses must stay the same value.
     */
    private static final int REQUEST_VERIFY_CODE = 100;

    private Observable<Boolean> verifyCodeSubscription;
    private CountdownTimer countdownTimer;
    /**
     * The phone number the last SMS request was sent for. A non-200 code in onSuccess and any
     * onFailure reset it to "", so the next tap sends the request again instead of skipping ahead.
     */
    private String lastPhone = "";//上一次输入的手机号
    private String verifyCode;
    /**
     * True once the countdown has run out or was cancelled in onDestroy. The bus listener reads it
     * to decide whether a failed request must re-enable the code button at once.
     */
    private boolean timerFinished;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * Keeps the Observable returned by register so that onDestroy can unregister that same
     * instance.
     */
    private void subscribeVerifyCode() {
        verifyCodeSubscription = RxKeyedBus.getInstance().register(VERIFY_CODE_EVENT, Boolean.class);
        verifyCodeSubscription.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isSuccess) {
                if (isSuccess) {//验证码接口请求成功,启动倒计时
                    if (countdownTimer == null) {//初始化倒计时器
                        // 90 * 1000 ms with a 1000 ms interval gives about 90 onTick posts
                        // counting down from roughly 90000, followed by a final post of 0 from
                        // onFinish.
                        countdownTimer = new CountdownTimer(90 * 1000, 1000);
                    }
                    timerFinished = false;
                    countdownTimer.start();
                } else {//验证码接口请求失败，如果倒计时已结束，则需立即发一条0倒计时消息,让开启倒计时按钮显示为可点击状态
                    // Posting 0L mimics the end of a countdown, so listeners on "time_counter"
                    // show the button as clickable without waiting.
                    if (timerFinished) {
                        RxKeyedBus.getInstance().post("time_counter", 0L);
                    } else if (countdownTimer == null) {
                        countdownTimer = new CountdownTimer(90 * 1000, 1000);
                        countdownTimer.start();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setPhone("忘记密码");
        binding.setActivity(this);

        ((ForgetPwdBinding) binding).phoneInput.addTextChangedListener(this);
        subscribeVerifyCode();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled exactly when the whole current text passes StringUtils.isMobile,
        // and this is re-evaluated after every edit.
        if (StringUtils.isMobile(s.toString()))
            ((ForgetPwdBinding) binding).submitButton.setEnabled(true);
        else
            ((ForgetPwdBinding) binding).submitButton.setEnabled(false);
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }


    @Override
    public void onSuccess(BaseDto baseBean) {
        dismissProgressDialog();
        // Only code "200" moves on. The phone is re-read from the field and sent with the current
        // verifyCode, which is empty after a fresh request, and biz type 2.
        if ("200".equals(baseBean.getCode())) {
            String phone = ((ForgetPwdBinding) binding).phoneInput.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("phone_num", phone);
            bundle.putString("verify_code", verifyCode);
            bundle.putInt("biz_type", 2);
            startActivityForResultToWithBundle(VerifyCodeActivity.class, REQUEST_VERIFY_CODE, bundle);
        } else {
            // Clearing lastPhone makes the next tap resend the SMS request even for the same
            // number.
            lastPhone = "";
            UiUtil.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        lastPhone = "";
        dismissProgressDialog();
        UiUtil.showToast(msg);
    }

    /**
     * 下一步
     * @param view
     */
    public void nextStep(View view) {
        String phone = ((ForgetPwdBinding) binding).phoneInput.getText().toString().trim();
        // Example: after a request for number A succeeds, lastPhone is A. Tapping again with A
        // skips the request and opens the verify page, while editing the field to B sends a new
        // request.
        if (!lastPhone.equals(phone)) {//之前没有发过验证码，则先发送
            lastPhone = phone;
            // A new number discards any code returned earlier and cancels the running countdown,
            // so the next success starts a fresh timer.
            verifyCode = "";
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
            timerFinished = false;
            showLoading();
            rxManager.add(RetrofitClient.getDefaultApiService()
                            .sendForgetPasswordSmsCode(phone)
                            .compose(new SchedulerTransformer<BaseDto>())
                            .subscribe(new HttpSubscriber<BaseDto>(this))
            );
        } else {//之前已经发过验证码,则直接跳转到验证输入验证码界面
            Bundle bundle = new Bundle();
            bundle.putString("phone_num", phone);
            bundle.putString("verify_code", verifyCode);
            bundle.putInt("biz_type", 2);
            startActivityForResultToWithBundle(VerifyCodeActivity.class, REQUEST_VERIFY_CODE, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the code returned by the verification page so that a repeat tap with the same
        // number hands it back.
        if (requestCode == REQUEST_VERIFY_CODE && resultCode == RESULT_OK) {//验证码页面返回的验证码
            verifyCode = data.getStringExtra("verify_code");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish posts once the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            timerFinished = true;
        }
        if (verifyCodeSubscription != null) {
            RxKeyedBus.getInstance().unregister(VERIFY_CODE_EVENT, verifyCodeSubscription);
        }
    }

    /**
     * 验证码倒计时
     */
    private class CountdownTimer extends CountDownTimer {
        CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Checks the outer field. After nextStep or onDestroy has set countdownTimer to null,
            // no final 0 is posted from here.
            if (countdownTimer != null) {
                countdownTimer.cancel();
                timerFinished = true;
                RxKeyedBus.getInstance().post("time_counter", 0L);//倒计时结束,通知短信验证码按钮显示为可点击状态
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RxKeyedBus.getInstance().post("time_counter", millisUntilFinished);
        }
    }
}
