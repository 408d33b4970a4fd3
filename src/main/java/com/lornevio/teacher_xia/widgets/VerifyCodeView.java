/*
 * Turns an edit field into a four-cell code entry, drawing each character centred in its own cell
 * with three vertical lines between cells. afterTextChanged builds the drawn code from
 * previousCode plus the field's text. onKeyDown trims previousCode on delete, and setVerifyCode
 * replaces both values. When four characters are present, the listener gets the code and the
 * keyboard is hidden.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lornevio.teacher_xia.R;
import app.resource.ResourceIds;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

public class VerifyCodeView extends AppCompatEditText implements TextWatcher {
    /**
     * code is what gets drawn and returned. previousCode is a prefix kept outside the editable
     * text.
     */
    private String code = "";
    private String previousCode = "";
    private Paint paint;
    private int textSize;
    private int cellWidth;
    private int cellHeight;
    private int lineWidth;
    private int lineColor;
    private int codeColor;
    private OnCompletedListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleables.VerifyCodeView);
        // Missing attributes fall back to raw pixel values: 16 for the text and 100 for each cell
        // side. The line width falls back to 1 dp converted to pixels.
        textSize = (int) typedArray.getDimension(6, 16);

        cellWidth = (int) typedArray.getDimension(1, 100);
        cellHeight = (int) typedArray.getDimension(0, 100);

        lineWidth = (int) typedArray.getDimension(3, UiUtil.dpToPx(1));
        lineColor = typedArray.getColor(4, 0xff000000);
        codeColor = typedArray.getColor(5, 0xff000000);
        typedArray.recycle();
        initPaint();
    }

    private void drawLines(Canvas canvas) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        // Lines at one, two and three cell widths split the four-cell measured width into equal
        // cells.
        canvas.drawLine(cellWidth, 0, cellWidth, cellHeight, paint);
        canvas.drawLine(cellWidth * 2, 0, cellWidth * 2, cellHeight, paint);
        canvas.drawLine(cellWidth * 3, 0, cellWidth * 3, cellHeight, paint);
    }

    private void drawCodes(Canvas canvas) {
        paint.setColor(codeColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        for (int i = 0; i < code.length(); i++) {
            String s = code.substring(i, i + 1);
            // Character i is centred in cell i. With cell width 100 and a glyph 20 wide, i = 2
            // gives x = 50 - 10 + 200 = 240.
            canvas.drawText(s, cellWidth / 2 - paint.measureText(s) / 2 + cellWidth * i,
                    cellHeight / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom, paint);
        }
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input that would make the combined length exceed four leaves code unchanged. The
        // listener fires only at exactly four characters.
        if (s.length() + previousCode.length() <= 4) {
            code = previousCode + s.toString();
            postInvalidate();
            if (code.length() == 4 && listener != null) {
                listener.onComplete(code);
                UiUtil.hideKeyboard(getWindowToken());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public String getVerifyCode() {
        return code;
    }

    @Override
    protected void onDetachedFromWindow() {
        listener = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the field's own text is never drawn here. Only the
        // separators and, when code is not blank, the cell characters appear.
        drawLines(canvas);
        if (!StringUtils.isBlank(code)) {
            drawCodes(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setBackgroundResource(R.drawable.bg_round_rect_verify);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete trims previousCode only when code equals it, that is, when the editable text adds
        // nothing. Otherwise the default key handling edits the field text.
        if (keyCode == KeyEvent.KEYCODE_DEL && !StringUtils.isBlank(code) && code.equals(previousCode)) {
            code = previousCode = previousCode.substring(0, previousCode.length() - 1);
            postInvalidate();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is forced to four cells wide and one cell high, whatever the parent's
        // specs allow.
        setMeasuredDimension(cellWidth * 4, cellHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        return super.onTouchEvent(event);
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        this.listener = listener;
    }


    public void setVerifyCode(String code) {
        // previousCode is cleared before setText, so the text-change callback it triggers rebuilds
        // code from an empty prefix. Both fields are then set to the given value, with null
        // treated as empty.
        this.previousCode = "";
        this.setText("");
        if (code == null) {
            code = "";
        }
        this.code = code;
        this.previousCode = code;
        postInvalidate();
    }

    public interface OnCompletedListener {
        void onComplete(String code);
    }
}
