/*
 * Shows the fixed exchange explanation text in a TextView it is handed, making the view visible
 * and attaching a click listener that does nothing.
 */
package com.lornevio.teacher_xia.web;

import android.view.View;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;

import java.io.Serializable;

/**
 * 兑换说明Binder
 */
public class ExchangeExplainBinder extends TextViewBinder implements Serializable {
    private static final long serialVersionUID = 1434193770615797797L;

    @Override
    public void bind(TextView textView) {
        // The view may start hidden in its layout, so binding forces it visible before setting the
        // text.
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.exchange_explain);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
