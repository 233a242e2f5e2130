package com.example.framwork.noHttp.core;

import android.util.Log;

public class NetLog {
    private static final String TAG = "NetLog";

    public static void logRequest(ProRequest.RequestBuilder builder) {
        Log.d(TAG, "request: " + builder.mUrl + " header: " + builder.header + " params: " + builder.params + " files: " + builder.images);
    }

    public static void logResponse(ProRequest.RequestBuilder builder, String response) {
        Log.d(TAG, "response: " + builder.mUrl + " -> " + response);
    }
}
