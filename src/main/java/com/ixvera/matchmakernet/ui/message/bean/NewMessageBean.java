/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.ixvera.matchmakernet.ui.message.bean;

public class NewMessageBean {
}
