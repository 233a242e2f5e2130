/*
 * Declares an empty type; it has no fields, methods or data.
 */
package com.ixvera.matchmakernet.pop.bean;

public class ChoosePKAnchorBean {
}
