/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: receives
 * the text messages of the groups the logged-in user has joined.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
