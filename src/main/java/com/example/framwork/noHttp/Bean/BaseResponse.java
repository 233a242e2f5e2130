package com.example.framwork.noHttp.Bean;

/**
 * 接口统一返回 {code, msg, data}，data 保存为 JSON 文本，code == 1 为成功
 */
public class BaseResponse extends BaseResponseBean {
    private int code;
    private String msg;
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean isSuccess() {
        return code == 1;
    }
}
