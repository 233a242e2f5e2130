package com.ixvera.matchmakernet.ui.live.bean;

/**
 * 说明: 直播间消息bean
 */
public class CommentMessageBean {
}
