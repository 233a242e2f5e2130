/*
 * Holds one address entry as String fields, each with a plain getter and setter and no checks.
 * Because it implements Serializable, instances can be put into an Intent or Bundle as
 * Serializable extras. With no serialVersionUID declared, the JVM derives one from the class
 * shape, so adding or removing fields changes it.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.io.Serializable;

public class AddressListBean implements Serializable {
    private String address;
    private String address_id;
    private String city;
    private String district;
    /**
     * The default flag is a String, not a boolean, so callers compare it against the literal value
     * they expect.
     */
    private String is_default;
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

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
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
