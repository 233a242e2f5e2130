/*
 * Extends BaseResponse with one public String field, data, that callers read and write directly.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import com.example.framwork.noHttp.Bean.BaseResponse;

public class TestResponse extends BaseResponse {
    public String data;
}
