package com.example.framwork.mvp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponse;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnRequestListener;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * requestInfo 由 BaseRequestInfo.getRequestInfo(code, flag) 生成：
 * "url" 为完整接口地址，"user_token" 作为请求头 user-token 发送，其余键值作为请求参数。
 * 返回的 {code, msg, data} 解析为 BaseResponse，code == 1 回调 requestSuccess，否则 requestFailed。
 */
public class BasePresenter {
    private static final String KEY_URL = "url";
    private static final String KEY_TOKEN = "user_token";
    private static final String HEADER_TOKEN = "user-token";

    protected Context context;
    protected HashMap<String, Object> requestInfo = new HashMap<>();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void post(boolean showLoading, OnRequestListener<BaseResponseBean> listener) {
        builder(showLoading, null).build().postNewAsync(callback(listener));
    }

    public void post(String loadingMsg, OnRequestListener<BaseResponseBean> listener) {
        builder(true, loadingMsg).build().postNewAsync(callback(listener));
    }

    public void get(boolean showLoading, OnRequestListener<BaseResponseBean> listener) {
        builder(showLoading, null).build().getNewAsync(callback(listener));
    }

    /**
     * 多图上传（multipart）：files 的每个键对应一组本地图片路径
     */
    @SuppressWarnings("unchecked")
    public void postImageMoreNoToast(String loadingMsg, HashMap<String, Object> files, final OnRequestListener<BaseResponseBean> listener) {
        ProRequest.RequestBuilder builder = builder(true, loadingMsg);
        for (Map.Entry<String, Object> entry : files.entrySet()) {
            builder.images.put(entry.getKey(), (List<String>) entry.getValue());
        }
        builder.build().uploadFiles(new ICallback<String>() {
            @Override
            public void onSuccess(String data, String message) {
                BaseResponse response = response(1, message);
                response.setData(data);
                deliver(response, listener);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                deliver(response(errorCode, errorMessage), listener);
            }
        });
    }

    private ProRequest.RequestBuilder builder(boolean showLoading, String loadingMsg) {
        HashMap<String, Object> params = new HashMap<>(requestInfo);
        String url = (String) params.remove(KEY_URL);
        Object token = params.remove(KEY_TOKEN);
        ProRequest.RequestBuilder builder = ProRequest.get(context).setUrl(url).addParams(params).setLoading(showLoading);
        if (token != null) {
            builder.header.put(HEADER_TOKEN, token);
        }
        builder.mLoadingMessage = loadingMsg;
        return builder;
    }

    private ICallback<BaseResponse> callback(final OnRequestListener<BaseResponseBean> listener) {
        return new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                deliver(response, listener);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                deliver(response(errorCode, errorMessage), listener);
            }
        };
    }

    private static BaseResponse response(int code, String msg) {
        BaseResponse response = new BaseResponse();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    private static void deliver(BaseResponse response, OnRequestListener<BaseResponseBean> listener) {
        if (response.isSuccess()) {
            listener.requestSuccess(response);
        } else {
            listener.requestFailed(response.getCode(), response, null, response.getMessage());
        }
        listener.requestFinish();
    }
}
