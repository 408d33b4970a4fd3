package com.lornevio.teacher_xia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.internal.BaseAlertDialog;
import com.lornevio.teacher_xia.R;

public class TextDialogBuilder extends BaseAlertDialog<TextDialogBuilder> {

    private Context context;

    /**
     * The colour and size are set here because onCreateView later passes them to setTextColor and
     * setTextSize.
     */
    public TextDialogBuilder(Context context) {
        super(context);
        this.context = context;
        mContentTextColor = context.getResources().getColor(R.color.text_color_1f1f1f);
        mContentTextSize = 15;
    }

    /**
     * 内容
     */
    public TextDialogBuilder setMessage(String message) {
        // Writes straight into the content view, so it can be called before or after onCreateView runs.
        mTvContent.setText(message);
        return this;
    }

    @Override
    public View onCreateView() {
        mTvContent.setPadding(dp2px(32), dp2px(44), dp2px(32), dp2px(44));
        mTvContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        mTvContent.setLineSpacing(dp2px(14), 1.0f);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(mContentTextSize);
        mTvContent.setGravity(Gravity.CENTER);
        mLlContainer.addView(mTvContent);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        float r = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(com.flyco.dialog.utils.CornerUtils.cornerDrawable(mBgColor, r));
    }
}
