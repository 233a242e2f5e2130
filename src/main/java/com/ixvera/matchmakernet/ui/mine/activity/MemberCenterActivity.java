/*
 * Runs the VIP membership screen, from showing the current status through buying or renewing with
 * WeChat Pay or Alipay. The intent's open status and expiry time decide the header text, and a
 * member-info request loads the avatar. Tapping the open button asks for the VIP price list, shows
 * it in a bottom popup and creates an order from the chosen item. The order number then goes to
 * the presenter for the chosen payment method. WeChat results arrive through a payment listener
 * that is registered at setup and removed in onDestroy. Alipay results come from the SDK call made
 * on a worker thread.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseActivity;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.MineInfoBean;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.popup.BuyVipPopup;
import com.ixvera.matchmakernet.ui.mine.presenter.AliPayPayPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.MinePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WeChatPayPresenter;
import com.ixvera.matchmakernet.utils.PayListenerUtils;
import com.ixvera.matchmakernet.utils.PayResultListener;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述:会员中心
 */
public class MemberCenterActivity extends BaseActivity implements ChargePresenter.IType, WeChatPayPresenter.IWeChat,
        AliPayPayPresenter.IAliPay, ChargePresenter.ICreateOrder,MinePresenter.IMemberInfo {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_topbg)
    ImageView ivTopbg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_isopen_vip)
    TextView tvIsopenVip;
    @BindView(R.id.tv_open_note)
    TextView tvOpenNote;
    @BindView(R.id.tv_buy_record)
    TextView tvBuyRecord;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.ll_member_note)
    LinearLayout llMemberNote;
    @BindView(R.id.ll_visitor)
    LinearLayout llVisitor;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_coming)
    LinearLayout llComing;
    @BindView(R.id.ll_speak)
    LinearLayout llSpeak;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;

    private ChargePresenter mTypePresenter;
    /**
     * Payment method shared by the popup callback and createSuccess: 1 means WeChat Pay and 2
     * means Alipay. It starts at 1.
     */
    private int mType=1;
    private WeChatPayPresenter mWeChatPayPresenter;
    private AliPayPayPresenter mAliPayPayPresenter;
    private ChargePresenter mCreatePresenter;
    /**
     * Copy of the last price list. The popup's selected position indexes into it.
     */
    private List<ChargeItemBean> mBeans = new ArrayList<>();
    private MinePresenter mMinePresenter;
    /**
     * 0 means the user is not a VIP. Any other value shows VIP status with its expiry date.
     */
    private int mOpenStatus;
    private String mEndTime;

    @Override
    protected void getIntentData(Intent intent) {
        mOpenStatus = intent.getIntExtra("openstatus", 0);
        // Expected to be present, because initViewsAndEvents calls length() on it.
        mEndTime = intent.getStringExtra("time");
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // Keeps only the first 10 characters. For example, a 19-character "date time" value
        // becomes just its date part.
        if (mEndTime.length() > 10) {
            mEndTime = mEndTime.substring(0, 10);
        }

        mMinePresenter=new MinePresenter(this,this);
        // The reply goes to getInfoSuccess, which loads the avatar.
        mMinePresenter.getInfo(AccountManger.getInstance(mActivity).getUserInfo().getId());

        // Makes the top spacer as tall as the status bar, so the header starts below it.
        viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        // The casts choose which callback interface this presenter reports to. Here the price list
        // goes to getTypeSuccess, and mCreatePresenter below reports order creation to
        // createSuccess.
        mTypePresenter = new ChargePresenter((Context) mActivity, (ChargePresenter.IType) this);
        if (0 == mOpenStatus) {
            tvIsopenVip.setText("您当前未开通VIP");
            tvOpenNote.setText("开通享5大特权");
            tvOpen.setText("立即开通");
        } else {
            tvIsopenVip.setText("VIP");
            tvOpenNote.setText(mEndTime + "到期");
            tvOpen.setText("立即续费");
        }
        mWeChatPayPresenter = new WeChatPayPresenter(mActivity, this);
        // Listens for WeChat payment results. Its removal in onDestroy keeps the listener from
        // outliving the activity.
        PayListenerUtils.getInstance(this).addListener(payResultListener);
        mAliPayPayPresenter = new AliPayPayPresenter(mActivity, this);
        mCreatePresenter = new ChargePresenter((Context) mActivity, (ChargePresenter.ICreateOrder) this);
    }

    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            // Tells other screens to reload the user's info, then opens the success page with
            // method 1 and closes this screen.
            EventBus.getDefault().post("REFRESH_MINE_INFO_DATA");
            Goto.goPaySuccess(MemberCenterActivity.this, 1, "vip");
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
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_buy_record, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy_record:
                Goto.goBuyVipRecord(mActivity);
                break;
            case R.id.tv_open:

                // Asks for the price list with type "3". The answer arrives in getTypeSuccess.
                mTypePresenter.getType("3");
                break;
        }
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        ImageLoaderUtils.display(mActivity,ivHeader,bean.getHead_img());
    }

    @Override
    public void getInfoFail(String error) {

    }

    private void showPop(List<ChargeItemBean> beans) {
        // The popup can only report a selection after getTypeSuccess has refilled mBeans, so
        // valuePosition always indexes the same list the popup shows.
        BuyVipPopup popup = new BuyVipPopup(this, beans, new BuyVipPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int valuePosition, int type) {
                // Popup type 0 selects Alipay (mType 2), and type 1 selects WeChat (mType 1). Any
                // other value keeps the previous method.
                if (0 == type) {
                    mType = 2;
                } else if (1 == type) {
                    mType = 1;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Order type "4", plus the chosen item's id and price. pay_type follows mType: for
                // example, mType 2 sends "alipay".
                map.put("order_type", "4");
                map.put("product_id", mBeans.get(valuePosition).getId());
                map.put("payable_money", mBeans.get(valuePosition).getMoney());
                map.put("pay_type", mType == 1 ? "wxpay" : "alipay");
                mCreatePresenter.createOrder(map);
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    @Override
    public void getTypeSuccess(List<ChargeItemBean> beans) {
        // A null list shows nothing and leaves the previous mBeans unchanged.
        if (null != beans) {
            showPop(beans);
            mBeans.clear();
            mBeans.addAll(beans);
        }
    }

    @Override
    public void getAliPaySuccess(BaseResponseBean bean) {
        if (null != bean) {
            // The response data is the signed order string that is handed straight to the Alipay
            // SDK.
            aliPay(bean.getData());
        }
    }

    @Override
    public void createSuccess(BaseResponseBean bean) {
        if (null != bean) {
            // The new order's "order_sn" is sent to the presenter for the method chosen in the
            // popup. If mType is neither 1 nor 2, nothing is paid.
            String code = JSONUtils.getNoteJson(bean.getData(), "order_sn");
            if (1 == mType) {
                mWeChatPayPresenter.getWeChat(code);
            } else if (2 == mType) {
                mAliPayPayPresenter.getAliPay(code);
            }
        }
    }

    @Override
    public void getWeChatSuccess(WxPayBean bean) {
        wxPay(bean);
    }

    /**
     * 调起微信支付
     */
    private void wxPay(WxPayBean bean) {
        // Registers the server-supplied app id before sending the request. Every request field
        // comes from the server's bean except packageValue, which is always "Sign=WXPay". The
        // result comes back through payResultListener.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    /**
     * 调起支付宝支付
     *
     * @param orderInfo
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                boolean rsa2 = true; //是否采用rsa2
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, rsa2);
                // Back on the UI thread, a "resultStatus" of "9000" counts as success. It shows
                // the success page with method 2, posts the refresh event and closes the screen.
                // Any other status toasts a cancel message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //可以在支付宝给的Map中拿到相关的结果做处理
                        if (result.get("resultStatus").equals("9000")) {
                            toast("支付成功！");
                            Goto.goPaySuccess(MemberCenterActivity.this, 2, "vip");
                            EventBus.getDefault().post("REFRESH_MINE_INFO_DATA");
                            finish();
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(payResultListener);
    }
}
