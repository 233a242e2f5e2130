/*
 * Has the same shape as CancelOrderBean, an id, a reason and a select flag starting false. It is a
 * separate type, though, so one cannot be passed where the other is expected.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class CancellationBean {
    private String id;
    private String reason;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
