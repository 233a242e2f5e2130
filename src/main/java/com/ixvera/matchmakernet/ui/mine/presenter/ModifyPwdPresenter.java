/*
 * Sends password, phone-number and payment-password changes to the server, each through its own
 * request key and parameter set. Every method rebuilds the inherited requestInfo, calls post, and
 * on success passes the raw response to the one IModifyPwd callback. The callback carries no hint
 * of which request finished, so a view that starts several kinds of change has to track that
 * itself. Failure handlers are empty, so a failed request produces no callback.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

public class ModifyPwdPresenter extends BasePresenter {

    private IModifyPwd mIModifyPwd;
    public ModifyPwdPresenter(Context context, IModifyPwd mIModifyPwd) {
        super(context);
        this.mIModifyPwd = mIModifyPwd;
    }


    /**
     * now_password is sent under "security_code". The new password is sent twice, under "password"
     * and "password_code", always with the same value.
     */
    public void resetPWDByOld(String now_password, String password) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5da9ab4c4c7af", true);
        requestInfo.put("security_code", now_password);
        requestInfo.put("password", password);
        requestInfo.put("password_code", password);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * Sends no old password and, like resetPWDByOld, puts the one new password under both
     * "password" and "password_code".
     */
    public void resetPWDByPHONE(String password) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62281ae412bd6", true);
        requestInfo.put("password", password);
        requestInfo.put("password_code", password);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The only method that passes false as getRequestInfo's second argument. It sends mobile, code
     * and type together with the new password, and type is sent as the caller's int.
     */
    public void resetPWD(String password, String mobile, String code, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5caeeba9866aa", false);
        requestInfo.put("password", password);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * Success still arrives through modifyPWDSuccess even though no password is involved.
     */
    public void modifyPhone(String mobile, String code, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f6c915d69d1f", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }


    /**
     * Sends pay_password alone, and the view learns of success through the same callback as every
     * other method.
     */
    public void checkPayPWD(String pay_password) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("", true);
        requestInfo.put("pay_password", pay_password);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The value goes out under "set_pay_password", a key no other method uses.
     */
    public void setPayPWD(String set_pay_password) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("", true);
        requestInfo.put("set_pay_password", set_pay_password);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * Sends the current and new pay passwords with type and code, all as strings. The new value is
     * sent once, unlike the login-password methods.
     */
    public void modifyPayPWD(String pay_password, String new_pay_password, String type, String code) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("", true);
        requestInfo.put("pay_password", pay_password);
        requestInfo.put("new_pay_password", new_pay_password);
        requestInfo.put("type", type);
        requestInfo.put("code", code);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The whole response is handed over, so the view reads any message or data it needs from the
     * BaseResponseBean.
     */
    public interface IModifyPwd {
        void modifyPWDSuccess(BaseResponseBean baseResponseBean);
    }
}
