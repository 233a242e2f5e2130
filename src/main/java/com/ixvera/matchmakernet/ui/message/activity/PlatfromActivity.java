/*
 * Shows platform announcements as a paged list loaded through MessagePresenter.getPlatFromList
 * with the literal type "6". It supports pull-to-refresh, load-more and tapping an item to open
 * its detail screen by id. mPage is the page cursor shared by the listeners and callbacks. Refresh
 * resets it to 1, and each successful load advances it, and the success callback uses its value to
 * replace or append rows.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.PlatfromAdapter;
import com.ixvera.matchmakernet.ui.message.bean.PlatFromMessageBean;
import com.ixvera.matchmakernet.ui.mine.bean.MessageBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MessagePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

//平台公告
public class PlatfromActivity extends BaseTitleActivity implements MessagePresenter.IList {
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    PlatfromAdapter platfromAdapter;
    MessagePresenter messagePresenter;
    /**
     * Next page to fetch. It is only advanced after a successful load, so after a failure
     * load-more asks for the same page again.
     */
    private int mPage = 1;

    @Override
    protected String getActionBarTitle() {
        return "平台公告";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_platfrom;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        messagePresenter = new MessagePresenter(mActivity, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        platfromAdapter = new PlatfromAdapter();
        rvList.setAdapter(platfromAdapter);
        // Initial request for page 1; the results come back in getListPlatFromSuccess.
        messagePresenter.getPlatFromList(mPage, "6");
        platfromAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped item from the adapter's data and passes its numeric id to the
                // detail screen as a string.
                Goto.goPlatfromDetActivity(PlatfromActivity.this,platfromAdapter.getData().get(position).getId() + "");

            }
        });

            /**
             * 下拉刷新
             */
            sml.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Back to page 1 so the success callback clears the current rows instead of
                    // appending.
                    mPage = 1;
                    messagePresenter.getPlatFromList(mPage, "6");
                }
            });
            /**
             * 上拉加载
             */
            sml.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // mPage already points at the next page, because the last successful load
                    // incremented it.
                    messagePresenter.getPlatFromList(mPage, "6");

                }
            });

    }

    @Override
    public void getListSuccess(List<MessageBean> dataBeans,int type) {

    }

    @Override
    public void getListPlatFromSuccess(List<PlatFromMessageBean.DataDTO> dataBeans) {
        // Stops both indicators, since the response does not say whether a refresh or a load-more
        // requested it.
        sml.finishRefresh();
        sml.finishLoadMore();
        if (mPage == 1) {
            platfromAdapter.getData().clear();
            platfromAdapter.notifyDataSetChanged();
        }
        // The empty view is shown only when the first page has no rows.
        if (mPage == 1 && dataBeans.size() == 0){
            empty_layout.setVisibility(View.VISIBLE);
        }else {
            empty_layout.setVisibility(View.GONE);
        }

        // Fewer than 10 rows means no more pages: 4 rows turns load-more off, while 10 or more
        // keeps it on.
        if (dataBeans.size() < 10) {
            sml.setEnableLoadMore(false);
        } else {
            sml.setEnableLoadMore(true);
        }
        // Page 1 replaces the adapter data; later pages are appended.
        if(mPage == 1){
            platfromAdapter.addNewData(dataBeans);
        }else {
            platfromAdapter.addData(dataBeans);
        }
        // Example: a successful page 2 sets mPage to 3 for the next load-more.
        mPage++;


    }

    @Override
    public void getListFail(String msg) {
        // A failed request only stops the indicators; the rows and mPage are left as they were.
        sml.finishRefresh();
        sml.finishLoadMore();
    }

}
