/*
 * Shows vote activities as a paged list with 10 rows per request, loading page 1 as soon as the
 * screen is set up. Pull-to-refresh resets mPage to 1, and load-more requests mPage as it stands.
 * getVoteListSuccess advances mPage after each load and enables load-more only after a full page.
 * Tapping a row opens the vote detail for its id.
 */
package com.ixvera.matchmakernet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.home.adapter.VoteActivityAdapter;
import com.ixvera.matchmakernet.ui.home.bean.VoteActivityListBean;
import com.ixvera.matchmakernet.ui.home.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 投票活动列表，点击进入活动详情
 */
public class VoteActivity extends BaseTitleActivity implements HomePresenter.IList {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HomePresenter mHomePresenter;
    private VoteActivityAdapter mAdapter;
    /**
     * Next page to request; when it is 1, the result goes to addNewData, and an empty result shows
     * the empty view.
     */
    private int mPage = 1;

    @Override
    protected String getActionBarTitle() {
        return "投票活动";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initViewsAndEvents() {
        tvNoData.setText("暂无活动");
        mHomePresenter = new HomePresenter(mActivity, this);
        mAdapter = new VoteActivityAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    // Appending "" turns the id into the string that goVoteDetail receives,
                    // whatever the id's type.
                    Goto.goVoteDetail(mActivity, mAdapter.getItem(position).getId() + "");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });
        // Requests the first page right away rather than waiting for a pull.
        getList();
    }

    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        // Must stay in step with the >= 10 check in getVoteListSuccess.
        map.put("list_rows", 10);
        mHomePresenter.getVoteList(map);
    }

    @Override
    public void getVoteListSuccess(List<VoteActivityListBean.DataDTO> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, page 1 with no rows shows the "no activities" text, while page 3 with no
        // rows hides it and keeps the earlier rows.
        emptyLayout.setVisibility(mPage == 1 && list.size() == 0 ? View.VISIBLE : View.GONE);
        // Ten rows enable load-more for another page; fewer rows, such as 7, disable it because
        // the end has been reached.
        refreshLayout.setEnableLoadMore(list.size() >= 10);
        if (mPage == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mPage++;
    }

    @Override
    public void getListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
