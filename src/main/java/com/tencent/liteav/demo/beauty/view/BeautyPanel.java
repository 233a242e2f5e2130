/*
 * Beauty settings panel built in code with two tabs, beauty styles and skin tone. Its state is the
 * current tab mTabPos and, for each tab, the selected item index in mSelectedItems. showTab
 * redraws both rows and moves the seek bar to the selected item's stored level. Item taps and user
 * drags go to the OnBeautyListener first, and apply reaches the TXBeautyManager only when that
 * listener is absent or returns false. show attaches the panel to the activity's content view on
 * first use.
 */
package com.tencent.liteav.demo.beauty.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class BeautyPanel extends LinearLayout {
    /**
     * The seek bar range is 0 to MAX_LEVEL, so every level written into an item lies in 0..9.
     */
    private static final int MAX_LEVEL = 9;
    private static final int COLOR_SELECTED = 0xFFFF5792;

    private final List<TabInfo> mTabs = new ArrayList<>();
    /**
     * Index of the selected item for each tab, in mTabs order. It starts at the default style for
     * the first tab and at the first entry for the second.
     */
    private final int[] mSelectedItems;
    private int mTabPos;
    /**
     * Stays null until setBeautyManager is called, and apply does nothing while it is null.
     */
    private TXBeautyManager mBeautyManager;
    private OnBeautyListener mOnBeautyListener;
    private OnDismissListener mOnDismissListener;

    private SeekBar mSeekBar;
    private TextView mTvLevel;
    private LinearLayout mLlItems;
    private LinearLayout mLlTabs;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        BeautyParams params = new BeautyParams();
        List<ItemInfo> styles = new ArrayList<>();
        // Defaults are cast from float, so 4.0 becomes level 4; all three styles start at the same
        // level.
        styles.add(new ItemInfo("光滑", ItemInfo.TYPE_SMOOTH, (int) params.mBeautyLevel));
        styles.add(new ItemInfo("自然", ItemInfo.TYPE_NATURE, (int) params.mBeautyLevel));
        styles.add(new ItemInfo("朦胧", ItemInfo.TYPE_PITU, (int) params.mBeautyLevel));
        List<ItemInfo> skin = new ArrayList<>();
        skin.add(new ItemInfo("美白", ItemInfo.TYPE_WHITE, (int) params.mWhiteLevel));
        skin.add(new ItemInfo("红润", ItemInfo.TYPE_RUDDY, (int) params.mRuddyLevel));
        mTabs.add(new TabInfo("美颜", styles));
        mTabs.add(new TabInfo("肤色", skin));
        mSelectedItems = new int[]{params.mBeautyStyle, 0};

        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);
        setPadding(dp(12), dp(8), dp(12), dp(8));
        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // do not reach views beneath it.
        setClickable(true);
        setVisibility(GONE);

        LinearLayout levelRow = new LinearLayout(context);
        levelRow.setGravity(Gravity.CENTER_VERTICAL);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(MAX_LEVEL);
        levelRow.addView(mSeekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTvLevel = text("");
        levelRow.addView(mTvLevel, new LayoutParams(dp(32), ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(levelRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLlItems = new LinearLayout(context);
        addView(mLlItems, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bottomRow = new LinearLayout(context);
        mLlTabs = new LinearLayout(context);
        bottomRow.addView(mLlTabs, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvClose = text("收起");
        bottomRow.addView(tvClose);
        addView(bottomRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Tab labels are added in mTabs order, so child i of mLlTabs is tab i. showTab relies on
        // this when colouring them and casts each child to TextView.
        for (int i = 0; i < mTabs.size(); i++) {
            final int tabPos = i;
            TextView tvTab = text(mTabs.get(i).getTabName());
            tvTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tabPos);
                }
            });
            mLlTabs.addView(tvTab);
        }
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If onClose returns true the panel stays open; otherwise hide runs and also fires
                // the dismiss listener.
                if (mOnBeautyListener == null || !mOnBeautyListener.onClose()) {
                    hide();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvLevel.setText(String.valueOf(progress));
                // Progress set by showTab arrives with fromUser false, so switching tabs or items
                // only moves the bar and never re-applies a level here.
                if (!fromUser) return;
                TabInfo tab = mTabs.get(mTabPos);
                int itemPos = mSelectedItems[mTabPos];
                ItemInfo item = tab.getTabItemList().get(itemPos);
                // The level is stored in the item before the listener is asked, so it is kept even
                // when the listener handles the change and apply is skipped.
                item.setItemLevel(progress);
                if (mOnBeautyListener == null || !mOnBeautyListener.onLevelChanged(tab, mTabPos, item, itemPos, progress)) {
                    apply(item);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // mLlTabs is filled by now, so the first tab is highlighted and the bar shows its selected
        // style's level, 4 by default.
        showTab();
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(10), dp(8), dp(10), dp(8));
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.75 gives 33 + 0.5 = 33.5, which
        // truncates to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Changing tabs notifies the listener but applies nothing; values are applied only on item
     * taps and seek bar drags.
     */
    private void selectTab(int tabPos) {
        mTabPos = tabPos;
        showTab();
        if (mOnBeautyListener != null) {
            mOnBeautyListener.onTabChange(mTabs.get(tabPos), tabPos);
        }
    }

    /**
     * Records the tapped item for the current tab and redraws, so the bar jumps to that item's
     * stored level. It then applies the item unless the listener handles the tap.
     */
    private void selectItem(int itemPos) {
        mSelectedItems[mTabPos] = itemPos;
        showTab();
        TabInfo tab = mTabs.get(mTabPos);
        ItemInfo item = tab.getTabItemList().get(itemPos);
        if (mOnBeautyListener == null || !mOnBeautyListener.onClick(tab, mTabPos, item, itemPos)) {
            apply(item);
        }
    }

    private void showTab() {
        for (int i = 0; i < mLlTabs.getChildCount(); i++) {
            ((TextView) mLlTabs.getChildAt(i)).setTextColor(i == mTabPos ? COLOR_SELECTED : Color.WHITE);
        }
        // Item views are rebuilt on every call, and each click listener captures its own index.
        mLlItems.removeAllViews();
        List<ItemInfo> items = mTabs.get(mTabPos).getTabItemList();
        for (int i = 0; i < items.size(); i++) {
            final int itemPos = i;
            TextView tvItem = text(items.get(i).getItemName());
            tvItem.setTextColor(i == mSelectedItems[mTabPos] ? COLOR_SELECTED : Color.WHITE);
            tvItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(itemPos);
                }
            });
            mLlItems.addView(tvItem);
        }
        // setProgress does not report a value equal to the current one, so the label is also set
        // explicitly on the next line.
        mSeekBar.setProgress(items.get(mSelectedItems[mTabPos]).getItemLevel());
        mTvLevel.setText(String.valueOf(mSeekBar.getProgress()));
    }

    private void apply(ItemInfo item) {
        if (mBeautyManager == null) return;
        // White and ruddy have dedicated setters. Any other type is a style, so its type value is
        // sent as the style and then its level is set: 朦胧 at level 6 gives setBeautyStyle(2) and
        // then setBeautyLevel(6).
        switch (item.getItemType()) {
            case ItemInfo.TYPE_WHITE:
                mBeautyManager.setWhitenessLevel(item.getItemLevel());
                break;
            case ItemInfo.TYPE_RUDDY:
                mBeautyManager.setRuddyLevel(item.getItemLevel());
                break;
            default:
                mBeautyManager.setBeautyStyle(item.getItemType());
                mBeautyManager.setBeautyLevel(item.getItemLevel());
                break;
        }
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeautyManager = beautyManager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        mOnBeautyListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void show() {
        // The parent check keeps the panel from being added twice.
        if (getParent() == null) {
            Context context = getContext();
            // Unwraps ContextWrapper layers until an Activity is found. If none is found, the
            // panel is only made visible while still detached, and isShowing stays false.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
                content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && getParent() != null;
    }

    /**
     * Each boolean callback returns true when the listener has handled the event, which skips the
     * panel's default apply or hide.
     */
    public interface OnBeautyListener {
        void onTabChange(TabInfo tabInfo, int tabPosition);

        boolean onClose();

        boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition);

        boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition, int beautyLevel);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
