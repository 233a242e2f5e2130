/*
 * Requests data for an order number and passes it to an IWeChat view, parsed as a WxPayBean; only
 * success is reported.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.WxPayBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class WeChatPayPresenter extends BasePresenter {

    private IWeChat mIWeChat;

    public WeChatPayPresenter(Context mContext, IWeChat mIWeChat) {
        super(mContext);
        this.mIWeChat = mIWeChat;
    }

    public void getWeChat(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7868c138418", true);
        // The order is identified only by order_sn.
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The whole data string maps to one WxPayBean, and the view receives that bean and
                // nothing else from the response.
                WxPayBean wxPayBean = JSONUtils.jsonString2Bean(bean.getData(), WxPayBean.class);
                mIWeChat.getWeChatSuccess(wxPayBean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * This callback has no failure method, so a failed request leaves the view without any call.
     */
    public interface IWeChat {
        void getWeChatSuccess(WxPayBean wxPayBean);
    }
}
