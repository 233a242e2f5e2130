/*
 * Shows the user's points balance and a paged two-column grid of redeemable products, with links
 * to addresses and redemption records. The balance label starts from the intent's "money" extra,
 * is replaced once WalletPresenter replies, and is reloaded whenever the "EB_REDEEM_SUCCESS" event
 * arrives. mPage is shared state: pull-to-refresh resets it to 1 and load-more increments it. The
 * list callbacks read mPage to choose between first-page and appended data, or to roll it back on
 * failure. Tapping a product opens its detail screen with the product id and the current balance.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.adapter.MyPointsAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.MoneyBean;
import com.ixvera.matchmakernet.ui.mine.bean.PointsProductBean;
import com.ixvera.matchmakernet.ui.mine.presenter.PointsRedeemListPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WalletPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @des 积分兑换
 */

public class PointsRedeemActivity extends BaseActivity implements PointsRedeemListPresenter.IPointsProductList, WalletPresenter.IGetMoney {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_pointsredeem_address)
    TextView tvPointsredeemAddress;
    @BindView(R.id.tv_pointsredeemrecord)
    TextView tvPointsredeemrecord;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rlv_points_redeem)
    RecyclerView rlvPointsRedeem;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private MyPointsAdapter mMyPointsAdapter;
    private int mPage = 1;//当前页
    /**
     * Balance text shown in tvPoints. It is null until getMoneySuccess runs if the intent had no
     * "money" extra.
     */
    private String mMoney;
    private PointsRedeemListPresenter mPointsRedeemListPresenter;
    private WalletPresenter mWalletPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        mMoney = intent.getStringExtra("money");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the top spacer to the status bar height, so the title sits below the status bar
        // that getStatusBarColor makes transparent.
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
        tvPoints.setText(mMoney);

        mWalletPresenter = new WalletPresenter(mActivity, this);
        // Requests the current balance, which overwrites the value passed in the intent.
        mWalletPresenter.getMoney();

        mMyPointsAdapter = new MyPointsAdapter();
        // Two products per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rlvPointsRedeem.setLayoutManager(gridLayoutManager);
        rlvPointsRedeem.setAdapter(mMyPointsAdapter);
        mMyPointsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the latest balance; getMoneySuccess updates both the label and mMoney.
                Goto.goProductDetail(mActivity, mMyPointsAdapter.getItem(position).getId(), mMoney);
            }
        });
        // Refresh restarts paging from page 1 and also re-enables load-more; the success callback
        // then routes the result through addNewData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);
                mPage = 1;
                mPointsRedeemListPresenter.getProductList(mPage);
            }
        });
        // Load-more advances mPage before its result is known; getProductListFail undoes the step
        // if the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage += 1;
                mPointsRedeemListPresenter.getProductList(mPage);
            }
        });

        // Created after the listeners are set; they read this field only when fired, by which time
        // it is assigned.
        mPointsRedeemListPresenter = new PointsRedeemListPresenter(mActivity, this);
        mPointsRedeemListPresenter.getProductList(mPage);
    }

    @OnClick({R.id.tv_pointsredeem_address, R.id.tv_pointsredeemrecord,R.id.iv_back})
    public void onViewClicked(View view) {
        // Back closes this screen; the other two open the address manager and the order list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pointsredeem_address:
                Goto.goAddressManage(mActivity);
                break;
            case R.id.tv_pointsredeemrecord:
                Goto.goMyOrders(mActivity);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_points_redeem;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * The base handling runs first. Only the redeem-success string, posted by the confirm-order
     * screen after balance payment, triggers a balance reload here.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("EB_REDEEM_SUCCESS".equals(event)) {
            mWalletPresenter.getMoney();
        }
    }

    /**
     * Fewer than 10 items marks the last page: page 3 returning 7 items turns on no-more-data,
     * while 10 items clears it. A total of 0 shows the empty layout and returns before the adapter
     * is touched. Page 1 is passed to addNewData and makes the list visible again; later pages are
     * appended with addData.
     */
    @Override
    public void getProductListSuccess(List<PointsProductBean> data, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvPointsRedeem.setVisibility(View.GONE);
            return;
        }
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvPointsRedeem.setVisibility(View.VISIBLE);
            mMyPointsAdapter.addNewData(data);
        } else {
            mMyPointsAdapter.addData(data);
        }
        mMyPointsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProductListFail(String msg) {
        // Stops both indicators whichever request failed; a failed later page is requested again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, a failed load of page 3 sets mPage back to 2; page 1 is never lowered.
        if (mPage > 1) {
            mPage -= 1;
        }
    }

    /**
     * A null reply keeps the previous balance. Otherwise total_user_money is formatted by
     * ArithUtils.saveSecond and stored as text.
     */
    @Override
    public void getMoneySuccess(MoneyBean data) {
        if (data != null) {
            mMoney = ArithUtils.saveSecond(data.getTotal_user_money()) + "";
            tvPoints.setText(mMoney);
        }
    }
}
