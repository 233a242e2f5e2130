package com.example.framwork.noHttp.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 单一后台线程，用于解析返回数据
 */
public class BackgroundThread {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BackgroundThread");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
