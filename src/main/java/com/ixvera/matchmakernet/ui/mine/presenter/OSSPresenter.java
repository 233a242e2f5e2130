/*
 * Fetches signing data from the server for later uploads and returns it to the view. onGetOssSign
 * sends a request with no extra parameters, parses the reply's data string into an OssSignBean and
 * passes it to the IGetSign given at construction. A failed request reaches no callback.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.OssSignBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

public class OSSPresenter extends BasePresenter {

    private IGetSign mIGetSign;

    public OSSPresenter(Context context, IGetSign mIGetSign) {
        super(context);
        this.mIGetSign = mIGetSign;
    }

    /**
     * requestInfo is rebuilt on each call, so repeated calls always send the same bare request.
     */
    public void onGetOssSign() {

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("621ed8c9a8aaf", true);
        post(true,new OnInterfaceRespListener<BaseResponseBean>() {


            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                OssSignBean info = JSONUtils.jsonString2Bean(baseResponseBean.getData(), OssSignBean.class);

                mIGetSign.getSignSuccess(info);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * The only callback, so the view is told nothing when the request fails.
     */
    public interface IGetSign {

        void getSignSuccess(OssSignBean info);

    }
}
