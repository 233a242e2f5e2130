/*
 * A mutable event object that carries a type string plus whichever of user id, IM message, JSON
 * payload, invite id, position and sex the sender fills in. Each constructor sets a different
 * subset, and any field not passed stays null until its setter is called, so receivers must
 * null-check the fields they read.
 */
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

public class MessageEventbus {
    private String user_id;
    private String type;

    /**
     * Package-private, unlike the other fields, so same-package code can read or write it without
     * the accessors.
     */
    V2TIMMessage v2TIMMessage;

    private JSONObject jsonObject;

    private String invite_id;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /**
     * The field and its accessors keep the spelling postion.
     */
    private String postion;

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public MessageEventbus(String user_id, String type,V2TIMMessage v2TIMMessage) {
        this.user_id = user_id;
        this.type = type;
        this.v2TIMMessage = v2TIMMessage;
    }

    public MessageEventbus(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /**
     * Several two-argument constructors differ only in their second parameter type, so passing a
     * bare null literal there is ambiguous and does not compile without a cast.
     */
    public MessageEventbus(String type,V2TIMMessage v2TIMMessage) {
        this.type = type;
        this.v2TIMMessage = v2TIMMessage;
    }

    public MessageEventbus(String user_id, String type) {
        this.user_id = user_id;
        this.type = type;
    }

    /**
     * This shares the first two parameters with the (user_id, type, JSONObject) constructor; the
     * third argument's type chooses which field gets filled.
     */
    public MessageEventbus(String user_id, String type, String invite_id) {
        this.user_id = user_id;
        this.type = type;
        this.invite_id = invite_id;
    }

    public MessageEventbus(String user_id, String type, JSONObject jsonObject) {
        this.user_id = user_id;
        this.type = type;
        this.jsonObject = jsonObject;
    }

    public MessageEventbus(String type, JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        this.type = type;
    }

    public MessageEventbus(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
