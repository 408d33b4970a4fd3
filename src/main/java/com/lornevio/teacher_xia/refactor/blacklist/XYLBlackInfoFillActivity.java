/*
 * A single-field text editor configured entirely by extras: title, button label, hint, initial
 * text, and a "from" code that is echoed back. A counter label follows the current text length.
 * Because finish() is overridden to record the result, any close that goes through finish returns
 * RESULT_OK with "from" and the trimmed text. onSubmitClick additionally refuses blank input with
 * a toast.
 */
package com.lornevio.teacher_xia.refactor.blacklist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.databinding.ActivityBlackInfoFillBinding;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

/**
 * <p>
 * 信息填写页
 * </p>
 */

public class XYLBlackInfoFillActivity extends BaseActivity<ActivityBlackInfoFillBinding> {

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    /**
     * Returned unchanged under "from", so the caller can tell which field this edit was for.
     */
    private int sourceFrom;
    private String title;
    private String label;
    private String hint;
    private String initialValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_info_fill;
    }

    @Override
    protected void initData() {

        binding.setTitle(title);
        binding.submitText.setText(label);
        binding.inputEdit.setHint(hint);
        // Immediately overwritten by the next count line, which uses the length of the initial
        // text.
        binding.titleText.setText(getString(R.string.black_report_fill_count, 0));

        binding.inputEdit.setText(initialValue);
        binding.titleText.setText(getString(R.string.black_report_fill_count, binding.inputEdit.getText().length()));
        // The cursor is placed at the length of the trimmed text. This is skipped when that text
        // is empty, so a null or blank initial value leaves the cursor where setText put it.
        String trimmedText = StringUtils.getTrimmedText(binding.inputEdit);
        if (!TextUtils.isEmpty(trimmedText)) {
            binding.inputEdit.setSelection(trimmedText.length());
        }

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Counts untrimmed characters, while the returned value is trimmed.
                binding.titleText.setText(getString(R.string.black_report_fill_count, text.length()));
            }
        });
    }

    /**
     * Each call replaces the previous result. The last call before the activity ends decides what
     * the caller receives.
     */
    private void putResultData() {
        Intent intent = new Intent();
        intent.putExtra("from", sourceFrom);
        intent.putExtra("data", StringUtils.getTrimmedText(binding.inputEdit));
        setResult(RESULT_OK, intent);
    }

    @Override
    public void finish() {
        // Recording the result here means that even leaving without submitting hands back
        // RESULT_OK with whatever text is in the field.
        putResultData();
        super.finish();
    }

    public void onSubmitClick(View v) {
        // Blank input shows a toast. Otherwise the result is recorded and the screen closes.
        if (!StringUtils.hasText(binding.inputEdit)) {
            UiUtil.showToast(getString(R.string.input_no_null));
            return;
        }
        // finish() calls putResultData again with the same text, so the result is unchanged.
        putResultData();
        finish();
    }

    @Override
    protected void handleIntentExtras(Bundle extras) {
        super.handleIntentExtras(extras);
        // A missing "from" gives 0. A missing string extra gives null, which is passed straight to
        // the views in initData.
        sourceFrom = extras.getInt("from");
        title = extras.getString("title");
        label = extras.getString("label");
        hint = extras.getString("hint");
        // The initial text comes from the "cache" key.
        initialValue = extras.getString("cache");
    }
}
