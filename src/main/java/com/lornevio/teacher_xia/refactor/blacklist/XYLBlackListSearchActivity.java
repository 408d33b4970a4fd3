/*
 * Shows a paged, type-filtered black-list search with likes, plus navigation to the detail and
 * report screens. Every query goes through fetchBlackList, whose SearchResultCallback appends to
 * resultList, sets currentPage and turns load-more off once the data runs out. Actions that start
 * a fresh query call clearResults first and then request page 1: Enter in the search box, picking
 * a type, pull-to-refresh, and a successful return from the report screen. Scrolling to the bottom
 * requests currentPage + 1 without clearing. Searched keywords are stored newest-first as a JSON
 * array in shared preferences.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.databinding.BlackListSearchBinding;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackDetailResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackListResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackTypeFilterBean;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpRespSubscriber;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespComCallback;
import com.lornevio.teacher_xia.refactor.widget.BlackTypeFilterPopup;
import com.lornevio.teacher_xia.refactor.widget.itemdecoration.XYLSpaceItemDecoration;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.listener.OnFooterListener;
import app.refresh.listener.OnHeaderListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callback.SelectCallback;

/**
 * 黑名单搜索结果
 */
public class XYLBlackListSearchActivity extends BaseActivity<BlackListSearchBinding> {
    /**
     * The search key listener writes to this preference key using the literal string, so the two
     * values must stay identical.
     */
    private static final String HISTORY_KEY = "black_search_history";
    /**
     * Request codes that onActivityResult uses to tell a return from the detail screen apart from
     * a return from the report screen.
     */
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_REPORT = 2;

