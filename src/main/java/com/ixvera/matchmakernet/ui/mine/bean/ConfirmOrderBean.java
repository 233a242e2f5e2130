/*
 * Groups the data of an order confirmation: one AddressBean, a list of GoodsBean and a goods_price
 * String. The price is stored as given and is not derived from the goods list here, so changing
 * quantities does not update it. The nested types are plain holders with getters and setters and
 * no checks.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.util.List;

public class ConfirmOrderBean {
    /**
     * Null until set, so callers reading address fields have to check it first.
     */
    private AddressBean address;
    /**
     * setGoods stores the reference as passed without copying, so later changes to the caller's
     * list show through here.
     */
    private List<GoodsBean> goods;
    private String goods_price;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * Matches AddressListBean field for field, except that it has no is_default and does not
     * implement Serializable. It therefore cannot go into an Intent as a Serializable extra, and
     * it must be copied field by field to become an AddressListBean.
     */
    public static class AddressBean {
        private String address;
        private String address_id;
        private String city;
        private String district;
        private String label_name;
        private String mobile;
        private String name;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    public static class GoodsBean {
        private String key_name;
        private String name;
        /**
         * Quantity and unit price are both Strings, so a line total needs parsing: number 2 and
         * shop_price 9.90 give 19.80.
         */
        private String number;
        private String shop_price;
        private String thumb;

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
