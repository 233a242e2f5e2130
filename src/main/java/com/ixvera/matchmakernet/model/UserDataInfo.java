/*
 * Serializable wrapper around one public UserInfo field.
 */
package com.ixvera.matchmakernet.model;

import java.io.Serializable;

public class UserDataInfo implements Serializable {

    public UserInfo userInfo;
}
