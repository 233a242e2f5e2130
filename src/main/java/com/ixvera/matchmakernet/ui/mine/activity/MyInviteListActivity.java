/*
 * Shows invitation statistics (user counts and coin totals for today, the week and all time) above
 * a paged, pull-to-refresh list of MyInviteBean rows. The statistics come from one MinePresenter
 * request made once at start. The list pages come from InvitePresenter and are handled by
 * getListSuccess and getListFail, which share mPage with the refresh and load-more listeners.
 * Pull-to-refresh reloads only the list, not the statistics.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.MyInviteAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.MyInviteBean;
import com.ixvera.matchmakernet.ui.mine.presenter.InvitePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyInviteListActivity extends BaseTitleActivity implements MinePresenter.IInviteNum, InvitePresenter.IList {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.tv_todaynum_title)
    TextView tvTodaynumTitle;
    @BindView(R.id.tv_todaynum)
    TextView tvTodaynum;
    @BindView(R.id.tv_weeknum_title)
    TextView tvWeeknumTitle;
    @BindView(R.id.tv_weeknum)
    TextView tvWeeknum;
    @BindView(R.id.tv_totalnum_title)
    TextView tvTotalnumTitle;
    @BindView(R.id.tv_totalnum)
    TextView tvTotalnum;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.tv_todaycoin_title)
    TextView tvTodaycoinTitle;
    @BindView(R.id.tv_todaycoin)
    TextView tvTodaycoin;
    @BindView(R.id.tv_weekcoin_title)
    TextView tvWeekcoinTitle;
    @BindView(R.id.tv_weekcoin)
    TextView tvWeekcoin;
    @BindView(R.id.tv_totalcoin_title)
    TextView tvTotalcoinTitle;
    @BindView(R.id.tv_totalcoin)
    TextView tvTotalcoin;

    private MyInviteAdapter mMyInviteAdapter;
    private MinePresenter mInviteNumPresenter;
    private InvitePresenter mInvitePresenter;
    private int mPage = 1;
    private List<MyInviteBean> mBeans = new ArrayList<>();
    @Override
    protected void initViewsAndEvents() {
        mMyInviteAdapter = new MyInviteAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mMyInviteAdapter);
        mInviteNumPresenter = new MinePresenter(mActivity, this);
        // The statistics are requested once here. The refresh listener does not request them
        // again.
        mInviteNumPresenter.inviteNum();
        mInvitePresenter = new InvitePresenter(mActivity, this);
        mInvitePresenter.getList(mPage);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and re-enables load more, which a short last page may have
                // ended.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                mInvitePresenter.getList(mPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. getListFail steps it back if the request fails.
                mPage ++;
                mInvitePresenter.getList(mPage);
            }
        });
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "我的邀请";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myinvite_list;
    }

    /**
     * Each of the six labels gets the value of one key read from the response data. A null
     * response leaves all labels as they were.
     */
    @Override
    public void getInviteNumSuccess(BaseResponseBean info) {
        if (info != null){
            tvTodaynum.setText(JSONUtils.getNoteJson(info.getData(), "today_user"));
            tvWeeknum.setText(JSONUtils.getNoteJson(info.getData(), "week_user"));
            tvTotalnum.setText(JSONUtils.getNoteJson(info.getData(), "total_user"));
            tvTodaycoin.setText(JSONUtils.getNoteJson(info.getData(), "today"));
            tvWeekcoin.setText(JSONUtils.getNoteJson(info.getData(), "week"));
            tvTotalcoin.setText(JSONUtils.getNoteJson(info.getData(), "total"));
        }


    }

    @Override
    public void getListSuccess(List<MyInviteBean> data, int maxPage) {
        // Both animations are finished because the response may answer either a refresh or a load
        // more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The code treats 10 as the page size. Fewer rows, for example 4, mark the end of the
        // list, while 10 keeps load more open.
        if(data.size() < 10){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.setNoMoreData(false);
        }

        // A maxPage of 0 means no invitations: the empty layout is shown and the list is hidden.
        if (maxPage == 0) {
            //无数据
            //显示暂无数据页面
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the rows through addNewData, and later pages are appended.
            if(mPage == 1){
                //隐藏暂无数据页面
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mMyInviteAdapter.addNewData(data);
            }else{
                mMyInviteAdapter.addData(data);
            }
            mMyInviteAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getListFail(String msg) {
        // A failure stops the refresh and load animations. The list keeps its values, and a failed
        // later page is stepped back so the next load more asks for it again.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
