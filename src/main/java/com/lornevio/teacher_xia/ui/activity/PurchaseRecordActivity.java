/*
 * Lists the user's purchase records for one month, 15 per page, with pull-to-refresh, load-more
 * and a year-month picker. The activity is itself the response callback: fetchRecords sends page,
 * pageSize and month, and every response goes to onSuccess or onFailure. Load-more increases page
 * before the request and each failing or empty path steps it back, so page always ends on the last
 * page that was loaded. Picking a month or refreshing resets page to 1, which makes the next
 * successful response replace the list instead of appending to it.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.PurchaseRecord;
import com.lornevio.teacher_xia.bean.PurchaseRecordInfo;
import com.lornevio.teacher_xia.databinding.ActivityPurchaseRecordBinding;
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

public class PurchaseRecordActivity extends BaseActivity<ActivityPurchaseRecordBinding>
    implements PullLoadMoreRecyclerView.PullLoadMoreListener, ResponseCallback<BaseDto<PurchaseRecordInfo>>, OnDateSetListener {

    /**
     * One-based. onLoadMore increases it before the request goes out, and the empty and error
     * paths in the callbacks undo that step.
     */
    private int page = 1;

    /**
     * Fixed size sent with every page request.
     */
    private int pageSize = 15;
    private BaseQuickAdapter<PurchaseRecord, BaseViewHolder> adapter;

    /**
     * Created in initList and handed to the adapter as its backing list, so it must be in place
     * before any response arrives.
     */
    private List<PurchaseRecord> records;

    private TimePickerDialog datePicker;

    /**
     * The month filter sent with every request and turned into the summary label. It is set inside
     * the delayed first-load runnable, so it stays null for the first 150 ms.
     */
    private String month;

    @Override protected int getLayoutId() {
        return R.layout.activity_purchase_record;
    }

    @Override protected View getAttachView() {
        return binding.recyclerView;
    }

    @Override protected void initData() {
        final Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.setKeyword("消费记录");
        binding.setActivity(this);

        initList();

        // The first month value and the first request run 150 ms after setup. A refresh triggered
        // earlier would send a null month.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 格式化为默认当月
                month = DateUtil.formatMillis(DateUtil.currentTimeMillis(), DateUtil.FORMAT_YEAR_MONTH);
                loadData();
            }
        }, 150);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // The picked month is loaded with fetchRecords, not loadData, so the full-screen loading
        // state is not shown for it.
        hideLoading();
        // The picked instant becomes "yyyy-MM" in the default locale. The month is listed from its
        // first page.
        month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(millSeconds));
        page = 1;
        // Push loading is turned back on here because an earlier "no more" result may have turned
        // it off.
        binding.recyclerView.setPushRefreshEnable(true);
        fetchRecords();
    }

    @Override
    public void onSuccess(BaseDto<PurchaseRecordInfo> result) {
        toggleLoading(false);
        dismissProgressDialog();
        binding.recyclerView.setPullLoadMoreCompleted();

        // The summary label is rebuilt from month on every response, including error codes.
        binding.tvSummary.setText(DateUtil.convert(month, DateUtil.FORMAT_YEAR_MONTH, DateUtil.FORMAT_YEAR_MONTH_CN));

        if ("200".equals(result.getCode())) {
            if (result.getData() != null) {
                // The total is shown as "￥" + count between two labels, with the amount in the
                // accent color.
                binding.tvEmpty.setText(new SpannableStringUtils().append("消费")
                    .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                    .append("￥" + result.getData().getCount())
                    .setForegroundColor(UiUtil.getColor2(R.color.colorAccent))
                    .append("神鲸币")
                    .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                    .build());
            }

            // Three cases follow: a non-empty list (replace when page is 1, otherwise append),
            // null data, and data whose list is null or empty.
            if (result.getData() != null && result.getData().getList() != null
                && !result.getData().getList().isEmpty()) {
                if (page == 1) {
                    records.clear();
                }

                records.addAll(result.getData().getList());
                adapter.notifyDataSetChanged();
            } else if (result.getData() == null) {
                if (page == 1) { // 第一页就为空
                    toggleErrorView(true, "服务器繁忙，请稍候再试！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else { // 没有更多数据
                    // Stepping back makes the next load-more ask for this same page again. Push
                    // loading stays off until onRefresh or a newly picked month enables it.
                    page--;
                    UiUtil.showToast("没有更多了...");
                    binding.recyclerView.setPushRefreshEnable(false);
                }
            } else {
                // Reached when data exists but its list is null or empty. On the first page the
                // empty view covers the list.
                if (page == 1) { // 第一页就为空
                    toggleEmptyView(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else { // 没有更多数据
                    // Same step back as in the null-data branch: the next load-more asks for this
                    // page again.
                    page--;
                    UiUtil.showToast("没有更多了...");
                    binding.recyclerView.setPushRefreshEnable(false);
                }
            }

        } else {
            UiUtil.showToast(result.getMsg());
            // A non-200 code also undoes the page advance from load-more. The list keeps what it
            // already shows.
            if (page > 1) {
                page--;
            } else { // 第一次加载出错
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
    public void onFailure(String error) {
        dismissProgressDialog();
        // This exact error string clears the stored isBindMobile flag and replaces this screen
        // with BindMobileActivity.
        if ("user_info_changed".equals(error)) {
            UiUtil.showToast(UiUtil.getString2(com.lornevio.teacher_xia.R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else if (binding.recyclerView.isRefresh()) {
            UiUtil.showToast(error);
            binding.recyclerView.setPullLoadMoreCompleted();
        } else if (page > 1) {
            UiUtil.showToast(error);
            // Undoes the increase made in onLoadMore. For example, page 3 fails, page goes back to
            // 2, and the next load-more asks for 3 again.
            page--;
            binding.recyclerView.setPullLoadMoreCompleted();
        } else {
            UiUtil.showToast(error);
            toggleErrorView(true, "服务器繁忙，请稍后再试！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onRefresh() {
        // When offline, the indicator is stopped right away so the pull gesture does not stay
        // pending while the no-network dialog is shown.
        if (!NetworkUtils.isConnected(this)) {
            binding.recyclerView.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            binding.recyclerView.setPushRefreshEnable(true);
            page = 1;
            fetchRecords();
        }
    }

    @Override
    public void onLoadMore() {
        if (!NetworkUtils.isConnected(this)) {
            binding.recyclerView.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            // page is increased before the request. For example, 2 becomes 3; if page 3 comes back
            // empty, onSuccess sets it back to 2.
            page++;
            fetchRecords();
        }
    }

    private void initList() {
        binding.recyclerView.setLinearLayout();

        binding.recyclerView.setOnPullLoadMoreListener(this);
        binding.recyclerView.setFooterViewBackgroundColor(R.color.transparent);
        binding.recyclerView.setFooterViewText("正在加载...");
        binding.recyclerView.setFooterViewTextColor(R.color.secondary_text);
        records = new ArrayList<>();
        adapter = new BaseQuickAdapter<PurchaseRecord, BaseViewHolder>(R.layout.item_purchase_record, records) {
            @Override
            protected void convert(BaseViewHolder helper, PurchaseRecord item) {
                helper.setText(R.id.tv_car_num, item.getVehicleNum());
                // An isFee of 0 shows "0" in the secondary color. Any other value shows "-10" in
                // the accent color.
                helper.setText(R.id.tv_is_fee, item.getIsFee() == 0 ? "0" : "-10");
                helper.setTextColor(R.id.tv_is_fee, item.getIsFee() == 0 ? UiUtil.getColor2(R.color.secondary_text) :
                    UiUtil.getColor2(R.color.colorAccent));
                helper.setText(R.id.tv_use_date, DateUtil.formatMillis(item.getUseDate(), "M月dd日 HH:mm"));
                // chargeType 1 and 2 have their own labels, and every other value falls to the
                // third label. Only success == 1 counts as success.
                helper.setText(R.id.tv_charge_type, item.getChargeType() == 1 ? "企业账户" : item.getChargeType() == 2 ? "个人账户" : "划分账户");
                helper.setText(R.id.tv_is_success, item.getSuccess() == 1 ? "成功" : "失败");
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Every retry and error button comes back here. The loading state goes on first, then a
        // connection check picks either the retry view or the request.
        toggleLoading(true);

        if (!NetworkUtils.isConnected(PurchaseRecordActivity.this)) { // 监测网络
            toggleRetryView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else {
            fetchRecords();
        }
    }

    private void fetchRecords() {
        // The current page, pageSize and month are read when the request is built, so callers set
        // page and month before calling. Passing this as the callback sends all results to
        // onSuccess and onFailure.
        subscriptions.add(RetrofitClient.getDefaultApiService().getUseRecords(page, pageSize, month)
            .compose(new SchedulerTransformer<BaseDto<PurchaseRecordInfo>>())
            .subscribe(new HttpSubscriber<>(this)));
    }

    /**
     * binding.setActivity(this) makes the activity available to the layout. The View parameter is
     * the one a click handler receives.
     */
    public void selectDate(View view) {
        // 最近一年
        final long startTime = System.currentTimeMillis() - 365 * 24 * 60 * 60 * 1000L;
        final long endTime = System.currentTimeMillis();

        // Despite its name, this holds the current time, so the picker opens on the current month.
        final long currentYear = System.currentTimeMillis();

        datePicker = new TimePickerDialog.Builder()
            .setType(Type.YEAR_MONTH)
            .setThemeColor(UiUtil.getColor2(R.color.colorAccent))
            .setMinMillseconds(startTime)
            .setMaxMillseconds(endTime)
            .setTitleStringId("")
            .setCurrentMillseconds(currentYear)
            .setCyclic(false)
            .setCallBack(this)
            .build();

        // The picked value comes back through onDateSet, because the builder was given this
        // activity as its callback.
        datePicker.show(getSupportFragmentManager(), "year_month");
    }

    @Override
    protected void onDestroy() {
        // Any picker that is still open is closed before the activity is destroyed, and the
        // reference is dropped.
        if (datePicker != null) {
            datePicker.dismiss();
            datePicker = null;
        }

        super.onDestroy();
    }
}
