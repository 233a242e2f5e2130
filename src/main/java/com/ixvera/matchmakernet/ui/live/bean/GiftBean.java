/*
 * Holds two RoomGiftBean values of the same shape, pk_room_id and room_id; either is null until
 * set, so check both before reading.
 */
package com.ixvera.matchmakernet.ui.live.bean;

public class GiftBean {
    private RoomGiftBean pk_room_id;
    private RoomGiftBean room_id;

    public RoomGiftBean getPk_room_id() {
        return pk_room_id;
    }

    public void setPk_room_id(RoomGiftBean pk_room_id) {
        this.pk_room_id = pk_room_id;
    }

    public RoomGiftBean getRoom_id() {
        return room_id;
    }

    public void setRoom_id(RoomGiftBean room_id) {
        this.room_id = room_id;
    }

    public static class RoomGiftBean {
        /**
         * A double, so both whole amounts and fractions are kept; callers format it for display.
         */
        private double gift;
        private String id;

        public double getGift() {
            return gift;
        }

        public void setGift(double gift) {
            this.gift = gift;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
