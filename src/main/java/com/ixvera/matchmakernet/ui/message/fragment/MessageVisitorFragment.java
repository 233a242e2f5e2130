/*
 * Shows the paged list of users who viewed the current account, switches between that list and a
 * VIP purchase prompt based on the cached VIP flag, and runs the purchase in place. Listing works
 * like the follow list: mPage is reset on resume, on refresh and on the refresh EventBus message,
 * advanced on load-more and stepped back on failure, and getListSuccess replaces or appends
 * adapter data. Buying is a chain of callbacks: a tap on ll_go_open fetches packages,
 * getTypeSuccess shows VisitorBuyVipPopup, the selection creates an order, and createSuccess picks
 * WeChat or Alipay by mType and starts that SDK with the returned parameters. WeChat results come
 * back through the registered PayResultListener and Alipay results through the worker thread in
 * aliPay; both reload page 1 on success.
 */
package com.ixvera.matchmakernet.ui.message.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.ixvera.matchmakernet.ui.message.adapter.MessageVisitorAdapter;
import com.ixvera.matchmakernet.ui.message.pop.VisitorBuyVipPopup;
import com.ixvera.matchmakernet.ui.mine.bean.ChargeItemBean;
import com.ixvera.matchmakernet.ui.mine.bean.VisitorBean;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.ixvera.matchmakernet.ui.mine.presenter.AliPayPayPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.ChargePresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.VisitorPresenter;
import com.ixvera.matchmakernet.ui.mine.presenter.WeChatPayPresenter;
import com.ixvera.matchmakernet.utils.PayListenerUtils;
import com.ixvera.matchmakernet.utils.PayResultListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>名称：MessageVisitorFragment </p>
 */
