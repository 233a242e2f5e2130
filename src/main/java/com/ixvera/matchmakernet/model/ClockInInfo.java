/*
 * Serializable record of three public strings, with no behavior.
 */
package com.ixvera.matchmakernet.model;

import java.io.Serializable;

public class ClockInInfo implements Serializable {

    public String clockTime;
    public String qrCodeName;

    public  String userName;
}
