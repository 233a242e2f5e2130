/*
 * Shows the user's comment messages as a paged list loaded through MessagePresenter with the
 * literal type "8", and lets the user refresh, load more, open a message or delete one. mPage is
 * the shared page cursor. Refresh resets it to 1, and every successful load advances it, so the
 * success callback can tell a first page, which replaces the list, from a later page, which is
 * appended. Deletion is a two-step round trip: a long press asks for confirmation, the presenter
 * deletes on the server, and onDeleteSuccess then removes the row.
 */
package com.ixvera.matchmakernet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.CommentMessageAdapter;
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

import java.util.ArrayList;
import java.util.List;

//评论消息
public class CommentMessageActivity extends BaseTitleActivity implements MessagePresenter.IList {

    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private CommentMessageAdapter mCommentMessageAdapter;
    private MessagePresenter mMessagePresenter;
    /**
     * Next page to request. It starts at 1 and only changes on refresh (back to 1) or after a
     * successful load (+1), so a failed request leaves it pointing at the same page for the retry.
     */
    private int mPage = 1;
    private List<String> mBeans = new ArrayList<>();

    @Override
    protected String getActionBarTitle() {
        return "评论消息";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commentmessage_list;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mCommentMessageAdapter = new CommentMessageAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mCommentMessageAdapter);
        mMessagePresenter = new MessagePresenter(mActivity, this);
        // First load of page 1; the rows arrive asynchronously in getPrizeMessageSuccess, or
        // getListFail is called instead.
        mMessagePresenter.getPrizeMessageList(mPage, "8");
        mCommentMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen for the tapped message's activity_id, passing empty
                // strings for the two extra arguments.
                Goto.goDynamiticDetail(mActivity,mCommentMessageAdapter.getItem(position).getActivity_id(),"","");
            }
        });
        mCommentMessageAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showTwoDialog("提示", "是否删除该条消息？", "取消", "删除", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        // Passes the row position along with the id so the presenter can hand it
                        // back to onDeleteSuccess, which removes that same row. The position is
                        // the one captured when the long press happened.
                        mMessagePresenter.delete(mCommentMessageAdapter.getItem(position).getId() + "", position);
                        dismissQuickDialog();
                    }

                    @Override
                    public void leftClick() {
                        dismissQuickDialog();
                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the old rows and replace them
                // rather than append.
                mPage = 1;
                mMessagePresenter.getPrizeMessageList(mPage, "8");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No increment here: mPage already holds the next page because the previous
                // success advanced it.
                mMessagePresenter.getPrizeMessageList(mPage, "8");
            }
        });
    }

    @Override
    public void getPrizeMessageSuccess(List<PrizeMessageBean.DataDTO> dataBeans) {

        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A first-page result replaces everything, so the current rows are dropped before the new
        // ones are added.
        if (mPage == 1) {
            mCommentMessageAdapter.getData().clear();
            mCommentMessageAdapter.notifyDataSetChanged();
        }

        // The empty view shows only when the first page is empty; an empty later page keeps the
        // existing rows and hides it.
        if (mPage == 1 && dataBeans.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // A short page is taken as the last one: 7 rows disables load-more, while 10 rows keeps it
        // enabled for another request.
        if (dataBeans.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The first page goes through addNewData to replace the list; later pages go through
        // addData to append.
        if (mPage == 1) {
            mCommentMessageAdapter.addNewData(dataBeans);
        } else {
            mCommentMessageAdapter.addData(dataBeans);
        }

        // Example: after page 1 loads, mPage becomes 2, so the next load-more asks for page 2.
        mPage++;
    }


    @Override
    public void getListFail(String msg) {
        // On failure only the spinners stop; the list and mPage stay as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteSuccess(int position) {
        toast("删除成功！");
        // Removes the row only after the server delete succeeds, using the position recorded at
        // the long press.
        mCommentMessageAdapter.remove(position);
    }


}
