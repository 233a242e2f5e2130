/*
 * EditText that shows a clear icon at its right end while it is focused and not empty, and empties
 * the text when that icon is tapped. Text changes and focus changes both call updateClearIcon,
 * which swaps only the right compound drawable and keeps any left, top or bottom drawables set in
 * layout. onTouchEvent treats a finger-up over the right compound area as a tap on the icon.
 */
package com.example.framwork.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 有内容且获得焦点时右侧显示清除按钮
 */
public class CustomerClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public CustomerClearEditText(Context context) {
        this(context, null);
    }

    public CustomerClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the normal EditText look when the view
        // is inflated.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomerClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.2 times the text size, so 16px text gives 19px.
        // setCompoundDrawables uses the bounds as set, so they must be given here.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting icon state, since the watcher fires only on later edits.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts as a clear tap only on ACTION_UP, only while the icon is showing, and only when x
        // lies between the start of the right compound area (width minus total right padding) and
        // the inner edge of the plain right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            // Consumes the event, so the base EditText does not also handle this finger-up.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
