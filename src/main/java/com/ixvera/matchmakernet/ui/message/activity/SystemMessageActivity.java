/*
 * Lists system messages fetched through MessagePresenter with the argument "1", with
 * pull-to-refresh, paged load-more, deletion by long press, and a delete-all action in the title
 * bar. The presenter reports back through the IList callbacks implemented here. mPage is
 * incremented in the load-more listener before each request and decremented again in getListFail,
 * so it always holds the last page asked for. A click on a child view in a row opens a live room,
 * but only when that message has a room id.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.SystemMessageAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.MessageBean;
import com.ixvera.matchmakernet.ui.mine.presenter.MessagePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SystemMessageActivity extends BaseTitleActivity implements MessagePresenter.IList {

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SystemMessageAdapter mSystemMessageAdapter;
    /**
     * Holds the page last requested. Refresh sets it to 1, load-more increments it before asking,
     * and a failed later page decrements it.
     */
    private int mPage = 1;

    MessagePresenter mMessagePresenter;

    @Override
    public void onDeleteSuccess(int postion) {
        toast("删除成功！");
        // Removes the row whose position was captured when the long press happened.
        mSystemMessageAdapter.remove(postion);
    }

    @Override
    public void onDeleteAllSuccess() {
        toast("删除成功！");
        // autoRefresh fires the refresh listener, which reloads page 1 after everything has been
        // deleted.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_systemmessage_list;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Turns the title bar's right text into a delete-all button guarded by a confirmation
        // dialog.
        actionBar.getRightTxt().setText("全部删除");
        actionBar.getRightTxt().setTextSize(14);
        actionBar.getRightTxt().setVisibility(View.VISIBLE);
        actionBar.getRightTxt().setTextColor(getResources().getColor(R.color.color_333333));
        actionBar.getRightTxt().setOnClickListener(v -> {
            showTwoDialog("提示", "是否全部删除系统消息？", "取消", "删除", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    mMessagePresenter.deleteAll();
                    dismissQuickDialog();
                }

                @Override
                public void leftClick() {
                    dismissQuickDialog();
                }
            });
        });
        mSystemMessageAdapter = new SystemMessageAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mSystemMessageAdapter);

        mSystemMessageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Messages without a room id ignore the click. Otherwise the room id and sender id
                // are passed on as strings.
                if (!StringUtils.isEmpty(mSystemMessageAdapter.getItem(position).getRoom_id())) {
                    Goto.goMatchmakerAudienceLive(mActivity, mSystemMessageAdapter.getItem(position).getRoom_id() + "", mSystemMessageAdapter.getItem(position).getFrom_id() + "");
                }
            }
        });
        mSystemMessageAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showTwoDialog("提示", "是否删除该条消息？", "取消", "删除", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        mMessagePresenter.delete(mSystemMessageAdapter.getItem(position).getId() + "", position);
                        dismissQuickDialog();
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                // Returns false, so the long click is reported as not consumed, unlike in
                // ReceivPrizeActivity.
                return false;
            }
        });
        // The presenter is created only after all listeners are attached, then the first page is
        // requested.
        mMessagePresenter = new MessagePresenter(mActivity, this);
        mMessagePresenter.getList(mPage, "1");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Load-more is re-enabled because a short earlier page may have marked the list as
                // having no more data.
                refreshLayout.setEnableLoadMore(true);
                mMessagePresenter.getList(mPage, "1");

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the request means getListSuccess sees mPage as the page it
                // just received.
                mPage++;
                mMessagePresenter.getList(mPage, "1");
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "系统消息";
    }

    @Override
    public void getListSuccess(List<MessageBean> data, int isLive) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A result of fewer than 10 items marks the end of the data. A full page of 10 clears that
        // flag so load-more can continue.
        if (data.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // When isLive is 0, the list is hidden and the empty view is shown, whatever the page or
        // data, and nothing is added.
        if (isLive == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            return;
        }

        // Page 1 restores the list's visibility and replaces the rows, and later pages are
        // appended.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
            mSystemMessageAdapter.addNewData(data);
        } else {
            mSystemMessageAdapter.addData(data);
        }
        mSystemMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListFail(String msg) {
        // Stops the refresh and load-more indicators. The list is left unchanged, and a failed
        // later page is asked for again on the next load-more.
        if (mPage > 1) {
            // For example, if page 3 fails, mPage goes back to 2, and the next load-more raises it
            // to 3 and requests it again.
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
