/*
 * Answers false from both hooks of the network framework's FilterExecuteLinstener for every
 * context, response, sync flag and code, and does no other work.
 */
package com.ixvera.matchmakernet.listener;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.FilterExecuteLinstener;

public class FilterExecuteListener implements FilterExecuteLinstener {

    @Override
    public boolean filterOperation(Context context, BaseResponseBean baseResponseBean, boolean isSync, int code) {
        return false;
    }

    @Override
    public boolean logoutOfDate(BaseResponseBean baseResponseBean, int outofDateCode) {
        return false;
    }
}
