/*
 * Carries a string key and a typed payload, plus optional request and result codes, as one event
 * object.
 */
package com.ixvera.matchmakernet.utils;

public class MessageEvent<T> {

    private String key;

    private T data;
    private int requesCode;
    private int resultCode;

    /**
     * This constructor leaves requesCode and resultCode at 0, so a receiver cannot tell an unset
     * code from a real code of 0.
     */
    public MessageEvent(String key,T data) {
        this.key = key;
        this.data = data;
    }
    public MessageEvent(String key,T data,int requesCode, int resultCode) {
        this.key = key;
        this.data = data;
        this.requesCode = requesCode;
        this.resultCode = resultCode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getRequesCode() {
        return requesCode;
    }

    public void setRequesCode(int requesCode) {
        this.requesCode = requesCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
