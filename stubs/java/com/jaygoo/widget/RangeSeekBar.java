// Stand-in for RangeSeekBar 3.x (com.jaygoo.widget), not served by any registry: a two-thumb range bar (range from rsb_min/rsb_max, default 0..100).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float min = 0;
    private float max = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private boolean draggingLeft;
    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Of the XML attributes, only rsb_min and rsb_max are read, and colors and sizes are fixed
        // below. The library also reads its other rsb attributes, such as colors, mode and steps.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rsb_min".equals(attrs.getAttributeName(i))) {
                min = attrs.getAttributeFloatValue(i, min);
            } else if ("rsb_max".equals(attrs.getAttributeName(i))) {
                max = attrs.getAttributeFloatValue(i, max);
            }
        }
        leftValue = min;
        rightValue = max;
        trackPaint.setColor(0xFFD7D7D7);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.set(trackPaint);
        rangePaint.setColor(0xFFFF6A8D);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x55000000);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setValue(float left, float right) {
        leftValue = Math.max(min, Math.min(left, right));
        rightValue = Math.min(max, Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return start + (max > min ? (value - min) / (max - min) : 0) * width;
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        float fraction = width > 0 ? Math.max(0, Math.min(1, (x - start) / width)) : 0;
        return min + fraction * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius() + 4 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float l = xOf(leftValue);
        float r = xOf(rightValue);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, trackPaint);
        canvas.drawLine(l, cy, r, cy, rangePaint);
        canvas.drawCircle(l, cy, radius(), thumbPaint);
        canvas.drawCircle(r, cy, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - xOf(leftValue));
                float dr = Math.abs(x - xOf(rightValue));
                draggingLeft = dl < dr || (dl == dr && x < xOf(leftValue));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
