// Stand-in for Android-PickerView WheelView 4.1.x (com.contrarywind), not served by any registry: a scroll/fling/tap wheel that reports the item it stops on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int itemHeight;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int offset;
    private int pendingItem = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                postDelayed(this, 16);
            } else if (pendingItem >= 0) {
                currentItem = pendingItem;
                pendingItem = -1;
                offset = currentItem * itemHeight;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
            } else {
                smoothScrollTo(Math.round(offset / (float) itemHeight));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // XML attributes are ignored in this stub: text size, colors and item height are fixed
        // here. The library reads them from its wheelview attributes.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.2f);
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTypeface(Typeface.DEFAULT_BOLD);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                removeCallbacks(tick);
                pendingItem = -1;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset = Math.max(0, Math.min(maxOffset(), offset + (int) distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                post(tick);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                smoothScrollTo(Math.round((offset + e.getY() - getHeight() / 2f) / itemHeight));
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        removeCallbacks(tick);
        pendingItem = -1;
        this.currentItem = adapter == null ? currentItem : Math.max(0, Math.min(count() - 1, currentItem));
        offset = this.currentItem * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxOffset() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    private void smoothScrollTo(int item) {
        if (count() == 0) {
            return;
        }
        pendingItem = Math.max(0, Math.min(count() - 1, item));
        scroller.startScroll(0, offset, 0, pendingItem * itemHeight - offset, 200);
        removeCallbacks(tick);
        post(tick);
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!gestureDetector.onTouchEvent(event) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            smoothScrollTo(Math.round(offset / (float) itemHeight));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        int first = offset / itemHeight - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(0, first); i < Math.min(count(), first + VISIBLE_ITEMS + 3); i++) {
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            canvas.drawText(text(adapter.getItem(i)), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
