/*
 * Holds a bound account as three Strings, account_type, qrcode and true_name, with plain getters
 * and setters. account_type is not converted to a number or enum here.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class BindAccountBean {
    private String account_type;
    private String qrcode;
    private String true_name;

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
