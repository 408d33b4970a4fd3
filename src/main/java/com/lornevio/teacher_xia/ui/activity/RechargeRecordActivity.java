/*
 * Shows one month's recharge records as a paged list that grows as the user scrolls, with a header
 * line for the month and its recharge total. queryMonth and pageNum are the shared request state.
 * initData sets the month to the current one, the month picker and pull-to-refresh reset to page
 * 1, and load-more moves to the next page. Every path ends in requestRecords, and the reply comes
 * back to this activity's onSuccess or onFailure through HttpSubscriber. Page 1 replaces the rows
 * and later pages append to them. An empty or failed later page steps pageNum back, so the next
 * load-more asks for the same page again.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.RechargeRecord;
import com.lornevio.teacher_xia.bean.RechargeRecordInfo;
import com.lornevio.teacher_xia.databinding.RechargeRecordBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own list listener, date-picker callback and HTTP response callback, so all three
 * flows share the fields below.
 */
public class RechargeRecordActivity extends BaseActivity<RechargeRecordBinding> implements PullLoadMoreRecyclerView.PullLoadMoreListener, OnDateSetListener, ResponseCallback<BaseDto<RechargeRecordInfo>> {
    private BaseQuickAdapter<RechargeRecord, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter at construction; onSuccess clears and fills this same
     * instance before notifying, so replacing it would detach it from the adapter.
     */
    private List<RechargeRecord> recordList;

    /**
     * One-based page number of the request in flight. onLoadMore raises it before asking, and
     * empty or failed replies lower it again, so after a reply it ends up on the last page that
     * actually loaded.
     */
    private int pageNum = 1;
    private int pageSize = 15;

    private TimePickerDialog datePicker;
    /**
     * Month in year-month form sent with every request; also turned into the header label each
     * time a reply arrives.
     */
    private String queryMonth;

    /**
     * Sends the current month, page and page size as they stand at call time, so callers set
     * queryMonth and pageNum first; the subscription is kept in the activity's subscriptions
     * collection.
     */
    private void requestRecords () {
        subscriptions.add(RetrofitClient.getDefaultApiService().getRechargeRecords(queryMonth, pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(this)));
    }

    private void initRecyclerView () {
        binding.rvContent.setLinearLayout();
        binding.rvContent.setOnPullLoadMoreListener(this);
        binding.rvContent.setFooterViewBackgroundColor(R.color.transparent);
        binding.rvContent.setFooterViewText("正在加载...");
        binding.rvContent.setFooterViewTextColor(R.color.secondary_text);

        recordList = new ArrayList<>();
        // Each row shows the amount with a leading plus sign, the creation time and a type label.
        adapter = new BaseQuickAdapter<RechargeRecord, BaseViewHolder>(R.layout.item_recharge_record, recordList) {
            @Override
            protected void convert(final BaseViewHolder helper, RechargeRecord item) {
                helper.setText(R.id.tv_recharge_num , "+" + item.getRechargeNum());
                // The creation time in millis is formatted as month, day and hour:minute using the
                // pattern's literal characters.
                helper.setText(R.id.tv_create_time, DateUtil.formatMillis(item.getCreateDate(), "M\u6708dd\u65e5 HH:mm"));
                // Type 1 and type 2 get their own labels; every other value, including 0, falls
                // through to the third label.
                helper.setText(R.id.tv_recharge_type, item.getRechargeType() == 1 ? "企业充值" : (
                        item.getRechargeType() == 2 ? "个人充值" : "平台赠送"
                    ));

            }
        };

        binding.rvContent.setAdapter(adapter);
    }

    /**
     * Loading view first; when offline it shows a retry view whose click runs loadData again, so
     * the request only starts once a connection is seen.
     */
    private void loadData () {
        toggleLoadingView(true);
        if (!NetworkUtils.isConnected(RechargeRecordActivity.this)) {
            toggleRetryView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else {
            requestRecords();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected View getAttachView() {
        return binding.rvContent;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setTitle("充值记录");
        binding.setActivity(this);

        initRecyclerView();
        // The first load runs 50 ms later on the list view's message queue rather than directly
        // inside initData.
        binding.rvContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The default query is the current month, formatted with the shared year-month
                // pattern.
                queryMonth = DateUtil.formatMillis(DateUtil.currentTimeMillis(), DateUtil.FORMAT_YEAR_MONTH);
                loadData();
            }
        }, 50L);
    }

