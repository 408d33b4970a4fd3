/*
 * Lists the company's return bills page by page, grouped under a header row for each creation
 * date. pageIndex and pageSize drive each request. Pull-to-refresh resets to page 1, load-more
 * advances one page, and a page that comes back empty, null or with a code other than "200" moves
 * pageIndex back. Replies from all three request paths arrive in onSuccess/onFailure, which append
 * the grouped entries to the sections list shared with the adapter. Accounts without a company id
 * get an error view instead of the list. A new intent triggers a reload from page 1.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BackBillInfo;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.OrderSection;
import com.lornevio.teacher_xia.databinding.OrderManagerBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.SectionAdapter;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity<OrderManagerBinding>
        implements PullLoadMoreRecyclerView.PullLoadMoreListener, ResponseCallback<BaseDto<List<BackBillInfo>>> {

    /**
     * One-based. It is raised before a load-more request and lowered again when that page yields
     * nothing.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    /**
     * A flat sequence of date headers and bill items, backing sectionAdapter.
     */
    private List<OrderSection> sections;
    private SectionAdapter sectionAdapter;
    /**
     * Creation date of the last header added. It is kept across pages so that a date group
     * continuing onto the next page gets no second header; it is reset on page 1.
     */
    private String lastDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void initData() {
        binding.setText("回单管家");
        binding.setActivity(this);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (StringUtils.isBlank(AppApplication.getUserInfo().getCompanyId())) {
            binding.setFlag(false);
            // Shows the error view without a retry action, and the list is never set up.
            toggleErrorView(true, "该账号无所属公司，暂无回单权限！", null);
        } else {
            initList();
            binding.setFlag(true);
            toggleLoading(true);
            reloadOrders();
        }
    }

    @Override
    protected View getAttachView() {
        return binding.recyclerView;
    }

    private void initList() {
        binding.recyclerView.setLinearLayout();
        binding.recyclerView.setOnPullLoadMoreListener(this);
        binding.recyclerView.setFooterViewBackgroundColor(R.color.transparent);
        binding.recyclerView.setFooterViewText("正在加载...");
        binding.recyclerView.setFooterViewTextColor(R.color.secondary_text);
        sections = new ArrayList<>();
        sectionAdapter = new SectionAdapter(R.layout.order_item, R.layout.order_header_view, sections);
        binding.recyclerView.setAdapter(sectionAdapter);
    }

    private void reloadOrders() {
        toggleLoading(true);
        // Without a network, a retry view replaces the list, and its action calls this method
        // again.
        if(!NetworkUtils.isNetworkConnected(this)){
            toggleRetryView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadOrders();
                }
            });
        }else{
            loadOrders();
        }
    }
    /**
     * Sends the current pageIndex, so callers must set it first.
     */
    private void loadOrders() {
        rxManager.add(RetrofitClient.getDefaultApiService()
                .getOrderBackBills(AppApplication.getUserInfo().getCompanyId(), pageIndex, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(this)));
    }

    @Override
    public void onRefresh() { // 下拉刷新
        if (!NetworkUtils.isNetworkConnected(this)) { // 没有连接网络
            binding.recyclerView.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            // Turns load-more back on, since onSuccess switches it off once the last page is
            // reached.
            binding.recyclerView.setPushRefreshEnable(true);
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void onLoadMore() { // 上拉加载更多
        if (!NetworkUtils.isNetworkConnected(this)) { // 没有连接网络
            binding.recyclerView.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            // Raised before the request; onSuccess lowers it again if this page turns out empty,
            // null or not "200".
            pageIndex++;
            loadOrders();
        }
    }

    @Override
    public void onComplete2() {

    }


    @Override
    public void onSuccess(BaseDto<List<BackBillInfo>> baseDto) {
        toggleLoading(false);
        // Stops the refresh or load-more indicator on every reply.
        binding.recyclerView.setPullLoadMoreCompleted();
        if ("200".equals(baseDto.getCode())) {
            if (baseDto.getData() != null && !baseDto.getData().isEmpty()) {
                List<BackBillInfo> list = baseDto.getData();
                int len = list.size();
                // Page 1 replaces the content, and later pages append to it.
                if (pageIndex == 1) {
                    lastDate = "";
                    sections.clear();
                }
                // 按创建日期分组，每组前插入日期头
                for (int i = 0; i < len; i++) {
                    BackBillInfo item = list.get(i);
                    // Items with the same creation date must arrive next to each other. For dates
                    // A,A,B this gives: header A, item(false), item(true), header B, item(true).
                    // The flag is true for the last item of its date within the page.
                    if (lastDate.equals(item.getCreateTime())) {
                        if (pageIndex > 1) {
                            // If a page-1 group ending A(true) continues on page 2 as A,B, the
                            // earlier A is reset to false. The new A gets true because the next
                            // item is B.
                            sections.get(sections.size() - 1).setLastestItem(false);
                        }
                        if (i < len - 1) {
                            BackBillInfo nextItem = list.get(i + 1);
                            if (lastDate.equals(nextItem.getCreateTime())) {
                                sections.add(new OrderSection(item, false));
                            } else {
                                sections.add(new OrderSection(item, true));
                            }
                        } else {
                            sections.add(new OrderSection(item, true));
                        }
                    } else {
                        lastDate = item.getCreateTime();
                        sections.add(new OrderSection(true, item.getCreateTime()));
                        if (i < len - 1) {
                            BackBillInfo nextItem = list.get(i + 1);
                            if (lastDate.equals(nextItem.getCreateTime())) {
                                sections.add(new OrderSection(item, false));
                            } else {
                                sections.add(new OrderSection(item, true));
                            }
                        } else {
                            sections.add(new OrderSection(item, true));
                        }
                    }
                }
                sectionAdapter.notifyDataSetChanged();
                // Example: page 3 of size 5 with 2 items gives 10 + 2 = 12. Against a total of 12,
                // this reaches the end and load-more is switched off.
                if ((pageIndex - 1) * pageSize + len >= baseDto.getPage().getTotalCount()) {
                    binding.recyclerView.setPushRefreshEnable(false); // 不可上拉加载
                }
            } else if (baseDto.getData() == null) { // 服务器获取数据失败
                if (pageIndex == 1) {
                    toggleErrorView(true, "服务器繁忙，请稍候再试！",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadOrders();
                                }
                            });
                } else {
                    // On a later page a null reply moves pageIndex back and ends paging.
                    pageIndex--;
                    UiUtil.showToast("没有更多了...");
                    binding.recyclerView.setPushRefreshEnable(false); // 不可上拉加载
                }
            } else { // 无数据
                // An empty first page shows the empty view with a reload action. An empty later
                // page moves pageIndex back and ends paging.
                if (pageIndex == 1) {
                    toggleEmptyView(true,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reloadOrders();
                                }
                            });
                } else {
                    pageIndex--;
                    UiUtil.showToast("没有更多了...");
                    binding.recyclerView.setPushRefreshEnable(false); // 不可上拉加载
                }
            }
        } else {
            UiUtil.showToast(baseDto.getMsg());
            // A reply that is not "200" shows only a toast, and moves back a load-more page so
            // that the next attempt asks for it again.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onFailure(String message) {
        if ("user_info_changed".equals(message)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            // While refreshing, only a toast is shown and the pull is completed. Otherwise an error view
            // with a retry action replaces the list.
            if (binding.recyclerView.isRefresh()) {
                UiUtil.showToast(message);
                binding.recyclerView.setPullLoadMoreCompleted();
            } else {
                UiUtil.showToast(message);
                toggleErrorView(true, "服务器繁忙，请稍后再试！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadOrders();
                    }
                });
            }
        }
    }

    @Override
    public void onStart2() {

    }

    public void onClickScanBtn(View v) {
        startActivityTo(ScanActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this screen shows the refresh indicator and reloads from page 1.
        binding.recyclerView.setRefreshing(true);
        binding.recyclerView.setIsRefresh(true);
        // pageIndex is reset only when a request can actually be sent.
        if(NetworkUtils.isNetworkConnected(this)){
            pageIndex = 1;
            loadOrders();
        }else{
            showNoNetworkDialog();
        }
    }
}
