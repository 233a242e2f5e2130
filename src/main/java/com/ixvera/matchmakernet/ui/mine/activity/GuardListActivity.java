/*
 * Shows two tabbed lists of guard relations, "我的守护" and "守护我的", each headed with a count passed in
 * through the intent. Tab changes and refresh gestures update mCurrentTab and mPage and then call
 * getListIml(), which asks FocusAndGuardPresenter for that page. The presenter answers through
 * getListSuccess or getListFail, which stop the refresh indicators and then either fill the list
 * or roll the page back. Page 1 replaces the adapter's rows and later pages append to them. The
 * tab headers read the counts stored by getIntentData, so these must be set before initTabs runs.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.GuardAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GuardListActivity extends BaseTitleActivity implements FocusAndGuardPresenter.IList {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page to request next. It is reset to 1 on refresh and tab change, raised on
     * load-more, and lowered again when that load fails.
     */
    private int mPage = 1;
    private TabLayout.Tab tab;
    private View mView;
    private TextView tvnum;
    private TextView tvnum01;
    private View mView01;
    private TabLayout.Tab tab01;
    private String[] mTabNames;
    /**
     * Position of the selected tab, 0 or 1, which picks the list that getListIml() requests.
     */
    private int mCurrentTab = 0;
    private GuardAdapter mAdapter;
    private FocusAndGuardPresenter mListPresenter;
    private String mGuardNum;
    private String mUserGuardNum;

    @Override
    protected void getIntentData(Intent intent) {
        // Reads the extras from getIntent() rather than from the parameter. A missing extra leaves
        // null, which the header shows as "(null)".
        mGuardNum = getIntent().getStringExtra("guard_num");
        mUserGuardNum = getIntent().getStringExtra("user_guard_num");
    }

    @Override
    protected void initViewsAndEvents() {
        mTabNames = new String[]{"我的守护", "守护我的"};
        initTabs();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GuardAdapter(1);
        rlvList.setAdapter(mAdapter);
        mListPresenter = new FocusAndGuardPresenter(mActivity, this);
        getListIml();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and turns load-more back on, since an earlier
                // short page may have ended it.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent; getListFail lowers it again if this page
                // fails.
                mPage++;
                getListIml();
            }
        });

    }

    private void initTabs() {
        // Clearing first leaves exactly these two tabs, at positions 0 and 1, matching mTabNames
        // and the values of mCurrentTab.
        tabLayout.removeAllTabs();
        // The first tab starts with the selected look that onTabSelected applies: icon visible and
        // bold text at size 16.
        tab = tabLayout.newTab();
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_guardlist_title, null);
        tab.setCustomView(mView);
        tabLayout.addTab(tab);
        ((TextView) mView.findViewById(R.id.tv_tab_name)).setText(mTabNames[0]);
        ((ImageView) mView.findViewById(R.id.iv_tab_name)).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) mView.findViewById(R.id.tv_tab_name)).setTextSize(16);
        tvnum = mView.findViewById(R.id.tv_num);

        // The second tab starts with the unselected look: icon invisible and normal text at size
        // 14.
        tab01 = tabLayout.newTab();
        mView01 = LayoutInflater.from(mActivity).inflate(R.layout.item_guardlist_title, null);
        tab01.setCustomView(mView01);
        tabLayout.addTab(tab01);
        ((TextView) mView01.findViewById(R.id.tv_tab_name)).setText(mTabNames[1]);
        ((ImageView) mView01.findViewById(R.id.iv_tab_name)).setVisibility(View.INVISIBLE);
        ((TextView) mView01.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((TextView) mView01.findViewById(R.id.tv_tab_name)).setTextSize(14);
        tvnum01 = mView01.findViewById(R.id.tv_num);

        // Extras of "3" and "5" show as "(3)" and "(5)".
        tvnum.setText("(" + mGuardNum + ")");
        tvnum01.setText("(" + mUserGuardNum + ")");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The new position is stored before getListIml() reads it, and mPage goes back to
                // 1 so the reply replaces the other tab's rows instead of appending to them.
                mCurrentTab = tab.getPosition();
                View v = tab.getCustomView();
                ((ImageView) v.findViewById(R.id.iv_tab_name)).setVisibility(View.VISIBLE);
                ((TextView) v.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) v.findViewById(R.id.tv_tab_name)).setTextSize(16);
                mPage = 1;
                getListIml();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                ((ImageView) v.findViewById(R.id.iv_tab_name)).setVisibility(View.INVISIBLE);
                ((TextView) v.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) v.findViewById(R.id.tv_tab_name)).setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Makes the first tab the current one; the first request itself is made by getListIml() in
        // initViewsAndEvents after this returns.
        tabLayout.getTabAt(0).select();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through GuardListActivity_ViewBinding, with the decor view as
        // the root.
        ButterKnife.bind(this);
    }

    @Override
    public void getListSuccess(List<FocusAndGuardBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Fewer than 10 rows is treated as the last page. For example, 7 rows end load-more with
        // no more data, while 10 rows clear that flag so another page can be requested.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // A total of 0 swaps the list for the empty layout, and the adapter's current rows are
        // left as they are in that case.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the rows through addNewData and makes the list visible again; later
            // pages are appended with addData.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mAdapter.addNewData(list);
            } else {
                mAdapter.addData(list);
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getListFail(String msg) {
        // On failure the refresh and load-more indicators stop and the rows keep their values. A
        // failed later page is stepped back so the next load asks for it again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mPage > 1) {
            mPage--;
        }
    }

    private void getListIml() {
        // Both tabs pass the same first and last arguments and differ only in the third, "1" for
        // tab 0 and "2" for tab 1.
        if (mCurrentTab == 0) {
            mListPresenter.getList(mPage, "2", "1", "0");
        } else {
            mListPresenter.getList(mPage, "2", "2", "0");
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "守护天使";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guard_list;
    }

}
