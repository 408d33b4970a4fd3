/*
 * Main screen with two pages held in a ViewPager: the main fragment and the "my" fragment. Swiping
 * between them is disabled, so public click handlers bound through data binding switch pages.
 * Opening the "my" page for the first time also launches the user-info screen once. The "my"
 * fragment's user info is refreshed on return from it. The scan entry is open only to accounts
 * with a company id.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.BaseFragment;
import com.lornevio.teacher_xia.databinding.MainActivityBinding;
import com.lornevio.teacher_xia.ui.adapter.VPFragmentAdapter;
import com.lornevio.teacher_xia.ui.fragment.MainFragment;
import com.lornevio.teacher_xia.ui.fragment.MyFragment;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainActivityBinding> {

    /**
     * Kept in a field so onActivityResult can ask it to refresh the user info.
     */
    private MyFragment myFragment;
    private static final int REQUEST_CODE_USER_INFO = 2321;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        myFragment = new MyFragment();
        binding.setActivity(this);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(myFragment);
        binding.viewPager.setEnableScroll(false); // 禁止左右滑动
        // The limit equals the page count (2), so neither fragment page is torn down when
        // switching.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), fragments));
    }

    public void changeToMainPage(View v) {
        binding.viewPager.setCurrentItem(0, false);
    }

    public void changeToMyPage(View v) {
        binding.viewPager.setCurrentItem(1, false);
        // The flag is saved right after launching, so UserInfoActivity opens only on the first
        // visit to this page.
        if (!SpUtils.getBoolean(AppApplication.userInfoKey, false)) {
            startActivityForResultTo(UserInfoActivity.class, REQUEST_CODE_USER_INFO);
            SpUtils.putBoolean2(AppApplication.userInfoKey, true);
        }
    }

    public void changeToScanPage(View v) {
        if (StringUtils.isBlank(AppApplication.getUserInfo().getCompanyId())) {
            UiUtil.showToast("该账号无所属公司，暂无回单权限！");
        } else {
            startActivityTo(ScanActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_USER_INFO) {
            // Refreshes whatever the result code is.
            myFragment.refreshUserInfo();
        }
    }


    @Override
    protected boolean isPageTrackingEnabled() {
        return false;
    }
}
