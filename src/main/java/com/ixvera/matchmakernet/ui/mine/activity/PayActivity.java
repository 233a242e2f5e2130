/*
 * Payment screen for one product. It shows the amount with an enlarged whole-number part and a
 * 15-minute countdown, and lets the user pick WeChat Pay (mType 1, the default) or Alipay (2).
 * Tapping pay first creates an order through ChargePresenter; createSuccess reads the new order_sn
 * and asks the matching presenter for payment data. WeChat data is sent to the WeChat SDK, while
 * the Alipay order string is paid on a background thread and its status handled on the UI thread.
 * Success from either path, or from payResultListener, posts "EB_CHARGE_SUCCESS", opens the
 * success screen with mType and closes this one.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AliPayPayPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WeChatPayPresenter;
import com.ixvera.matchmakernet.utils.PayListenerUtils;
import com.ixvera.matchmakernet.utils.PayResultListener;
import com.ixvera.matchmakernet.utils.PlatformUtils;
import com.ixvera.matchmakernet.utils.TimerUtil;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.JSONUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseTitleActivity implements WeChatPayPresenter.IWeChat, AliPayPayPresenter.IAliPay, ChargePresenter.ICreateOrder {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.iv_wxpay_selector)
    ImageView ivWxpaySelector;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_alipay_selector)
    ImageView ivAlipaySelector;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Filled from intent extras; payable_money is both shown on screen and sent when the order is
     * created.
     */
    private String mOrder_sn, mPayable_money, mSurplus_time;
    private int mID;
    /**
     * 1 is WeChat Pay and 2 is Alipay. It picks the pay_type sent with the order, the presenter
     * used after the order is created, and the method shown on the success screen.
     */
    private int mType = 1;
    private ChargePresenter mCreatePresenter;
    private WeChatPayPresenter mWeChatPayPresenter;
    private AliPayPayPresenter mAliPayPayPresenter;
    private TimerUtil mTimerUtil;

    @Override
    protected void getIntentData(Intent intent) {
        mOrder_sn = intent.getStringExtra("order_sn");
        mPayable_money = intent.getStringExtra("payable_money");
        mSurplus_time = intent.getStringExtra("surplus_time");
        // Sent as product_id; defaults to 0 when the extra is missing.
        mID = intent.getIntExtra("id", 0);
    }

    @Override
    protected String getActionBarTitle() {
        return "立即支付";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initData();
    }

    private void initData() {
        // 15分钟倒计时
        TimerUtil.millisInFuture = 15 * 60 * 1000L;
        mTimerUtil = new TimerUtil(tvCountDown);
        mTimerUtil.halfHourTimers();

        String money = ArithUtils.saveSecond(mPayable_money);
        SpannableString spannableString = new SpannableString(money);
        // The span ends at the position of ".", so the formatted amount must contain one. For
        // example, "12.50" shows "12" at 1.75 times the size and ".50" at normal size.
        spannableString.setSpan(new RelativeSizeSpan(1.75f),0,money.indexOf("."),0);

        tvMoney.setText(spannableString);
        mWeChatPayPresenter = new WeChatPayPresenter(mActivity, this);
        //注册公共的支付成功失败监听
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        // All three presenters report back to this activity through the interfaces it implements.
        mAliPayPayPresenter = new AliPayPayPresenter(mActivity, this);
        mCreatePresenter = new ChargePresenter(mActivity, this);
    }

    @OnClick({R.id.rl_wxpay, R.id.rl_alipay, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wxpay:
                mType = 1;
                setImageResource();
                break;
            case R.id.rl_alipay:
                mType = 2;
                setImageResource();
                break;
            case R.id.tv_pay:
                // If WeChat is chosen but not installed, the user is asked to install it and no
                // order is created; Alipay has no such check.
                if (1 == mType && !PlatformUtils.isWeixinAvilible(mActivity)) {
                    toast("请安装微信");
                    return;
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("order_type", "1");
                param.put("product_id", mID);
                param.put("payable_money", mPayable_money);
                // Derived from mType at tap time: 1 sends "wxpay", anything else sends "alipay".
                param.put("pay_type", mType == 1 ? "wxpay" : "alipay");
                // Only creates the order; payment starts when createSuccess receives the response.
                mCreatePresenter.createOrder(param);
                break;
        }
    }


    private void setImageResource() {
        // Both markers are reset first, so only the one matching mType 1 or 2 ends up selected.
        ivWxpaySelector.setImageResource(R.mipmap.ic_address_manage_unselect);
        ivAlipaySelector.setImageResource(R.mipmap.ic_address_manage_unselect);
        if (1 == mType) {
            ivWxpaySelector.setImageResource(R.mipmap.ic_address_manage_select);
        } else if (2 == mType) {
            ivAlipaySelector.setImageResource(R.mipmap.ic_address_manage_select);
        }
    }

    /**
     * Handles success, error and cancel reported through PayListenerUtils. Its success branch does
     * the same as Alipay's 9000 branch.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            toast("支付成功");
            EventBus.getDefault().post("EB_CHARGE_SUCCESS");
            Goto.goPaySuccess(mActivity, mType, "pay");
            finish();
        }

        @Override
        public void onPayError() {
            toast("支付失败");
        }

        @Override
        public void onPayCancel() {
            toast("取消支付");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimerUtil != null)
            mTimerUtil.onDestroy();
        // Pairs with addListener in initData, so this destroyed screen gets no further payment
        // callbacks.
        PayListenerUtils.getInstance(this).removeListener(payResultListener);//清除支付监听
    }


    @Override
    public void getWeChatSuccess(WxPayBean data) {
        wxPay(data);
    }

    private void wxPay(WxPayBean data) {
        // The API is created with no app id and then registered with the appid returned by the
        // server.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
        msgApi.registerApp(data.getAppid());
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        // Only hands the request to WeChat; the outcome is not handled in this method.
        msgApi.sendReq(request);
    }

    @Override
    public void getAliPaySuccess(BaseResponseBean data) {
        // A null response is ignored without feedback; otherwise its data field is passed to
        // Alipay as the order string.
        if (data != null) {
            aliPay(data.getData());
        }
    }

    private void aliPay(String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String orderStr = orderInfo;
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the user finishes in Alipay, which is why it runs on a new
                // thread; true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderStr, true);
                // Toasts, navigation and finish must run on the main thread, so the result
                // handling is posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "9000" is Alipay's success status; every other status shows the
                        // cancelled message.
                        if (result.get("resultStatus").equals("9000")) {
                            toast("支付成功！");
                            EventBus.getDefault().post("EB_CHARGE_SUCCESS");
                            Goto.goPaySuccess(mActivity, mType, "pay");
                            finish();
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    @Override
    public void createSuccess(BaseResponseBean data) {
        if (data != null) {
            // The order_sn is parsed from the JSON in the response's data field, and this new
            // number is the one sent for payment.
            String orderSn = JSONUtils.getNoteJson(data.getData(), "order_sn");
            // Routes by the payment method selected at the time the response arrives.
            if (1 == mType) {
                mWeChatPayPresenter.getWeChat(orderSn);
            } else if (2 == mType) {
                mAliPayPayPresenter.getAliPay(orderSn);
            }
        }
    }
}
