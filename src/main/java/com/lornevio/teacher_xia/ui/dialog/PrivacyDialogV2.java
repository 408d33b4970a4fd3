/*
 * Shows a consent dialog whose statement text turns each occurrence of the user-agreement and
 * privacy-policy titles into links that open the matching policy page in a web view. initViews
 * wires the two buttons to one handler and builds the linked text. onStart sizes the window to 90%
 * of the display width and 75% of its height. A button press dismisses the dialog and then reports
 * agree or disagree to the listener, which is cleared when the view is destroyed.
 */
package com.lornevio.teacher_xia.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseDialog;
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.databinding.PrivacyDialogBinding;

public class PrivacyDialogV2 extends BaseDialog<PrivacyDialogBinding> {

    /**
     * Held only in this field, not in the arguments, so a recreated dialog has no listener until
     * setListener is called again.
     */
    private PrivacyDialogListener listener = null;

    /**
     * Takes no arguments; the caller must attach a listener with setListener to hear the result.
     */
    public static PrivacyDialogV2 newInstance() {
        return new PrivacyDialogV2();
    }

    public interface PrivacyDialogListener {
        /**
         * 同意用户协议
         */
        void onAgree();

        /**
         * 不同意用户协议
         */
        void onDisagree();

    }

    private void openUserAgreement() {
        WebviewActivity.launch(getActivity(), "https://www.company.example/file/policy/user_policy.html?type=xls", getString(R.string.app_user_agreement2));
    }

    private void openPrivacyPolicy() {
        WebviewActivity.launch(getActivity(), "https://www.company.example/file/policy/privacy_policy.html", getString(R.string.app_user_privacy2));
    }

    /**
     * The dialog is dismissed before the listener runs, so the listener sees it already closing.
     * Any id other than the two buttons is ignored, and a null listener only dismisses.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_disagree_btn:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onDisagree();
                }
                break;
            case R.id.tv_app_agree_continue_btn:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }

    /**
     * The statement string must contain both titles. If one is missing, indexOf returns -1 and
     * setSpan rejects the negative range.
     */
    private void setupAgreementText() {
        String userAgreement = getString(R.string.app_user_agreement);
        String userPrivacy = getString(R.string.app_user_privacy);
        String privacyStatement = getString(R.string.app_privacy_statement);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(privacyStatement);

        // Separate span objects are needed for each occurrence, because setting an existing span
        // object again only moves it to the new range.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour comes from a resource and the underline is removed; all four
                // spans share this styling.
                ds.setColor(getResources().getColor(R.color.privacy_agreement_text_color));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.privacy_agreement_text_color));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan userAgreementSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.privacy_agreement_text_color));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.privacy_agreement_text_color));
                ds.setUnderlineText(false);
            }
        };

        spanStr.setSpan(userAgreementSpan, privacyStatement.indexOf(userAgreement),
                privacyStatement.indexOf(userAgreement) + userAgreement.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(privacySpan, privacyStatement.indexOf(userPrivacy),
                privacyStatement.indexOf(userPrivacy) + userPrivacy.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // lastIndexOf marks the final occurrence. When a title appears only once, both spans cover
        // the same range and both open the same page.
        spanStr.setSpan(userAgreementSpan2, privacyStatement.lastIndexOf(userAgreement),
                privacyStatement.lastIndexOf(userAgreement) + userAgreement.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(privacySpan2, privacyStatement.lastIndexOf(userPrivacy),
                privacyStatement.lastIndexOf(userPrivacy) + userPrivacy.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvPrivacyStatement.setText(spanStr);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tvPrivacyStatement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash that a tapped link would otherwise
        // show.
        binding.tvPrivacyStatement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    public void setListener(PrivacyDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference here stops the dialog from holding the caller's listener after
        // its view is gone.
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Window sizing is applied in onStart, once the dialog and its window exist; a null window
        // skips it.
        Window window = getDialog().getWindow();

        if (window != null) {
            // A transparent window background lets the layout's own background show, with the
            // screen behind dimmed to 0.3.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setDimAmount(0.3f);

            WindowManager.LayoutParams p = window.getAttributes();
            //宽度
            if (getWidthRatio() > 0 && getWidthRatio() < 1) {
                // The ratio 0.9 lies in (0,1), so on a 1080 px wide display the width becomes 972;
                // a ratio outside that range gives full width.
                p.width = (int) (dm.widthPixels * getWidthRatio());
            } else {
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            //高度
            if (getHeightRatio() < 0) {
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                // The ratio is capped at 1. With 0.75 on a 1920 px tall display, the height is
                // 1440; only a negative ratio would wrap content.
                float height = getHeightRatio() > 1 ? 1 : getHeightRatio();
                p.height = (int) (dm.heightPixels * height);
            }
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
        }


    }

    @Override
    public void initViews() {
        // Both buttons share one listener that branches on view id.
        View.OnClickListener btnClick = this::onButtonClick;
        binding.tvDisagreeBtn.setOnClickListener(btnClick);
        binding.tvAgreeContinueBtn.setOnClickListener(btnClick);
        setupAgreementText();
    }

    private float getHeightRatio() {
        return 0.75f;
    }

    private float getWidthRatio() {
        return 0.9f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_v2;
    }
}
