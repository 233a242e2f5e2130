/*
 * Sends two image-path checks to the server and reports their results through RealPersonView.
 * getRealPerson reports only that it succeeded, while getFaceContrast reports an integer code on
 * both success and failure.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnRequestListener;

public class RealPersonPresenter extends BasePresenter {

    private RealPersonView realPersonView;

    public RealPersonPresenter(Context mContext, RealPersonView realPersonView) {
        super(mContext);
        this.realPersonView = realPersonView;
    }

    /**
     * Posts the image path under the key path; success calls the view with no data, and failure is
     * not reported.
     */
    public void getRealPerson(String imgUrl) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6210a78081bcd", true);
        requestInfo.put("path",imgUrl);
        post(true, new OnRequestListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                realPersonView.getRealPerson();
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
            }

            @Override
            public void requestFinish() {

            }
        });
    }

    public void getFaceContrast(String url) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("6210a14c1fb7e", true);
        requestInfo.put("path",url);
        // This post variant takes a progress text instead of the boolean used by getRealPerson.
        post("正在校验...",new OnRequestListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Success forwards the response code and failure forwards requestCode through the
                // same method, so the view can tell the two outcomes apart only by the value.
                realPersonView.getFaceContrast(bean.getCode());
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String url) {
                realPersonView.getFaceContrast(requestCode);
            }

            @Override
            public void requestFinish() {

            }
        });
    }

    /**
     * Both methods have empty defaults, so a view overrides only the one it uses.
     */
    public interface RealPersonView{
        default void getRealPerson(){};
        default void getFaceContrast(int code){};
    }
}
