/*
 * A GridView that never scrolls on its own and grows tall enough to show every row. This lets it
 * sit inside a scrolling parent.
 */
package com.ixvera.matchmakernet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度按全部条目撑开
 */
public class ActiveLiveGridView extends GridView {
    public ActiveLiveGridView(Context context) {
        super(context);
    }

    public ActiveLiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large height makes GridView measure all rows. Shifting right by 2
        // keeps the size inside the 30 bits MeasureSpec has for it, since the top two bits hold
        // the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
