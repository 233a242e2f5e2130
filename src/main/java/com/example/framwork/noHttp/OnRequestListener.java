package com.example.framwork.noHttp;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

public interface OnRequestListener<T extends BaseResponseBean> {

    void requestSuccess(T bean);

    void requestFailed(int code, T bean, Exception e, String msg);

    void requestFinish();
}