    /**
     * Backing list for historyAdapter. The search key listener works on its own copy read from
     * preferences and never updates this list.
     */
    private List<String> historyList = new ArrayList<>();
    private BaseQuickAdapter historyAdapter;
    /**
     * Package-visible, like resultList, blackType and currentPage, because SearchResultCallback
     * reads and writes them directly.
     */
    BaseQuickAdapter resultAdapter;
    List<XYLBlackListResponse> resultList = new ArrayList<>();
    /**
     * Type filter sent with every request. 0 is the starting value, and onActivityResult only
     * reloads after a report while it is 0.
     */
    int blackType = 0;
    private BlackTypeFilterPopup typeFilterPopup;
    /**
     * Page last reported by a successful response. Load-more requests currentPage + 1, so
     * SearchResultCallback must update it after each success.
     */
    int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list_search;
    }

    @Override
    protected View getAttachView() {
        return binding.refreshLayout;
    }

    @Override
    protected void initData() {
        binding.setKeyword(getString(R.string.black_list_title));
        initSearchKeyListener();
        initResultList(); // 初始化搜索结果列表
        initRefreshLayout(); // 初始化下拉刷新、到底自动加载逻辑
        // The first load uses an empty keyword, page 1 and a false flag, so
        // SearchResultCallback.onStart runs its base start behaviour.
        fetchBlackList("", blackType, 1, 4, false); // 首次搜索
    }

    /**
     * Must run before any page-1 request, because SearchResultCallback appends instead of
     * replacing.
     */
    private void clearResults() {
        resultList.clear();
        resultAdapter.notifyDataSetChanged();
    }

    private void initResultList() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.resultsList.setLayoutManager(llm);

        Rect rect = new Rect();
        rect.top = UiUtil.dpToPx(11);
        XYLSpaceItemDecoration sid = new XYLSpaceItemDecoration(rect);
        binding.resultsList.addItemDecoration(sid);

        resultAdapter = new BaseQuickAdapter<XYLBlackListResponse, BaseViewHolder>(R.layout.item_black_list, resultList) {
            @Override
            protected void convert(BaseViewHolder holder, final XYLBlackListResponse item) {
                // 设置 item 数据
                item.setListPosition(holder.getAdapterPosition());

                holder.setText(R.id.name_tv, item.getName());
                holder.setText(R.id.read_num_tv, getString(R.string.black_read_num_label, StringUtils.formatCount(item.getReadingNumber())));
                holder.setText(R.id.breach_type_tv, item.getBreachContractType());
                holder.setText(R.id.breach_level_tv, item.getBreachContractLevel());
                holder.setText(R.id.breach_behavior_tv, item.getBreachContractBehavior());
                holder.setText(R.id.breach_event_description_tv, item.getBreachContractEventDescription());
                // breachContractTime must be a decimal string of milliseconds since the epoch.
                // Long.parseLong throws NumberFormatException for anything else, including null or
                // an empty string.
                holder.setText(R.id.time_tv, DateUtil.formatDate(new Date(Long.parseLong(item.getBreachContractTime())), "yyyy-MM-dd"));
                holder.setText(R.id.comment_num_tv, StringUtils.formatCount(item.getCommentNumber()));
                holder.setText(R.id.like_num_tv, StringUtils.formatCount(item.getLikeNumber()));

                // 扩展点击区域大小
                int paddingDp = UiUtil.dpToPx(15);
                UiUtil.expandTouchArea(holder.getView(R.id.like_num_tv), paddingDp, paddingDp, paddingDp, paddingDp);
                // 设置点赞颜色和图标
                TextView likeNumTv = (TextView) holder.getView(R.id.like_num_tv);
                // Any state other than 0 is drawn as liked, but the click handler below treats
                // only 1 as liked. For example, a state of 2 shows the liked icon, yet a click
                // sends a like.
                if (item.getLikeState() == 0) {
                    holder.setTextColor(R.id.like_num_tv, getResources().getColor(R.color.text_color_656565));
                    Drawable unselLikeDrawable = getResources().getDrawable(R.mipmap.ic_like_unsel);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // the intrinsic size first; with empty bounds the icon would not be drawn.
                    unselLikeDrawable.setBounds(0, 0, unselLikeDrawable.getIntrinsicWidth(), unselLikeDrawable.getIntrinsicHeight());
                    likeNumTv.setCompoundDrawables(unselLikeDrawable, null, null, null);
                } else {
                    holder.setTextColor(R.id.like_num_tv, getResources().getColor(R.color.text_color_fe7f19));
                    Drawable selLikeDrawable = getResources().getDrawable(R.mipmap.ic_like_sel);
                    selLikeDrawable.setBounds(0, 0, selLikeDrawable.getIntrinsicWidth(), selLikeDrawable.getIntrinsicHeight());
                    likeNumTv.setCompoundDrawables(selLikeDrawable, null, null, null);
                }

                // item 点击事件
                holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        // The whole item goes to the detail screen as a Serializable under "data".
                        // REQUEST_DETAIL routes the result back into onActivityResult.
                        startActivityForResultToWithBundle(XYLBlackDetailActivity.class, REQUEST_DETAIL, bundle);
                    }
                });
                // 点赞事件
                holder.getView(R.id.like_num_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder at click time, not captured at bind
                        // time, so it matches the row's current place in the adapter.
                        if (item.getLikeState() == 1) {
                            // 已赞，则取消点赞
                            toggleLike(item.getBlackId(), 0, holder.getAdapterPosition());
                        } else {
                            // 未赞，则点赞
                            toggleLike(item.getBlackId(), 1, holder.getAdapterPosition());
                        }
                    }
                });

                // The state icon is shown for every state except 1.
                if (item.getState() == 1) {
                    holder.setVisible(R.id.state_iv, false);
                } else {
                    holder.setVisible(R.id.state_iv, true);
                }
            }
        };
        binding.resultsList.setAdapter(resultAdapter);
    }

    /**
     * Sets up the wrapping flexbox of history chips and loads the saved keywords. With no saved
     * JSON the history panel is hidden and the search bar shown; otherwise the reverse.
     */
    private void initHistoryList() {
        com.google.android.flexbox.FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        binding.historyList.setLayoutManager(flexboxLayoutManager);

        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(this);
        itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_flexbox_both));
        binding.historyList.addItemDecoration(itemDecoration);

        String historyJson = SpUtils.getString(HISTORY_KEY, "");
        if (TextUtils.isEmpty(historyJson)) {
            binding.historyLayout.setVisibility(View.GONE);
            binding.searchBar.setVisibility(View.VISIBLE);
        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.searchBar.setVisibility(View.GONE);

            Gson gson = new Gson();
            // Gson parses into a raw ArrayList; for a JSON array of strings the elements come back
            // as Java Strings.
            List<String> list = gson.fromJson(historyJson, new ArrayList<String>().getClass());

            // Clearing first keeps a repeated call from duplicating entries.
            historyList.clear();
            historyList.addAll(list);
        }

        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_black_search_history, historyList) {
            @Override
            protected void convert(BaseViewHolder holder, String keyword) {
                holder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.setText(R.id.tv, keyword);
            }
        };
        binding.historyList.setAdapter(historyAdapter);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh clears and reloads page 1 with the flag set to true.
        // SearchResultCallback then finishes the refresh animation and skips its start behaviour.
        binding.refreshLayout.setOnRefreshListener(new OnFooterListener() {
            @Override
            public void onFooterAttached(RefreshLayout host) {
                // 列表下拉，清空后重新加载第一页
                clearResults();
                String keyword = StringUtils.getTrimmedText(binding.searchInput);
                fetchBlackList(keyword, blackType, 1, 4, true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnHeaderListener() {
            @Override
            public void onHeaderStateChanged(RefreshLayout host) {
                // 列表滚动到底部，加载下一页
                String keyword = StringUtils.getTrimmedText(binding.searchInput);
                // Requests the page after the last successful one with the flag false. The start
                // behaviour is skipped here too, because it runs only for page 1.
                fetchBlackList(keyword, blackType, currentPage + 1, 4, false);
            }
        });
    }

    private void initSearchKeyListener() {
        binding.searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking for ACTION_DOWN makes one Enter press trigger one search, since the
                // listener also receives the key release.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Blank input reloads page 1 with an empty keyword and a page size of 4.
                    if (!StringUtils.hasText(binding.searchInput)) {
                        clearResults();
                        fetchBlackList("", blackType, 1, 4, false);
                    } else {
                        // The history is re-read from preferences on every search; an empty string
                        // gives a new empty list.
                        String historyJson = SpUtils.getString("black_search_history", "");
                        Gson gson = new Gson();
                        ArrayList<String> historyList = TextUtils.isEmpty(historyJson) ?
                                new ArrayList<>() :
                                gson.fromJson(historyJson, new ArrayList<String>().getClass());
                        String searchKeyword = binding.searchInput.getText().toString().trim();
                        // 如果已经搜索过，则将该历史条目移到列表的最前面
                        if (historyList.contains(searchKeyword)) {
                            // Example: with ["a","b"] stored, searching "b" gives ["b","a"], and
                            // searching a new "c" then gives ["c","b","a"]. The list has no size
                            // limit.
                            historyList.remove(searchKeyword);
                            historyList.add(0, searchKeyword);
                        } else {
                            historyList.add(0, searchKeyword);
                        }
                        // Only the preferences are written here; the history list on screen and
                        // its adapter keep their old contents.
                        SpUtils.putString2("black_search_history", gson.toJson(historyList));

                        clearResults();
                        fetchBlackList(searchKeyword, blackType, 1, 4, false);
                    }
                    // The keyboard is hidden in both branches, and returning true consumes the
                    // Enter press.
                    UiUtil.hideKeyboard(v.getWindowToken());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the report screen; a successful return is handled under REQUEST_REPORT.
     */
    public void onBlackReportClick(View v) {
        startActivityForResultTo(XYLBlackReportActivity.class, REQUEST_REPORT);
    }

    /**
     * Clears both the displayed history and the stored JSON, so initHistoryList would then read an
     * empty string and hide the history panel.
     */
    public void onClearSearchHistory(View v) {
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        SpUtils.remove2(HISTORY_KEY);
    }

    public void onTypeFilterClick(View v) {
        // Opening the filter switches the label to the grey colour and an up arrow; the dismiss
        // listener below restores the other colour and a down arrow.
        binding.cancelText.setTextColor(getResources().getColor(R.color.text_color_696969));
        Drawable arrowUpDrawable = getResources().getDrawable(R.mipmap.ic_filter_arrow_up);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
        binding.cancelText.setCompoundDrawables(null, null, arrowUpDrawable, null);
        // The popup and its listeners are built once and reused on later clicks.
        if (typeFilterPopup == null) {
            typeFilterPopup = new BlackTypeFilterPopup(this, binding.contentLayout);
            typeFilterPopup.setOnItemSelectListener(new SelectCallback<XYLBlackTypeFilterBean>() {
                @Override
                public void onItemSelected(int position, XYLBlackTypeFilterBean selected) {
                    binding.cancelText.setText(selected.getText());
                    // A new type clears the old results and restarts from page 1 with the current
                    // keyword.
                    blackType = selected.getType();
                    clearResults();
                    String keyword = StringUtils.getTrimmedText(binding.searchInput);
                    fetchBlackList(keyword, blackType, 1, 4, false);
                }
            });
            typeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.cancelText.setTextColor(getResources().getColor(R.color.text_color_8189ff));
                    Drawable arrowDownDrawable = getResources().getDrawable(R.mipmap.ic_filter_arrow_down);
                    arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
                    binding.cancelText.setCompoundDrawables(null, null, arrowDownDrawable, null);
                }
            });
        }
        typeFilterPopup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            // 从详情页返回，需要更新页面数据
            XYLBlackDetailResponse detailResponse = (XYLBlackDetailResponse) data.getSerializableExtra("data");
            if (detailResponse != null) {
                // A missing position extra gives -1, which leaves the list unchanged.
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    // The returned position is used directly as an index into resultList.
                    XYLBlackListResponse item = resultList.get(position);
                    // The item is updated only when the like count or comment count differs. A
                    // like state that changed while both counts stayed equal is not copied.
                    if (detailResponse.getLikeNumber() != item.getLikeNumber() || detailResponse.getCommentNumber() != item.getCommentNumber()) {
                        item.setLikeNumber(detailResponse.getLikeNumber());
                        item.setLikeState(detailResponse.getLikeState());
                        item.setCommentNumber(detailResponse.getCommentNumber());
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == REQUEST_REPORT && resultCode == RESULT_OK) {
            // 从举报页面返回，需要刷新黑名单列表
            if (blackType == 0 && !StringUtils.hasText(binding.searchInput)) { // 只有在不搜索的情况下才需要刷新
                // Reloads page 1 only when the type filter is 0 and the search box has no text.
                clearResults();
                String keyword = StringUtils.getTrimmedText(binding.searchInput);
                fetchBlackList(keyword, blackType, 1, 4, false);
            }
        }
    }

    /**
     * Every search goes through here. keyword, type, page and size go to searchBlackList, and a
     * new SearchResultCallback keeps page, size and the last argument, which it uses as its
     * refresh flag.
     */
    final void fetchBlackList(final String keyword, int type, int page, int size, final boolean showLoading) {
        // 重新开启加载更多
        binding.refreshLayout.setEnableLoadMore(true);

        // The activity is passed twice to the callback: once as the screen whose state it updates,
        // and once as its attached Activity.
        subscriptions.add(RetrofitClient.getDefaultApiService()
                .searchBlackList(keyword, type, page, size)
                .compose(new SchedulerTransformer<XYLBaseHttpResponse<List<XYLBlackListResponse>>>())
                .subscribe(new XYLBaseHttpRespSubscriber(new SearchResultCallback(this, this, showLoading, page, size))));
    }

    /**
     * Sends a like or unlike with the current user's name. On success it updates the cached item
     * locally, without reloading the list.
     */
    private void toggleLike(String blackId, final int likeState, final int position) {
        // The item is looked up when the request starts, so the success handler updates that same
        // object even if the rows move in the meantime.
        final XYLBlackListResponse item = resultList.get(position);
        subscriptions.add(RetrofitClient.getDefaultApiService()
                .saveBlackLike(blackId, likeState, AppApplication.getUserInfo().getUserName())
                .compose(new SchedulerTransformer<XYLBaseHttpResponse>())
                .subscribe(new XYLBaseHttpRespSubscriber(new XYLHttpRespComCallback<XYLBaseHttpResponse>(this) {
                    @Override
                    public void onSuccess(XYLBaseHttpResponse response) {
                        super.onSuccess(response);
                        item.setLikeState(likeState);
                        // The count is adjusted locally by one instead of being re-read. For
                        // example, 5 likes become 6 after a like, or 4 after an unlike.
                        if (likeState == 1) {
                            // 点赞
                            item.setLikeNumber(item.getLikeNumber() + 1);
                        } else {
                            // 取消点赞
                            item.setLikeNumber(item.getLikeNumber() - 1);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                })));
    }
}
