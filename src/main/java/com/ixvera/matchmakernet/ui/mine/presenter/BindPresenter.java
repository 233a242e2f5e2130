/*
 * Sends an account-binding request and fetches the accounts already bound, reporting results
 * through one of two nested listener interfaces. Each constructor stores only one listener and
 * leaves the other field null. A presenter built with IBind should therefore call only bind, and
 * one built with IGetBind only getBind. Both methods fill the inherited requestInfo from
 * BaseRequestInfo with an endpoint key, add their parameters and post it, and the answer arrives
 * in an anonymous OnInterfaceRespListener.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.BindAccountBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;

import java.util.HashMap;

public class BindPresenter extends BasePresenter {

    private IBind mIBind;
    private IGetBind mIGetBind;

    public BindPresenter(Context context, IBind iBind) {
        super(context);
        this.mIBind=iBind;
    }

    public BindPresenter(Context context, IGetBind iGetBind) {
        super(context);
        this.mIGetBind=iGetBind;
    }

    /**
     * 提交账号绑定
     */
    public void bind(HashMap<String, Object> map){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7b7d4007529", true);
        // The caller decides which fields are sent; nothing in the map is checked or filled in
        // here.
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>(){

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Success is toasted here before the listener runs, so bindSuccess is not the only
                // sign of success the user sees.
                ToastUtil.show(context,"绑定成功");
                mIBind.bindSuccess(baseResponseBean);
            }

            // A failed bind calls nothing on mIBind, so the view gets neither bindSuccess nor an
            // error signal.
            @Override
            public void requestFailed(int isGroup, BaseResponseBean baseResponseBean, Exception e, String method) {

            }
        });
    }

    /**
     * 获取绑定好的账号信息
     */
    public void getBind(int accountType){
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d7b9bd1c7d7c", true);
        requestInfo.put("account_type",accountType);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string is parsed by JSONUtils into a single BindAccountBean before
                // being handed on.
                BindAccountBean accountBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), BindAccountBean.class);
                mIGetBind.getBindSuccess(accountBean);
            }

            @Override
            public void requestFailed(int isGroup, BaseResponseBean baseResponseBean, Exception e, String method) {
                // Only the method string from the failure is forwarded; the response bean and the
                // exception are not passed on.
                mIGetBind.getBindError(method);
            }
        });
    }

    public interface IGetBind{
        void getBindSuccess(BindAccountBean bindAccountBean);
        void getBindError(String msg);
    }


    public interface IBind{
        void bindSuccess(BaseResponseBean baseResponseBean);
    }
}
