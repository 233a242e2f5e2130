/*
 * Serializable public fields with no behavior; is_force and sendmessage_level are ints, the rest
 * strings.
 */
package com.ixvera.matchmakernet.model;

import java.io.Serializable;

public class CommonInfo implements Serializable {

    public String apk_url;
    public String apk_ver;
    public String apk_des;
    public int is_force;

    public String maintain_tips;
    public int sendmessage_level;


}
