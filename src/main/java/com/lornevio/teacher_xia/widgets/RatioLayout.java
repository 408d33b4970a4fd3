/*
 * FrameLayout that fixes one side from the other using a width-to-height ratio when exactly one
 * dimension is given as EXACTLY. The ratio comes from the RatioLayout styleable or from setRatio,
 * and a ratio of 0 turns the adjustment off. Padding is taken out before the ratio is applied and
 * added back afterwards.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.resource.ResourceIds;

/**
 * 有宽高比的FrameLayout
 */
public class RatioLayout extends FrameLayout{

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the styleable holds the ratio. If the attribute is missing, it defaults to 0,
        // which means no adjustment.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleables.RatioLayout);
        ratio = typedArray.getFloat(0, 0.0f);
        typedArray.recycle();
    }

    /**
     * Field initializers run before the constructor body that follows super(), so this 0.0f does
     * not overwrite the value read from the attributes.
     */
    private float ratio = 0.0f;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int actualWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int actualHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // Example: exact width 300, no padding and ratio 1.5 give (int)(300 / 1.5 + 0.5), which is
        // 200. Adding 0.5 before the cast rounds to the nearest pixel.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {
            //根据确定的宽度以及宽高比计算出高度
            int height = (int)(actualWidth / ratio + 0.5f) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0) {
            //根据确定的高度以及宽高比计算出宽度
            int width = (int) (actualHeight * ratio + 0.5f) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        // If both dimensions are exact, or neither is, the specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置宽高比
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
