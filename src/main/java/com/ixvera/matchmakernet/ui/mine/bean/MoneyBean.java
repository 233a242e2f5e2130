/*
 * Holds wallet money figures as strings: money, total_user_money, withdraw_money, refund_money,
 * bili, the withdrawal handling fee and its type, and the minimum withdrawal amount, plus an int
 * withdraw_count. Only refund_money is normalized, with null stored and read as "". Every other
 * string getter returns null while its field is unset.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class MoneyBean {

    /**
     * Amounts are kept as strings, so any arithmetic on them has to parse the values first.
     */
    private String money;
    private String total_user_money;
    private String withdraw_money;
    private String refund_money;
    private String bili;
    private String withdraw_handling_fee;
    private String withdraw_handling_type;
    private String min_withdraw_money;
    /**
     * A primitive int, so it reads 0 when it is never set.
     */
    private int withdraw_count;

    /**
     * Example: after setRefund_money(null), getRefund_money() returns "", while getMoney() on a
     * fresh instance returns null.
     */
    public String getRefund_money() {
        return refund_money == null ? "" : refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money == null ? "" : refund_money;
    }

    public int getWithdraw_count() {
        return withdraw_count;
    }

    public void setWithdraw_count(int withdraw_count) {
        this.withdraw_count = withdraw_count;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getWithdraw_handling_type() {
        return withdraw_handling_type;
    }

    public void setWithdraw_handling_type(String withdraw_handling_type) {
        this.withdraw_handling_type = withdraw_handling_type;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getTotal_user_money() {
        return total_user_money;
    }

    public void setTotal_user_money(String total_user_money) {
        this.total_user_money = total_user_money;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
