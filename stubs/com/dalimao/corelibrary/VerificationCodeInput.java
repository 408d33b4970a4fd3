// Stand-in for dalimao VerificationCodeInput (com.dalimao.corelibrary): a row of one-character EditTexts reporting the full code.
package com.dalimao.corelibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeInput extends LinearLayout {
    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Only the box count is read, as a raw integer; the library's other attributes, such as
        // box backgrounds, child size, padding and input type, are ignored, so each box here is a
        // fixed 48dp numeric field.
        int box = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "box", 4);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < box; i++) {
            final EditText edit = new EditText(context);
            edit.setGravity(Gravity.CENTER);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    int next = indexOfChild(edit) + 1;
                    if (next < getChildCount()) getChildAt(next).requestFocus();
                    commitIfFull();
                }
            });
            edit.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    int prev = indexOfChild(edit) - 1;
                    if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN
                            || edit.length() > 0 || prev < 0) return false;
                    EditText previous = (EditText) getChildAt(prev);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 8, 0, size / 8, 0);
            addView(edit, lp);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        for (int i = getChildCount() - 1; i >= 0; i--) ((EditText) getChildAt(i)).setText("");
        if (getChildCount() > 0) getChildAt(0).requestFocus();
    }

    private void commitIfFull() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            if (text.length() == 0) return;
            code.append(text);
        }
        if (listener != null) listener.onComplete(code.toString());
    }
}
