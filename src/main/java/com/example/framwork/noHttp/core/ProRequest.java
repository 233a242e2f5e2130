package com.example.framwork.noHttp.core;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProRequest {

    public static RequestBuilder get(Context context) {
        return new RequestBuilder(context);
    }

    public static class RequestBuilder {
        public Context mContext;
        public String mUrl;
        public Map<String, Object> params = new HashMap<>();
        public Map<String, Object> header;
        public Map<String, List<String>> images = new HashMap<>();
        public boolean isLoading;
        public String mLoadingMessage;

        RequestBuilder(Context context) {
            mContext = context;
            header = new HashMap<>(NetSetting.getInstance().getHeaders());
        }

        public RequestBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public RequestBuilder setLoading(boolean loading) {
            isLoading = loading;
            return this;
        }

        public AbstractRequest build() {
            return new NoHttpRequestImpl(this);
        }
    }
}
