/*
 * Displays the blacklist in a popup backed by BlackNameAdapter, with pull-to-refresh, paging and a
 * two-step flow to remove a block. Views must be bound by onCreateContentView during
 * super(context), because the constructor then creates the adapter and presenters, fetches page 1
 * and attaches listeners. getListSuccess and getListFail close the refresh or load-more indicator
 * and keep mPage consistent. A successful removal reloads page 1 and broadcasts on EventBus.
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
import com.ixvera.matchmakernet.ui.mine.activity.BlackNameAdapter;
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
public class BlacklistPopuwindow extends BasePopupWindow implements BlackNamePresenter.IList, BlackNamePresenter.IOperateBlack {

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
     * Stored for the layout manager, the presenters and the confirmation popups opened later.
     */
    private Context context;

    private BlackNameAdapter mBlackNameAdapter;
    private BlackNamePresenter mListPresenter;
    /**
     * Current page, 1-based. The refresh listener sets it to 1, load-more adds one, and
     * getListFail takes one back when above 1.
     */
    private int mPage = 1;
    /**
     * Separate presenter bound through the IOperateBlack interface; the cast picks which callbacks
     * it reports to.
     */
    private BlackNamePresenter mOperatePresenter;

    public BlacklistPopuwindow(Context context) {
        super(context);
        this.context = context;
        // The adapter and presenters must exist before onMonitor runs, since it calls
        // setOnItemChildClickListener on the adapter.
        onInit();
        onInitData();
        onMonitor();
    }


    private void onMonitor() {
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
            // A pull-down may follow a page that disabled further loading, so load-more is
            // switched back on before page 1 is fetched.
            refreshLayout.setEnableLoadMore(true);
            mListPresenter.getList(mPage, "");
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage is raised before the request; if that request fails, getListFail lowers it
            // again.
            mPage++;
            mListPresenter.getList(mPage, "");
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void onInitData() {

    }

    private void onInit() {
        mBlackNameAdapter = new BlackNameAdapter();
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
        // With 10 rows per page, 9 rows ends paging and 10 rows keeps load-more available.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // A total of 0 shows the empty layout and hides the list; otherwise the list is shown for
        // page 1 and later pages add their rows.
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
        // Keeps mPage pointing at the last page that loaded, so a retry asks for the failed page
        // again.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void operateBlackSuccess(BaseResponseBean success) {
        // Reloads from page 1 so the removed entry disappears, then posts REFRESH_ONLINE for other
        // EventBus subscribers.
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
                // Value 0 is the only choice that leads on to ConfirmPopu.
                if (value == 0) {
                    ConfirmPopu confirmPopu = new ConfirmPopu(context);
                    confirmPopu.showPopupWindow();
                    confirmPopu.setOnItemClikeLisnner(new ConfirmPopu.OnItemClikeLisnner() {
                        @Override
                        public void onConfirm() {
                            // The adapter row is read at confirm time from the position captured
                            // on tap, and its black_uid goes to operateBlack as a string.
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
