/*
 * Plain holder for one user's id, display name and avatar URL.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.impl.base;

public class TXUserInfo {
    public String userId;
    public String userName;
    public String avatarURL;
}
