/*
 * Holds one conversation's data for the list: the IM SDK conversation object itself, plus values
 * copied out of it such as the group flag, id, title, avatar URL, pin state and last message with
 * its time. Instances are filled field by field through setters, with no constructor logic and no
 * checks. Any field left unset stays null, false or 0.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class ConversationInfo {
    /**
     * The SDK object this item was built from. The list adapter reads the unread count straight
     * from it, so any item shown in the list must have it set.
     */
    private V2TIMConversation conversation;
    private String id;
    private String conversationId;
    /**
     * True when the SDK conversation has a group id. It decides whether id holds a group id or a
     * user id.
     */
    private boolean group;
    private String groupType;
    private String title;
    private String iconPath;
    private V2TIMMessage lastMessage;
    /**
     * Stays 0 when the conversation has no last message, because the provider copies it only from
     * a non-null message.
     */
    private long lastMessageTime;
    private boolean top;
    private DraftInfo draft;
    private List<String> groupAtInfoList;
    private int is_follow;

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * The peer's user id for a one-to-one chat, the group id for a group.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * "c2c_" or "group_" followed by the id, as the IM service names conversations.
     */
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the same value as getTitle; there is no separate display-name field.
     */
    public String getShowName() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * In seconds.
     */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public List<String> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public void setGroupAtInfoList(List<String> groupAtInfoList) {
        this.groupAtInfoList = groupAtInfoList;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
