/*
 * Shows the shipping schedules between two docks for one date, with sorting, day stepping, a
 * calendar picker, a company and dock filter, and per-row sharing. initData relies on the fields
 * set by handleIntentExtras to build the title and date header, and then starts the first load.
 * Every change of date, sort or filter writes into the shared searchParams and ends in
 * requestSchedules, which copies the docks, date and date type into it and replaces whatever
 * request rxManager held. Replies land in onSuccess or onFailure, which refill the list behind the
 * adapter or swap in empty, error or retry views whose clicks rerun loadWithNetworkCheck.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.DockInfo;
import com.lornevio.teacher_xia.bean.SearchResultEntity;
import com.lornevio.teacher_xia.bean.SearchShippingScheduleParams;
import com.lornevio.teacher_xia.databinding.SearchResultActivityBinding;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.SearchResultAdapter;
import com.lornevio.teacher_xia.ui.holder.FilterSheetHelper;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.GsonUtils;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.umeng.ShareHelper;
import com.lornevio.teacher_xia.widgets.CalendarDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity<SearchResultActivityBinding> implements ResponseCallback<BaseDto<SearchResultEntity>>, PullLoadMoreRecyclerView.PullLoadMoreListener, SearchResultAdapter.ShareListener, OnDateSelectedListener {

    /**
     * Intent extra keys read by handleIntentExtras: the two DockInfo parcelables, the date as
     * yyyy-MM-dd text and the date type int.
     */
    public static final String EXTRA_DOCK_FROM = "DOCK_FROM";
    public static final String EXTRA_DOCK_TO = "DOCK_TO";
    public static final String EXTRA_DATE_TIME = "DATE_TIME";
    public static final String EXTRA_DATE_TYPE = "DATE_TYPE";
    /**
     * Values for sortType. The field starts at 0, which matches none of them, so the first tap on
     * any column sorts ascending.
     */
    public static final int SORT_BY_START_DATE = 1;
    public static final int SORT_BY_ARRIVE_DATE = 2;
    public static final int SORT_BY_TIME_CONSUMING = 3;

    private SearchShippingScheduleParams searchParams;
    private SearchResultAdapter adapter;
    private List<SearchResultEntity.ShippingScheduleInfo> resultList;
    private int sortType;

    /**
     * Created up front and used for getTodayDate and getTwoMonthsLaterDate before any calendar is
     * shown. selectDate swaps in a new instance whenever this one is not attached.
     */
    private CalendarDialog calendarDialog = new CalendarDialog();


    private String date;//搜索日期
    private DockInfo dockFrom;//出发港口
    private DockInfo dockTo;//目的港口
    private int dateType; //预开日期0， 预到日期1
    private FilterSheetHelper filterView;


    /**
     * Sets the server sort column, shows the pull spinner and reloads. The caller must set
     * orderType first, because requestSchedules overwrites only the docks, date and date type.
     */
    private void refreshWithOrder(String orderBy) {
        searchParams.setOrderBy(orderBy);
        binding.recyclerView.setRefreshing(true);
        onRefresh();
    }

    /**
     * 默认从早到晚排序
     * @param view 组件
     */
    public void sortByStartDate(View view) {
        String orderType;
        // Tapping the active column flips the direction read back from searchParams, so ASC
        // becomes DESC and DESC becomes ASC. Tapping it after another column resets to ASC: start
        // date tapped twice gives DESC with the label 从晚到早.
        if (sortType == SORT_BY_START_DATE) {
            String type = searchParams.getOrderType();
            orderType = "DESC".equals(type) ? "ASC" : "DESC";
        } else {
            orderType = "ASC";
        }
        String orderTypeText = orderType.equals("ASC") ? "从早到晚" : "从晚到早";
        // The tapped column's radio shows the direction and the other two get their plain labels
        // back, so only one column shows a direction at a time.
        binding.secondRadio.setText(orderTypeText);
        binding.firstRadio.setText("预抵日期");
        binding.thirdRadio.setText("航程");
        searchParams.setOrderType(orderType);
        sortType = SORT_BY_START_DATE;

        refreshWithOrder("departurePortTime");
    }

    /**
     * 默认从早到晚排序
     * @param view 组件
     */
    public void sortByArriveDate(View view) {
        String orderType;
        // Same toggle as sortByStartDate, tracked against SORT_BY_ARRIVE_DATE and sent as the
        // destinationPortTime column.
        if (sortType == SORT_BY_ARRIVE_DATE) {
            String type = searchParams.getOrderType();
            orderType = "DESC".equals(type) ? "ASC" : "DESC";
        } else {
            orderType = "ASC";
        }

        String orderTypeText = orderType.equals("ASC") ? "从早到晚" : "从晚到早";
        binding.firstRadio.setText(orderTypeText);
        binding.secondRadio.setText("预开日期");
        binding.thirdRadio.setText("航程");
        searchParams.setOrderType(orderType);
        sortType = SORT_BY_ARRIVE_DATE;

        refreshWithOrder("destinationPortTime");
    }

    /**
     * 默认从短到长
     * @param view 组件
     */
    public void sortByTimeConsuming(View view) {
        String orderType;
        // Same toggle, sent as the server's days column, with the short-to-long label for ASC and
        // the long-to-short label for DESC.
        if (sortType == SORT_BY_TIME_CONSUMING) {
            String type = searchParams.getOrderType();
            orderType = "DESC".equals(type) ? "ASC" : "DESC";
        } else {
            orderType = "ASC";
        }

        String orderTypeText = orderType.equals("ASC") ? "从短到长" : "从长到短";
        binding.thirdRadio.setText(orderTypeText);
        binding.secondRadio.setText("预开日期");
        binding.firstRadio.setText("预抵日期");
        searchParams.setOrderType(orderType);
        sortType = SORT_BY_TIME_CONSUMING;

        refreshWithOrder("days");
    }

    private void initList() {
        binding.recyclerView.setPushRefreshEnable(false);//禁止上拉加载
        binding.recyclerView.setLinearLayout();
        binding.recyclerView.setOnPullLoadMoreListener(this);
        // resultList is the same list object the adapter holds, so onSuccess refills it in place
        // and notifies the adapter instead of building a new one.
        resultList = new ArrayList<>();
        adapter = new SearchResultAdapter(R.layout.item_search_result,
                resultList,
                this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void requestSchedules() {
        // Earlier subscriptions are cleared before the new request is added, so date, sort and
        // filter changes each leave a single request in rxManager.
        rxManager.clear();

        // The docks, date and date type are copied from the fields on every request, so callers
        // only change those fields. Sort and filter values stay in searchParams from earlier
        // calls.
        searchParams.setDeparture(dockFrom.getName());
        searchParams.setDepartureType(dockFrom.getType());
        searchParams.setDestination(dockTo.getName());
        searchParams.setDestinationType(dockTo.getType());
        searchParams.setDateTime(date);
        searchParams.setDateType(dateType);

        rxManager.add(RetrofitClient.getApiService()
                .searchShippingSchedule(searchParams)
                .compose(new SchedulerTransformer<BaseDto<SearchResultEntity>>())
                .subscribe(new HttpSubscriber<BaseDto<SearchResultEntity>>(this)));
    }

    /**
     * Used for the first load, for date picks and for every retry click. When offline it shows the
     * dialog plus a retry view whose click calls this method again.
     */
    private void loadWithNetworkCheck() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            toggleLoading(true);
            requestSchedules();
        } else {
            showNoNetworkDialog();
            toggleRetryView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadWithNetworkCheck();
                }
            });
        }
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onFailure(String msg) {
        // Stops the pull spinner on every outcome, since onRefresh and the sort and filter paths
        // start it and leave it running.
        binding.recyclerView.setPullLoadMoreCompleted();
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else if (msg.contains("网")) {
            toggleRetryViewWithMessage(true, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadWithNetworkCheck();
                }
            });
        } else {
            toggleErrorView(true, "服务器繁忙，请稍后再试！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadWithNetworkCheck();
                }
            });
        }
    }

    @Override
    public void onSuccess(BaseDto<SearchResultEntity> dto) {
        binding.recyclerView.setPullLoadMoreCompleted();
        if ("200".equals(dto.getCode())) {
            toggleLoading(false);
            // result is stored before the emptiness check because selectByDockOrShip builds its
            // filter options from the latest result and does nothing while it is null.
            result = dto.getData();
            if (result == null || result.getList() == null || result.getList().isEmpty()) {
                toggleEmptyViewWithIcon(true, "暂无数据！", 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWithNetworkCheck();
                    }
                });
                return;
            }

            resultList.clear();
            resultList.addAll(result.getList());
            adapter.notifyDataSetChanged();
        } else {
            UiUtil.showToast(dto.getMsg());
            toggleErrorView(true, "服务器繁忙，请稍后再试！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadWithNetworkCheck();
                }
            });
        }
    }

    @Override
    public void onShareClick(int position) {
        // The title is a heading line followed by the dock pair: docks A and B give 船期表：\r\nA-->B.
        String title = new SpannableStringUtils()
                .append("船期表：\r\n")
                .append(dockFrom.getName() + "-->" + dockTo.getName())
                .create()
                .toString();

        // The tapped row is serialized to JSON and encrypted to hex by DesHexCipher, and that hex
        // string becomes the params query value of a share link built on base URL 0.
        String shipDataText = GsonUtils.toJson2(resultList.get(position));
        String shareUrl = HostConfig.getBaseUrl(0) + "ExampleApp/ws/shipping/schedule/share?params=" + DesHexCipher.encryptToHex(shipDataText);
        ShareHelper shareHelper = new ShareHelper(SearchResultActivity.this, shareUrl, title);
        shareHelper.open();
    }

    private SearchResultEntity result;

    public void onClickPreDay(View view) {
        // This path checks the network itself. When offline it returns before the date or the
        // buttons change.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNoNetworkDialog();
            return;
        }
        // Dropping the sheet makes the next filter tap build a new one from the reply for the new
        // date, instead of reusing the options from the old date.
        shipFilterDialog = null;
        // Stepping back always leaves room to step forward, so secondText (next day) is
        // re-enabled. thirdText (previous day) is disabled once the date reaches today.
        binding.secondText.setEnabled(true);
        date = DateUtil.addDays(date, -1);
        if (date.equals(calendarDialog.getTodayDate())) {
            binding.thirdText.setEnabled(false);
        }
        // The header shows month, day and weekday, with 星期 shortened to 周.
        String header = DateUtil.convert(date, "yyyy-MM-dd", "MM-dd EEEE");
        binding.firstText.setText(header.replace("星期", "周"));
        toggleLoading(true);
        requestSchedules();
    }

    public void onClickNextDay(View view) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNoNetworkDialog();
            return;
        }
        shipFilterDialog = null;
        binding.thirdText.setEnabled(true);
        date = DateUtil.addDays(date, 1);
        // Mirror of onClickPreDay: next day is disabled when the date reaches the date two months
        // ahead.
        if (date.equals(calendarDialog.getTwoMonthsLaterDate())) binding.secondText.setEnabled(false);

        String header = DateUtil.convert(date, "yyyy-MM-dd", "MM-dd EEEE");
        binding.firstText.setText(header.replace("星期", "周"));
        toggleLoading(true);
        requestSchedules();
    }

    /**
     * Last confirmed filter choices, handed back to the reused sheet so that it reopens with them
     * selected.
     */
    private List<String> selectedShipCompanies;
    private List<String> selectedDockNames;
    private BottomSheetDialog shipFilterDialog;


    @Override
    protected void onDestroy() {
        // A sheet that is still showing is dismissed before the activity is torn down, so the
        // dialog does not outlive its window.
        if (shipFilterDialog != null && shipFilterDialog.isShowing()) shipFilterDialog.dismiss();
        shipFilterDialog = null;
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh path, which shows no loading overlay. When offline it stops the spinner
        // itself, because no reply will arrive to do it.
        if (NetworkUtils.isNetworkAvailable(this)) {
            requestSchedules();
        } else {
            binding.recyclerView.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        }
    }

    /**
     * 搜索条件。船筛选 和 港口筛选
     * @param view 组件
     */
    public void selectByDockOrShip(View view) {
        // A result is needed to offer company and dock names, so taps before the first successful
        // reply do nothing.
        if (result == null) return;
        // The sheet is built once per date and then reused. Later opens restore the last confirmed
        // selection and refresh the options from the current result.
        if (shipFilterDialog == null) {
            shipFilterDialog = new BottomSheetDialog(this);
            filterView = new FilterSheetHelper(result.getShipCompanyNames(),
                    result.getDockNames(), new FilterSheetHelper.Callback() {
                @Override
                public void onConfirm(List<String> shipCompanies, List<String> docks) {
                    // The filter label is shown as selected only while at least one company or
                    // dock is chosen.
                    if (shipCompanies.isEmpty() && docks.isEmpty()) binding.fourthText.setSelected(false);
                    else binding.fourthText.setSelected(true);

                    selectedShipCompanies = shipCompanies;
                    selectedDockNames = docks;
                    shipFilterDialog.dismiss();

                    // Names are joined with a trailing comma: companies X and Y become X,Y, and no
                    // choice becomes an empty string.
                    StringBuilder builder = new StringBuilder();
                    for (String shipName : shipCompanies) builder.append(shipName).append(",");
                    searchParams.setShipCompanyNames(builder.toString());

                    StringBuilder builder1 = new StringBuilder();
                    for(String dockName : docks) builder1.append(dockName).append(",");
                    searchParams.setDockNames(builder1.toString());

                    binding.recyclerView.setRefreshing(true);
                    onRefresh();
                }

                @Override
                public void onCancel() {
                    shipFilterDialog.dismiss();
                }
            });
            shipFilterDialog.setContentView(filterView.createView());
        } else {
            filterView.setSelectedItems(selectedShipCompanies, selectedDockNames);
            filterView.updateItems(result.getShipCompanyNames(), result.getDockNames());
        }
        shipFilterDialog.show();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay day, boolean selected) {
        // The chosen day replaces date. Both step buttons are set from scratch, because a picked
        // date can sit at either edge of the range or anywhere between.
        date = DateUtil.formatDate(day.getDate(), "yyyy-MM-dd");

        if (date.equals(calendarDialog.getTodayDate())) binding.thirdText.setEnabled(false);
        else binding.thirdText.setEnabled(true);
        if (date.equals(calendarDialog.getTwoMonthsLaterDate())) binding.secondText.setEnabled(false);
        else binding.secondText.setEnabled(true);
        // As in onClickPreDay, the filter sheet is rebuilt from the next reply.
        shipFilterDialog = null;
        String header = DateUtil.convert(date, "yyyy-MM-dd", "MM-dd EEEE");
        binding.firstText.setText(header.replace("星期", "周"));

        // Dismissing the calendar and loading run after a 50 ms delay instead of directly inside
        // the calendar's selection callback.
        binding.firstText.postDelayed(new Runnable() {
            @Override
            public void run() {
                calendarDialog.dismiss();
                loadWithNetworkCheck();
            }
        }, 50);
    }

    public void selectDate(View view) {
        // A new dialog is made only when none is attached, so repeated taps do not stack
        // calendars. It receives the date type label and the current date to preselect.
        if (calendarDialog == null || !calendarDialog.isAdded()) {
            calendarDialog = new CalendarDialog();
            calendarDialog.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("DATE_TYPE", dateType == 0 ? "预开日期/" : "预抵日期/");
            bundle.putString("SELECTED_DATE", date);
            calendarDialog.setArguments(bundle);
            calendarDialog.show(getSupportFragmentManager(), "calendarDialog");
        }
    }

    @Override
    protected View getAttachView() {
        return binding.recyclerView;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SpannableStringBuilder builder = new SpannableStringUtils()
                .append(dockFrom.getName() + " ")
                .setForegroundColor(UiUtil.getColor2(R.color.white))
                .appendImage(UiUtil.getDrawable2(R.mipmap.ic_arrow_title), 2)
                .append(" " + dockTo.getName())
                .setForegroundColor(UiUtil.getColor2(R.color.white))
                .create();
        binding.setTitle(builder);
        binding.setActivity(this);

        //设置第一个显示的日期
        String date2 = DateUtil.convert(date, "yyyy-MM-dd", "MM-dd EEEE");
        binding.firstText.setText(date2.replace("星期", "周"));
        // At launch only one edge is checked: today disables previous day, and otherwise the date
        // two months ahead disables next day.
        if (date.equals(calendarDialog.getTodayDate())) binding.thirdText.setEnabled(false);
        else if (date.equals(calendarDialog.getTwoMonthsLaterDate())) binding.secondText.setEnabled(false);
        initList();

        // searchParams must exist before loadWithNetworkCheck reaches requestSchedules. The sort
        // and filter handlers also write into this same object.
        searchParams = new SearchShippingScheduleParams();

        loadWithNetworkCheck();
    }

    @Override
    protected void handleIntentExtras(Bundle bd) {
        dockFrom = bd.getParcelable(EXTRA_DOCK_FROM);
        dockTo = bd.getParcelable(EXTRA_DOCK_TO);
        date = bd.getString(EXTRA_DATE_TIME);
        // getInt returns 0 when the extra is absent, which selectDate labels as the departure date
        // type.
        dateType = bd.getInt(EXTRA_DATE_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
