/*
 * Shows the user's membership purchase records as a pull-to-refresh, paged list. One presenter
 * loads pages and reports back through the IList callbacks. mPage is reset by refresh, advanced by
 * load-more and rolled back on failure; load-more stays enabled only while a page returns at least
 * 10 records.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.adapter.BuyVipRecordAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.BuyVipBean;
import com.ixvera.matchmakernet.ui.mine.presenter.BuyVipListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 会员购买记录
 */
public class BuyVipRecordActivity extends BaseTitleActivity implements BuyVipListPresenter.IList {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BuyVipRecordAdapter mAdapter;
    private BuyVipListPresenter mListPresenter;
    /**
     * Page for the pending request; it is changed before each getList call so getListSuccess can
     * tell a first page from a later one.
     */
    private int mPage = 1;

    @Override
    protected String getActionBarTitle() {
        return "购买记录";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initViewsAndEvents() {
        tvNoData.setText("暂无购买记录");
        mAdapter = new BuyVipRecordAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mAdapter);
        mListPresenter = new BuyVipListPresenter(mActivity, this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Re-enables load-more, which a short previous page may have turned off.
                refreshLayout.setEnableLoadMore(true);
                mListPresenter.getList(mPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before requesting; getListFail restores it if the load fails.
                mPage++;
                mListPresenter.getList(mPage);
            }
        });
        mListPresenter.getList(mPage);
    }

    @Override
    public void getListSuccess(List<BuyVipBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // 10 or more records keep load-more on; a page of 7, for example, marks the end.
        refreshLayout.setEnableLoadMore(list.size() >= 10);
        // Only page 1 replaces the contents and toggles the empty view; later pages append.
        if (mPage == 1) {
            emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void getListFail(String msg) {
        // Undoes the advance from load-more, e.g. a failed page 2 returns to 1, so retrying asks
        // for page 2 again.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
