/*
 * Shows a paged, pull-to-refresh list of followed users fetched through FocusAndGuardPresenter,
 * and lets the user open a chat with an entry or unfollow it after a confirmation dialog. Two
 * presenters are kept: one loads pages through getListIml, and the other sends the unfollow
 * operation, whose success callback reloads the list from page one. mPage is the shared cursor.
 * Refresh, onResume and operateSuccess reset it to 1, load-more increments it before the request,
 * and getListFail steps it back. getListSuccess then either replaces the adapter data (page 1) or
 * appends to it, and switches between the list and the empty layout.
 */
package com.ixvera.matchmakernet.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.MessageFocusAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.FocusAndGuardBean;
import com.ixvera.matchmakernet.ui.mine.presenter.FocusAndGuardPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>名称：MessageFocusFragment </p>
 */
public class MessageFocusFragment extends BaseFragment implements FocusAndGuardPresenter.IList, FocusAndGuardPresenter.IOperate {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MessageFocusAdapter mMessageFocusAdapter;
    private FocusAndGuardPresenter mListPresenter;
    private FocusAndGuardPresenter mOperatePresenter;
    /**
     * Page sent with each list request; starts at 1 and only drops through a reset to 1 or the
     * rollback in getListFail.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_focus;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mMessageFocusAdapter = new MessageFocusAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mMessageFocusAdapter);
        // The IList cast selects the callback interface this presenter reports to; the second
        // presenter below gets the IOperate view of the same fragment.
        mListPresenter = new FocusAndGuardPresenter(mActivity, (FocusAndGuardPresenter.IList) this);
        // Requests the first page right away, using the initial mPage of 1.
        getListIml();
        mOperatePresenter = new FocusAndGuardPresenter(mActivity, (FocusAndGuardPresenter.IOperate) this);
        mMessageFocusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are dispatched by view id: the row itself opens a C2C chat, and the
                // cancel button asks for confirmation before doing anything.
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The chat is opened with the tencent id and the id of the item at the
                        // clicked position, both read from the adapter.
                        Goto.startChatActivityC2C(mMessageFocusAdapter.getItem(position).getTencent_id(), mMessageFocusAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_cancel:
                        //取消关注
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定要取消关注？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // Only the right button sends the operate request, with the item's
                                // id and the fixed value "2"; a success arrives in operateSuccess,
                                // which reloads page 1.
                                mOperatePresenter.operate(mMessageFocusAdapter.getItem(position).getId(), "2");
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and re-enables load-more before fetching.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                getListIml();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, getListFail steps it back
                // so the same page is asked for next time.
                mPage += 1;
                getListIml();
            }
        });
    }

    private void getListIml() {
        // Every list request goes through here with the current mPage, the fixed arguments "1" and
        // "1", and an empty string.
        mListPresenter.getList(mPage, "1", "1", "");
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    //获取关注列表接口
    @Override
    public void getListSuccess(List<FocusAndGuardBean> beans, int pages) {
        // Both finish calls run on every response, because the same callback serves refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page with fewer than 10 items is taken as the last one: 7 items marks no more data,
        // while 10 items clears that flag so load-more stays active.
        if (beans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // When pages is 0, the empty layout is shown and the method returns before the adapter is
        // touched, so earlier rows stay in it, hidden.
        if (pages == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            return;
        } else if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
            mMessageFocusAdapter.addNewData(beans);
        } else {
            mMessageFocusAdapter.addData(beans);
        }
        mMessageFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListFail(String msg) {
        // Undoes the increment made by onLoadMore so the failed page is retried; page 1 is never
        // lowered.
        if (mPage > 1) {
            mPage -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //取消关注接口
    @Override
    public void operateSuccess(BaseResponseBean data) {
        // After an unfollow succeeds, the whole list is fetched again from page 1 instead of the
        // row being removed locally.
        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getListIml();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is reset to page 1 and fetched again.
        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getListIml();
    }
}
