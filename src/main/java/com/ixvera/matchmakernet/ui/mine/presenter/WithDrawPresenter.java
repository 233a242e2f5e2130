/*
 * Sends a withdrawal and loads the available withdrawal types, each reported to its own listener.
 * Each of the two constructors sets one listener, so an instance serves either withdraw with
 * IWithDraw or getType with IType; only success is passed on.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.WithDrawItemBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class WithDrawPresenter extends BasePresenter {
    private IWithDraw mIWithDraw;
    private IType mIType;

    public WithDrawPresenter(Context mContext, IWithDraw mIWithDraw) {
        super(mContext);
        this.mIWithDraw = mIWithDraw;
    }

    public WithDrawPresenter(Context mContext, IType mIType) {
        super(mContext);
        this.mIType = mIType;
    }

    /**
     * 提现
     *
     * @param withdrawalsType
     */
    public void withdraw(String num, int withdrawalsType) {
        // num is sent under the key withdraw_id and withdrawalsType under type.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ce25d5e1ffb8", true);
        requestInfo.put("withdraw_id", num);
        requestInfo.put("type", withdrawalsType);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The raw response bean goes to the view, which reads the outcome from it.
                mIWithDraw.withdrawSuccess(bean);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {

            }
        });
    }

    public interface IWithDraw {
        void withdrawSuccess(BaseResponseBean bean);
    }

    public void getType() {
        // Uses GET with no parameters of its own.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff560e8c3278", true);
        get(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // data is a bare JSON array, so each element maps to a WithDrawItemBean without a
                // wrapping key.
                List<WithDrawItemBean> beans = JSONUtils.jsonString2Beans(bean.getData(), WithDrawItemBean.class);
                mIType.getTypeSuccess(beans);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }
        });
    }

    /**
     * Callback for getType.
     */
    public interface IType {
        void getTypeSuccess(List<WithDrawItemBean> beans);
    }
}
