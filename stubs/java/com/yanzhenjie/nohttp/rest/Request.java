// Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp), which no registry serves: only the members the app calls.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** Each entry is {key, String or Binary}; a key may repeat. */
    final List<Object[]> params = new ArrayList<>();
    String definedBody;
    String definedContentType;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> add(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                this.params.add(new Object[]{entry.getKey(), value instanceof Binary ? value : String.valueOf(value)});
            }
        }
        return this;
    }

    public Request<T> add(String key, Binary binary) {
        params.add(new Object[]{key, binary});
        return this;
    }

    public Request<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public void setDefineRequestBody(String body, String contentType) {
        definedBody = body;
        definedContentType = contentType;
    }

    public String url() {
        return url;
    }

    public abstract T parseResponse(byte[] responseBody);
}
