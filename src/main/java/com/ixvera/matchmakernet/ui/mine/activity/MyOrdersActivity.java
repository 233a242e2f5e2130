/*
 * Shows order history as swipeable tabs: titles come from the myorders_tabs string array, each
 * page is a MyOrderFragment built from its page index, and the sliding tab strip is bound to the
 * pager so taps and swipes stay in step. getIntentData stores the requested tab, and
 * initViewsAndEvents later uses it to pick the opening page.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.fragment.MyOrderFragment;
import com.example.framwork.widget.tablayout.SlidingTabLayout;

public class MyOrdersActivity extends BaseTitleActivity {
    @BindView(R.id.tb_layout)
    SlidingTabLayout tbLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    private String[] mTitles;
    private int tab;

    @Override
    protected void getIntentData(Intent intent) {
        // Falls back to 0, the first tab, when the caller passes no "tab" extra.
        tab = intent.getIntExtra("tab", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.setLeftRes(R.mipmap.ic_back_black);
        actionBar.setConterTextColor(R.color.color_333333);
        actionBar.setBackgroundResource(R.color.white);
        mTitles = getResources().getStringArray(R.array.myorders_tabs);

        vpView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The raw page index is passed on, so each fragment decides which orders its index
                // stands for.
                return MyOrderFragment.getInstance(i);
            }

            @Override
            public int getCount() {
                // The page count equals the title count, so adding an entry to the string array
                // adds a page.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return mTitles[position];
            }
        });
        tbLayout.setViewPager(vpView);
        // Only jumps to the requested tab when there is more than one; with a single tab, page 0
        // is already shown.
        if (mTitles.length > 1) {
            tbLayout.setCurrentTab(tab);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "兑换记录";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_orders;
    }

}
