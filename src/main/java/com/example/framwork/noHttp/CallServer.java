package com.example.framwork.noHttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SyncRequestExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 请求队列：在线程池里发请求，结果回到主线程
 */
public class CallServer {
    private static CallServer callServer;

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "CallServer");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    public <T> void add(Context context, final Request<T> request, final HttpCallBack<T> callBack, final int what) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = SyncRequestExecutor.INSTANCE.execute(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!response.isSucceed()) {
                            callBack.onFailed(what, response.getException(), "网络连接失败，请检查网络");
                        } else if (response.responseCode() >= 400) {
                            callBack.onFailed(what, new Exception("HTTP " + response.responseCode()), "服务器错误(" + response.responseCode() + ")");
                        } else {
                            callBack.onSucceed(what, response.get());
                        }
                        callBack.onFinish();
                    }
                });
            }
        });
    }
}
