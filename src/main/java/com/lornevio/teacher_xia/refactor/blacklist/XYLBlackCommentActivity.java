/*
 * A screen for writing a comment on one blacklist entry, passed in as a serialized
 * XYLBlackDetailResponse. A text watcher keeps the character count current and switches the submit
 * button between gray and blue styling depending on whether the trimmed text is empty. onSendClick
 * ignores blank input. Otherwise it sends the trimmed text, a 1/0 share flag and the current user
 * name, then returns RESULT_OK and closes when the request succeeds.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.databinding.BlackCommentActivityBinding;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.refactor.bean.XYLBlackDetailResponse;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpRespSubscriber;
import com.lornevio.teacher_xia.refactor.http.XYLBaseHttpResponse;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespComCallback;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

/**
 * <p>
 * 评论
 * </p>
 */

public class XYLBlackCommentActivity extends BaseActivity<BlackCommentActivityBinding> {
    /**
     * Read from the "data" extra. Its blackId identifies the entry being commented on.
     */
    private XYLBlackDetailResponse blackDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_comment;
    }

    @Override
    protected void initData() {

        binding.setComment(getResources().getString(R.string.black_send_comment));
        showBackText(getResources().getString(R.string.cancel));
        // The counter starts at 0 before any typing.
        binding.textView.setText(getString(R.string.black_comment_count, 0));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, but the button style uses the trimmed
                // text. For example, "  " shows a count of 2 with the gray button.
                String text = s.toString();
                binding.textView.setText(getString(R.string.black_comment_count, text.length()));
                if (TextUtils.isEmpty(text.trim())) {
                    binding.submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_border_gray_btn));
                    binding.submitButton.setTextColor(UiUtil.getColor2(R.color.text_color_c3c3c3));
                } else {
                    binding.submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_border_blue_btn));
                    binding.submitButton.setTextColor(UiUtil.getColor2(R.color.text_color_8189ff));
                }
            }
        });
    }

    // 提交评论
    private void submitComment(String blackId, String content, int shared) {
        // The user name comes from AppApplication's user info at the moment of sending.
        subscriptions.add(RetrofitClient.getDefaultApiService()
                .saveBlackComment(blackId, content, shared, AppApplication.getUserInfo().getUserName())
                .compose(new SchedulerTransformer<>())
                .subscribe(new XYLBaseHttpRespSubscriber<>(
                        new XYLHttpRespComCallback<XYLBaseHttpResponse>(XYLBlackCommentActivity.this) {
                            @Override
                            public void onSuccess(XYLBaseHttpResponse xylBaseHttpResponse) {
                                super.onSuccess(xylBaseHttpResponse);
                                // Only the success callback closes the screen, and it returns
                                // RESULT_OK with no data.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                )));
    }

    public void onSendClick(View v) {
        // The gray button is styling only and does not block clicks. This check is what stops
        // blank input, silently.
        if (!StringUtils.hasText(binding.editText)) {
            return;
        }
        // The checkbox becomes 1 when checked and 0 otherwise.
        submitComment(blackDetail.getBlackId(),
                StringUtils.getTrimmedText(binding.editText),
                binding.checkBox.isChecked() ? 1 : 0);
    }

    @Override
    protected void handleIntentExtras(Bundle extras) {
        super.handleIntentExtras(extras);
        blackDetail = (XYLBlackDetailResponse) extras.getSerializable("data");
    }
}
