/*
 * First step of registration. The next button is enabled only while the phone field passes
 * StringUtils.isMobile, and nextStep also requires the agreement checkbox. A new number triggers a
 * registration SMS request; on a 200 reply, or when the same number is submitted again,
 * VerifyCodeActivity is opened for a result with the phone, the last known code and business type
 * 1. The code entered there comes back through onActivityResult and is passed on the next launch.
 * A Boolean listener on REQUEST_VERIFY_CODE_KEY drives a 90-second countdown whose remaining
 * millis are posted on "time_counter", so the countdown state lives here between launches of the
 * verify screen.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.app.Activity;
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
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.databinding.ActivityRegisterBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.RxKeyedBus;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import rx.functions.Action1;
import rx.Observable;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements TextWatcher, ResponseCallback<BaseDto> {
    /**
     * Number of the last SMS request sent. Empty means the next tap sends a request; it is reset
     * to empty when a request fails, so the same number can be retried.
     */
    private String lastPhone = "";
    /**
     * Code handed back by the verify screen; cleared when a different number is submitted.
     */
    private String verifyCode;
    /**
     * Bus key on which a Boolean is posted to control the countdown.
     */
    public static final String REQUEST_VERIFY_CODE_KEY = "request_verify_code";
    private static final int REQUEST_CODE_VERIFY = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setPhone("注册");
        binding.setActivity(this);

        binding.phoneEdit.addTextChangedListener(this);
        // Despite the name, this only registers the countdown listener; the SMS request is sent
        // from nextStep.
        requestVerifyCode ();
    }

    private static final long TICK_INTERVAL = 1000;
    private CodeCountDownTimer countDownTimer;
    private Observable<Boolean> subscription;
    private boolean isTimerFinished;

    /**
     * For true, the countdown restarts from the full 90 s, creating the timer if needed. For
     * false, if the last countdown finished, it reposts 0 so listeners show it as expired. If no
     * timer exists and none finished, a new countdown starts. If one is already running, nothing
     * happens and it keeps its remaining time.
     */
    private void requestVerifyCode () {
        subscription = RxKeyedBus.getInstance().register(REQUEST_VERIFY_CODE_KEY, Boolean.class);
        subscription.subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean getVerifyCode) {
                        if (getVerifyCode) {
                            if (countDownTimer == null) {
                                // 90000 ms with a 1000 ms interval gives roughly 90 onTick posts,
                                // each carrying the millis still left.
                                countDownTimer = new CodeCountDownTimer(90000L, TICK_INTERVAL);
                            }
                            isTimerFinished = false;
                            countDownTimer.start();
                        } else {
                            if (isTimerFinished) {
                                RxKeyedBus.getInstance().post("time_counter", 0L);
                            } else {
                                if (countDownTimer == null) {
                                    countDownTimer = new CodeCountDownTimer(90000L, TICK_INTERVAL);
                                    countDownTimer.start();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Non-static inner class so it can clear the activity's countdownTimer and isTimerFinished
     * fields when it ends.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link
         *   #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The outer field is cleared and the finished flag set before posting the final 0, so
            // a later false request reposts 0 instead of starting a new countdown.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
                isTimerFinished = true;
                RxKeyedBus.getInstance().post("time_counter", 0L);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RxKeyedBus.getInstance().post("time_counter", millisUntilFinished);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after every edit, so the button tracks the current text.
        if (StringUtils.isMobile(s.toString())) {
            binding.nextButton.setEnabled(true);
        } else {
            binding.nextButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onSuccess(BaseDto dto) {
        dismissProgressDialog();
        if ("200".equals(dto.getCode())) {
            // The phone is read again from the field when the reply arrives, not taken from the
            // request.
            String phoneNum = binding.phoneEdit.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("phone_num", phoneNum);
            bundle.putString("verify_code", verifyCode);
            bundle.putInt("biz_type", 1);
            startActivityForResultToWithBundle(VerifyCodeActivity.class, REQUEST_CODE_VERIFY, bundle);
        } else {
            // A rejected request clears lastPhone so the next tap with the same number sends again
            // instead of jumping to the verify screen.
            lastPhone = "";
            UiUtil.showToast(dto.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        lastPhone = "";
        dismissProgressDialog();
        UiUtil.showToast(msg);
    }

    public void nextStep (View view) {
        if (!binding.privacyCheckBox.isChecked()) {
            UiUtil.showToast(getString(R.string.please_read_and_agree_agreement_and_privacy));
            return;
        }
        String phoneNum = binding.phoneEdit.getText().toString().trim();
        // If the number matches the last request, no SMS is sent and the verify screen reopens
        // with the stored code. A different number resets the code and cancels any running
        // countdown, so the next one starts fresh.
        if (!lastPhone.equals(phoneNum)) {
            if (NetworkUtils.isConnected(RegisterActivity.this)) {
                lastPhone = phoneNum;
                verifyCode = "";
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                isTimerFinished = false;
                showProgressDialog();
                subscriptions.add(RetrofitClient.getDefaultApiService().sendRegSmsCode(phoneNum)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new HttpSubscriber<>(this)));
            } else {
                showNoNetworkDialog();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("phone_num", phoneNum);
            bundle.putString("verify_code", verifyCode);
            bundle.putInt("biz_type", 1);
            startActivityForResultToWithBundle(VerifyCodeActivity.class, REQUEST_CODE_VERIFY, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VERIFY) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return replaces the stored code; cancelling the verify screen
                // keeps the previous one.
                verifyCode = data.getStringExtra("verify_code");
            }
        }
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {

    }

    /**
     * Stops the countdown and removes this screen's listener from the bus, so later posts on the
     * key no longer reach it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isTimerFinished = true;
        }
        if (subscription != null) {
            RxKeyedBus.getInstance().unregister(REQUEST_VERIFY_CODE_KEY, subscription);
        }
    }

    /**
     * Both agreement links open WebviewActivity with a title extra and a URL extra.
     */
    public void privacyProtocols(View view) {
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
