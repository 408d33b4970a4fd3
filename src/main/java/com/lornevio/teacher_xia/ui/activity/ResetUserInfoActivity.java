/*
 * Lets the user change one of four profile fields (login account, password, phone number or name),
 * chosen by an int extra read in handleIntentExtras. initData shapes the single nicknameInput for
 * that type, and text changes in either input re-check it to enable the submit button. doReset
 * sends the matching RetrofitClient request, and the ResponseCallback methods update
 * AppApplication's user info and SpUtils before finishing. For a phone change, success instead
 * opens VerifyCodeActivity, while a 90-second CountTimer started through RxKeyedBus events posts
 * the remaining time on TIME_COUNT_EVENT.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.databinding.ResetUserInfoBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.RxKeyedBus;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import rx.Observable;
import rx.functions.Action1;

/**
 * Description：修改登陆账号、修改密码、修改手机号、修改姓名界面
 */
public class ResetUserInfoActivity extends BaseActivity<ResetUserInfoBinding> implements ResponseCallback<BaseDto>, TextWatcher {

    /**
     * Bundle key whose int value picks one of the four ACTION_ constants below; any other value
     * leaves title and hint null and makes isInputValid return false.
     */
    public static final String EXTRA_ACTION_TYPE = "ACTION_TYPE";
    public static final int ACTION_EDIT_ACCOUNT = 1;
    public static final int ACTION_EDIT_PASSWORD = 2;
    public static final int ACTION_EDIT_PHONE = 3;
    public static final int ACTION_EDIT_NAME = 4;
    /**
     * RxKeyedBus key on which Boolean events arrive: true starts or restarts the countdown, false
     * only resumes or reports its state.
     */
    public static final String VERIFY_CODE_EVENT = "request_verify_code";
    /**
     * Request code for VerifyCodeActivity, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_VERIFY = 100;

    private int actionType;
    /**
     * Number for which an SMS code was last requested; starting as "" makes the first phone submit
     * always send a request, and failures reset it so the next submit requests again.
     */
    private String lastPhone = "";
    /**
     * Code handed to VerifyCodeActivity; cleared when the number changes and filled from that
     * screen's RESULT_OK data.
     */
    private String verifyCode;
    private String title;
    private String hint;

    private CountTimer countTimer;
    private Observable<Boolean> verifyCodeSubscription;
    /**
     * True once a countdown ran out (or the screen was destroyed), so a later false event can
     * re-post 0 instead of starting a new timer.
     */
    private boolean countTimerFinished;

    /**
     * Checks the trimmed nicknameInput text against the rule for actionType; for passwords it is
     * the new password, and the old one in passwordInput must also be 6 to 20 characters.
     */
    private boolean isInputValid(String str) {
        switch (actionType) {
            case ACTION_EDIT_ACCOUNT:
                return !StringUtils.isEmpty(str) && str.length() >= 5 && str.length() <= 18;
            case ACTION_EDIT_PASSWORD:
                String oldPwd = binding.passwordInput.getText().toString().trim();
                return isLengthValid(str) && isLengthValid(oldPwd);
            case ACTION_EDIT_PHONE:
                return StringUtils.isPhoneNumber(str);
            case ACTION_EDIT_NAME:
                return !StringUtils.isEmpty(str);
        }

        return false;
    }

    /**
     * Inclusive bounds: "12345" fails, "123456" passes, and 21 characters fails.
     */
    private boolean isLengthValid(String str) {
        return str.length() >= 6 && str.length() <= 20;
    }

    /**
     * Opens the code-entry screen with the typed number and the cached verifyCode, whose result
     * comes back through onActivityResult under REQUEST_CODE_VERIFY.
     */
    private void goToVerifyCode() {
        dismissProgressDialog();
        String phone = binding.nicknameInput.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", phone);
        bundle.putString("verify_code", verifyCode);
        bundle.putInt("biz_type", 3);
        startActivityForResultToWithBundle(VerifyCodeActivity.class, REQUEST_CODE_VERIFY, bundle);
    }

