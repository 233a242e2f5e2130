/*
 * Numeric password field of at most six digits that draws itself as six boxed cells, with a dot
 * for each digit entered. The real text stays in the EditText but is transparent, and onDraw
 * replaces the normal drawing with the boxes.
 */
package com.ixvera.matchmakernet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位密码输入框：画出 6 个格子，已输入的位显示圆点
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length filter keeps the text at most LENGTH long, which is what lets onDraw match
        // each dot to a cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Borders are inset by half the stroke width so the whole stroke stays inside the view. At
        // density 2 the stroke is 2 and half is 1, so a 600 by 100 px view gets cells (600 - 2) /
        // 6 ≈ 99.67 px wide and 98 px high. The first cell spans x 1 to 100.67, and dots have
        // radius min(99.67, 98) / 8 = 12.25 px.
        float half = borderPaint.getStrokeWidth() / 2;
        float cell = (getWidth() - half * 2) / LENGTH;
        float height = getHeight() - half * 2;
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            rect.set(half + cell * i, half, half + cell * (i + 1), half + height);
            canvas.drawRect(rect, borderPaint);
            if (i < length) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, height) / 8, dotPaint);
            }
        }
    }
}
