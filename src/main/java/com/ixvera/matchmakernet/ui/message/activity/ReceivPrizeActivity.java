/*
 * Shows a paged list of prize messages, fetched through MessagePresenter with the argument "7",
 * with pull-to-refresh and load-more. The presenter reports back through the IList callbacks
 * implemented here. The page counter mPage is shared by both refresh listeners and the success
 * callback: refresh resets it to 1, load-more sends the current value, and each successful
 * response advances it. Tapping a row opens the detail screen for its activity id. A confirmed
 * long press deletes the message, and the row is removed once the presenter reports success.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.ReceivPrizeAdapter;
import com.ixvera.matchmakernet.ui.message.bean.PrizeMessageBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MessagePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.example.framwork.base.QuickActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ReceivPrizeActivity extends BaseTitleActivity implements MessagePresenter.IList {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    /**
     * Holds the page to request next. It starts at 1, is reset to 1 by refresh, and is incremented
     * only after a successful load.
     */
    private int mPage = 1;
    ReceivPrizeAdapter receivPrizeAdapter;
    private MessagePresenter mMessagePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receivprize;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        receivPrizeAdapter = new ReceivPrizeAdapter();
        rvList.setAdapter(receivPrizeAdapter);
        mMessagePresenter = new MessagePresenter(this, this);
        // Loads the first page as soon as the views are set up, before the refresh listeners are
        // attached.
        mMessagePresenter.getPrizeMessageList(mPage, "7");
        receivPrizeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goto.goDynamiticDetail(mActivity, receivPrizeAdapter.getItem(position).getActivity_id(), "", "");

            }
        });
        receivPrizeAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is captured at long-press time and passed on with the id, so
                // onDeleteSuccess can remove that same row.
                showTwoDialog("提示", "是否删除该条消息？", "取消", "删除", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mMessagePresenter.delete(receivPrizeAdapter.getItem(position).getId() + "",position);
                        dismissQuickDialog();
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                // Returning true consumes the long click.
                return true;
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mMessagePresenter.getPrizeMessageList(mPage, "7");
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is not incremented here because getPrizeMessageSuccess already advanced it
                // past the last page received.
                mMessagePresenter.getPrizeMessageList(mPage, "7");
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "收到的赞";
    }

    @Override
    public void getListFail(String msg) {
        // Leaves mPage unchanged, so the next refresh or load-more asks for the same page again.
        sml.finishRefresh();
        sml.finishLoadMore();
        toast(msg);

    }

    @Override
    public void getPrizeMessageSuccess(List<PrizeMessageBean.DataDTO> data) {
        sml.finishRefresh();
        sml.finishLoadMore();
        // On a first-page result, the old rows are cleared before any new ones are shown.
        if (mPage == 1) {
            receivPrizeAdapter.getData().clear();
            receivPrizeAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when the first page comes back empty. An empty later page
        // hides it and keeps the existing rows.
        if (mPage == 1 && data.size() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }
        // A page with fewer than 10 items is taken as the last one. For example, 7 items turns
        // load-more off, while exactly 10 leaves it on, so the next request may return 0 items.
        if (data.size() < 10) {
            sml.setEnableLoadMore(false);
        } else {
            sml.setEnableLoadMore(true);
        }
        // Page 1 goes through addNewData, and later pages are appended with addData.
        if (mPage == 1) {
            receivPrizeAdapter.addNewData(data);
        } else {
            receivPrizeAdapter.addData(data);
        }
        // Advancing the page after every success is what makes the next load-more ask for the
        // following page.
        mPage++;

    }

    @Override
    public void onDeleteSuccess(int position) {
        toast("删除成功！");
        // Removes the row at the position captured when the long press happened.
        receivPrizeAdapter.remove(position);
    }
}
