/*
 * Launch screen. The disagree button finishes the app screen. The agree button enters at once if
 * PRIVACY_CONFIRMED is already stored; otherwise it shows PrivacyDialogV2 with this activity as
 * listener, and the dialog's agree stores the flag and enters. enterApp goes to MainActivity when
 * isBindMobile, set by a successful login, is true, and to BindMobileActivity otherwise.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.databinding.ActivitySplashBinding;
import com.lornevio.teacher_xia.ui.dialog.PrivacyDialogV2;
import com.lornevio.teacher_xia.utils.SpUtils;

/**
 * 启动页：权限说明，同意隐私协议后进入首页或登录页
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements View.OnClickListener, PrivacyDialogV2.PrivacyDialogListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        binding.getRoot().findViewById(R.id.tv_disagree_btn).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.tv_agree_enter_app_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree_btn:
                finish();
                break;
            case R.id.tv_agree_enter_app_btn:
                // Because the flag persists, the dialog appears only until the first agreement.
                if (SpUtils.getBoolean("PRIVACY_CONFIRMED", false)) {
                    enterApp();
                } else {
                    PrivacyDialogV2 dialog = PrivacyDialogV2.newInstance();
                    dialog.setListener(this);
                    dialog.show(getSupportFragmentManager(), "privacy_dialog");
                }
                break;
        }
    }

    @Override
    public void onAgree() {
        // The flag is stored before leaving, so the next launch skips the dialog.
        SpUtils.putBoolean2("PRIVACY_CONFIRMED", true);
        enterApp();
    }

    @Override
    public void onDisagree() {
        finish();
    }

    private void enterApp() {
        // isBindMobile defaults to false, so a fresh install lands on the login screen.
        startActivityAndFinish(SpUtils.getBoolean("isBindMobile", false) ? MainActivity.class : BindMobileActivity.class);
    }
}
