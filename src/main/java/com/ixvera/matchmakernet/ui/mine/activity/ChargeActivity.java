/*
 * Top-up screen: a three-column grid of amount options from ChargePresenter.getType("0"), with
 * single selection by tap, plus a rule link and a pay button. The presenter sends options to
 * getTypeSuccess and the rule text to getRuleSuccess. Pull-to-refresh repeats the options request.
 * doPos holds the selected index, and the pay button reads money and id from that item and passes
 * them to Goto.goPay.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.adapter.ChargeAdapter;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.RuleBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.BaseGoto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */

public class ChargeActivity extends BaseTitleActivity implements ChargePresenter.IType {

    private ChargePresenter typePresenter;
    /**
     * Selected option index. It starts at 0 to match getTypeSuccess, which marks the first item
     * chosen, and only taps change it.
     */
    private int doPos = 0;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private List<ChargeItemBean> mBeans = new ArrayList<>();
    private ChargeAdapter mChargeAdapter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlvList.setLayoutManager(new GridLayoutManager(mActivity,3));
        mChargeAdapter = new ChargeAdapter();
        rlvList.setAdapter(mChargeAdapter);

        typePresenter = new ChargePresenter(mActivity, this);
        typePresenter.getType("0");

        // The child-click listener fires for child views that the adapter registers, not for a tap
        // on the whole cell.
        mChargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                doPos = position;
                // Single selection: every cell is cleared, the tapped one is marked, and then the
                // grid is redrawn.
                for (int i = 0; i < mChargeAdapter.getData().size(); i++) {
                    mChargeAdapter.getData().get(i).setIfChose(false);
                }
                mChargeAdapter.getData().get(position).setIfChose(true);
                mChargeAdapter.notifyDataSetChanged();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                typePresenter.getType("0");
            }
        });
        // Load-more is turned off, so the grid is a single page that only pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);
    }


    @OnClick({R.id.lyXieYi, R.id.tv_chongzhi})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.lyXieYi://协议
                // The rule text arrives later in getRuleSuccess, which opens it in a web view.
                typePresenter.getChargeRule("59");
                break;
            case R.id.tv_chongzhi: //充值
                // Uses the item at doPos. For example, tapping the third cell sets doPos to 2, so
                // item 2's money and id are sent.
                Goto.goPay(mActivity, mChargeAdapter.getItem(doPos).getMoney(), mChargeAdapter.getItem(doPos).getId());
                break;

        }

    }


    @Override
    public void getTypeSuccess(List<ChargeItemBean> chargeItemBeans) {
        // Stops the refresh spinner before the new options are processed.
        refreshLayout.finishRefresh();
        // Preselects only the first option. For example, with three options item 0 is chosen and
        // items 1 and 2 are not, matching doPos's default of 0.
        for (int i = 0; i < chargeItemBeans.size(); i++) {
            if (i == 0) {
                chargeItemBeans.get(i).setIfChose(true);
            } else {
                chargeItemBeans.get(i).setIfChose(false);
            }
        }
        mChargeAdapter.addNewData(chargeItemBeans);
    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
        // Opens the rule content in a web view titled "充值协议" (top-up agreement), with a white bar
        // and a black back icon.
        BaseGoto.toWebView(mActivity, "充值协议", ruleBean.getContent(), R.color.white, R.mipmap.ic_back_black, false);
    }

    @Override
    protected String getActionBarTitle() {
        return "充值";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_charge;
    }
}
