/*
 * RecyclerView that measures tall enough to show all its rows and turns off nested scrolling, so
 * an enclosing scroll view does all the scrolling.
 */
package com.example.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 全部展开不滚动, 用在 ScrollView 中
 */
public class CustomerRecyclerView extends RecyclerView {

    public CustomerRecyclerView(Context context) {
        this(context, null);
    }

    public CustomerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A very large AT_MOST height lets the list grow to fit every row. Shifting right by 2
        // keeps the size within the 30 bits a MeasureSpec leaves for the size after its two mode
        // bits.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
