/*
 * Wallet screen. At start it asks WalletPresenter for the balance and shows action buttons
 * according to the user type. It routes clicks to other screens and fetches the withdrawal note
 * through ChargePresenter. The balance arrives in getMoneySuccess and is cached in mMoneyBean.
 * Until then, the history, redeem and return-money clicks do nothing. The balance is fetched again
 * only when EventBus delivers a withdraw-success or charge-success tag.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.MoneyBean;
import com.ixvera.matchmakernet.ui.mine.bean.RuleBean;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WalletPresenter;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.utils.ArithUtils;

import java.math.BigDecimal;
import java.util.List;

public class WalletActivity extends BaseTitleActivity implements WalletPresenter.IGetMoney, ChargePresenter.IType {


    @BindView(R.id.tv_goldcoin_num)
    TextView tvGoldcoinNum;
    @BindView(R.id.tv_redeem_num)
    TextView tvRedeemNum;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_redeem)
    TextView tvRedeem;
    @BindView(R.id.tv_withdraw_note)
    TextView tvWithdrawNote;
    @BindView(R.id.tv_backMoney)
    TextView tv_backMoney;

    private WalletPresenter mWalletPresenter;
    /**
     * Latest balance from the presenter; null until the first successful fetch, and kept as-is if
     * a later callback passes null.
     */
    private MoneyBean mMoneyBean;
    /**
     * Used only for the withdrawal-note rule; its type list callback is empty here.
     */
    private ChargePresenter mTypePresenter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.setRightText("绑定账号");
        actionBar.setRightTextColor(R.color.color_333333);
        actionBar.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goBindSelect(mActivity);
            }
        });
        mWalletPresenter = new WalletPresenter(mActivity, this);
        // The balance is requested once here; later refreshes come only from onEventMainThread.
        mWalletPresenter.getMoney();
        mTypePresenter = new ChargePresenter(mActivity, this);

        // User type 0 sees return-money and recharge; any other type sees withdraw and recharge.
        // Views not made visible here keep whatever visibility the layout gives them.
        if (AccountManger.getInstance(this).getUserInfo().getUser_type() == 0) {
            tv_backMoney.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.VISIBLE);
        } else {
            tvWithdraw.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_recharge, R.id.tv_history, R.id.tv_redeem, R.id.tv_withdraw_note, R.id.tv_backMoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw://提现
                Goto.goWithDraw(mActivity);
                break;
            case R.id.tv_recharge://充值
                Goto.goCharge(mActivity);
                break;
            case R.id.tv_history://历史
                // Without a loaded balance these clicks are ignored rather than opening screens
                // with missing amounts.
                if (mMoneyBean != null) {
                    Goto.goWalletList(mActivity, mMoneyBean.getMoney(), mMoneyBean.getRefund_money());
                }
                break;
            case R.id.tv_redeem://积分兑换红娘币
                if (mMoneyBean != null) {
                    Goto.goPointsRedeem(mActivity, mMoneyBean.getTotal_user_money());
                }
                break;
            case R.id.tv_withdraw_note://提现说明
                // The rule id is passed as the literal "63"; the result opens in getRuleSuccess.
                mTypePresenter.getChargeRule("63");
                break;
            case R.id.tv_backMoney://退回人民币
                if (mMoneyBean == null) {
                    break;
                }
                // compareTo ignores scale, so "0.00" counts as zero and shows the no-coins toast;
                // a string BigDecimal cannot parse throws NumberFormatException here.
                if (new BigDecimal(mMoneyBean.getTotal_user_money()).compareTo(BigDecimal.ZERO) == 0) {
                    toast("暂无可兑换金币");
                } else {
                    Goto.goReturnMoneyActivity(this, mMoneyBean.getTotal_user_money());
                }
                break;
        }
    }

    //获取金额结果回调
    @Override
    public void getMoneySuccess(MoneyBean moneyBean) {

        if (moneyBean != null) {
            mMoneyBean = moneyBean;
            // Strips the ".00" suffix, so "120.00" shows "120", while "120.50" is shown unchanged.
            tvGoldcoinNum.setText(moneyBean.getTotal_user_money().replace(".00",""));
            tvRedeemNum.setText("可兑换人民币¥" + ArithUtils.saveSecond(moneyBean.getTotal_user_money()) + "元");
        }
    }

    //获取类型结果回调
    @Override
    public void getTypeSuccess(List<ChargeItemBean> chargeItemBeans) {
    }

    //获取提现说明
    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
        // The rule content is shown in a web view titled with the withdrawal-note label, with
        // white styling and a dark back icon.
        BaseGoto.toWebView(mActivity, "提现说明", ruleBean.getContent(), R.color.white, R.mipmap.ic_back_black, false);
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true goes with the onEventMainThread override below, which handles the refresh
        // tags.
        return true;
    }

    //EventBus通知刷新
    @Override
    public void onEventMainThread(String tag) {
        // The base handling runs first; only the two success tags trigger a new balance request,
        // and other tags are ignored here.
        super.onEventMainThread(tag);
        if ("EB_WITHDRAW_SUCCESS".equals(tag) || "EB_CHARGE_SUCCESS".equals(tag)) {
            mWalletPresenter.getMoney();
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "我的钱包";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet;
    }
}
