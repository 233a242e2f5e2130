/*
 * Holds two strings, sig and tencent_id, each with a plain getter and setter; both are null until
 * set.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class SerViceInfoBean {
    private String sig;
    private String tencent_id;

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }


    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }



}
