/*
 * Submits identity-authentication data and fetches authentication status, reporting success
 * through one of two callbacks. Each method rebuilds the inherited requestInfo for its endpoint
 * key and posts it. The constructor used decides which callback is set, and the other stays null.
 * Both requests drop failures.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.AuthDetailBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;

public class AuthPresenter extends BasePresenter {
    private IAuth mIAuth;
    private IGetAuthDetail mIGetAuthDetail;

    /**
     * Build with this constructor to use auth and with the other to use authStatus, since each
     * success path reads only the field its constructor sets.
     */
    public AuthPresenter(Context context, IAuth auth) {
        super(context);
        this.mIAuth = auth;
    }

    public AuthPresenter(Context context, IGetAuthDetail getAuthDetail) {
        super(context);
        this.mIGetAuthDetail = getAuthDetail;
    }

    public void auth(HashMap<String, Object> map) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d6baaec27b0d", true);
        // The caller's map is copied in whole, so the caller chooses the field names, and the
        // response goes to authSuccess unparsed.
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIAuth.authSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    public void authStatus(String auth_type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d6bb7f4c39ab", true);
        // auth_type is sent as given, and the response data is parsed into an AuthDetailBean
        // before the callback.
        requestInfo.put("auth_type", auth_type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                AuthDetailBean bean = JSONUtils.jsonString2Bean(baseBean.getData(), AuthDetailBean.class);
                mIGetAuthDetail.onGetAuthDetailSuccess(bean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {

            }
        });
    }
    public interface IAuth {
        void authSuccess(BaseResponseBean data);
    }

    public interface IGetAuthDetail {
        void onGetAuthDetailSuccess(AuthDetailBean data);
    }
}
