/*
 * Rebuilds the whole card stack on every layout pass, capped at four cards and centred within the
 * padding. setAdapter swaps the data-set observer, and any change or invalidation then requests a
 * new layout. This makes onLayout the one place where cards are fetched, measured and placed, and
 * the previous top card is offered back to the adapter for reuse at position 0.
 */
package com.ixvera.matchmakernet.ui.home.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Card stack: the adapter's first items are laid over one another, item 0 on top. The top card
 * is the selected view.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
    /**
     * Caps the number of children; an adapter with 10 items still yields only 4 cards.
     */
    private static final int MAX_VISIBLE = 4;
    private Adapter mAdapter;
    private View mActiveCard;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return mActiveCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Saved before the children are removed so the old top card can be handed back to getView
        // for reuse.
        View oldTop = mActiveCard;
        removeAllViewsInLayout();
        mActiveCard = null;
        int count = mAdapter == null ? 0 : Math.min(mAdapter.getCount(), MAX_VISIBLE);
        // Counting down adds item 0 last, which makes it the last child and so drawn over the
        // others; with 4 cards the order of adding is 3, 2, 1, 0.
        for (int i = count - 1; i >= 0; i--) {
            View card = mAdapter.getView(i, i == 0 ? oldTop : null, this);
            LayoutParams lp = card.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            // The true flag skips requestLayout, which would otherwise schedule another pass from
            // inside this one.
            addViewInLayout(card, -1, lp, true);
            int width = right - left - getPaddingLeft() - getPaddingRight();
            int height = bottom - top - getPaddingTop() - getPaddingBottom();
            // Padding is already removed from width and height, hence the 0; a MATCH_PARENT width
            // becomes exactly width, and a WRAP_CONTENT height becomes at most height.
            card.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height));
            // Centres the card: with a width of 1000 and a card 800 wide, l is paddingLeft plus
            // 100.
            int l = getPaddingLeft() + (width - card.getMeasuredWidth()) / 2;
            int t = getPaddingTop() + (height - card.getMeasuredHeight()) / 2;
            card.layout(l, t, l + card.getMeasuredWidth(), t + card.getMeasuredHeight());
        }
        if (count > 0) {
            // Left null when count is 0, so getSelectedView returns null for an empty or missing
            // adapter.
            mActiveCard = getChildAt(getChildCount() - 1);
        }
    }
}
