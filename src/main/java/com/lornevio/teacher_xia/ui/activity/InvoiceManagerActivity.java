/*
 * Shows the user's invoice headers from the server in a pull-to-refresh list, with a footer that
 * holds an "add" entry and an empty-state text. Each row can open a detail screen or share the
 * header, and rows not marked company-added can be swiped open to reveal a delete action. The list
 * load reports to this activity's own ResponseCallback methods, while deletes report to the
 * separate deleteCallback. Both paths change the shared invoices list and then notify the adapter.
 * They also adjust the top margin of the recycler view through the cached layoutParams. Returning
 * from the add or detail screen with RESULT_OK (request code 100) starts a refresh.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList.InvoiceHeaderInfo;
import com.lornevio.teacher_xia.databinding.InvoiceManagerBinding;
import com.lornevio.teacher_xia.http.HostConfig;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.umeng.ShareHelper;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManagerActivity extends BaseActivity<InvoiceManagerBinding> implements
        View.OnClickListener, View.OnTouchListener, ResponseCallback<BaseDto<InvoiceHeaderList>> {

    /**
     * Created in initList over the invoices list, so every change to invoices must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private BaseQuickAdapter invoiceAdapter;
    /**
     * This same instance is handed to the adapter, so it is refilled with clear/addAll and never
     * reassigned.
     */
    private List<InvoiceHeaderInfo> invoices = new ArrayList<>();
    /**
     * Lives inside the footer view, so it is toggled rather than swapped for the adapter's own
     * empty view.
     */
    private View emptyView;
    /**
     * Captured at the end of initList; the margin is changed here and then pushed back with
     * setLayoutParams.
     */
    private CoordinatorLayout.LayoutParams layoutParams;

    /**
     * Swipe rows currently open. The opened delegate closes the others before adding itself, so in
     * normal use this holds at most one row.
     */
    private List<BGASwipeItemLayout> openSwipeLayouts = new ArrayList<>();
    /**
     * Set by deleteInvoice and read by deleteCallback once the server confirms, so it always
     * refers to the most recent delete request.
     */
    private int deletePosition;

    /**
     * Kept separate because the activity itself already implements ResponseCallback for the list
     * load, with a different payload type.
     */
    private ResponseCallback<BaseDto> deleteCallback = new ResponseCallback<BaseDto>() {
        @Override
        public void onSuccess(BaseDto baseDto) {
            // Only the code "200" counts as success; any other code just shows the server's
            // message.
            if ("200".equals(baseDto.getCode())) {
                closeSwipeLayouts();
                dismissProgressDialog();
                // Removes by the stored position and then redraws everything. If the removed row
                // was the last one, it applies the same empty-list state (margin 1 plus the
                // visible empty text) that onSuccess uses.
                invoices.remove(deletePosition);
                invoiceAdapter.notifyDataSetChanged();
                if (invoices.size() == 0) {
                    layoutParams.topMargin = 1;
                    binding.recyclerView.setLayoutParams(layoutParams);
                    emptyView.setVisibility(View.VISIBLE);
                }
                UiUtil.showToast("删除成功！");
            } else {
                dismissProgressDialog();
                UiUtil.showToast(baseDto.getMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            dismissProgressDialog();
            // This message resets the isBindMobile flag and sends the user to BindMobileActivity,
            // finishing this screen.
            if ("user_info_changed".equals(message)) {
                UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                SpUtils.putBoolean2("isBindMobile", false);
                startActivityAndFinish(BindMobileActivity.class);
            } else {
                UiUtil.showToast(message);
            }
        }

        @Override
        public void onComplete2() {
        }

        @Override
        public void onStart2() {
            showProgressDialog();
        }
    };

    private void deleteInvoice(int position) {
        deletePosition = position;
        // The row's id is read from invoices at send time, so position must be a valid index into
        // the current list.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetworkDialog();
        } else {
            showProgressDialog();
            // The subscription is registered with rxManager, and the reply arrives in
            // deleteCallback.
            rxManager.add(RetrofitClient.getDefaultApiService()
                    .deleteInvoiceHeader(invoices.get(position).getId())
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new HttpSubscriber<>(deleteCallback)));
        }
    }

    private void initList() {
        binding.recyclerView.setLinearLayout();
        // The listener goes on the inner RecyclerView so that any touch on the list reaches
        // onTouch, which closes open swipe rows.
        binding.recyclerView.getRecyclerView().setOnTouchListener(this);
        invoiceAdapter = new BaseQuickAdapter<InvoiceHeaderInfo, BaseViewHolder>(
                R.layout.item_invoice, invoices) {
            @Override
            protected void convert(BaseViewHolder holder, final InvoiceHeaderInfo invoice) {
                holder.getView(com.lornevio.teacher_xia.R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareInvoice(invoice);
                    }
                });
                holder.getView(com.lornevio.teacher_xia.R.id.tv_invoice_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("invoice_id", invoice.getId());
                        bundle.putInt("is_company_add", invoice.getIsCompanyAdd());
                        // Uses request code 100, the same code as the add screen, so
                        // onActivityResult refreshes after either one.
                        startActivityForResultToWithBundle(InvoiceDetailActivity.class, 100, bundle);
                    }
                });
                holder.setText(com.lornevio.teacher_xia.R.id.tv_invoice_name, invoice.getHeaderName());
                // A header type of 1 is labelled company (单位); every other value is labelled
                // personal (个人).
                holder.setText(com.lornevio.teacher_xia.R.id.tv_invoice_type, invoice.getHeaderType() == 1 ? "单位" : "个人");
                holder.setVisible(com.lornevio.teacher_xia.R.id.tv_invoice_default, invoice.getIsDefault() == 1); // 默认发票
                holder.setVisible(com.lornevio.teacher_xia.R.id.tv_invoice_company_add, invoice.getIsCompanyAdd() == 1);

                BGASwipeItemLayout swipeItem = (BGASwipeItemLayout) holder.getView(com.lornevio.teacher_xia.R.id.swipe_item_layout);
                // Company-added rows (isCompanyAdd == 1) cannot be swiped, so they never expose
                // the delete button.
                swipeItem.setSwipeAble(invoice.getIsCompanyAdd() != 1);
                swipeItem.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                    @Override
                    public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                        // Keeps openSwipeLayouts in step with the rows that are actually open.
                        openSwipeLayouts.remove(swipeItemLayout);
                    }

                    @Override
                    public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                        closeSwipeLayouts();
                        openSwipeLayouts.add(swipeItemLayout);
                    }

                    @Override
                    public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                        // Closing the others as soon as a swipe begins means two rows are never
                        // open at once.
                        closeSwipeLayouts();

                    }
                });

                holder.getView(com.lornevio.teacher_xia.R.id.tv_item_bgaswipe_delete).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at click time instead of being captured at
                                // bind time, so it stays correct after earlier rows are removed.
                                deleteInvoice(holder.getAdapterPosition());
                            }
                        });
            }
        };

        // The footer holds the add entry (handled in onClick) and the empty text. Both stay
        // visible below the rows.
        View footerView = UiUtil.inflateLayout(R.layout.invoice_footer_view);
        footerView.findViewById(R.id.ll_add_invoice).setOnClickListener(this);
        emptyView = footerView.findViewById(R.id.tv_empty_view); // 空视图
        invoiceAdapter.addFooterView(footerView);
        // Paging is off; only pull-to-refresh is used, and it reloads the whole list.
        binding.recyclerView.setPushRefreshEnable(false); // 不可上拉加载
        binding.recyclerView.setAdapter(invoiceAdapter);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                loadInvoices();
            }
        });

        // The cast requires the recycler view's parent in the layout to be a CoordinatorLayout.
        layoutParams = (CoordinatorLayout.LayoutParams) binding.recyclerView.getLayoutParams();
    }

    private void loadInvoices() {
        if (!NetworkUtils.isNetworkConnected(this)) { // 没有连接网络
            // Completes the pull so the refresh spinner stops even though no request is sent.
            binding.recyclerView.setPullLoadMoreCompleted();
            showNoNetworkDialog();
        } else {
            rxManager.add(RetrofitClient.getDefaultApiService()
                    .getInvoiceHeaders()
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new HttpSubscriber<>(this)));
        }
    }

    private void shareInvoice(InvoiceHeaderInfo invoice) {
        String text;
        // For company headers (type 1) the text has six lines: name, tax number, address, phone,
        // bank and account. Other headers get name, phone and mail. Lines are joined with " \r\n".
        if (invoice.getHeaderType() == 1) { // 单位
            text = new SpannableStringUtils().append("名称：" + invoice.getHeaderName() + " \r\n")
                    .append("税号：" + invoice.getTaxNo() + " \r\n")
                    .append("单位地址：" + invoice.getCompanyAddress() + " \r\n")
                    .append("电话号码：" + invoice.getPhone() + " \r\n")
                    .append("开户银行：" + invoice.getOpeningBank() + " \r\n")
                    .append("银行账号：" + invoice.getBankAccount())
                    .create().toString();
        } else {
            text = new SpannableStringUtils().append("名称：" + invoice.getHeaderName() + " \r\n")
                    .append("电话号码：" + invoice.getPhone() + " \r\n")
                    .append("邮箱地址：" + invoice.getMail())
                    .create().toString();
        }

        // For example, id 42 with isCompanyAdd 0 gives "id=42&isCompanyAdd=0". That string is
        // passed through DesHexCipher.encryptToHex and sent as the params query value.
        String jsonStr = "id=" + invoice.getId() + "&isCompanyAdd=" + invoice.getIsCompanyAdd();
        String encryptStr = DesHexCipher.encryptToHex(jsonStr);
        String url = HostConfig.getBaseUrl(0) + "XiaLaoShi/ws/invoiceHeader/share?params=" + encryptStr;
        new ShareHelper(this, url, "我的发票抬头：\r\n"+text).share();
    }

    @Override
    protected View getAttachView() {
        return binding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_manager;
    }

    @Override
    protected void initData() {
        binding.setKeyword("发票管家");
        // Pads the app bar by the status bar height so the toolbar sits below the status bar.
        binding.appBar.setPadding(0, DeviceUtils2.getStatusBarHeight(), 0, 0);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initList must run first, because the load callbacks use invoiceAdapter, emptyView and
        // layoutParams.
        initList();
        loadInvoices();
    }

    @Override
    public void onClick(View v) {
        // Any click first closes open swipe rows.
        closeSwipeLayouts();
        switch (v.getId()) {
            case R.id.ll_add_invoice: // 添加发票
                startActivityForResultTo(AddInvoiceActivity.class, 100);
                break;
        }
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void onStart2() {
        // A pull-to-refresh already shows its own spinner, so the full loading view is used only
        // for loads that are not refreshes.
        if (!binding.recyclerView.isRefresh()) {
            toggleLoading(true);
        }
    }

    @Override
    public void onFailure(String message) {
        if ("user_info_changed".equals(message)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            // During a refresh the current rows are kept and only a toast is shown. A first load
            // instead gets an error view with a retry.
            if (binding.recyclerView.isRefresh()) {
                UiUtil.showToast(message);
                binding.recyclerView.setPullLoadMoreCompleted();
            } else {
                UiUtil.showToast(message);
                toggleErrorView(true, "加载出错~", (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadInvoices();
                    }
                }));
            }
        }
    }

    @Override
    public void onSuccess(BaseDto<InvoiceHeaderList> baseDto) {
        if ("200".equals(baseDto.getCode())) {
            toggleLoading(false);
            // A "200" reply without data is treated as a server error, and an error view with a
            // retry is shown.
            if (baseDto.getData() == null) { // 服务器获取数据失败
                toggleErrorView(true, "服务器繁忙，请稍后再试~",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadInvoices();
                            }
                        });
            } else {
                // Open rows are closed before the rows are replaced and rebound.
                closeSwipeLayouts();
                invoices.clear();
                invoices.addAll(baseDto.getData().getInvoiceHeaderList());
                invoiceAdapter.notifyDataSetChanged();
                if (invoices.size() == 0) {
                    // A margin of 1 records the empty state, which the refresh check below looks
                    // for.
                    layoutParams.topMargin = 1;
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // While the list is refreshing and the margin is neither the dimension value nor the empty
                    // marker 1, the margin is set to 0. In every other case the dimension value is
                    // applied.
                    if (binding.recyclerView.isRefresh()
                            && layoutParams.topMargin != UiUtil.getDimensionPixelSize2(R.dimen.invoiceMarginTop)
                            && layoutParams.topMargin != 1) {
                        // Worked example with the dimension at 10px. On a refresh, a margin of 10
                        // stays 10 and a margin of 1 becomes 10. A margin still at the layout's
                        // initial value (neither 10 nor 1) becomes 0 and stays 0 on later
                        // refreshes. Any load that is not a refresh sets it to 10.
                        layoutParams.topMargin = 0;
                    } else {
                        layoutParams.topMargin = UiUtil.getDimensionPixelSize2(R.dimen.invoiceMarginTop);
                    }
                    emptyView.setVisibility(View.GONE);
                }
                // The margin chosen in either branch is applied, and the list is then scrolled to
                // the top.
                binding.recyclerView.setLayoutParams(layoutParams);
                binding.recyclerView.scrollToTop();
            }
        } else {
            UiUtil.showToast(baseDto.getMsg());
            // A reply that is not "200" shows the server message both as a toast and in the error
            // view.
            toggleErrorView(true, baseDto.getMsg(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadInvoices();
                        }
                    });
        }
        // Runs after every reply, so the pull spinner always stops.
        binding.recyclerView.setPullLoadMoreCompleted();
    }

    /**
     * Animates each open row closed and then empties the list. Called before any click, touch or
     * data change.
     */
    void closeSwipeLayouts() {
        for (BGASwipeItemLayout swipe : openSwipeLayouts) {
            swipe.closeWithAnim();
        }
        openSwipeLayouts.clear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the list closes open rows. Returning true consumes the touch while the list
        // is refreshing or loading more.
        closeSwipeLayouts();
        // Returning true consumes the touch while a refresh or load-more is in progress.
        return binding.recyclerView.isRefresh() ||
                binding.recyclerView.isLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting both refresh flags sends the reload down the refresh path: onStart2 skips the
        // loading view and a failure only shows a toast.
        if (requestCode == 100 && resultCode == RESULT_OK) { // 添加、修改发票成功
            binding.recyclerView.setRefreshing(true);
            binding.recyclerView.setIsRefresh(true);
            loadInvoices();
        }
    }
}