    /**
     * Called by the month picker. The new month is formatted as yyyy-MM and paging restarts at 1.
     * Load-more is re-enabled because a previous month may have switched it off at its last page.
     * A progress dialog is used here instead of the full loading view.
     */
    @Override
    public void onDateSet (TimePickerDialog timePickerView, long millseconds) {
        showProgressDialog();
        queryMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(millseconds));
        pageNum = 1;
        binding.rvContent.setPushRefreshEnable(true);
        requestRecords();
    }

    @Override
    public void onSuccess(BaseDto<RechargeRecordInfo> dto) {
        toggleLoadingView(false);
        dismissProgressDialog();
        binding.rvContent.setPullLoadMoreCompleted();
        // The header month is refreshed from queryMonth before the code is checked, so it changes
        // even when the reply is an error.
        binding.tvUseDate.setText(DateUtil.convert(queryMonth, DateUtil.FORMAT_YEAR_MONTH, DateUtil.FORMAT_YEAR_MONTH_CN));
        // The code is compared as the string "200"; any other code takes the error branch at the
        // bottom.
        if ("200".equals(dto.getCode())) {
            if (dto.getData() != null) {
                binding.tvUsedMoney.setText(
                        new SpannableStringUtils().append("充值")
                                .foregroundColor(UiUtil.getColor2(R.color.secondary_text))
                                .append("￥" + dto.getData().getCount())
                                .foregroundColor(UiUtil.getColor2(R.color.colorAccent))
                                .append("神鲸币")
                                .foregroundColor(UiUtil.getColor2(R.color.secondary_text))
                                .build()
                );
            }

            // There are three outcomes: no data object, data with no rows, or rows. On page 1, the
            // first two replace the content with an error view or an empty view, each with a
            // retry. On a later page both undo onLoadMore's increment and stop further load-more.
            // Example: pageNum 3 comes back empty, so pageNum goes back to 2 and the footer is
            // disabled.
            if (dto.getData() == null || dto.getData().getList() == null || dto.getData().getList().isEmpty()) {
                if (dto.getData() == null) {
                    if (pageNum == 1) {
                        toggleErrorView(true, "服务器繁忙，请稍候再试！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        pageNum--;
                        UiUtil.showToast("没有更多了...");
                        binding.rvContent.setPushRefreshEnable(false);
                    }
                } else {
                    if (pageNum == 1) {
                        toggleEmptyView(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        pageNum--;
                        UiUtil.showToast("没有更多了...");
                        binding.rvContent.setPushRefreshEnable(false);
                    }
                }
            } else {
                // Page 1 means a refresh or a new month, so old rows are dropped before the new
                // ones are added; later pages only append.
                if (pageNum == 1) {
                    recordList.clear();
                }
                recordList.addAll(dto.getData().getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            UiUtil.showToast(dto.getMsg());
            // A non-200 reply on a later page only rolls the page back, keeping the rows already
            // shown; on page 1 the whole content becomes an error view.
            if (pageNum > 1)
                pageNum--;
            else {
                toggleErrorView(true, "服务器繁忙，请稍候再试！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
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
     * The message "user_info_changed" clears the bind flag and replaces this screen with
     * BindMobileActivity. Any other failure rolls back a later page. During a pull refresh it only
     * toasts and stops the indicator; otherwise the content becomes an error view with a retry.
     */
    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            if (pageNum > 1)
                pageNum--;
            if (binding.rvContent.isRefresh()) {
                UiUtil.showToast(msg);
                binding.rvContent.setPullLoadMoreCompleted();
            } else {
                UiUtil.showToast(msg);
                toggleErrorView(true, "服务器繁忙，请稍后再试！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        }
    }

    @Override
    public void onLoadMore() {
        // When offline the footer indicator is stopped at once, so the list is not left in a
        // loading state, and pageNum is left unchanged.
        if (!NetworkUtils.isConnected(RechargeRecordActivity.this)) {
            binding.rvContent.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            pageNum++;
            requestRecords();
        }
    }

    @Override
    protected void onDestroy () {
        // Dismisses the last picker opened before the base class tears down.
        if (datePicker != null) {
            datePicker.dismiss();
            datePicker = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(RechargeRecordActivity.this)) {
            binding.rvContent.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            // Load-more is re-enabled and paging restarts at 1; the current rows stay until the
            // reply replaces them.
            binding.rvContent.setPushRefreshEnable(true);
            pageNum = 1;
            requestRecords();
        }
    }

    public void selectDate (View view) {
        // The earliest selectable time is 365 days back: 365*24*60*60*1000 = 31,536,000,000 ms.
        // The cast to long comes first so that product is not computed in int, where it would
        // overflow. Together with the maximum of now, this limits the picker to months within the
        // past year.
        final long startTimeMillis = System.currentTimeMillis() - (long) 365 * 24 * 60 * 60 * 1000;
        final long endTimeMillis = System.currentTimeMillis();
        final long defaultTimeMillis = System.currentTimeMillis();
        datePicker = new TimePickerDialog.Builder()
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH)
                .setThemeColor(UiUtil.getColor2(R.color.colorAccent))
                .setMinMillseconds(startTimeMillis)
                .setMaxMillseconds(endTimeMillis)
                .setTitleStringId("")
                .setCurrentMillseconds(defaultTimeMillis)
                .setCyclic(false)
                .setCallBack(this)
                .build();
        // Each call builds a fresh dialog; the field keeps only the latest one, for onDestroy.
        datePicker.show(getSupportFragmentManager(), "year_month");
    }
}
