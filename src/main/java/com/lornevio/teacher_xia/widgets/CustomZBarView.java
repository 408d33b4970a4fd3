/*
 * ZXing scanning view from the bingoogolapple library that adds one public setter for the bar-code
 * tip text on the library's scan box.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class CustomZBarView extends ZXingView {
    public CustomZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the text straight through to the scan box view.
     */
    public void setBarCodeTipText(String markerTipText) {
        // mScanBoxView is a field inherited from the library view.
        mScanBoxView.setBarCodeTipText(markerTipText);
    }
}
