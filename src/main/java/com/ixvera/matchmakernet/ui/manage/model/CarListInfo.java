/*
 * Serializable record of one vehicle: its ID, type code, display type name and plate number, all
 * held as strings.
 */
package com.ixvera.matchmakernet.ui.manage.model;

import java.io.Serializable;

public class CarListInfo implements Serializable {

    /**
     * vehicleId : 车辆ID
     * vehicleType : 车型类型
     * plateNum : 车牌号
     */

    public String vehicleId;
    public String vehicleType;
    public String plateNum;
    public String vehicleTypeName;

}
