/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: a sent
 * group text message.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    final String msgID;
    final String groupID;
    final V2TIMGroupMemberInfo sender;
    final long timestamp;
    final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, long timestamp, String text) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.timestamp = timestamp;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The sender's user id. */
    public String getSender() {
        return sender.userID;
    }

    public String getNickName() {
        return sender.nickName;
    }

    public String getFaceUrl() {
        return sender.faceUrl;
    }

    /** Send time in seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
