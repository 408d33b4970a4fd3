/*
 * Builds a ship-schedule query from a departure dock, an arrival dock, a date and a date type
 * (expected departure or expected arrival), then opens SearchResultActivity with them in a Bundle.
 * The docks come back from SelectPlaceActivity through onActivityResult, the date from
 * CalendarDialog through onDateSelected, and the type from a small dialog handled in onClick. Each
 * search is also logged as an analytics event and recorded in a per-user history list that is
 * stored as JSON and shown in a RecyclerView, most recent first, at most four entries. Tapping a
 * history entry restores its docks. exchangePlace swaps the docks by sliding the two text views
 * past each other without changing their text. Their translationX then shows which view holds
 * which dock, and selectStartPlace and selectEndPlace rely on that to choose a request code.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.bean.DockInfo;
import com.lornevio.teacher_xia.bean.HistorySearch;
import com.lornevio.teacher_xia.databinding.ShippingScheduleBinding;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.GsonUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.widgets.CalendarDialog;
import com.lornevio.teacher_xia.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingScheduleActivity extends BaseActivity<ShippingScheduleBinding>
        implements View.OnClickListener, OnDateSelectedListener {

    /**
     * Request codes sent to SelectPlaceActivity. The code that comes back decides whether
     * startDock or endDock is replaced.
     */
    public static final int REQUEST_CODE_START_PLACE = 256; // 0x00000100
    public static final int REQUEST_CODE_END_PLACE = 257; // 0x00000101

    /**
     * The key includes the user id so each user has a separate history. Because it is a field
     * initializer, the user info must already be available when the activity is constructed.
     */
    private final String HISTORY_SEARCH_KEY = "HISTORY_SEARCH_"+AppApplication.getUserInfo().getUserId();

    private CalendarDialog calendarDialog;
    private DockInfo startDock, endDock;
    private String selectedDate;
    private List<HistorySearch> historySearches;
    private AppCompatDialog dateTypeDialog;

    /**
     * The type also goes into the search Bundle as DATE_TYPE and sets the label passed to
     * CalendarDialog.
     */
    private int dateType; //0 预开日期  1 预抵日期

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.rvHistory.setLayoutManager(layoutManager);
        binding.rvHistory.setHasFixedSize(true);
        binding.rvHistory.addItemDecoration(new SpaceItemDecoration(0));
        // No stored JSON means an empty history list and a hidden header. INVISIBLE keeps the
        // header's space in the layout.
        String jsonString = SpUtils.getString(HISTORY_SEARCH_KEY, "");
        historySearches = new ArrayList<>();
        if (!StringUtils.isBlank(jsonString)) {
            binding.tvHistorySearch.setVisibility(View.VISIBLE);
            historySearches.addAll(GsonUtils.fromJsonArray(jsonString, HistorySearch.class));
        } else {
            binding.tvHistorySearch.setVisibility(View.INVISIBLE);
        }
        // The adapter wraps historySearches itself, so changing the list and calling
        // notifyDataSetChanged is enough to refresh the rows.
        binding.rvHistory.setAdapter(new BaseQuickAdapter<HistorySearch, BaseViewHolder>(R.layout.item_history_search, historySearches) {
            @Override
            protected void convert(BaseViewHolder helper, HistorySearch item) {
                helper.setText(R.id.tv_from, item.getFrom().getName());
                helper.setText(R.id.tv_to, item.getTo().getName());
            }
        });

        binding.rvHistory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry moves to the front and the new order is saved. For example, [A,
                // B, C] with position 2 tapped becomes [C, A, B].
                historySearches.add(0, historySearches.remove(position));
                SpUtils.putString2(HISTORY_SEARCH_KEY, GsonUtils.toJson2(historySearches));
                binding.rvHistory.getAdapter().notifyDataSetChanged();
                startDock = historySearches.get(0).getFrom();
                endDock = historySearches.get(0).getTo();
                // Resetting both translations returns the views to their unswapped places, so the
                // start view shows "from" and the end view shows "to".
                binding.tvStartPlace.setTranslationX(0);
                binding.tvEndPlace.setTranslationX(0);
                binding.tvStartPlace.setText(startDock.getName());
                binding.tvEndPlace.setText(endDock.getName());
            }
        });
    }

    @Override
    protected void initData() {
        binding.setTitle("船期表查询");
        binding.setActivity(this);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The default date is today, which is why the weekday label is set to "今天".
        selectedDate = DateUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        String formatDate = DateUtil.convert(selectedDate, "yyyy-MM-dd", DateUtil.FORMAT_MONTH_DAY_CN);
        binding.tvDate.setText(formatDate);
        binding.tvWeek.setText("今天");
        initRecyclerView();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The date is stored as yyyy-MM-dd. The dialog is dismissed 50 ms later through a post on
        // tvWeek rather than at once.
        selectedDate = DateUtil.formatDate(date.getDate(), "yyyy-MM-dd");
        String formatDate = DateUtil.convert(selectedDate, "yyyy-MM-dd", DateUtil.FORMAT_MONTH_DAY_CN);
        binding.tvDate.setText(formatDate);
        binding.tvWeek.setText(DateUtil.friendlyDay(date.getDate()));
        binding.tvWeek.postDelayed(new Runnable() {
            @Override
            public void run() {
                calendarDialog.dismiss();
            }
        }, 50);
    }

    /**
     * The docks are swapped in the fields, but the texts stay where they are. tvStartPlace slides
     * right by parentWidth minus its own width, and tvEndPlace slides left by its own width minus
     * parentWidth, so each ends up in the other's place.
     */
    public void exchangePlace(View view) {
        if (startDock == null || endDock == null) {
            return;
        }
        DockInfo tmp = startDock;
        startDock = endDock;
        endDock = tmp;
        //向右滑动
        float parentWidth = binding.rlPlace.getWidth();
        float startTextWidth = binding.tvStartPlace.getWidth();
        //除去起运地文字区域的宽度
        float startMoveWidth = parentWidth - startTextWidth;
        //文字移动距离
        float startTranslationFrom = binding.tvStartPlace.getTranslationX() > 0 ? startMoveWidth : 0;
        float startTranslationTo = startMoveWidth - startTranslationFrom;
        //设置动画
        ObjectAnimator translationAnimStart =
                ObjectAnimator.ofFloat(binding.tvStartPlace, "translationX", startTranslationFrom, startTranslationTo);

        translationAnimStart.setInterpolator(new AccelerateDecelerateInterpolator());
        //向左滑动
        float endTextWidth = binding.tvEndPlace.getWidth();
        //除去抵达地文字区域的宽度
        float endMoveWidth = endTextWidth - parentWidth;
        //文字移动距离
        float endTranslationFrom = binding.tvEndPlace.getTranslationX() < 0 ? endMoveWidth : 0;
        float endTranslationTo = endMoveWidth - endTranslationFrom;
        ObjectAnimator translationAnimEnd =
                ObjectAnimator.ofFloat(binding.tvEndPlace, "translationX", endTranslationFrom, endTranslationTo);
        translationAnimEnd.setInterpolator(new AccelerateDecelerateInterpolator());
        //旋转对换图标
        float rotationFrom = 0;
        // The icon turns a full circle in alternating directions. From a rotation of 0 it goes 0
        // to 360. From 360 it goes 0 to -360, and from -360 back to 360.
        float rotationTo = binding.ivExchange.getRotation() == 0 ? 360 : -binding.ivExchange.getRotation();
        ObjectAnimator rotationAnim =
                ObjectAnimator.ofFloat(binding.ivExchange, "rotation", rotationFrom, rotationTo);
        rotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon and both place views are disabled while the animation runs, so a tap
                // cannot start a second swap or a place selection mid-animation.
                binding.ivExchange.setEnabled(false);
                binding.tvEndPlace.setEnabled(false);
                binding.tvStartPlace.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.ivExchange.setEnabled(true);
                binding.tvEndPlace.setEnabled(true);
                binding.tvStartPlace.setEnabled(true);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // All three animations run together over 400 ms.
        animatorSet.play(translationAnimStart).with(translationAnimEnd).with(rotationAnim);
        animatorSet.setDuration(400);
        animatorSet.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_START_PLACE && resultCode == RESULT_OK) {
            //选择起点
            binding.tvStartPlace.setTranslationX(0);
            binding.tvEndPlace.setTranslationX(0);
            startDock = data.getParcelableExtra("SELECTED_DOCK");
            binding.tvStartPlace.setText(startDock.getName());
            if (endDock != null) {
                binding.tvEndPlace.setText(endDock.getName());
            }
        } else if (requestCode == REQUEST_CODE_END_PLACE && resultCode == RESULT_OK) {
            //选择抵达地
            binding.tvStartPlace.setTranslationX(0);
            binding.tvEndPlace.setTranslationX(0);
            endDock = data.getParcelableExtra("SELECTED_DOCK");
            if (startDock != null) {
                binding.tvStartPlace.setText(startDock.getName());
            }
            binding.tvEndPlace.setText(endDock.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two options in the date-type dialog are wired to this listener. Any click
        // closes the dialog.
        switch (v.getId()) {
            case R.id.tv_start: {
                binding.tvDateType.setText("预开日期");
                dateType = 0;
                break;
            }
            case R.id.tv_arrive: {
                binding.tvDateType.setText("预抵日期");
                dateType = 1;
                break;
            }
        }
        dateTypeDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (calendarDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even when the activity's state has
            // already been saved.
            calendarDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * The search requires both docks and a date. It logs the "ship_schedule_query" event with the
     * user, company and dock names before opening the results screen.
     */
    public void search(View view) {
        if (startDock == null) {
            UiUtil.showToast("请选择起运地！");
            return;
        }
        if (endDock == null) {
            UiUtil.showToast("请选择目的地！");
            return;
        }
        if (selectedDate == null) {
            UiUtil.showToast("请选择日期！");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_name", AppApplication.getUserInfo().getUserName());
        params.put("company_name", AppApplication.getUserInfo().getCompanyName());
        params.put("ship_schedule_start_loc", startDock.getName());
        params.put("ship_schedule_end_loc", endDock.getName());
        MobclickAgent.onEvent(this, "ship_schedule_query", params);

        Bundle bundle = new Bundle();
        bundle.putParcelable("DOCK_FROM", startDock);
        bundle.putParcelable("DOCK_TO", endDock);
        bundle.putString("DATE_TIME", selectedDate);
        bundle.putInt("DATE_TYPE", dateType);
        startActivityToWithBundle(SearchResultActivity.class, bundle);

        HistorySearch search = new HistorySearch();
        search.setFrom(startDock);
        search.setTo(endDock);

        // An existing entry with equal getInfo() is removed first, so a repeated route moves to
        // the front instead of appearing twice.
        for (int i = 0; i < historySearches.size(); i++) {
            if (historySearches.get(i).getInfo().equals(search.getInfo())) {
                historySearches.remove(i);
                break;
            }
        }
        historySearches.add(0, search);
        binding.tvHistorySearch.setVisibility(View.VISIBLE);
        // The list is trimmed from the end to four entries. For example, adding a new route to
        // four entries gives five, and the oldest is dropped.
        while (historySearches.size() > 4) {
            historySearches.remove(historySearches.size() - 1);
        }
        SpUtils.putString2(HISTORY_SEARCH_KEY, GsonUtils.toJson2(historySearches));
        binding.rvHistory.getAdapter().notifyDataSetChanged();
    }

    public void selectDate(View view) {
        // A new calendar dialog is created only when none is currently added, which prevents
        // stacked dialogs from repeated taps.
        if (calendarDialog == null || !calendarDialog.isAdded()) {
            calendarDialog = new CalendarDialog();
            calendarDialog.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("DATE_TYPE", dateType == 0 ? "预开日期/" : "预抵日期/");
            bundle.putString("SELECTED_DATE", selectedDate);
            calendarDialog.setArguments(bundle);
            calendarDialog.show(getSupportFragmentManager(), "calendarDialog");
        }
    }

    public void selectDateType(View view) {
        // A new dialog is built on every call, and the field always points to the latest one,
        // which is the one onClick dismisses.
        dateTypeDialog = new AppCompatDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_date_type, null);
        dialogView.findViewById(R.id.tv_start).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_arrive).setOnClickListener(this);
        dateTypeDialog.setContentView(dialogView);
        dateTypeDialog.show();
    }

    public void selectEndPlace(View view) {
         //抵达地 目的地
        int requestCode;
        // A negative translation means exchangePlace has moved this view into the departure slot,
        // where it shows startDock's name. Tapping it therefore replaces startDock.
        if (binding.tvEndPlace.getTranslationX() < 0) {
            requestCode = REQUEST_CODE_START_PLACE;
        } else {
            requestCode = REQUEST_CODE_END_PLACE;
        }
        startActivityForResultTo(SelectPlaceActivity.class, requestCode);
    }

    public void selectStartPlace(View view) {
         //起运地
        int requestCode;
        // A positive translation means this view now sits in the arrival slot and shows endDock,
        // so tapping it replaces endDock.
        if (binding.tvStartPlace.getTranslationX() > 0) {
            requestCode = REQUEST_CODE_END_PLACE;
        } else {
            requestCode = REQUEST_CODE_START_PLACE;
        }
        startActivityForResultTo(SelectPlaceActivity.class, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_schedule;
    }
}
