/*
 * Sends the account requests (password login, code login, code request and check, registration and
 * a single-page fetch) and reports results through one of four callback interfaces. Each method
 * replaces the inherited requestInfo with a new request for its endpoint key, adds form fields and
 * calls post with an anonymous listener. The constructor used decides which callback field is set.
 * A presenter built for one interface therefore only serves the methods that report to it.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.model.UserDataInfo;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.mine.bean.SinglePageBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;

public class AccountPresenter extends BasePresenter {

    /**
     * Only the ILogin constructor sets this field. login, codeLogin, register and getSinglePage
     * all report through it, and it stays null for presenters built with either of the other
     * constructors.
     */
    private ILogin mILogin;
    private IGetVerifyCode mIGetVerifyCode;
    private IVerifyCode mIVerifyCode;

    /**
     * Overload resolution follows the static type of the second argument, so a view that
     * implements two of these interfaces must cast to choose one.
     */
    public AccountPresenter(Context context, ILogin iLogin) {
        super(context);
        this.mILogin = iLogin;
    }

    public AccountPresenter(Context context, IGetVerifyCode iGetVerifyCode) {
        super(context);
        this.mIGetVerifyCode = iGetVerifyCode;
    }

    public AccountPresenter(Context context, IVerifyCode iVerifyCode) {
        super(context);
        this.mIVerifyCode = iVerifyCode;
    }


    //手机号码密码登录
    public void login(String mobile, String pwd) {
        // requestInfo is shared by every method of this presenter, so each call overwrites the
        // previous request before posting.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78dbfd977cf", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("password", pwd);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                // The object under the userinfo key in the response data is parsed as UserInfo and
                // handed straight to the view.
                UserInfo userInfo = JSONUtils.parserObject(baseBean.getData(), "userinfo", UserInfo.class);
                mILogin.LoginSuccess(userInfo);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
                // Failures reach the view unchanged, with the status code, response, exception and
                // message.
                mILogin.LoginError(httpResponseCode, baseBean, e, msg);
            }
        });
    }

    //手机号码验证码登录
    public void codeLogin(String mobile, String code) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5c78dca45ebc1", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                UserInfo userInfo = JSONUtils.parserObject(baseBean.getData(), "userinfo", UserInfo.class);
                mILogin.LoginSuccess(userInfo);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
                mILogin.LoginError(httpResponseCode, baseBean, e, msg);
            }
        });
    }

    //获取验证码
    public void getVerifyCode(String mobile, int type, String user_id, String areaCode) {
        // Only types 4 and 7 pass true as the second argument to getRequestInfo; every other type
        // passes false.
        if(4 == type || 7 == type) {
            requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5b5bdc44796e8", true);
        } else {
            requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5b5bdc44796e8", false);
        }

        requestInfo.put("mobile", mobile);
        // Here type is sent as a string, while verifyCode puts it as an int.
        requestInfo.put("type", type + "");
        requestInfo.put("user_id", user_id);
        // is_test is sent as 1 on every code request.
        requestInfo.put("is_test", "1");

        // This request posts with false as its first argument, unlike the other requests in this
        // class.
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIGetVerifyCode.onGetVerifyCodeSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
                // The view gets no callback on failure. A toast appears only when the message has
                // text, and otherwise the failure is silent.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(context, msg);
                }
            }
        });
    }

    /**
     * 验证验证码
     */
    public void verifyCode(String mobile, String verifyCode, int type) {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5f6db4db8abcf", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", verifyCode);
        requestInfo.put("type", type);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIVerifyCode.verifyCodeSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
                // Here the toast is shown without the emptiness check used in getVerifyCode.
                ToastUtil.show(context, msg);
            }
        });
    }

    /**
     * Registration reports success through LoginSuccess with the parsed userinfo, the same path
     * both logins use; auth_id is sent as the type field.
     */
    public void register(String phone, String verifyCode, String newPassword, String inviteCode, int auth_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cad9f63e4f94", false);
        requestInfo.put("mobile", phone);
        requestInfo.put("code", verifyCode);
        requestInfo.put("password", newPassword);
        requestInfo.put("type", auth_id);
        // invite_code is left out entirely when the caller passes null or an empty string.
        if(!TextUtils.isEmpty(inviteCode)) {
            requestInfo.put("invite_code", inviteCode);
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                UserInfo userInfo = JSONUtils.parserObject(baseBean.getData(), "userinfo", UserInfo.class);
                mILogin.LoginSuccess(userInfo);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
                mILogin.LoginError(httpResponseCode, baseBean, e, msg);
            }
        });
    }

    public void getSinglePage() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ec716e36a8", false);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                // The whole data string is parsed as a SinglePageBean. Failures are ignored, so
                // the view hears nothing.
                mILogin.getSinglePageSuccess(JSONUtils.jsonString2Bean(baseBean.getData(),SinglePageBean.class));
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    public interface ILogin {
        void LoginSuccess(UserInfo info);
        /**
         * This default does nothing, so ILogin implementers that never call getSinglePage need not
         * override it.
         */
        default void getSinglePageSuccess(SinglePageBean info){};
        void LoginError(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg);
    }

    public interface IRegister {
        void registerSuccess(UserDataInfo userDataInfo);

        void registerError(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg);
    }

    public interface IGetVerifyCode {
        void onGetVerifyCodeSuccess(BaseResponseBean data);
    }

    public interface IVerifyCode {
        void verifyCodeSuccess(BaseResponseBean data);
    }
}
