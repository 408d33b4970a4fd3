/*
 * Debug screen that lists app and device details as labelled strings. The details are version
 * name, phone model, device id, current user id and HostConfig's base URL for index 0. They appear
 * in a single-column list drawn by a BaseQuickAdapter.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.databinding.ActivityEggBinding;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩蛋：应用与设备信息
 */
public class EggActivity extends BaseActivity<ActivityEggBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg;
    }

    @Override
    protected void initData() {
        binding.setText("彩蛋");
        binding.setActivity(this);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<String> items = new ArrayList<>();
        items.add("版本号：" + PackageUtils.getVersionName());
        items.add("手机型号：" + getPhoneModelInfo());
        items.add("设备号：" + DeviceUtils2.getDeviceId());
        // getUserId is called directly on the stored user, so this screen expects login to have
        // set one.
        items.add("用户ID：" + AppApplication.getUserInfo().getUserId());
        items.add("服务器：" + HostConfig.getBaseUrl(0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // simple_list_item_1 holds a TextView with id text1, and convert writes each string into
        // it.
        binding.recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        });
    }
}
