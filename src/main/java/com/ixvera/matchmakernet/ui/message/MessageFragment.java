/*
 * Shows a two-tab message screen whose pages are a chat list and a visitor list, held in a view
 * pager. When the view is set up, initTabs builds both tabs from a custom title layout. The
 * selected tab is drawn bold at size 18 with its indicator showing, and the other normal at size
 * 16 with its indicator hidden. It then attaches the two child fragments through an adapter. Tab
 * selection moves the pager and page selection selects the tab, so either side keeps the pair in
 * step.
 */
package com.ixvera.matchmakernet.ui.message;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.home.adapter.ViewPageAdapter;
import com.ixvera.matchmakernet.ui.message.fragment.MessageChatListFragment;
import com.ixvera.matchmakernet.ui.message.fragment.MessageVisitorFragment;
import com.ixvera.matchmakernet.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Position of the most recently selected tab, updated in onTabSelected.
     */
    private int mCurrentTab = 0;
    private String[] mTabNames;
    private View mView, mView01;
    private TabLayout.Tab tab, tab01, tab02;

    /**
     * Child pages in tab order: index 0 is the chat list and 1 the visitor list, matching
     * mTabNames.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public void loginRefreshView() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {

        initTabs();
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    private void initTabs() {
        mTabNames = new String[]{"消息", "访客"};

        tabLayout.removeAllTabs();
        tab = tabLayout.newTab();
        // Each tab inflates its own copy of the title layout, so its text and indicator can be
        // styled on their own.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_message_title, null);
        TextView tab_name = mView.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_name = mView.findViewById(R.id.iv_tab_name);
        tab.setCustomView(mView);
        tabLayout.addTab(tab);

        // The first tab starts in the selected style set by hand, the same style onTabSelected
        // applies.
        tab_name.setText(mTabNames[0]);
        iv_tab_name.setImageResource(R.mipmap.ic_indicator_theme);
        iv_tab_name.setVisibility(View.VISIBLE);
        tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab_name.setTextSize(18);
        tab_name.setTextColor(Color.parseColor("#333333"));


        tab01 = tabLayout.newTab();
        mView01 = LayoutInflater.from(mActivity).inflate(R.layout.item_message_title, null);
        TextView tab_name01 = (TextView) mView01.findViewById(R.id.tv_tab_name);
        ImageView iv_tab_name01 = (ImageView) mView01.findViewById(R.id.iv_tab_name);
        tab01.setCustomView(mView01);
        tabLayout.addTab(tab01);

        // The second tab starts in the unselected style; INVISIBLE keeps the indicator's space, so
        // the title does not shift when the indicator appears.
        tab_name01.setText(mTabNames[1]);
        iv_tab_name01.setVisibility(View.INVISIBLE);
        tab_name01.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab_name01.setTextSize(16);
        tab_name01.setTextColor(Color.parseColor("#333333"));


        // Styles are switched directly on each tab's custom view, so both tabs must have been
        // given a custom view before this listener can run.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {   //被选中
                mCurrentTab = tab.getPosition();

                View view = tab.getCustomView();

                ((ImageView) view.findViewById(R.id.iv_tab_name)).setImageResource(R.mipmap.ic_indicator_theme);
                ((ImageView) view.findViewById(R.id.iv_tab_name)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextSize(18);


                // Moves the pager to the tapped tab; the page listener then calls select() on the
                // tab that is already selected, which only reaches onTabReselected.
                viewpager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { //未被选中

                View view = tab.getCustomView();
                ((ImageView) view.findViewById(R.id.iv_tab_name)).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextSize(16);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {  //重复选中
            }
        });

        // Tab 0 is selected before the pager has an adapter, so the starting page is set
        // separately by setCurrentItem(0) at the end.
        tabLayout.getTabAt(0).select();


        //添加viewpage内容
        fragmentList.add(new MessageChatListFragment());
        fragmentList.add(new MessageVisitorFragment());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList);

        viewpager.setAdapter(viewPageAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes by other means, such as
                // setCurrentItem.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts the pager on the chat list page, which matches the first tab selected above.
        viewpager.setCurrentItem(0);
    }


}
