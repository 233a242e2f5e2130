/*
 * Uploads several images in one request and returns the server's records for them to an IUploadImg
 * view, together with a type chosen by the caller.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.UploadImgBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class UploadImgPresenter extends BasePresenter {


    private IUploadImg mIUploadImg;

    public UploadImgPresenter(Context mContext, IUploadImg imUploadImg) {
        super(mContext);
        this.mIUploadImg = imUploadImg;
    }

    public void imgListUpload(List<String> imgs, final int type) {
        // Unlike the other requests in these presenters, getRequestInfo gets false as its second
        // argument.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5d5fa8984f0c2", false);
        HashMap<String, Object> map = new HashMap<>();
        // The whole list goes under the single key file[], and the map is handed to the upload
        // call instead of being put on requestInfo.
        map.put("file[]", imgs);
        postImageMoreNoToast("上传图片...", map, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                List<UploadImgBean> beans = JSONUtils.jsonString2Beans(bean.getData(), UploadImgBean.class);
                // type is never sent; it is echoed back unchanged so the caller can tell which
                // upload finished.
                mIUploadImg.uploadSuccess(beans, type);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean bean, Exception e, String msg) {
                // Failure falls back to the listener's default handling and does not reach the
                // view.
                super.requestFailed(requestCode, bean, e, msg);
            }
        });
    }

    public interface IUploadImg {
        void uploadSuccess(List<UploadImgBean> beans, int type);
    }
}