    /**
     * Fills title and hint, so initData must call it before binding.setTitle and setHint; the
     * length filters (18, 20, 11) match the upper limits isInputValid enforces.
     */
    private void setupInputByType() {
        switch (actionType) {
            case ACTION_EDIT_ACCOUNT:
                title = "修改登录账号";
                hint = "请输入5-18位字母、数字";
                binding.nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.nicknameInput.setKeyListener(DigitsKeyListener.getInstance(UiUtil.getString(R.string.tax_no)));
                binding.nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
            case ACTION_EDIT_PASSWORD:
                title = "修改密码";
                hint = "新密码";
                binding.nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.nicknameInput.setKeyListener(DigitsKeyListener.getInstance(UiUtil.getString(R.string.rule_password)));
                binding.nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                binding.nicknameInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.setAgreed(true);
                break;
            case ACTION_EDIT_PHONE:
                title = "修改手机";
                hint = "请输入新手机号";
                binding.nicknameInput.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_phone, 0, 0, 0);
                binding.nicknameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.nicknameInput.setKeyListener(DigitsKeyListener.getInstance(UiUtil.getString(R.string.number)));
                binding.nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                binding.submitButton.setText("下一步");
                break;
            case ACTION_EDIT_NAME:
                title = "修改姓名";
                hint = "姓名";
                binding.nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                break;
        }
    }

    /**
     * 订阅获取验证码请求，控制倒计时功能
     */
    private void subscribeVerifyCode() {
        // The Observable is kept so onDestroy can unregister it from the bus.
        verifyCodeSubscription = RxKeyedBus.getInstance().register(VERIFY_CODE_EVENT, Boolean.class);
        verifyCodeSubscription.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean canRequest) {
                // A true event reuses an existing timer, and start() restarts its 90-second
                // countdown from the top.
                if (canRequest) {
                    if (countTimer == null) {
                        countTimer = new CountTimer(90 * 1000, 1000);
                    }
                    countTimerFinished = false;
                    countTimer.start();
                } else {
                    // A false event never restarts a running timer: it re-posts 0 if the last
                    // countdown ended, or starts one only when none exists.
                    if (countTimerFinished) {
                        RxKeyedBus.getInstance().post(CountTimer.TIME_COUNT_EVENT, 0L);  //最后一次验证为倒计时结束
                    } else if (countTimer == null) {
                        countTimer = new CountTimer(90 * 1000, 1000);
                        countTimer.start();
                    }
                }
            }
        });
    }

    @Override
    protected void handleIntentExtras(Bundle bundle) {
        actionType = bundle.getInt(EXTRA_ACTION_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_user_info;
    }

    @Override
    protected void initData() {
        // The title is blanked here and shown through the binding's title from setupInputByType
        // instead.
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setActivity(this);

        // Both inputs are watched because password validity depends on passwordInput as well as
        // nicknameInput.
        binding.nicknameInput.addTextChangedListener(this);
        binding.passwordInput.addTextChangedListener(this);

        setupInputByType();
        binding.setTitle(title);
        binding.setHint(hint);

        subscribeVerifyCode();
    }

    /*********************** TextWatcher *****************************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Always validates nicknameInput, whichever field changed, so the button reflects the
        // current state of both inputs.
        if (isInputValid(binding.nicknameInput.getText().toString().trim())) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    /**
     * 提交修改信息
     */
    public void doReset(View view) {
        // The dialog is dismissed later by onSuccess, onFailure or goToVerifyCode.
        showProgressDialog();
        String newValue = binding.nicknameInput.getText().toString().trim();
        Observable requestCall = null;
        switch (actionType) {
            case ACTION_EDIT_ACCOUNT:
                requestCall = RetrofitClient.getInstance().updateAccount(newValue);
                break;
            case ACTION_EDIT_PASSWORD:
                String oldPwd = binding.passwordInput.getText().toString().trim();
                String encryptOldPwd = DesHexCipher.encrypt(oldPwd);
                String encryptNewPwd = DesHexCipher.encrypt(newValue);
                requestCall = RetrofitClient.getInstance().updatePassword(encryptOldPwd, encryptNewPwd);
                break;
            case ACTION_EDIT_PHONE:
                //如果此次号输入码跟上次请求获取验证码的号码不同，则重新向服务器发送获取验证码请求；否则直接进入验证码输入页面
                if (!lastPhone.equals(newValue)) {
                    // A new number invalidates the old code and countdown, so both are dropped
                    // before requesting a fresh SMS.
                    lastPhone = newValue;
                    verifyCode = "";
                    if (countTimer != null) {
                        countTimer.cancel();
                        countTimer = null;
                    }
                    countTimerFinished = false;
                    requestCall = RetrofitClient.getInstance().sendUpdatePhoneSmsCode(newValue);
                } else {
                    goToVerifyCode();
                    return;
                }
                break;
            case ACTION_EDIT_NAME:
                requestCall = RetrofitClient.getInstance().updateUsername(newValue);
                break;
        }
        // requestCall stays null only for an unknown actionType; the phone path that skips the
        // request has already returned.
        if (requestCall != null) {
            subscriptions.add(requestCall
                    .compose(new SchedulerTransformer<BaseDto>())
                    .subscribe(new HttpSubscriber<>(this)));
        }
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    /**
     * Any failure clears lastPhone, so resubmitting the same number sends a new SMS request.
     */
    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        lastPhone = "";

        // This message makes the user bind a mobile again: the stored flag is cleared and this
        // screen is replaced by BindMobileActivity.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString(R.string.re_login));
            SpUtils.putBoolean("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void onSuccess(BaseDto result) {
        dismissProgressDialog();
        // Only code "200" counts as success; any other code shows the server message and clears
        // lastPhone like a failure.
        if ("200".equals(result.getCode())) {
            if (actionType != ACTION_EDIT_PHONE) {
                String newValue = binding.nicknameInput.getText().toString().trim();

                switch (actionType) {
                    case ACTION_EDIT_NAME:
                        AppApplication.getUserInfo().setUserName(newValue);
                        break;
                    case ACTION_EDIT_ACCOUNT:
                        AppApplication.getUserInfo().setAccount(newValue);
                        //保存的登录名不是手机号且新账号不为空时，更新保存的登录名
                        String loginCount = SpUtils.getString("loginName", "");
                        if (!StringUtils.isPhoneNumber(loginCount) && !StringUtils.isEmpty(newValue)) {
                            SpUtils.putString("loginName", newValue);
                        }
                        break;
                    case ACTION_EDIT_PASSWORD:
                        // The user info and the stored "pwd" both get the DesHexCipher.encrypt
                        // output of the new password, the same form doReset sent.
                        AppApplication.getUserInfo().setPassword(DesHexCipher.encrypt(newValue));
                        SpUtils.putString("pwd", DesHexCipher.encrypt(newValue));
                        break;
                }
                // RESULT_OK tells the caller that the change went through.
                setResult(Activity.RESULT_OK);
                finish();
                UiUtil.showToast("修改成功！");
            } else {
                goToVerifyCode();
            }
        } else {
            UiUtil.showToast(result.getMsg());
            lastPhone = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK keeps the entered code for a later return to that screen, while a result code
        // equal to REQUEST_CODE_VERIFY closes this screen with RESULT_OK as well.
        if (requestCode == REQUEST_CODE_VERIFY) {
            if (resultCode == Activity.RESULT_OK) {
                verifyCode = data.getStringExtra("verify_code");
            } else if (resultCode == REQUEST_CODE_VERIFY) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from posting after the screen is gone; the bus subscription is
        // removed for the same reason.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
            countTimerFinished = true;
        }
        if (verifyCodeSubscription != null) {
            RxKeyedBus.getInstance().unregister(VERIFY_CODE_EVENT, verifyCodeSubscription);
        }
    }

    /**
     * Inner class so its callbacks can clear the outer countTimer and countTimerFinished fields;
     * every tick and the end are posted on TIME_COUNT_EVENT.
     */
    private class CountTimer extends CountDownTimer {

        public static final String TIME_COUNT_EVENT = "time_counter";

        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs only while the outer field is still set; after doReset or onDestroy has nulled
            // it, no final 0 is posted.
            if (countTimer != null) {
                countTimer.cancel();
                countTimer = null;
                countTimerFinished = true;
                RxKeyedBus.getInstance().post(TIME_COUNT_EVENT, 0L);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Posts the remaining milliseconds about once a second, e.g. near 89000 after the
            // first tick of a 90000 ms run.
            RxKeyedBus.getInstance().post(TIME_COUNT_EVENT, millisUntilFinished);
        }
    }
}
