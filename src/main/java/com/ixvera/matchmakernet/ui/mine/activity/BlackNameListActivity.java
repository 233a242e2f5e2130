/*
 * Shows the user's blacklist as a pull-to-refresh, paged list and lets an entry be removed from
 * it. Two presenters of the same class split the work: one loads pages through getList and reports
 * to the IList callbacks, the other removes an entry and reports to operateBlackSuccess. Shared
 * state is mPage, which refresh resets to 1, load-more advances, a failed load rolls back, and a
 * successful removal resets to reload from the first page. Whether more pages exist is judged only
 * by whether the last page returned at least 10 items.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.ui.mine.bean.BlackNameBean;
import com.ixvera.matchmakernet.ui.mine.popup.CancelBlackPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.BlackNamePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 黑名单：分页列表，可取消拉黑
 */
public class BlackNameListActivity extends BaseTitleActivity implements BlackNamePresenter.IList, BlackNamePresenter.IOperateBlack {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter whose item child views raise click events; rows supply the uid passed to the removal
     * request.
     */
    private BlackNameAdapter mAdapter;
    /**
     * Presenter used for list loading; built with the IList callback.
     */
    private BlackNamePresenter mListPresenter;
    /**
     * Second presenter of the same class, built with the IOperateBlack callback so removal results
     * arrive in operateBlackSuccess.
     */
    private BlackNamePresenter mOperatePresenter;
    /**
     * Page currently requested; starts at 1 and must be changed before each getList call so the
     * success handler knows whether to replace or append.
     */
    private int mPage = 1;

    @Override
    protected String getActionBarTitle() {
        return "黑名单";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initViewsAndEvents() {
        tvNoData.setText("暂无黑名单");
        mAdapter = new BlackNameAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mAdapter);
        // The casts choose which callback interface the presenter is built with, since this
        // activity implements both.
        mListPresenter = new BlackNamePresenter(mActivity, (BlackNamePresenter.IList) this);
        mOperatePresenter = new BlackNamePresenter(mActivity, (BlackNamePresenter.IOperateBlack) this);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_cancel_black) {
                    // The uid is read when the row is tapped and captured, so the popup acts on
                    // that row even if the list changes before the choice is made.
                    final String blackUid = mAdapter.getItem(position).getBlack_uid();
                    CancelBlackPopup popup = new CancelBlackPopup(mActivity, new CancelBlackPopup.OnSelectValueListener() {
                        @Override
                        public void onSelect(int index) {
                            // Any selection in the popup triggers the request, whatever index is
                            // chosen; 2 is passed unchanged as the second argument.
                            mOperatePresenter.operateBlack(blackUid, 2);
                        }
                    });
                    popup.setPopupGravity(Gravity.BOTTOM);
                    popup.showPopupWindow();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and re-enables load-more, since the previous short page may
                // have disabled it.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                mListPresenter.getList(mPage, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; getListFail undoes it, so the page number only
                // stays advanced after a successful load.
                mPage++;
                mListPresenter.getList(mPage, "");
            }
        });
        // Initial load of page 1 without user interaction.
        mListPresenter.getList(mPage, "");
    }

    @Override
    public void getListSuccess(List<BlackNameBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A full page of 10 or more items keeps load-more on; for example a page of 9 turns it
        // off, treating it as the last page.
        refreshLayout.setEnableLoadMore(list.size() >= 10);
        // Page 1 replaces the adapter contents and decides the empty view; later pages are
        // appended and never show it.
        if (mPage == 1) {
            emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void getListFail(String msg) {
        // Rolls back a failed load-more, e.g. a failure on page 3 returns mPage to 2, so the next
        // load-more asks for page 3 again; page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateBlackSuccess(BaseResponseBean baseResponseBean) {
        // After removal the whole list is reloaded from page 1 so the removed entry disappears and
        // the empty view is re-evaluated.
        mPage = 1;
        mListPresenter.getList(mPage, "");
    }
}
