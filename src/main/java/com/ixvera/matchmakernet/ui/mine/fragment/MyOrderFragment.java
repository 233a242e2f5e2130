/*
 * Shows one tab of the user's redeem orders as a paged list and sends taps on row buttons to order
 * actions. The tab's type string comes from a string array indexed by the "status" argument, and
 * every list request passes that type, the page and "3". Five presenters each serve one callback
 * interface, so each kind of response arrives in its own method, and the success callbacks for
 * operations, remind and balance pay all reload page 1. mPage is shared by the refresh, load-more
 * and result handlers. mPosition carries the row picked for cancelling across the fetch of cancel
 * reasons.
 */
package com.ixvera.matchmakernet.ui.mine.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.adapter.RedeemRecordAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.CancelOrderBean;
import com.ixvera.matchmakernet.ui.mine.bean.RedeemOrderBean;
import com.ixvera.matchmakernet.ui.mine.popup.CancelOrderPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.PointsRedeemListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyOrderFragment extends BaseFragment implements
        PointsRedeemListPresenter.IPointsRedeemList,
        PointsRedeemListPresenter.IRemind,
        PointsRedeemListPresenter.IOperate,
        ChargePresenter.IBanlancePay,
        PointsRedeemListPresenter.IGetReasons {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current page, counted from 1. Load-more raises it before the request, and getListFail lowers
     * it again, so after a failure it points back at the last page that loaded.
     */
    private int mPage = 1;
    /**
     * Type string sent with every list request, chosen in initViewsAndEvents from the tab index.
     */
    private String type;
    private String[] mTitlesType;
    private RedeemRecordAdapter mRedeemRecordAdapter;
    private PointsRedeemListPresenter mOrderListPresenter;
    private PointsRedeemListPresenter mOperatePresenter;
    private PointsRedeemListPresenter mRemindPresenter;
    private ChargePresenter mBanlancePayPresenter;
    private PointsRedeemListPresenter mReasonsPresenter;
    /**
     * Adapter position of the row being cancelled. It is saved when the cancel dialog is confirmed
     * and read once the reasons arrive.
     */
    private int mPosition;

    /**
     * Stores the tab index under "status". initViewsAndEvents uses it as an index into
     * R.array.myorders_tabs_type, so it must be less than that array's length.
     */
    public static MyOrderFragment getInstance(int status) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets paging and reloads page 1 each time the fragment resumes, so the list is fetched
        // fresh whenever it returns to the foreground.
        mPage = 1;
        mOrderListPresenter.getOrderList(1, type, "3");
    }


    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Each presenter is built with a cast to one callback interface, which picks the
        // constructor overload and ties that instance to that one set of callbacks.
        mReasonsPresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IGetReasons) this);
        mBanlancePayPresenter = new ChargePresenter(mActivity, this);
        mOperatePresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IOperate) this);
        mRemindPresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IRemind) this);
        mOrderListPresenter = new PointsRedeemListPresenter(mActivity, (PointsRedeemListPresenter.IPointsRedeemList) this);
        mTitlesType = getResources().getStringArray(R.array.myorders_tabs_type);
        // Falls back to 0, the first tab's type, when no "status" argument was set.
        int status = getArguments().getInt("status", 0);
        type = mTitlesType[status];
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRedeemRecordAdapter = new RedeemRecordAdapter();
        rlvList.setAdapter(mRedeemRecordAdapter);


        // Taps are dispatched by the id of the tapped child view. Delete, cancel, confirm and pay
        // ask for confirmation in a two-button dialog first, while the row, logistics and remind
        // act at once.
        mRedeemRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        Goto.goRedeeemOrderDetail(mActivity, mRedeemRecordAdapter.getItem(position).getOrder_sn());
                        break;
                    case R.id.tv_delete:
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定删除订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                mOperatePresenter.delete(mRedeemRecordAdapter.getItem(position).getOrder_sn());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_cancel:
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定取消订单？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                // Cancelling needs a reason first, so the position is saved and
                                // the reason list is requested with "2". getReasonsSuccess carries
                                // on from there.
                                mPosition = position;
                                mReasonsPresenter.cancelReason("2");
                            }

                            @Override
                            public void leftClick() {

                            }
                        });

                        break;
                    case R.id.tv_confirm:
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定要确认收货吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                mOperatePresenter.confirm(mRedeemRecordAdapter.getItem(position).getOrder_sn());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                    case R.id.tv_logistics:
                        // Gives the same order_sn as getItem(position) would, read here straight
                        // from the adapter's data list.
                        Goto.goLogistics(mActivity, mRedeemRecordAdapter.getData().get(position).getOrder_sn());

                        break;

                    case R.id.tv_remind:
                        mRemindPresenter.remind(mRedeemRecordAdapter.getItem(position).getOrder_sn());
                        break;
                    case R.id.tv_pay:
                        twoBtnDialog = null;
                        showTwoDialog("提示", "确定要支付吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                mBanlancePayPresenter.banlancePay(mRedeemRecordAdapter.getItem(position).getOrder_sn());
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
                // Pull-to-refresh starts again at page 1 and turns load-more back on, since an
                // earlier short page may have switched it off.
                mPage = 1;
                refreshLayout.setEnableLoadMore(true);
                mOrderListPresenter.getOrderList(mPage, type, "3");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and getListFail steps it back if the
                // request fails.
                mPage++;
                mOrderListPresenter.getOrderList(mPage, type, "3");
            }
        });

    }


    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void getListSuccess(List<RedeemOrderBean> list, int status) {
        // Both indicators are stopped whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page with fewer than 10 rows is taken as the last one. For example, 7 rows turns
        // load-more off, while 10 rows keeps it on.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // status 0 shows the empty layout on the first page only. On later pages the adapter's
        // existing data stays visible.
        if (status == 0 && mPage == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
        } else {
            // Page 1 goes through addNewData and also makes the list visible again. Later pages go
            // through addData and are added after the rows already shown, and notifyDataSetChanged
            // then redraws.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rlvList.setVisibility(View.VISIBLE);
                mRedeemRecordAdapter.addNewData(list);
            } else {
                mRedeemRecordAdapter.addData(list);
            }
            mRedeemRecordAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getListFail(String error) {
        // On failure the indicators stop and a failed later page is requested again next time;
        // the current list stays as it is.
        if (mPage > 1) {
            mPage--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void operateSuccess(BaseResponseBean data) {
        // A successful operation reloads from page 1, so the rows show the order's new state.
        mPage = 1;
        mOrderListPresenter.getOrderList(1, type, "3");
    }

    @Override
    public void remindSuccess(BaseResponseBean data) {
        // Shows a "reminder sent" toast before reloading page 1.
        toast("提醒成功");
        mPage = 1;
        mOrderListPresenter.getOrderList(1, type, "3");
    }

    @Override
    public void banlancePaySuccess(BaseResponseBean data) {
        mPage = 1;
        mOrderListPresenter.getOrderList(1, type, "3");
    }

    @Override
    public void getReasonsSuccess(List<CancelOrderBean> list) {
        // A null list shows no popup, and the cancel stops there.
        if (list != null) {
            CancelOrderPopup cancelOrderPopup = new CancelOrderPopup(mActivity, list);
            cancelOrderPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // The chosen reason id is sent together with the order_sn of the row saved in
            // mPosition.
            cancelOrderPopup.setReasonOnClick(new CancelOrderPopup.OnCancelReasonOnClick() {
                @Override
                public void onCancelCallback(String reasonId, String reason) {
                    mOperatePresenter.cancel(mRedeemRecordAdapter.getItem(mPosition).getOrder_sn(), reasonId);
                }
            });

        }
    }
}
