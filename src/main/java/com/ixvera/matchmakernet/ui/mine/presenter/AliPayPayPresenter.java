/*
 * Fetches Alipay payment parameters for an order and hands the raw response to the view.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

public class AliPayPayPresenter  extends BasePresenter {
    private IAliPay mIAliPay;

    public AliPayPayPresenter(Context context, IAliPay iAlyPlayInfo) {
        super(context);
        mIAliPay = iAlyPlayInfo;
    }

    /**
     * 获取支付宝支付参数
     */
    public void getAliPay(String order_sn) {
        // Only order_sn is sent. The response is passed on unparsed, so the view extracts the
        // payment parameters itself, and a failure produces no callback.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7a088403825", true);
        requestInfo.put("order_sn", order_sn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIAliPay.getAliPaySuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * This interface has a single success callback and no failure method.
     */
    public interface IAliPay {
        void getAliPaySuccess(BaseResponseBean data);
    }
}
