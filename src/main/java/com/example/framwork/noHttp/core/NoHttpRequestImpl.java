/*
 * Sends the request described by a ProRequest.RequestBuilder through NoHttp. Each public request
 * method builds a StringRequest for the builder's URL with form parameters, a JSON body or file
 * parts, copies the builder's headers onto it, and hands it to execute or executeNew. Both enqueue
 * the request with CallServer, show and later hide a progress indicator on a QuickActivity, and
 * move response parsing onto BackgroundThread. execute feeds CallBackResolve.parseSuccess, which
 * ends in the code/msg envelope check, while executeNew feeds parseNewSuccess, which delivers the
 * parsed object itself.
 */
package com.example.framwork.noHttp.core;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.noHttp.HttpCallBack;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * noHttp具体执行类
 */
public class NoHttpRequestImpl extends AbstractRequest {
    public static final String TAG = "myLog";

    /**
     * Read each time a request method runs for its URL, params, headers, file paths, context and
     * loading flag.
     */
    private ProRequest.RequestBuilder requestBuilder;

    public NoHttpRequestImpl(ProRequest.RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void getAsync(final ICallback listener) {
        final Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        // Header values are written with toString(), so non-string values are sent as their text
        // form.
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    @Override
    public void postAsync(final ICallback listener) {
        final Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    @Override
    public void postBodyAsync(ICallback listener) {
        // The params map is serialized with fastjson and sent as an application/json body; unlike
        // postAsync, it is not added as form fields.
        String body = JSON.toJSONString(requestBuilder.params);
        final Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.setDefineRequestBody(body, "application/json");
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    @Override
    public void uploadFiles(final ICallback listener) {
        final Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        // Maps each form key to a list of paths, and each accepted path becomes a file part under
        // that key.
        Map<String, List<String>> filePaths = requestBuilder.images;
        if (filePaths.size() != 0) {
            Iterator<Map.Entry<String, List<String>>> it = filePaths.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<String>> next = it.next();
                for (int i = 0; i < next.getValue().size(); i++) {
                    if (next.getValue() != null && !TextUtils.isEmpty(next.getValue().get(i)) && !next.getValue().get(i).startsWith("http")) {
                        request.add(next.getKey(), new FileBinary(new File(next.getValue().get(i))));
                    }
                }
            }
        }
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        execute(request, listener);
    }

    @Override
    public void getNewAsync(ICallback callback) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        // Same request as getAsync, but the response goes through executeNew, so the callback
        // receives the parsed object instead of an envelope check.
        executeNew(request, callback);
    }

    @Override
    public void postNewAsync(ICallback callback) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        executeNew(request, callback);
    }

    @Override
    public void postNewBodyAsync(ICallback callback) {
        String body = JSON.toJSONString(requestBuilder.params);
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.setDefineRequestBody(body, "application/json");
        for (Map.Entry entry : requestBuilder.header.entrySet()) {
            request.addHeader((String) entry.getKey(),entry.getValue().toString());
        }
        executeNew(request, callback);
    }


    public void execute(Request<String> request, final ICallback listener) {
        // Logging and showing progress happen before enqueuing, so the indicator is visible while
        // the request is in flight; onFinish hides it again.
        NetLog.logRequest(requestBuilder);
        // 显示进度条
        showActivityProgress(requestBuilder.mContext, requestBuilder.isLoading, requestBuilder.mLoadingMessage);
        // Responses arrive through this HttpCallBack: a success is parsed on another thread, and a
        // failure goes straight to onResolveFail, which itself posts to the main thread.
        CallServer.getRequestInstance().add(requestBuilder.mContext, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int required, final String response) {
                NetLog.logResponse(requestBuilder, response);
                // 解析回调
                final ICallback callback = listener;

                // 解析放在子线程
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs off the thread that delivered the response; ICallback then
                        // reposts the final onSuccess or onFail onto the main thread.
                        CallBackResolve.parseSuccess(response, callback);
                    }
                });
            }

            @Override
            public void onFailed(int required, Exception e, String failedMsg) {
                final ICallback callback = listener;
                // The failure text is passed on with ERROR_CODE_DEFAULT; the exception itself is
                // not forwarded.
                callback.onResolveFail(ICallback.ERROR_CODE_DEFAULT, failedMsg);
            }

            @Override
            public void onFinish() {
                // 隐藏进度条
                hideActivityProgress(requestBuilder.mContext, requestBuilder.isLoading);
            }
        }, 0);
    }

    public void executeNew(Request<String> request, final ICallback listener) {
        NetLog.logRequest(requestBuilder);
        // 显示进度条
        showActivityProgress(requestBuilder.mContext, requestBuilder.isLoading, requestBuilder.mLoadingMessage);

        CallServer.getRequestInstance().add(requestBuilder.mContext, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int required, final String response) {
                NetLog.logResponse(requestBuilder, response);
                // 解析回调
                final ICallback callback = listener;
                BackgroundThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // parseNewSuccess ends in onNewResolveSuccess, so a null parse result
                        // becomes onFail(-999, ...).
                        CallBackResolve.parseNewSuccess(response,callback);
                    }
                });
            }

            @Override
            public void onFailed(int required, Exception e, String failedMsg) {
                final ICallback callback = listener;
                callback.onResolveFail(ICallback.ERROR_CODE_DEFAULT, failedMsg);
            }

            @Override
            public void onFinish() {
                // 隐藏进度条
                hideActivityProgress(requestBuilder.mContext, requestBuilder.isLoading);
            }
        }, 0);

    }


    /***
     * Activity 显示
     *
     * @param context
     * @param anim
     * @param msg
     */
    public void showActivityProgress(Context context, boolean anim, String msg) {
        // Progress appears only when isLoading is set and the context is a QuickActivity; an empty
        // message calls the no-argument showProgress().
        if ((context instanceof QuickActivity) && anim) {
            QuickActivity activity = (QuickActivity) context;
            if (TextUtils.isEmpty(msg)) {
                activity.showProgress();
            } else {
                activity.showProgress(msg);
            }
        }
    }

    /***
     * Activity 隐藏
     *
     * @param context
     * @param anim
     */
    public void hideActivityProgress(Context context, boolean anim) {
        if ((context instanceof QuickActivity) && (anim)) {
            QuickActivity activity = (QuickActivity) context;
            // A finishing activity is left alone, so hideProgress is not called while it is being
            // torn down.
            if(activity.isFinishing()){
                return;
            }
            activity.hideProgress();
        }

    }
}
