/*
 * Shows one blacklist entry with its paged comments and lets the user like the entry or add a
 * comment. initData reads the entry passed in, and loadDetailWithComments zips the detail request
 * with the first comment page. On success, a HeaderAdapter and a comment adapter are stacked in
 * one DelegateAdapter, header first. Load-more and the return from the comment screen go through
 * loadComments, which appends to the commentList shared with the comment adapter and refreshes the
 * header's count through the stored header holder. Most actions need detailResponse, which stays
 * null until that first combined request succeeds, and finish hands it back to the caller.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.databinding.ActivityBlackDetailBinding;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackCommentResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackDetailCombinationBean;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackDetailResponse;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackListResponse;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpRespSubscriber;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;
import com.lornevio.teacher_xia.refactor.http.XYLHttpErrorBean;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespComCallback;
import com.lornevio.teacher_xia.refactor.widget.XYLAlignTextView;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Func2;

/**
 * Uses the ActivityBlackDetailBinding layout; the header and comment rows live in a single
 * RecyclerView driven by vlayout, while the like state is shown on binding.titleView.
 */
public class XYLBlackDetailActivity extends BaseActivity<ActivityBlackDetailBinding> {

    public static final boolean ENABLED = true;
    /**
     * Entry passed in under the "data" extra; it supplies the id to load, the title and the list
     * position returned by finish.
     */
    private XYLBlackListResponse blackListItem;
    private DelegateAdapter delegateAdapter;
    private DelegateAdapter.Adapter commentAdapter;
    /**
     * The comment adapter reads this same list instance, so loadComments and clearComments change
     * it in place and then notify; replacing the reference would leave the adapter showing the old
     * list.
     */
    private List<XYLBlackCommentResponse> commentList;
    /**
     * Set only in loadDetailWithComments; its count updates need the header view to have been
     * created first.
     */
    private HeaderAdapter headerAdapter;
    /**
     * Null until the combined request succeeds, which is why the click handlers, refreshLikeView
     * and finish check it first.
     */
    private XYLBlackDetailResponse detailResponse;
    /**
     * Last page confirmed by the server (or requested when no page info comes back); load-more
     * asks for this value plus one.
     */
    private int currentCommentPage = 1;
    /**
     * These two values are sent to saveBlackLike and compared with the detail's like state; any
     * state other than LIKED_STATE is toggled to liked.
     */
    private static final int UNLIKED_STATE     = 0;
    private static final int LIKED_STATE = 1;
    private static final int FIRST_PAGE=1;
    /**
     * Assigned inside the zip function each time the detail and comment requests are combined.
     */
    private XYLBaseHttpResponse<XYLBlackDetailCombinationBean> detailCombinationResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_detail;
    }

    @Override
    protected void handleIntentExtras(Bundle extras) {
        super.handleIntentExtras(extras);
        // Runs before initData, which dereferences blackListItem, so a missing "data" extra fails
        // there.
        blackListItem = (XYLBlackListResponse) extras.getSerializable("data");
    }

    @Override
    protected View getAttachView() {
        return binding.emptyLayout;
    }

    @Override
    protected void initData() {
        // An empty handle falls back to the generic blacklist title string.
        if (!TextUtils.isEmpty(blackListItem.getBreachContractHandle()))
            binding.setTitle(blackListItem.getBreachContractHandle());
        else
            binding.setTitle(getString(R.string.black_list_title));
        initRecyclerView();
        setupListeners();
        // Page size 4 here must match the size used by load-more and by the reload in
        // onActivityResult, or page numbers would no longer line up with the comments already in
        // the list.
        loadDetailWithComments(blackListItem.getBlackId(), FIRST_PAGE, 4);
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        // With true, the DelegateAdapter keeps the child adapters' own view types, which is why
        // the header returns 0 and comments return 1.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        binding.recyclerView.setAdapter(delegateAdapter);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // The pool buckets 0 and 1 are the header and comment view types, each allowed up to 10
        // recycled views.
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
    }

    private void loadDetail(String blackId) {
        // Fetches only the detail and appends a header built from it; the comment list and the
        // headerAdapter field are left as they were.
        subscriptions.add(RetrofitClient.getDefaultApiService().getBlackDetail(blackId).compose(new SchedulerTransformer<>()).subscribe(
                new XYLBaseHttpRespSubscriber<>(new XYLHttpRespComCallback<XYLBaseHttpResponse<XYLBlackDetailResponse>>(
                        this) {
                    @Override
                    public void onSuccess(
                            XYLBaseHttpResponse<XYLBlackDetailResponse> blackDetailResponse) {
                        super.onSuccess(blackDetailResponse);
                        // This header adapter is a local, separate from the headerAdapter field
                        // used by the count updates.
                        final
                        HeaderAdapter headerAdapter = createHeaderAdapter(
                                blackDetailResponse.getData());
                        delegateAdapter.addAdapter(headerAdapter);
                        delegateAdapter.notifyDataSetChanged();
                    }
                })));
    }

    private void setupListeners() {
        // Pull-to-refresh is turned off; only load-more at the bottom is active.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(new app.refresh.listener.OnFooterListener() {
            @Override
            public void onFooterAttached(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
            }
        });
        // loading more fetches the next page of comments
        binding.refreshLayout.setOnLoadMoreListener(new app.refresh.listener.OnHeaderListener() {
            @Override
            public void onHeaderStateChanged(com.scwang.smartrefresh.layout.api.RefreshLayout state) {
                // Relies on detailResponse set by the first combined load; asks for the page after
                // the last one confirmed, with isRefresh false so the load-more indicator is
                // closed.
                loadComments(detailResponse.getBlackId(),
                        currentCommentPage + 1,
                        4, false);
            }
        });
    }

    /**
     * 获取评论数据
     */
    private void loadComments(
            String blackId,
            final int currentPage,
            final int pageSize,
            final boolean isRefresh) {
        subscriptions.add(RetrofitClient.getDefaultApiService().getBlackComments(blackId,
                currentPage,
                pageSize).compose(new SchedulerTransformer<XYLBaseHttpResponse<List<XYLBlackCommentResponse>>>()).subscribe(
                new XYLBaseHttpRespSubscriber<>(new XYLHttpRespComCallback<XYLBaseHttpResponse<List<XYLBlackCommentResponse>>>(
                        this) {
                    // Overrides the callback's start hook with nothing, so paging requests skip
                    // whatever the base callback does when a request starts.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(
                            XYLBaseHttpResponse<List<XYLBlackCommentResponse>> commentsResp) {
                        super.onSuccess(commentsResp);
                        // When the server sends page info, its current page and total count win
                        // over the requested values.
                        if (commentsResp.getPage() != null) {
                            currentCommentPage = commentsResp.getPage().getCurrentPage();
                            headerAdapter.updateCommentCount(commentsResp.getPage().getTotalCount());
                            // Load-more is switched off once the requested pages cover the total;
                            // for example, page 3 of size 4 with 10 comments gives 12 ≥ 10 and
                            // stops, while page 2 gives 8 < 10 and keeps going.
                            if (currentPage * pageSize >= (commentsResp.getPage().getTotalCount())) {
                                binding.refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // Without page info, the requested page is taken as loaded, and
                            // load-more stays enabled.
                            currentCommentPage = currentPage;
                        }
                        // Closes whichever indicator started the request, so the layout does not
                        // stay in a loading state.
                        if (isRefresh)
                            binding.refreshLayout.finishRefresh();
                        else
                            binding.refreshLayout.finishLoadMore();
                        // Appends rather than replaces, so a reload from page 1 must clear the
                        // list first, as onActivityResult does.
                        commentList.addAll(commentsResp.getData());
                        commentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(XYLHttpErrorBean xylHttpErrorBean) {
                        super.onError(xylHttpErrorBean);
                        // On failure, currentCommentPage is not advanced, so the next load-more
                        // asks for the same page again.
                        if (isRefresh)
                            binding.refreshLayout.finishRefresh();
                        else
                            binding.refreshLayout.finishLoadMore();
                    }
                })));
    }


    private void loadDetailWithComments(String blackId, final int currentPage, final int pageSize) {
        // zipWith emits one combined item only after both the detail and the comment requests have
        // each produced a response.
        subscriptions.add(RetrofitClient.getDefaultApiService().getBlackDetail(blackId).zipWith(
                RetrofitClient.getDefaultApiService().getBlackComments(blackId, currentPage, pageSize),
                new Func2<XYLBaseHttpResponse<XYLBlackDetailResponse>, XYLBaseHttpResponse<List<XYLBlackCommentResponse>>, XYLBaseHttpResponse<XYLBlackDetailCombinationBean>>() {
                    @Override
                    public XYLBaseHttpResponse<XYLBlackDetailCombinationBean> call(
                            XYLBaseHttpResponse<XYLBlackDetailResponse> blackDetailResponse,
                            XYLBaseHttpResponse<List<XYLBlackCommentResponse>> listXYLBaseHttpResponse) {
                        // The merged code starts at "200" and is overwritten by each part that did
                        // not return "200"; when both fail, the comment part's code and message
                        // win because they are written last.
                        detailCombinationResponse = new XYLBaseHttpResponse<>();
                        detailCombinationResponse.setCode("200");
                        XYLBlackDetailCombinationBean combinationBean = new XYLBlackDetailCombinationBean();
                        // A failed part leaves its field in the combination bean unset, yet the
                        // bean is still attached as data.
                        if ("200".equals(blackDetailResponse.getCode())) {
                            combinationBean.setDetail(blackDetailResponse.getData());
                        } else {
                            detailCombinationResponse.setCode(blackDetailResponse.getCode());
                            detailCombinationResponse.setMsg(blackDetailResponse.getMsg());
                        }
                        if ("200".equals(listXYLBaseHttpResponse.getCode())) {
                            combinationBean.setCommentList(listXYLBaseHttpResponse.getData());
                        } else {
                            detailCombinationResponse.setCode(listXYLBaseHttpResponse.getCode());
                            detailCombinationResponse.setMsg(listXYLBaseHttpResponse.getMsg());
                        }
                        detailCombinationResponse.setData(combinationBean);
                        return detailCombinationResponse;
                    }
                }).compose(
                new SchedulerTransformer<XYLBaseHttpResponse<XYLBlackDetailCombinationBean>>()).subscribe(
                new XYLBaseHttpRespSubscriber<>(new XYLHttpRespComCallback<XYLBaseHttpResponse<XYLBlackDetailCombinationBean>>(
                        this) {
                    @Override
                    public void onSuccess(
                            XYLBaseHttpResponse<XYLBlackDetailCombinationBean> blackDetailResponse) {
                        super.onSuccess(blackDetailResponse);
                        // The order below matters: detailResponse must be set before
                        // refreshLikeView, and the header adapter is added before the comment
                        // adapter so the header is the first row.
                        toggleLoading(false);
                        detailResponse = blackDetailResponse.getData().getDetail();
                        headerAdapter = createHeaderAdapter(detailResponse);
                        delegateAdapter.addAdapter(headerAdapter);
                        refreshLikeView();
                        // This list becomes the shared commentList that later pages are appended
                        // to.
                        commentList = blackDetailResponse.getData().getCommentList();
                        commentAdapter = createCommentAdapter(commentList);
                        delegateAdapter.addAdapter(commentAdapter);
                        delegateAdapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(XYLHttpErrorBean xylHttpErrorBean) {
                        super.onError(xylHttpErrorBean);
                        // The retry button repeats the whole combined request from the first page
                        // with the same page size.
                        toggleErrorView(true, xylHttpErrorBean.getMsg(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadDetailWithComments(blackListItem.getBlackId(),
                                        FIRST_PAGE,
                                        4);
                            }
                        });
                    }
                }

        )));
    }


    /**
     * 更新点赞信息
     */
    private void updateLikeState(String blackId, final int likeState) {
        // Sends the requested like state with the current user's name; the screen changes only
        // after the server answers successfully.
        subscriptions.add(RetrofitClient.getDefaultApiService().saveBlackLike(blackId,
                likeState,
                AppApplication.getUserInfo().getUserName()).compose(new SchedulerTransformer<XYLBaseHttpResponse>()).subscribe(
                new XYLBaseHttpRespSubscriber<>(new XYLHttpRespComCallback<XYLBaseHttpResponse>(
                        this) {
                    @Override
                    public void onSuccess(XYLBaseHttpResponse likeResponse) {
                        super.onSuccess(likeResponse);
                        // The new state is stored before refreshLikeView reads it, and the header
                        // count is then moved by one in the matching direction.
                        detailResponse.setLikeState(likeState);
                        refreshLikeView();
                        headerAdapter.updateLikeCount(likeState);
                    }
                })));
    }

    @Override
    public void finish() {
        // The result is sent only when the detail loaded, and it is set before super.finish so the
        // caller receives the possibly changed entry and its list position.
        if (detailResponse != null) {
            final Intent data = new Intent();
            data.putExtra("data", detailResponse);
            data.putExtra("position", blackListItem.getListPosition());
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by onCommentClick, so this branch runs after a comment
        // was posted.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Bumps the count at once; the following loadComments may overwrite it with the
            // server's total when page info comes back.
            headerAdapter.updateCommentCount(detailResponse.getCommentNumber() + 1);
            // Clears before reloading page 1, because loadComments appends; otherwise the first
            // page would be added after the old rows.
            clearComments();
            // Load-more may have been switched off on the last page, and a reload from page 1
            // needs it back.
            binding.refreshLayout.setEnableLoadMore(true);
            loadComments(detailResponse.getBlackId(),
                    1,
                    4,
                    false);
        }
    }

    public void onCommentClick(final View view) {
        if (detailResponse != null) {
            final Bundle data = new Bundle();
            // The comment screen receives the whole loaded detail, not just its id.
            data.putSerializable("data", detailResponse);
            startActivityForResultToWithBundle(XYLBlackCommentActivity.class,
                    1,
                    data);
        }
    }

    public void onLikeClick(final View view) {
        if (detailResponse == null)
            return;
        // Toggles: a liked entry is sent as unliked, and every other state is sent as liked.
        if (detailResponse.getLikeState() == LIKED_STATE) {
            updateLikeState(detailResponse.getBlackId(), UNLIKED_STATE);
        } else {
            updateLikeState(detailResponse.getBlackId(), LIKED_STATE);
        }
    }

    /**
     * 清空评论数据
     */
    private void clearComments() {
        // Clears the list shared with the comment adapter in place, so the adapter sees the empty
        // list right away.
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter keeps a reference to the given list and reads it on every bind, so it reflects
     * in-place changes after a notify.
     */
    private DelegateAdapter.Adapter createCommentAdapter(final List<XYLBlackCommentResponse> comments) {
        return new DelegateAdapter.Adapter<BlackCommentHolder>() {
            @Override
            public void onBindViewHolder(
                    @NonNull final BlackCommentHolder holder,
                    final int position) {
                final XYLBlackCommentResponse response = comments.get(position);
                final TextView commentatorTv = holder.itemView.findViewById(
                        R.id.commentator_tv);
                final TextView commentTimeTv = holder.itemView.findViewById(
                        R.id.comment_time_tv);
                final TextView commentDetailTv = holder.itemView.findViewById(
                        R.id.comment_detail_tv);
                // commentTime is a string of epoch milliseconds; a value that is not a number
                // makes Long.parseLong throw during binding.
                commentTimeTv.setText(DateUtil.formatDate(new Date(Long.parseLong(response.getCommentTime())),
                        "yyyy-MM-dd"));
                commentDetailTv.setText(response.getContent());
                // Any non-zero anonymity flag masks the name; zero shows it as is.
                if (response.getIsAnonymity() != 0) {
                    final StringBuilder stringBuilder = new StringBuilder();
                    //名字只有两个字
                    if (response.getUserName().length() < 3) {
                        stringBuilder.append(response.getUserName().charAt(0));
                        stringBuilder.append("**");
                    } else {
                        stringBuilder.append(response.getUserName().charAt(0));
                        stringBuilder.append("**");
                        stringBuilder.append(response.getUserName().charAt(response.getUserName().length()-1));
                    }
                    commentatorTv.setText(stringBuilder);
                } else {
                    commentatorTv.setText(response.getUserName());
                }
            }

            @NonNull
            @Override
            public BlackCommentHolder onCreateViewHolder(
                    @NonNull final ViewGroup parent,
                    final int viewType) {
                // Inflated with a null parent, so the item root's layout params from XML are not
                // applied.
                final
                View view = LayoutInflater.from(XYLBlackDetailActivity.this).inflate(
                        R.layout.item_black_comment,
                        null);
                return new BlackCommentHolder(view);
            }

            @Override
            public int getItemCount() {
                // A null list is treated as empty.
                return comments != null ? comments.size() : 0;
            }

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return new LinearLayoutHelper();
            }

            @Override
            public int getItemViewType(int position) {
                // Every comment row uses type 1, the pool bucket set up in initRecyclerView,
                // keeping it apart from the header's type 0.
                return 1;
            }

        };
    }

    private HeaderAdapter createHeaderAdapter(XYLBlackDetailResponse detailResponse) {
        return new HeaderAdapter(detailResponse);
    }

    /**
     * Colors the title view and sets its left icon from the like state; only UNLIKED_STATE gets
     * the grey unselected look.
     */
    private void refreshLikeView() {
        if (detailResponse == null)
            return ;
        if (detailResponse.getLikeState() == UNLIKED_STATE) {
            binding.titleView.setTextColor(getResources().getColor(R.color.text_color_656565));
            final Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_detail_like_unsel);
            // setCompoundDrawables uses the drawable's current bounds, so they are set to the
            // intrinsic size first or the icon would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.titleView.setCompoundDrawables(drawable, null, null, null);
        } else {
            binding.titleView.setTextColor(getResources().getColor(R.color.text_color_fe7f19));
            final Drawable drawable = getResources().getDrawable(R.mipmap.ic_black_detail_like_sel);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.titleView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Plain holder shared by the header and comment adapters; views are looked up by id on each
     * bind.
     */
    static class BlackCommentHolder extends RecyclerView.ViewHolder {


        public BlackCommentHolder(final View itemView) {
            super(itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Shows the entry's detail as a single row; the activity's detailResponse and this adapter's
     * detail are the same object when built by loadDetailWithComments.
     */
    private class HeaderAdapter extends DelegateAdapter.Adapter<BlackCommentHolder> {

        XYLBlackDetailResponse detail;
        /**
         * Remembered at creation so updateCommentCount and updateLikeCount can reach the header
         * views; calling them before the header is created fails.
         */
        BlackCommentHolder headerHolder;

        public HeaderAdapter(final XYLBlackDetailResponse detail) {
            this.detail = detail;
        }

        @Override
        public void onBindViewHolder(
                @NonNull final BlackCommentHolder holder,
                final int position) {

            final XYLAlignTextView breachTypeLabelTv = holder.itemView.findViewById(
                    R.id.breach_type_label_tv);
            breachTypeLabelTv.setAlingText(getString(R.string.black_breach_type_label));
            final XYLAlignTextView breachSubTypeLabelTv = holder.itemView.findViewById(
                    R.id.black_breach_sub_type_label);
            breachSubTypeLabelTv.setAlingText(getString(R.string.black_breach_sub_type_label));
            final XYLAlignTextView breachDescLabelTv = holder.itemView.findViewById(
                    R.id.black_breach_desc_label);
            breachDescLabelTv.setAlingText(getString(R.string.black_breach_desc_label));
            final XYLAlignTextView codeLabelTv = holder.itemView.findViewById(
                    R.id.code_label);
            final TextView nameTv = holder.itemView.findViewById(R.id.name_tv);
            final TextView breachTypeTv = holder.itemView.findViewById(R.id.breach_type_tv);
            final TextView breachLevelTv = holder.itemView.findViewById(R.id.breach_level_tv);
            final TextView breachSubTypeTv = holder.itemView.findViewById(R.id.breach_sub_type_tv);
            final TextView breachDescTv = holder.itemView.findViewById(R.id.breach_desc_tv);
            final TextView regCodeTv = holder.itemView.findViewById(R.id.register_code_tv);
            final TextView subjectNameTv = holder.itemView.findViewById(R.id.subject_name);
            final TextView subjectNameLabel = holder.itemView.findViewById(R.id.subject_name_label);
            final LinearLayout subjectNameLayout = holder.itemView.findViewById(R.id.subject_name_layout);
            final TextView contactsTv = holder.itemView.findViewById(R.id.contacts_tv);
            final RecyclerView breachTypeRv = holder.itemView.findViewById(R.id.breach_type_rv);
            final TextView carrierConsignorTypeTv = holder.itemView.findViewById(R.id.carrier_consignor_tv);
            final TextView breachTimeTv = holder.itemView.findViewById(R.id.breach_time_tv);
            final TextView breachPlaceTv = holder.itemView.findViewById(R.id.breach_place_tv);
            final TextView contractNumTv = holder.itemView.findViewById(R.id.contract_num_tv);
            final TextView contractDetailTv = holder.itemView.findViewById(R.id.contract_detail_tv);
            final TextView contractDetailExtendTv = holder.itemView.findViewById(R.id.contract_detail_extend_tv);
            final TextView eventDetailTv = holder.itemView.findViewById(R.id.event_detail_tv);
            final TextView eventDetailExtendTv = holder.itemView.findViewById(R.id.event_detail_extend_tv);
            final TextView evidenceTv = holder.itemView.findViewById(R.id.evidence_tv);
            final TextView evidenceExtendTv = holder.itemView.findViewById(R.id.evidence_extend_tv);
            final TextView commentNumTv = holder.itemView.findViewById(R.id.comment_num_tv);
            final TextView likeNumTv = holder.itemView.findViewById(R.id.like_num_tv);
            final ImageView verifyStateIv = holder.itemView.findViewById(R.id.verify_state_iv);
            // State 0 shows the verify image; any other state hides it.
            if (detail.getState() == 0)
                verifyStateIv.setVisibility(View.VISIBLE);
            else
                verifyStateIv.setVisibility(View.GONE);
            // Type chooses the code label and the extra subject row: 0 shows the corporation, 1
            // hides the row, 2 shows the car number. Other values leave the label and row as the
            // layout had them, and missing values show "暂无".
            if (detail.getType() == 0) {
                codeLabelTv.setAlingText(getString(R.string.black_register_code_label));
                subjectNameLayout.setVisibility(View.VISIBLE);
                subjectNameLabel.setText(getString(R.string.black_subject_name));
                subjectNameTv.setText(
                        TextUtils.isEmpty(
                                detail.getCorporation()) ? "暂无" :
                                detail.getCorporation());
            } else if (detail.getType() == 1) {
                codeLabelTv.setAlingText(getString(R.string.id_code_label));
                subjectNameLayout.setVisibility(View.GONE);
            } else if (detail.getType() == 2) {
                codeLabelTv.setAlingText(getString(R.string.id_code_label));
                subjectNameLayout.setVisibility(View.VISIBLE);
                subjectNameLabel.setText(getString(R.string.car_no));
                subjectNameTv.setText(TextUtils.isEmpty(
                        detail.getCarNumber()) ? "暂无" :
                        detail.getCarNumber());
            }
            nameTv.setText(detail.getName());
            contactsTv.setText(TextUtils.isEmpty(detail.getSubjectContactInfo()) ? "暂无" : detail.getSubjectContactInfo());
            breachSubTypeTv.setText(detail.getBreachContractSubType());
            breachDescTv.setText(detail.getBreachContractBehavior());
            regCodeTv.setText(detail.getSubjectId());
            // A value of 1 shows the consignor text; every other value shows carrier.
            if (detail.getEntrustOrAgent() == 1)//委托人
                carrierConsignorTypeTv.setText(R.string.black_type_consignor);
            else
                carrierConsignorTypeTv.setText(R.string.black_type_carrier);
            // Breach time is epoch milliseconds as a string and is shown as a date only.
            breachTimeTv.setText(DateUtil.formatDate(new Date(Long.parseLong(detail.getBreachContractTime())), "yyyy-MM-dd"));
            breachPlaceTv.setText(detail.getBreachContractPlace());
            // Each long text block is a grey label followed by the dark value, then gets the
            // two-line clamp and its expand/fold toggle.
            contractNumTv.setText(buildSpannedText(detail.getContractNo(),
                    getString(R.string.black_contract_num_label)));
            contractDetailTv.setText(buildSpannedText(detail.getContractClause(),
                    getString(R.string.black_contract_detail_label)));
            bindOverflowCheck(contractDetailTv, contractDetailExtendTv);
            bindExpandToggle(contractDetailTv, contractDetailExtendTv);
            eventDetailTv.setText(buildSpannedText(detail.getBreachContractEventDescription(),
                    getString(R.string.black_event_detail_label)));
            bindOverflowCheck(eventDetailTv, eventDetailExtendTv);
            bindExpandToggle(eventDetailTv, eventDetailExtendTv);
            evidenceTv.setText(buildSpannedText(detail.getBreachContractEvidence(),
                    getString(R.string.black_evidence_label)));
            bindOverflowCheck(evidenceTv, evidenceExtendTv);
            bindExpandToggle(evidenceTv, evidenceExtendTv);
            commentNumTv.setText(getString(R.string.black_comment_label, StringUtils.formatCount(detail.getCommentNumber())));
            likeNumTv.setText(getString(R.string.black_like_label, StringUtils.formatCount(detail.getLikeNumber())));
            breachTypeTv.setText(detail.getBreachContractType());
            breachLevelTv.setText(detail.getBreachContractLevel());
            // The tag marks a view already set up, so the layout manager and item decoration are
            // added once; without it, every rebind would add another decoration.
            if (breachTypeRv.getTag() == null) {
                breachTypeRv.setFocusable(false);
                bindBreachTypes(breachTypeRv, detail);
                breachTypeRv.setTag(Boolean.TRUE);
            }
        }

        /**
         * 更新评论数量
         */
        public void updateCommentCount(final int count) {
            // Stores the count through the activity's detailResponse and reads it back through
            // detail, which works because both refer to the same object.
            final TextView commentNumTv = headerHolder.itemView.findViewById(R.id.comment_num_tv);
            detailResponse.setCommentNumber(count);
            commentNumTv.setText(getString(R.string.black_comment_label,
                    StringUtils.formatCount(detail.getCommentNumber())));
        }

        public void updateLikeCount(final int likeCount) {
            final TextView likeCountTv = headerHolder.itemView.findViewById(R.id.like_num_tv);
            // A value equal to LIKED_STATE adds one like; anything else removes one.
            if (likeCount == LIKED_STATE) {
                detailResponse.setLikeNumber(detailResponse.getLikeNumber() + 1);
            } else {
                detailResponse.setLikeNumber(detailResponse.getLikeNumber() - 1);
            }
            likeCountTv.setText(getString(R.string.black_like_label,
                    StringUtils.formatCount(detail.getLikeNumber()) ));
        }


        @Override
        public int getItemCount() {
            // One header row when a detail exists, none otherwise.
            return detail != null ? 1 : 0;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemViewType(int position) {
            // Header type 0 keeps header views out of the comment bucket in the shared pool.
            return 0;
        }

        @NonNull
        @Override
        public BlackCommentHolder onCreateViewHolder(
                @NonNull final ViewGroup parent,
                int viewType) {
            final View v = LayoutInflater.from(XYLBlackDetailActivity.this).inflate(
                    R.layout.layout_black_detail_header,
                    null);
            // The latest created holder replaces the stored one that the count updates use.
            headerHolder = new BlackCommentHolder(v);
            return headerHolder;
        }

        /**
         * The parameter first is the value and space is the label; an empty value becomes the
         * "nothing" string, and the label comes first in grey.
         */
        private SpannableStringBuilder buildSpannedText(String first, String space) {
            if (TextUtils.isEmpty(first)) {
                first = getString(R.string.black_nothing);
            }
            return new SpannableStringUtils().append(space)
                    .setForegroundColor(getResources().getColor(R.color.text_color_c3c3c3))
                    .append(first)
                    .setForegroundColor(getResources().getColor(R.color.text_color_282828))
                    .create();
        }

        private void bindExpandToggle(final TextView txtToLimit, final TextView toggle) {
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds whether the text is currently expanded; it is set by
                    // bindOverflowCheck, so a click before that runs finds no tag to cast.
                    if ((boolean) toggle.getTag()) {
                        toggle.setTag(Boolean.FALSE);
                        // Collapsing goes back to the same two-line limit used by the overflow
                        // check.
                        txtToLimit.setMaxLines(
                                2);
                        toggle.setText(R.string.black_text_extend);
                        final Drawable drawable = getResources().getDrawable(R.mipmap.ic_text_extend);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        toggle.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        toggle.setTag(Boolean.TRUE);
                        // 1000 lines serves as an effectively unlimited height when expanding.
                        txtToLimit.setMaxLines(
                                1000);
                        toggle.setText(R.string.black_text_fold);
                        final Drawable drawable = getResources().getDrawable(R.mipmap.ic_text_fold);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        toggle.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            });
        }

        private void bindOverflowCheck(final TextView textView, final TextView toggle) {
            // Runs the check only once per toggle view; the tag it sets afterwards also stops
            // repeats on rebind.
            if (toggle.getTag() == null) {
                // Waits 10 ms so the text has been laid out and getLineCount reflects the real
                // wrapping.
                textView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Text over two lines is clamped to two with the toggle shown and tagged
                        // collapsed, so a five-line description shows two lines plus "extend".
                        // Shorter text is left unlimited, with the toggle hidden and tagged
                        // expanded.
                        if (textView.getLineCount() > 2) {
                            textView.setMaxLines(2);
                            toggle.setVisibility(View.VISIBLE);
                            toggle.setTag(Boolean.FALSE);
                        } else {
                            textView.setMaxLines(1000);
                            toggle.setVisibility(View.GONE);
                            toggle.setTag(Boolean.TRUE);
                        }
                    }
                }, 10);
            }
        }
        /**
         * Fills the small wrapping list with exactly two chips, the breach type and then the
         * breach level.
         */
        public void bindBreachTypes(final RecyclerView breachTypeRv,
                                    final XYLBlackDetailResponse detail) {
            final List<String> breachTypes = new ArrayList<>();
            breachTypes.add(detail.getBreachContractType());
            breachTypes.add(detail.getBreachContractLevel());
            final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(
                    XYLBlackDetailActivity.this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            breachTypeRv.setLayoutManager(layoutManager);
            final FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(
                    XYLBlackDetailActivity.this);
            // The divider drawable is drawn both between items in a row and between wrapped rows.
            itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_flexbox_both));
            breachTypeRv.addItemDecoration(itemDecoration);
            breachTypeRv.setAdapter(
                    new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_black_detail_type,
                            breachTypes) {
                        @Override
                        protected void convert(
                                final BaseViewHolder helper,
                                final String item) {
                            helper.setText(R.id.item_type_tv, item);
                        }
                    });
        }
    }

}
