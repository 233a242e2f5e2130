package com.example.framwork.noHttp;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

public abstract class OnInterfaceRespListener<T extends BaseResponseBean> implements OnRequestListener<T> {

    @Override
    public abstract void requestSuccess(T bean);

    /**
     * 默认提示错误信息
     */
    @Override
    public void requestFailed(int code, T bean, Exception e, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestFinish() {
    }
}
