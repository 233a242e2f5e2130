/*
 * Loads the selectable gifts and sends a gift to another user, both through the request setup and
 * post helper that every presenter here shares. Each constructor sets one callback and leaves the
 * other null. An instance built with IGetType should therefore only call getType, and one built
 * with ISubmit should only call submit.
 */
package com.ixvera.matchmakernet.ui.circle.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.home.bean.SystemGiftBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class GiftPresenter extends BasePresenter {
    private ISubmit mISubmit;

    public GiftPresenter(Context context, ISubmit iSubmit) {
        super(context);
        this.mISubmit = iSubmit;
    }

    private IGetType mIGetType;

    public GiftPresenter(Context context, IGetType listener) {
        super(context);
        this.mIGetType = listener;
    }

    public void getType() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621f3a2a4f3dd", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is a JSON array mapped straight to SystemGiftBean items, and no
                // paging fields are read.
                mIGetType.getTypeSuccess(JSONUtils.jsonString2Beans(baseResponseBean.getData(), SystemGiftBean.class));
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }

    /**
     * All four values are always sent. roomId is not checked for emptiness, unlike activity_id in
     * ReportPresenter.
     */
    public void submit(String to_user_id, String gift_id, int state, String roomId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("622719022463c", true);
        requestInfo.put("to_user_id", to_user_id);
        requestInfo.put("gift_id", gift_id);//礼物id
        requestInfo.put("state", state);//礼物类型 0-金币 1-钻石
        requestInfo.put("room_id", roomId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The raw response is handed to the caller, which reads the outcome itself.
                mISubmit.submitSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int httpCode, BaseResponseBean baseRespInfo, Exception exception, String message) {

            }
        });
    }


    public interface IGetType {
        void getTypeSuccess(List<SystemGiftBean> list);
    }

    public interface ISubmit {
        void submitSuccess(BaseResponseBean baseResponseBean);
    }

}