public class MessageVisitorFragment extends BaseFragment implements VisitorPresenter.IList, ChargePresenter.IType, WeChatPayPresenter.IWeChat, AliPayPayPresenter.IAliPay, ChargePresenter.ICreateOrder {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_go_open)
    TextView tvGoOpen;
    @BindView(R.id.ll_go_open)
    LinearLayout llGoOpen;
    @BindView(R.id.rl_open_no)
    RelativeLayout rlOpenNo;
    private VisitorPresenter mListPresenter;
    private MessageVisitorAdapter mMessageVisitorAdapter;
    private int mPage = 1;
    private ChargePresenter mTypePresenter;
    private ChargePresenter mCreatePresenter;
    private WeChatPayPresenter mWeChatPayPresenter;
    private AliPayPayPresenter mAliPayPayPresenter;
    /**
     * Packages from the last getTypeSuccess; the position chosen in the popup indexes into this
     * list when the order is built.
     */
    private List<ChargeItemBean> mBeans = new ArrayList<>();
    /**
     * Set by the popup selection and read later in createSuccess; it keeps its previous value if
     * the popup reports a payPosition other than 0 or 1.
     */
    private int mType = 1;  //1:微信支付方式   2:支付宝支付方式
    /**
     * Receives WeChat payment results while registered with PayListenerUtils (from
     * initViewsAndEvents until onDestroy); on success it reloads page 1 and swaps the purchase
     * prompt for the list.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            toast("支付成功");
            mPage = 1;
            mListPresenter.getList(mPage);
            rlOpenNo.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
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
    protected boolean isUseEventBus() {
        // Opts this fragment into EventBus handling in the base class; refresh(String) is its
        // subscriber.
        return true;
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads from page 1.
        mPage = 1;
        // mListPresenter is created in initViewsAndEvents, which must have run before this first
        // resume.
        mListPresenter.getList(mPage);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_visitor;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mWeChatPayPresenter = new WeChatPayPresenter(mActivity, this);
        // Registered here and removed in onDestroy, so WeChat results reach this fragment for as
        // long as it exists.
        PayListenerUtils.getInstance(mActivity).addListener(payResultListener);
        mAliPayPayPresenter = new AliPayPayPresenter(mActivity, this);
        // The two ChargePresenter instances differ only in which callback interface the cast gives
        // them: order creation or package types.
        mCreatePresenter = new ChargePresenter(mActivity, (ChargePresenter.ICreateOrder) this);
        mTypePresenter = new ChargePresenter(mActivity, (ChargePresenter.IType) this);
        mListPresenter = new VisitorPresenter(mActivity, this);
        mMessageVisitorAdapter = new MessageVisitorAdapter();
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvList.setAdapter(mMessageVisitorAdapter);
        mMessageVisitorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The visitor's numeric id is turned into a string by concatenating it
                        // with "" before the personal page is opened.
                        Goto.goPersonalPage(mActivity, mMessageVisitorAdapter.getItem(position).getId() + "");
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; unlike the follow list, it does not call
                // setEnableLoadMore.
                mPage = 1;
                mListPresenter.getList(mPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; getListFail steps it back on failure.
                mPage += 1;
                mListPresenter.getList(mPage);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Bound to ll_go_open by the generated binding; requests the packages with the fixed type "3",
     * and the result arrives in getTypeSuccess.
     */
    @OnClick(R.id.ll_go_open)
    public void onClick() {
        //获取vip
        mTypePresenter.getType("3");
    }

    //获取买会员的套餐
    private void showPop(List<ChargeItemBean> list) {
        // The popup reports the chosen package index and a payment index: payPosition 0 sets mType
        // 2 (Alipay) and 1 sets mType 1 (WeChat).
        VisitorBuyVipPopup popup = new VisitorBuyVipPopup(mActivity, list, new VisitorBuyVipPopup.OnSelectValueListener() {
            @Override
            public void onSelect(int position, int payPosition) {
                if (payPosition == 0) {
                    mType = 2;  //支付宝支付方式
                } else if (payPosition == 1) {
                    mType = 1; //微信支付方式
                }
                // Product id and price come from mBeans at the chosen position, and pay_type comes
                // from mType; for example, payPosition 1 gives "wxpay". The result arrives in
                // createSuccess.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("order_type", "4");
                hashMap.put("product_id", mBeans.get(position).getId());
                hashMap.put("payable_money", mBeans.get(position).getMoney());
                hashMap.put("pay_type", mType == 1 ? "wxpay" : "alipay");
                mCreatePresenter.createOrder(hashMap);
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    //获取谁看过我列表接口
    @Override
    public void getListSuccess(List<VisitorBean> beans, int pages) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // The cached VIP flag decides which container is visible on every success: vip == 1 shows
        // the refresh list, and any other value shows the purchase prompt rlOpenNo.
        if (AccountManger.getInstance(getContext()).getUserInfo().getVip() == 1) {
            refreshLayout.setVisibility(View.VISIBLE);
            rlOpenNo.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            rlOpenNo.setVisibility(View.VISIBLE);
        }
        // Fewer than 10 items marks the last page; a page of 10 or more keeps load-more active.
        if (beans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // When pages is 0, the empty view is shown and the method returns without changing the
        // adapter data.
        if (pages == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvList.setVisibility(View.GONE);
            return;
        } else if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
            mMessageVisitorAdapter.addNewData(beans);
        } else {
            mMessageVisitorAdapter.addData(beans);
        }
        mMessageVisitorAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListFail(int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the load-more increment so the failed page is retried; page 1 is never lowered.
        if (mPage > 1) {
            mPage -= 1;
        }
        // A failure with code 0 hides the list and shows rlOpenNo, the same layout getListSuccess
        // uses when the VIP flag is not 1.
        if (code == 0) {
            refreshLayout.setVisibility(View.GONE);
            rlOpenNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTypeSuccess(List<ChargeItemBean> data) {
        // The popup is shown before mBeans is refilled, but its selection callback reads mBeans
        // only after the user picks, by which time the list holds these packages.
        if (null != data) {
            showPop(data);
            mBeans.clear();
            mBeans.addAll(data);
        }
    }


    //aliPay 支付宝支付接口
    @Override
    public void getAliPaySuccess(BaseResponseBean data) {
        if (null != data) {
            // The raw data field of the response is passed to the Alipay SDK as the order string.
            final String orderInfo = data.getData();
            aliPay(orderInfo);
        }
    }

    @Override
    public void createSuccess(BaseResponseBean data) {
        if (null != data) {
            // order_sn is read from the JSON in data and passed to the payment presenter that
            // mType selects; any other mType value requests nothing.
            String order_sn = JSONUtils.getNoteJson(data.getData(), "order_sn");
            if (1 == mType) {  //微信
                //获取支付参数
                mWeChatPayPresenter.getWeChat(order_sn);

            } else if (2 == mType) { //支付宝
                //支付宝支付的订单号
                mAliPayPayPresenter.getAliPay(order_sn);

            }
        }
    }

    //wxPay 微信支付接口
    @Override
    public void getWeChatSuccess(WxPayBean data) {
        wxPay(data);
    }

    //微信支付
    private void wxPay(WxPayBean data) {
        IWXAPI api;
        // The API object is created without an app id and then registered with the app id from the
        // server response before the request is sent.
        api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        // A fixed package value that the WeChat Pay SDK expects for app payments; the other fields
        // are copied from the server's signed response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Hands the request to WeChat; the outcome comes back through payResultListener, not here.
        api.sendReq(req);
    }

    //支付宝支付
    private void aliPay(String orderInfo) {
        final String orderInf = orderInfo;
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result is posted back to the UI thread before views are touched.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInf, true);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resultStatus "9000" is Alipay's success code; every other status is
                        // reported as cancelled.
                        if (result.get("resultStatus").equals("9000")) {
                            toast("支付成功！");
                            mPage = 1;
                            mListPresenter.getList(mPage);
                            rlOpenNo.setVisibility(View.GONE);
                            rlvList.setVisibility(View.VISIBLE);
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };
        // 创建子线程运行payRunnable
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe
    public void refresh(String msg) {
        super.onEventMainThread(msg);
        if (msg.equals("REFRESH_MINE_INFO_DATA")) {
            mPage = 1;
            mListPresenter.getList(1);
            rlOpenNo.setVisibility(View.GONE);
            rlvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the WeChat listener added in initViewsAndEvents so PayListenerUtils stops
        // calling into this fragment.
        PayListenerUtils.getInstance(mActivity).removeListener(payResultListener);
    }
}
