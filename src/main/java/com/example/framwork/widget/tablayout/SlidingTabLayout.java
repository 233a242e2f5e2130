/*
 * Horizontally scrolling tab strip kept in step with a ViewPager. setViewPager builds one
 * equal-width text tab per adapter page and listens for page changes. A page selection and
 * setCurrentTab both go through updateTabs, which styles the selected tab, scrolls it toward the
 * centre and records currentTab. onDraw then paints a fixed-width indicator bar centred under that
 * tab along the bottom edge.
 */
package com.example.framwork.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的标签栏, 标题取自 PagerAdapter.getPageTitle
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorWidth;
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to at least the scroll view's width, so a few tabs
        // share the whole width by weight.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing this flag lets the indicator be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorWidth = dp(20);
        indicatorHeight = dp(3);
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        tabsContainer.removeAllViews();
        // The pager must already have its adapter, because getCount and getPageTitle are read from
        // it here.
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Styles the starting tab to match the pager's current page.
        updateTabs(vp.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        // Also styles the tab directly, since setCurrentItem fires onPageSelected only when the
        // page actually changes.
        viewPager.setCurrentItem(currentTab);
        updateTabs(currentTab);
    }

    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Centres the tab: the scroll x is its left edge minus half the free space. For
            // example, a 200px tab at left 600 in a 1000px-wide view scrolls to 200.
            // HorizontalScrollView clamps values below 0.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        // Redraws the view so onDraw moves the indicator under the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If currentTab is past the last tab, getChildAt gives null and no indicator is drawn.
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            float center = selected.getLeft() + selected.getWidth() / 2f;
            // The bar spans indicatorWidth around the tab's centre across the bottom
            // indicatorHeight pixels. For example, a centre of 300 with 20dp at density 3 gives x
            // from 270 to 330.
            canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                    center + indicatorWidth / 2f, getHeight(), indicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
