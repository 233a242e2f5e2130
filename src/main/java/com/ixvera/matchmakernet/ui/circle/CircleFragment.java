/*
 * Builds the circle screen: a title bar with two custom tabs over a ViewPager that holds two
 * CircleNearByFragment lists, with a tab-selected listener and a page-change listener keeping the
 * tabs and pages in step. initViewsAndEvents creates the MinePresenter, sizes the top spacer to
 * the status bar and then runs initTabs, which builds the tabs and the pager. String events from
 * the event bus make both lists reload. Tapping publish first fetches the current user's info
 * through the presenter, and getInfoSuccess then either opens the publish screen or asks for
 * real-name verification.
 */
package com.ixvera.matchmakernet.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.circle.fragment.CircleNearByFragment;
import com.ixvera.matchmakernet.ui.home.adapter.ViewPageAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment implements MinePresenter.IMemberInfo {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private TabLayout.Tab nearByTab,followTab,tab02;
    private String[] mTabNames;
    //当前Fragment下标
    private int mCurrentTab = 0;
    private ViewPageAdapter viewPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private CircleNearByFragment nearByFragment,followFragment;
    private View tabView,tabView01,tabView02;
    MinePresenter minePresenter;
    public static CircleFragment getInstance() {
        return new CircleFragment();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initViewsAndEvents(View rootView,Bundle savedInstanceState) {
        minePresenter = new MinePresenter(getContext(),this);
        // The spacer takes the status bar's height so the title row starts below the status bar.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        initTabs();
    }

    private void initTabs() {
        mTabNames = new String[]{"附近","关注"};
        // Removing any existing tabs first keeps a repeated call from adding extra tabs.
        tabLayout.removeAllTabs();
        nearByTab = tabLayout.newTab();
        tabView = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_circle_title,null);
        TextView tabText01 = tabView.findViewById(R.id.tv_tab_name);
        ImageView imgArrow = tabView.findViewById(R.id.iv_tab_name);
        nearByTab.setCustomView(tabView);
        // The first tab added to an empty TabLayout becomes selected before the listener below is
        // attached, so its selected look (arrow shown, 20sp text) is set by hand here, and the
        // second tab gets the unselected look (arrow invisible, 16sp).
        tabLayout.addTab(nearByTab);
        tabText01.setText(mTabNames[0]);
        imgArrow.setVisibility(View.VISIBLE);
        tabText01.setTextSize(20f);
        followTab = tabLayout.newTab();
        tabView01 = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_circle_title,null);
        TextView tabText02 = tabView01.findViewById(R.id.tv_tab_name);
        ImageView imgArrow02 = tabView01.findViewById(R.id.iv_tab_name);
        followTab.setCustomView(tabView01);
        tabLayout.addTab(followTab);
        tabText02.setText(mTabNames[1]);
        imgArrow02.setVisibility(View.INVISIBLE);
        tabText02.setTextSize(16f);
        // Selection swaps the two looks: the selected tab shows its arrow at 20sp and moves the
        // pager to the same index, and the unselected tab hides its arrow and drops to 16sp.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTab = tab.getPosition();
                View customView = tab.getCustomView();
                ImageView imgTabIcon = customView.findViewById(R.id.iv_tab_name);
                imgTabIcon.setVisibility(View.VISIBLE);
                TextView textView = customView.findViewById(R.id.tv_tab_name);
                textView.setTextSize(20);
                viewpager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView imgTabIcon = customView.findViewById(R.id.iv_tab_name);
                imgTabIcon.setVisibility(View.INVISIBLE);
                TextView textView = customView.findViewById(R.id.tv_tab_name);
                textView.setTextSize(16);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is already selected at this point, so this call reaches onTabReselected, which
        // does nothing.
        tabLayout.getTabAt(0).select();
        //ViewPager要显示的View，由Fragment组成
        nearByFragment = CircleNearByFragment.getInstance(1);
        followFragment = CircleNearByFragment.getInstance(2);
        // Clearing first keeps the list at exactly two entries if initTabs runs again.
        fragmentList.clear();
        fragmentList.add(nearByFragment);
        fragmentList.add(followFragment);

        //设置ViewPager的adapter
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPageAdapter);
        //当前ViewPager切换时TabLayout也切换到对应下标
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, which restyles it; that tab's listener then
                // asks for the page that is already showing, so the two listeners stop there.
                tabLayout.getTabAt(position).select();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewpager.setCurrentItem(0);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Override
    public void onEventMainThread(String data) {
        super.onEventMainThread(data);
        // All three keys cause the same reload of both lists, and any other string is ignored here
        // after the base class has handled it.
        if (data.equals("REFRESH_CIRCLE_LIST")) {
            nearByFragment.onRefreshData();
            followFragment.onRefreshData();
        }else if (data.equals("REFRESH_FOlOWW")) {
            nearByFragment.onRefreshData();
            followFragment.onRefreshData();
        }else if (data.equals("EB_PULISH_DYNAMITIC_SUCCESS")) {
            nearByFragment.onRefreshData();
            followFragment.onRefreshData();
        }
    }
    @Override
    public void loginRefreshView() {

    }

    @OnClick(R.id.tv_publish)
    public void onClick() {
        // The user id comes from the stored account, and the result comes back through
        // getInfoSuccess or getInfoFail rather than as a return value.
        minePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());
    }

    @Override
    public void getInfoSuccess(MineInfoBean mineInfoBean) {
        // Only a certified value of 1 opens the publish screen. Any other value, for example 0,
        // shows a two-button dialog: the right button opens verification and passes that value,
        // and the left button just closes the dialog.
        if (mineInfoBean.getCertified() == 1) {
            //已认证
            Goto.goPublicDynamitic(mActivity);
        } else {
            showTwoDialog("", "您还没有实名认证，暂不能\n发布动态，是否去实名认证？", "取消", "去认证", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    Goto.goAuth(mActivity,mineInfoBean.getCertified());
                }

                @Override
                public void leftClick() {
                    dismissQuickDialog();
                }
            });
        }
    }

    @Override
    public void getInfoFail(String msg) {

    }

    @Override
    public void lazyInit(View rootView,Bundle savedInstanceState) {

    }
}
