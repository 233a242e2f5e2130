/*
 * Shows a paged wallet history with two tabs, fetching each page through WalletPresenter and
 * feeding the rows to a WalletListAdapter inside a pull-to-refresh list. mPage and mCurrentTab are
 * shared by the tab listener, the refresh and load-more listeners and the presenter callbacks, and
 * every request is built from them: tab 0 asks for type "4" and tab 1 for type "3". The two totals
 * arrive as strings in the launching intent, and the header shows whichever one matches the
 * selected tab. A result for page 1 replaces the list, a later page is appended, and a failed
 * later page moves mPage back.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.WalletListAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.WalletBean;
import com.ixvera.matchmakernet.ui.mine.presenter.WalletPresenter;
import com.example.framwork.utils.ArithUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包
 */
public class WalletListActivity extends BaseTitleActivity implements WalletPresenter.IMoneyList {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Tab labels indexed by tab position; they must be filled before initTabs reads entries 0 and
     * 1.
     */
    private String[] mTabNames;
    /**
     * One-based page of the current request. It is reset to 1 on refresh or tab switch, raised
     * before a load-more request, and lowered again if that request fails.
     */
    private int mPage = 1;
    /**
     * Position of the selected tab, 0 or 1. It decides the request type string, the adapter row
     * type and which total the header shows.
     */
    private int mCurrentTab = 0;
    private WalletPresenter mWalletPresenter;
    private WalletListAdapter mAdapter;
    /**
     * Rows of the first page. They are cleared and refilled on each page-1 result before being
     * handed to the adapter, while later pages go to the adapter directly.
     */
    private List<WalletBean> mBeans = new ArrayList<>();


    /**
     * Custom views of the two tabs, inflated from the same layout so that both carry the name text
     * and the icon that the selection styling toggles.
     */
    private View mView;
    private View mView01;
    private TabLayout.Tab tab;
    private TabLayout.Tab tab01;
    /**
     * Totals passed in the intent under "money" and "refund_money". Both are shown through
     * ArithUtils.saveSecond, with tab 1 using mMoney and tab 0 using mRefundMoney.
     */
    private String mMoney;
    private String mRefundMoney;


    @Override
    protected void getIntentData(Intent intent) {
        mMoney = intent.getStringExtra("money");
        mRefundMoney = intent.getStringExtra("refund_money");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "历史记录";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // The header starts on the refund total because tab 0 is the starting tab.
        tvMoney.setText(ArithUtils.saveSecond(mRefundMoney));

        mWalletPresenter = new WalletPresenter(mActivity, this);
        // First load: page 1 of type "4", since mCurrentTab is still 0 at this point.
        mWalletPresenter.getMoneyList(mPage,mCurrentTab==0?"4":"3");
        mTabNames = new String[]{"消费记录", "获得记录"};
        initTabs();


        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WalletListAdapter();
        rlvList.setAdapter(mAdapter);


        // A pull restarts at page 1 and re-enables load more, so paging can resume after an
        // earlier result marked the list as having no more data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                mWalletPresenter.getMoneyList(mPage,mCurrentTab==0?"4":"3");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getMoneyListFail undoes this if the
                // request fails. For example, if page 3 fails, mPage goes back to 2, so the next
                // pull-up asks for page 3 again.
                mPage++;
                mWalletPresenter.getMoneyList(mPage,mCurrentTab==0?"4":"3");
            }
        });


    }

    private void initTabs() {
        // Dropping any existing tabs leaves exactly the two built below, so positions 0 and 1
        // match mTabNames and the request types.
        tabLayout.removeAllTabs();
        tab = tabLayout.newTab();
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_walletlist_title, null);
        tab.setCustomView(mView);
        tabLayout.addTab(tab);
        ((TextView)  mView.findViewById(R.id.tv_tab_name)).setText(mTabNames[0]);
        (( ImageView)  mView.findViewById(R.id.iv_tab_name)).setVisibility(View.VISIBLE);
        ((TextView)  mView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView)  mView.findViewById(R.id.tv_tab_name)).setTextSize(16);
        ((TextView)  mView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#546DEA"));


        tab01 = tabLayout.newTab();
        mView01 = LayoutInflater.from(mActivity).inflate(R.layout.item_walletlist_title, null);
        tab01.setCustomView(mView01);
        tabLayout.addTab(tab01);
        ((TextView)  mView01.findViewById(R.id.tv_tab_name)).setText(mTabNames[1]);
        (( ImageView)  mView01.findViewById(R.id.iv_tab_name)).setVisibility(View.INVISIBLE);
        ((TextView)  mView01.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((TextView)  mView01.findViewById(R.id.tv_tab_name)).setTextSize(14);
        ((TextView)  mView01.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#333333"));

        // Selection styling is swapped on each tab's own custom view. A selected tab is bold, size
        // 16, accent colour and shows its icon; an unselected tab is normal, size 14, grey and
        // hides its icon, the same look the tabs are given when built.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentTab = tab.getPosition();
                View    view = tab.getCustomView();
                (( ImageView)  view.findViewById(R.id.iv_tab_name)).setVisibility(View.VISIBLE);
                ((TextView)  view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView)  view.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView)  view.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#546DEA"));

                // Switching tabs also switches the adapter row type (tab 0 gives 1, tab 1 gives
                // 2), the header title and the total, then restarts at page 1 of the new type. For
                // example, selecting tab 1 shows mMoney and requests page 1 of type "3".
                mAdapter.setType(mCurrentTab == 0 ? 1 : 2);
                tvTitle.setText(mCurrentTab==0?"累计退费(元)":"累计提现(元)");
                tvMoney.setText(ArithUtils.saveSecond(mCurrentTab==0?mRefundMoney:mMoney));
                mPage = 1;
                mWalletPresenter.getMoneyList(mPage,mCurrentTab==0?"4":"3");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View    view = tab.getCustomView();
                (( ImageView)  view.findViewById(R.id.iv_tab_name)).setVisibility(View.INVISIBLE);
                ((TextView)  view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView)  view.findViewById(R.id.tv_tab_name)).setTextSize(14);
                ((TextView)  view.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#333333"));
            }

            // Tapping the tab that is already selected does nothing, so it does not reload the
            // list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.getTabAt(0).select();

    }


    @Override
    public void getMoneyListSuccess(List<WalletBean> bean, int count, int totalPage) {
        // Both indicators are closed, whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A page with fewer than 10 rows is taken as the last one. With 10 rows, load more stays
        // open; with 7 rows, the list is marked as having no more data and the footer stops
        // asking.
        if (bean.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }


        // A zero count swaps the list for the empty layout and leaves the adapter's rows as they
        // are.
        if (count == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the rows through mBeans, while a later page is appended. For
            // example, page 2 with 10 rows grows a 10-row list to 20.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mBeans.clear();
                mBeans.addAll(bean);
                mAdapter.addNewData(mBeans);
            } else {
                mAdapter.addData(bean);
            }
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getMoneyListFail(String msg) {
        // Stops the indicators and steps back from a failed later page; the rows already shown
        // stay as they are.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


}
