/*
 * Lets the user pick a withdrawal method and enter an amount, then requests the withdrawal in two
 * steps through presenters. A tap on the withdraw button needs a method checked in the radio
 * group, which sets type to "1" or "2". The tap then asks BindPresenter for the bound account of
 * that type, and only getBindSuccess goes on to submit, which checks the amount and calls
 * WithDrawPresenter.withdraw. On success, a string event is posted on EventBus and the success
 * page is opened with the same type.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.BindAccountBean;
import com.ixvera.matchmakernet.ui.mine.bean.WithDrawItemBean;
import com.ixvera.matchmakernet.ui.mine.presenter.BindPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WithDrawPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 */
public class WithDrawActivity extends BaseTitleActivity implements WithDrawPresenter.IWithDraw, WithDrawPresenter.IType, BindPresenter.IGetBind {

    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.edt_money)
    EditText edt_money;
    private WithDrawPresenter mWithDrawPresenter;
    private WithDrawPresenter mTypePresenter;
    /**
     * Method code chosen in the radio group, "1" or "2". It stays empty until a button is checked,
     * which blocks the withdraw click, and it is parsed with Integer.valueOf wherever it is sent.
     */
    private String type = "";
    private BindPresenter mGetBindPresenter;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected String getActionBarTitle() {
        return "提现";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        mGetBindPresenter = new BindPresenter(mActivity, this);

        mWithDrawPresenter = new WithDrawPresenter((Context) mActivity, (WithDrawPresenter.IWithDraw) this);
        mGetBindPresenter = new BindPresenter(mActivity, this);

        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // Only the two known button ids set type; any other checked id leaves the previous
                // value in place.
                if (checkedId == R.id.rb_wechat) {
                    rb.isChecked();
                    type = "1";
                }
                    else if (checkedId == R.id.rb_ali) {
                    rb.isChecked();
                    type = "2";
                }
            }
        });
    }

    @OnClick({R.id.ll_withdraw_rule, R.id.tv_withdraw})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_withdraw_rule:
                // Opens the rules page with the key "withdrow", the same key passed to the success
                // page.
                Goto.goRulesActivity(this, "withdrow");
                break;
            case R.id.tv_withdraw:
                // The account lookup runs only once a method is chosen; otherwise a prompt is
                // shown and nothing is sent.
                if (StringUtils.isEmpty(type)) {
                    toast("请选择提现方式");
                    break;
                }
                // The bound-account lookup comes before the amount check, because submit runs only
                // from its success callback.
                mGetBindPresenter.getBind(Integer.valueOf(type));
                break;
        }
    }

    @Override
    public void getBindSuccess(BindAccountBean bean) {
        // A bound account of the chosen type lets the withdrawal go ahead.
        submit();
    }

    @Override
    public void getBindError(String msg) {
        // A failed lookup shows the presenter's message and submits nothing.
        toast(msg);
    }

    @Override
    public void withdrawSuccess(BaseResponseBean bean) {
        // Other screens subscribed to EventBus can react to this string after a withdrawal.
        EventBus.getDefault().post("EB_WITHDRAW_SUCCESS");
        Goto.goPaySuccess(this, Integer.valueOf(type), "withdrow");
    }

    private void submit() {
        // The amount text is sent exactly as typed; only an empty field is rejected here.
        if (StringUtils.isEmpty(edt_money.getText().toString())) {
            toast("提现金额不能为空");
            return;
        }
        mWithDrawPresenter.withdraw(edt_money.getText().toString(), Integer.valueOf(type));
    }

    @Override
    public void getTypeSuccess(List<WithDrawItemBean> list) {

    }

}
