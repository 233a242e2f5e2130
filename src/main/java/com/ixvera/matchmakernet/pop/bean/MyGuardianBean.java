package com.ixvera.matchmakernet.pop.bean;

/**
 * 我的守护
 */
public class MyGuardianBean {
}
