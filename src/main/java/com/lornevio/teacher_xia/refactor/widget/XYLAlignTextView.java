/*
 * Draws its own text spread across the full view width, one character at a time, with the text and
 * mode read from the AlignTextView styleable or set through setAlingText. Mode 0 spreads all
 * characters edge to edge; modes 1 and 2 pin the last character to the right edge using the width
 * of a sample Chinese or Latin character. The regular TextView drawing still runs afterwards.
 */
package com.lornevio.teacher_xia.refactor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.resource.ResourceIds;

/**
 * 文字两端对齐的 TextView，可单独按中文或英文字符宽度对齐最后一个字符
 */
public class XYLAlignTextView extends AppCompatTextView {

    private static final String TAG = "AlignTextView";

    private static final int MODE_HANZI = 1;
    private static final int MODE_LATIN = 2;

    private int alignMode;
    private String text;
    private String lastChar;
    private Context context;

    public XYLAlignTextView(Context context) {
        this(context, null);
    }

    public XYLAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYLAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Index 0 holds the text and index 1 the mode, which defaults to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleables.AlignTextView);
        text = typedArray.getString(0);
        alignMode = typedArray.getInt(1, 0);
        typedArray.recycle();
    }

    /**
     * 测量 sample字符串（或者中文字符、英文字符）的宽度
     */
    private int measureSampleWidth(Paint paint, String txtSample, int mode) {

        // An empty sample or mode 0 reserves no width; a mode other than 1 or 2 leaves the bounds
        // empty and also yields 0.
        if (TextUtils.isEmpty(txtSample) || mode == 0) {
            return 0;
        }
        int mSampleWidth = 0;

        Rect rect = new Rect();
        // 测量 sample字符串（或者中文字符、英文字符）的宽度
        switch (mode) {
            case MODE_HANZI:
                paint.getTextBounds("啊", 0, 1, rect);
                break;
            case MODE_LATIN:
                paint.getTextBounds("a", 0, 1, rect);
                break;
            default:
        }
        mSampleWidth = rect.width();

        return mSampleWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize());
        paint.setColor(getTextColors().getDefaultColor());

        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text vertically: the baseline sits at half of the height minus the font's
        // top and bottom extents, with top negative above the baseline.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        float mTextSize = getTextSize();
        int viewWidth = getWidth();
        if (TextUtils.isEmpty(text)) {
            super.onDraw(canvas);
            return;
        }

        if (alignMode == 0) {
            int i;
            char[] chars = text.toCharArray();
            // Each character gets a slot as wide as the text size and the leftover width is split
            // into n - 1 gaps, e.g. width 300, size 40 and four characters give (300 - 160) / 3 =
            // 46, so x = 0, 86, 172, 258.
            int mInterval = (int) ((viewWidth - mTextSize * chars.length) / (chars.length - 1));

            for (i = 0; i < chars.length; i++) {
                canvas.drawText(String.valueOf(chars[i]), i * (mTextSize + mInterval), baseline, paint);
            }
        }else {
            int i;
            lastChar = text.substring(text.length() - 1, text.length());

            int mSampleWidth = measureSampleWidth(paint, lastChar, alignMode);
            char[] chars = text.substring(0, text.length() - 1).toCharArray();
            // Same split with the last character's sample width reserved: width 300, size 40,
            // three leading characters and sample 36 give (300 - 120 - 36) / 2 = 72, so x = 0,
            // 112, 224, with the last character at 264.
            int mInterval = (int) ((viewWidth - mTextSize * chars.length - mSampleWidth) / (chars.length - 1));

            for (i = 0; i < chars.length; i++) {
                canvas.drawText(String.valueOf(chars[i]), i * (mTextSize + mInterval), baseline, paint);
            }

            canvas.drawText(lastChar, viewWidth - mSampleWidth, baseline, paint);
        }
        super.onDraw(canvas);
    }

    public void setAlingText(String s){
        text = s;
        invalidate();
    }


}
