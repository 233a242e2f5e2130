package com.example.framwork.noHttp;

/**
 * CallServer 的回调，都在主线程执行
 */
public interface HttpCallBack<T> {

    void onSucceed(int what, T response);

    void onFailed(int what, Exception e, String failedMsg);

    void onFinish();
}
