/*
 * Draws a filled circle as large as the view allows, with one line of text centred on it. The
 * colours, text size and text come from XML attributes. onSizeChanged caches the size and radius
 * that onDraw uses for the circle, and these stay zero until the first size change.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lornevio.teacher_xia.R;
import app.resource.ResourceIds;
import com.lornevio.teacher_xia.utils.UiUtil;

public class SerialNumberView extends View {
    private Paint paint;
    private int width;
    private int height;
    private int radius;
    private int circleColor;
    private int textColor;
    private float textSize;
    private String text;

    public SerialNumberView(Context context) {
        this(context, null);
    }

    public SerialNumberView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerialNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Attributes are read by index from the styleable array. A missing text attribute becomes
        // an empty string, so onDraw never passes null to measureText or drawText.
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.Styleables.SerialNumberView);
        circleColor = array.getColor(0, 0xffffb263);
        textColor = array.getColor(2, UiUtil.getColor2(R.color.white));
        textSize = array.getDimension(3, UiUtil.getDimensionPixelSize2(R.dimen.normal_text_size));
        text = array.getString(1);
        if (text == null) {
            text = "";
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(circleColor);
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setColor(textColor);
        paint.setStrokeWidth(0);
        paint.setTextSize(textSize);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The baseline centres the glyph box vertically. With font top -30 and bottom 8, it sits
        // at half the height plus 19 minus 8, which is 11 pixels below the centre.
        canvas.drawText(text, getWidth() / 2 - paint.measureText(text) / 2, getHeight() / 2 + (fontMetricsInt.bottom -
                fontMetricsInt.top) / 2 - fontMetricsInt.bottom, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius is half the shorter side, so a 120 by 80 view gets radius 40 and the circle
        // spans the full height.
        radius = Math.min(w, h) / 2;
        width = w;
        height = h;
    }
}
