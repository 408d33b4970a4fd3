/*
 * Lets the user pick which side breached the contract, carrier (2) or consignor (1). The pick is
 * highlighted and XYLBlackBreachInfoChoseActivity is opened for a result, with the side in "data".
 * When that screen returns RESULT_OK, this one finishes as well.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.databinding.BlackSideChoseBinding;

/**
 * <p>
 * 描述：黑名单委托人/承运人界面
 *
 */
public class XYLBlackSideChoseActivity extends BaseActivity<BlackSideChoseBinding> {


    /**
     * Request code for the breach-info screen, checked in onActivityResult.
     */
    public static final int REQUEST_BREACH_INFO = 1;

    public static final int TYPE_CARRIER = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_side_chose;
    }

    @Override
    protected void initData() {
        binding.setTitle(getString(R.string.black_breach_type));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes only on success. A cancelled result leaves the user here to pick again.
        if (requestCode == REQUEST_BREACH_INFO && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    //点击承运人视图能跳转信息填写视图
    public void onCarrierClick(View view) {
        // Highlights the chosen side and greys the other.
        binding.tvFirst.setTextColor(getResources().getColor(R.color.text_color_646eff));
        binding.tvSecond.setTextColor(getResources().getColor(R.color.text_color_656565));
        Bundle bundle = new Bundle();
        bundle.putInt("data", TYPE_CARRIER);
        openActivityForResult(XYLBlackBreachInfoChoseActivity.class, REQUEST_BREACH_INFO, bundle);
    }

    //点击委托人视图能跳转信息填写视图
    public void onConsignorClick(View view) {
        binding.tvSecond.setTextColor(getResources().getColor(R.color.text_color_646eff));
        binding.tvFirst.setTextColor(getResources().getColor(R.color.text_color_656565));
        Bundle bundle = new Bundle();
        //委托人
        bundle.putInt("data", 1);
        openActivityForResult(XYLBlackBreachInfoChoseActivity.class, REQUEST_BREACH_INFO, bundle);
    }
}
