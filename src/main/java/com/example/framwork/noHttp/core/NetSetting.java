package com.example.framwork.noHttp.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局网络设置：公共请求头（如 user-token）随每个请求发送
 */
public class NetSetting {
    private static NetSetting instance;

    private Map<String, Object> headers = new HashMap<>();

    public static synchronized NetSetting getInstance() {
        if (instance == null) {
            instance = new NetSetting();
        }
        return instance;
    }

    public void setHeaders(Map<String, Object> headers) {
        this.headers = new HashMap<>(headers);
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }
}
