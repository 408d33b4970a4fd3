package com.lornevio.teacher_xia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.internal.a_2;
import com.lornevio.teacher_xia.R;

public class TextDialogBuilder extends a_2<TextDialogBuilder> {

    private Context context;

    /**
     * B and C are set here because l() later passes B to setTextColor and C to setTextSize.
     */
    public TextDialogBuilder(Context context) {
        super(context);
        this.context = context;
        B = context.getResources().getColor(R.color.text_color_1f1f1f);
        C = i(5);
    }

    /**
     * 内容
     */
    public TextDialogBuilder setMessage(String message) {
        // Writes straight into y, so it can be called before or after l() runs.
        y.setText(message);
        return this;
    }

    @Override
    public View l() {
        y.setPadding(i(32), i(44), i(32), i(44));
        y.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        y.setLineSpacing(i(14), 1.0f);
        y.setTextColor(B);
        y.setTextSize(C);
        y.setGravity(Gravity.CENTER);
        s.addView(y);
        return s;
    }

    @Override
    public void o() {
        float r = i(f0);
        s.setBackgroundDrawable(y0.a_2.b(g0, r));
    }
}
