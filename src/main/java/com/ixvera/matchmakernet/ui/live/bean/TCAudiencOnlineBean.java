package com.ixvera.matchmakernet.ui.live.bean;

/**
 * 说明: 直播间 在线列表
 */
public class TCAudiencOnlineBean {
}
