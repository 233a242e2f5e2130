/*
 * Shows the blacklist in a paged popup with pull-to-refresh, and lets the user lift a block
 * through two confirmation popups. The constructor needs the views already bound by
 * onCreateContentView when super(context) returns; it then builds the adapter and two presenters,
 * requests page 1 and attaches the listeners. List results come back through getListSuccess or
 * getListFail, which close the refresh indicators and keep mPage in step. A lifted block reloads
 * page 1 and posts an EventBus event.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.adapter.BlackNameAncherAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.BlackNameBean;
import com.ixvera.matchmakernet.ui.mine.popup.CancelBlackPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.BlackNamePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 拉黑列表
 */
public class BlacklistAncherPopuwindow extends BasePopupWindow implements BlackNamePresenter.IList, BlackNamePresenter.IOperateBlack {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so the layout manager and the nested CancelBlackPopup and ConfirmPopu are built from
     * the same context.
     */
    private Context context;

    private BlackNameAncherAdapter mBlackNameAdapter;
    private BlackNamePresenter mListPresenter;
    /**
     * Page last requested, starting at 1. A refresh resets it, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int mPage = 1;
    /**
     * A second presenter instance registered as IOperateBlack, so results of lifting a block reach
     * operateBlackSuccess while list results reach the IList callbacks.
     */
    private BlackNamePresenter mOperatePresenter;

    public BlacklistAncherPopuwindow(Context context) {
        super(context);
        this.context = context;
        // onInit must come before onMonitor, which attaches listeners to the adapter that onInit
        // creates; reversed, mBlackNameAdapter would still be null.
        onInit();
        onInitData();
        onMonitor();
    }


    private void onMonitor() {
        ivClose.setOnClickListener(v -> dismiss());

        mBlackNameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_cancel_black) {
                    showSelectPop(position);
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            // Re-enables load-more, since an earlier short page may have marked the list as having
            // no more data.
            refreshLayout.setEnableLoadMore(true);
            mListPresenter.getList(mPage, "");
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            mListPresenter.getList(mPage, "");
        });
    }


    private void onInitData() {

    }

    private void onInit() {
        mBlackNameAdapter = new BlackNameAncherAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.setAdapter(mBlackNameAdapter);
        mListPresenter = new BlackNamePresenter(context, (BlackNamePresenter.IList) this);
        mListPresenter.getList(mPage, "");

        mOperatePresenter = new BlackNamePresenter(context, (BlackNamePresenter.IOperateBlack) this);
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popu_blacklist_receve);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void getListSuccess(List<BlackNameBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Pages are taken as 10 rows: a page of 7 marks the end so load-more stops, while a full
        // page of 10 clears that mark.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // total, not the size of this page, decides whether the empty view shows.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mBlackNameAdapter.addNewData(list);
            } else {
                mBlackNameAdapter.addData(list);
            }
            mBlackNameAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getListFail(String msg) {
        // Undoes the increment from the failed load-more, so the next attempt asks for the same
        // page; page 1 is never stepped below 1.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateBlackSuccess(BaseResponseBean success) {
        // After a block is lifted the list restarts at page 1 with load-more enabled, and
        // listeners for REFRESH_ONLINE on the default EventBus are told to refresh.
        mPage = 1;
        refreshLayout.setEnableLoadMore(true);
        mListPresenter.getList(mPage, "");

        EventBus.getDefault().post("REFRESH_ONLINE");
    }

    /**
     * 取消拉黑
     *
     * @param position
     */
    private void showSelectPop(int position) {
        CancelBlackPopup cancelBlackPopup = new CancelBlackPopup(context, new CancelBlackPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int value) {
                // Only choice 0 of CancelBlackPopup opens the confirmation; any other value does
                // nothing here.
                if (value == 0) {
                    ConfirmPopu confirmPopu = new ConfirmPopu(context);
                    confirmPopu.showPopupWindow();
                    confirmPopu.setOnItemClikeLisnner(new ConfirmPopu.OnItemClikeLisnner() {
                        @Override
                        public void onConfirm() {
                            // Closes the confirmation, then reads the row at the position captured
                            // when it was tapped and sends its black_uid as a string.
                            confirmPopu.dismiss();
                            //取消拉黑
                            mOperatePresenter.operateBlack(mBlackNameAdapter.getItem(position).getBlack_uid() + "", 2);
                        }
                    });
                }
            }
        });
        cancelBlackPopup.setPopupGravity(Gravity.BOTTOM);
        cancelBlackPopup.showPopupWindow();
    }
}
