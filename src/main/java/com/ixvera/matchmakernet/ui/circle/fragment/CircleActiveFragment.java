/*
 * Shows a paged, pull-to-refresh list of circle activities and opens an activity's content in a
 * web view when an item is tapped. initViewsAndEvents wires up the adapter, two presenters and the
 * refresh callbacks, then loads page 1. Every reload or load-more goes through the list presenter,
 * whose getListSuccess or getListFail callback updates the refresh layout, the empty view and the
 * adapter. mPage is the shared state: refresh and the publish event reset it to 1, load-more
 * raises it before the request, and a failure steps it back. A tap on an item fetches its detail
 * through a separate presenter, and getDetailSuccess opens the web view.
 */
package com.ixvera.matchmakernet.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.ui.circle.adapter.ActiveAdapter;
import com.ixvera.matchmakernet.ui.circle.bean.CircleActivityBean;
import com.ixvera.matchmakernet.ui.circle.presenter.CirclePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.BaseGoto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CircleActiveFragment extends BaseFragment implements CirclePresenter.IActivityList, CirclePresenter.IActivityDetail {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ActiveAdapter mActiveAdapter;
    private CirclePresenter mCirclePresenter;
    /**
     * Page to request; it starts at 1, is raised before each load-more request and is lowered
     * again by getListFail, so it always names the page of the latest request that has not failed.
     */
    private int mPage=1;
    private CirclePresenter mDetailPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_circle_active;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        mActiveAdapter = new ActiveAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mActiveAdapter);

        // The cast picks which callback interface the presenter reports to, and each instance is
        // bound to one interface, so list and detail requests use separate presenters.
        mCirclePresenter = new CirclePresenter(mActivity, (CirclePresenter.IActivityList) this);
        mCirclePresenter.getActivityList(mPage);
        mDetailPresenter = new CirclePresenter(mActivity, (CirclePresenter.IActivityDetail) this);
        mActiveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_item:
                        // The detail request is keyed by the tapped item's id, and its result
                        // arrives in getDetailSuccess.
                        mDetailPresenter.getDetail(mActiveAdapter.getItem(position).getId());
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Starting over at page 1 turns load-more back on.
                refreshLayout.setEnableLoadMore(true);
                mCirclePresenter.getActivityList(mPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                mCirclePresenter.getActivityList(mPage);
            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void getListSuccess(List<CircleActivityBean> list, int total, int per_page) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than the server's per_page is taken as the last one. With per_page 10 and
        // 7 items returned, load-more shows no more data, while a full page of 10 clears that
        // flag.
        if (list.size() < per_page) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of zero shows the empty layout, hides the list and returns before the adapter is
        // touched, so any earlier rows stay in the adapter but are hidden.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            return;
        }
        // Page 1 goes through addNewData and makes the list visible again, while later pages are
        // appended with addData.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
            mActiveAdapter.addNewData(list);
        } else {
            mActiveAdapter.addData(list);
        }

        mActiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolling the page back makes the next load-more ask for the failed page again: a failure
        // at page 3 leaves mPage at 2, and the next load-more requests 3. Page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void getDetailSuccess(CircleActivityBean bean) {
        // A null bean opens nothing; otherwise the item's content is passed to the web view with a
        // white title bar and the black back icon.
        if(bean!=null)
        BaseGoto.toWebView(mActivity,"详情",bean.getContent(),R.color.white,R.mipmap.ic_back_black,false);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Only the publish event reloads, restarting at page 1 the same way pull-to-refresh does.
        if(msg.equals("EB_PULISH_DYNAMITIC_SUCCESS")){
            mPage = 1;
            refreshLayout.setEnableLoadMore(true);
            mCirclePresenter.getActivityList(mPage);
        }

    }
}
