/*
 * A dialog fragment that loads one function's detail by the id in its arguments and shows its
 * pictures, praise count and the user's comment. It also sends praise and comment requests.
 * onViewCreated prepares a progress dialog and posts loadDetail with a short delay. That response
 * reaches this class's onSuccess or onFailure, while praise and comment responses go to
 * ActionCallback. Every request stores its Subscription in one field, which dismiss, onCancel and
 * onDestroy unsubscribe. The praising and commenting flags tell ActionCallback which request
 * finished.
 */
package com.lornevio.teacher_xia.widgets;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.FunctionDetail;
import com.lornevio.teacher_xia.databinding.VoteDialogBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class VoteDialog extends AppCompatDialogFragment implements View.OnClickListener, ResponseCallback<BaseDto<FunctionDetail>> {
    public static final String FUNCTION_ID_KEY = "function_id";

    private VoteDialogBinding binding;
    List<String> pictureList = new ArrayList<>();
    private PictureAdapter adapter;
    /**
     * The default display is used only to size the dialog window's width.
     */
    private Display display = ((WindowManager) UiUtil.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    /**
     * Holds the most recent request, and each new request replaces it.
     */
    private Subscription subscription;
    private long functionId;
    private FunctionDetail functionDetail;
    private ProgressDialog progressDialog;
    private String comment;
    private boolean praising;
    private boolean commenting;

    private void loadDetail() {
        // The id is read and requested only when a network is available. Otherwise the host
        // activity, cast to BaseActivity, shows its no-network dialog and this dialog closes.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            functionId = getArguments().getLong(FUNCTION_ID_KEY);
            subscription = RetrofitClient.getDefaultApiService().getFunctionById(functionId)
                    .compose(new SchedulerTransformer<>()).subscribe(new HttpSubscriber<>(this));
        } else {
            ((BaseActivity) getActivity()).showNoNetworkDialog();
            this.dismiss();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        binding.optionList.setLayoutManager(layoutManager);
        binding.optionList.setHasFixedSize(true);
        // The horizontal strip is backed by pictureList, which onSuccess refills before notifying
        // the adapter.
        adapter = new PictureAdapter(pictureList);
        adapter.openLoadAnimation(5);
        binding.optionList.setAdapter(adapter);
    }

    public void onPraiseClick(View view) {
        // Praise state comes from the detail bound to the layout. A request carrying the user's id
        // and name is sent only if the user has not praised yet.
        if (!this.binding.getFunctionDetail().isPraise()) {
            praising = true;
            subscription = RetrofitClient.getDefaultApiService().
                    praiseFunction(functionId, AppApplication.getUserInfo().getUserId(), AppApplication.getUserInfo().getUserName())
                    .compose(new SchedulerTransformer<>()).subscribe(new HttpSubscriber<>(new ActionCallback()));
        } else {
            UiUtil.showToast("您已经赞过了，谢谢！");
        }
    }

    @Override
    public void onSuccess(BaseDto<FunctionDetail> functionDetailBaseDto) {
        // Only code "200" counts as success. Any other code shows the server message and closes
        // the dialog.
        if ("200".equals(functionDetailBaseDto.getCode())) {
            functionDetail = functionDetailBaseDto.getData();
            comment = functionDetail.getComment();
            FunctionDetail.Pics pictures = functionDetail.getPictures();
            // Keeps up to five non-blank picture URLs in order from pic1 to pic5. If all are
            // blank, one empty entry is added so the strip still has one item.
            pictureList.clear();
            if (!StringUtils.isBlank(pictures.getPic1())) {
                pictureList.add(pictures.getPic1());
            }
            if (!StringUtils.isBlank(pictures.getPic2())) {
                pictureList.add(pictures.getPic2());
            }
            if (!StringUtils.isBlank(pictures.getPic3())) {
                pictureList.add(pictures.getPic3());
            }
            if (!StringUtils.isBlank(pictures.getPic4())) {
                pictureList.add(pictures.getPic4());
            }
            if (!StringUtils.isBlank(pictures.getPic5())) {
                pictureList.add(pictures.getPic5());
            }
            if (pictureList.isEmpty()) {
                pictureList.add("");
            }
            adapter.notifyDataSetChanged();
            binding.setFunctionDetail(functionDetail);
            // An existing comment disables allowMultiple and turns the discuss icon from gray to
            // coloured.
            binding.setAllowMultiple(StringUtils.isBlank(comment));
            int discussResId = StringUtils.isBlank(comment) ? R.mipmap.ic_vote_discuss_gray : R.mipmap.ic_vote_discuss;
            binding.timeText.setCompoundDrawablesWithIntrinsicBounds(discussResId, 0, 0, 0);
            int goodResId = functionDetail.isPraise() ? R.mipmap.ic_vote_good : R.mipmap.ic_vote_good_gray;
            binding.submitText.setCompoundDrawablesWithIntrinsicBounds(goodResId, 0, 0, 0);
            // The label wraps the praise count in parentheses, so 12 praises gives 赞(12).
            binding.submitText.setText("赞(" + functionDetail.getPraiseNum() + ")");
            // The status line shows the user's name and a colon in the secondary colour, then the
            // comment in the primary colour.
            binding.statusText.setText(new SpannableStringUtils().append(AppApplication.getUserInfo().getUserName() + "：")
                    .foregroundColor(UiUtil.getColor2(R.color.secondary_text))
                    .append(comment).foregroundColor(UiUtil.getColor2(R.color.primary_text)).build());
            binding.setShowResult(false);
        } else {
            UiUtil.showToast(functionDetailBaseDto.getMsg());
            dismiss();
        }
        //统计用户点击功能事件
        if (functionDetail != null && !AppApplication.getUserInfo().getCompanyName().contains("示例物流") && !AppApplication.getUserInfo().getCompanyName().contains("样本科技") && !AppApplication.getUserInfo().getCompanyName().contains("演示集团")) {
            // This runs for both outcomes, but only once a detail has been loaded. Users whose
            // company name contains any of the three listed substrings are not reported.
            HashMap<String, String> map = new HashMap<>();
            map.put("clickFunctionVote", functionDetail.getFunctionName());
            MobclickAgent.onEvent(getContext(), "clickFunctionVote", map);
        }
    }

    public void onCommentClick(View view) {
        // Sends the comment text held by the loaded detail, so functionDetail must already be set.
        // Blank text only shows a prompt.
        String s = functionDetail.getComment();
        if (StringUtils.isBlank(s)) {
            UiUtil.showToast("请输入评论内容！");
        } else {
            commenting = true;
            subscription = RetrofitClient.getDefaultApiService()
                    .commentFunction(functionId, s, AppApplication.getUserInfo().getUserId(), AppApplication.getUserInfo().getUserName())
                    .compose(new SchedulerTransformer<>()).subscribe(new HttpSubscriber<>(new ActionCallback()));
        }
    }

    @Override
    public void dismiss() {
        // The pending request is stopped first. Dismissing with state loss allowed avoids an
        // exception when the activity has already saved its state.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onStart2() {
        // Called when the detail request starts.
        binding.setShowResult(true);
    }

    @Override
    public void onFailure(String info) {
        // This failure resets the stored bind-mobile flag and opens BindMobileActivity, finishing
        // the current activity. Any other failure shows the message and closes the dialog.
        if ("user_info_changed".equals(info)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            ((BaseActivity) getActivity()).startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(info);
            dismiss();
        }
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This is also registered as the progress dialog's cancel listener. Either way, it stops
        // the pending request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is inflated and bound here. Initially nothing is voted, multiple selection
        // is off and showResult is true until a detail arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.vote_dialog, null);
        binding = (VoteDialogBinding) DataBindingUtil.bind(view);
        binding.closeIcon.setOnClickListener(this);
        binding.setVoteDialog(this);
        binding.setVoted(false);
        binding.setAllowMultiple(false);
        binding.setShowResult(true);
        //使TextView可滑动
        binding.voteCountText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.statusText.setMovementMethod(ScrollingMovementMethod.getInstance());
        initRecyclerView();
        builder.setView(view);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title, makes the window background transparent and sets the width to 85
        // percent of the display, for example 918 pixels on a 1080-pixel screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.vote_dialog, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops any pending request, closes the progress dialog and drops the binding and adapter.
        // This expects onViewCreated to have created the progress dialog.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        progressDialog.dismiss();
        progressDialog = null;
        binding.unbind();
        binding = null;
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user cannot cancel the progress dialog, and only ActionCallback ever shows it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在请求...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(this);
        // loadDetail runs 100 ms later on the option list's message queue, not directly.
        binding.optionList.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDetail();
            }
        }, 100);
    }

    public void onDiscussClick(View view) {
        // Before a comment exists, each click toggles the voted flag and switches the discuss icon
        // between coloured and gray. Once a comment exists, the click only shows a toast.
        if (StringUtils.isBlank(comment)) {
            binding.setVoted(!binding.getVoted());
            int discussResId = binding.getVoted() ? R.mipmap.ic_vote_discuss : R.mipmap.ic_vote_discuss_gray;
            binding.timeText.setCompoundDrawablesWithIntrinsicBounds(discussResId, 0, 0, 0);
        } else {
            UiUtil.showToast("您已经评论过了，谢谢！");
        }
    }

    /**
     * Loads each picture URL circle-cropped, using the default image as the placeholder and on
     * error.
     */
    private static class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PictureAdapter(@Nullable List<String> data) {
            super(R.layout.item_vote_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default)
                    .circleCrop();
            ImageView imageView = helper.getView(R.id.iv_pic);
            Glide.with(imageView.getContext()).load(item).apply(options).into(imageView);
        }
    }

    /**
     * A callback shared by praise and comment requests. onStart2 shows the progress dialog, and
     * the praising and commenting flags choose which parts onSuccess updates.
     */
    private class ActionCallback implements ResponseCallback<BaseDto<FunctionDetail>> {

        @Override
        public void onStart2() {
            // The progress dialog is shown on start and dismissed in onSuccess or onFailure.
            progressDialog.show();
        }

        @Override
        public void onSuccess(BaseDto<FunctionDetail> detailBaseDto) {
            progressDialog.dismiss();
            if ("200".equals(detailBaseDto.getCode())) {
                if (praising) {
                    UiUtil.showToast("谢谢您的赞！");
                    binding.submitText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_good, 0, 0, 0);
                    functionDetail.setPraise(true);
                    // The new count comes from the response data, while functionDetail only has
                    // its praise flag set.
                    binding.submitText.setText("赞(" + detailBaseDto.getData().getPraiseNum() + ")");
                }
                if (commenting) {
                    UiUtil.showToast("谢谢您的评论！");
                    binding.timeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_vote_discuss, 0, 0, 0);
                    binding.setAllowMultiple(false);
                    // The cached comment is refreshed from functionDetail, the same text that was
                    // sent, and the status line is rebuilt from it.
                    comment = functionDetail.getComment();
                    binding.statusText.setText(new SpannableStringUtils().append(AppApplication.getUserInfo().getUserName() + "：")
                            .foregroundColor(UiUtil.getColor2(R.color.secondary_text))
                            .append(comment).foregroundColor(UiUtil.getColor2(R.color.primary_text)).build());
                }
            } else {
                UiUtil.showToast(detailBaseDto.getMsg());
            }
            // Both flags are cleared after every success response, whatever the code.
            praising = false;
            commenting = false;
        }

        @Override
        public void onComplete2() {
        }

        @Override
        public void onFailure(String info) {
            // On this value the user is sent to rebind. Other failures dismiss the progress dialog
            // and clear both flags.
            if ("user_info_changed".equals(info)) {
                UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                SpUtils.putBoolean2("isBindMobile", false);
                ((BaseActivity) getActivity()).startActivityAndFinish(BindMobileActivity.class);
            } else {
                progressDialog.dismiss();
                UiUtil.showToast(info);
                praising = false;
                commenting = false;
            }
        }
    }
}
