/*
 * Holds a single room_id string, which is null until setRoom_id is called.
 */
package com.ixvera.matchmakernet.ui.live.bean;

public class CreatRoomBean {
    private String room_id;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
