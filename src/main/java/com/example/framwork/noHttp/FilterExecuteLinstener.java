package com.example.framwork.noHttp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

public interface FilterExecuteLinstener {

    boolean filterOperation(Context context, BaseResponseBean baseResponseBean, boolean isSync, int code);

    boolean logoutOfDate(BaseResponseBean baseResponseBean, int outofDateCode);
}
