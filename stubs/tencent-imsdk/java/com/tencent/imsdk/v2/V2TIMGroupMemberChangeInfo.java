/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: one
 * member's mute change.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    final String userID;
    final long muteTime;

    V2TIMGroupMemberChangeInfo(String userID, long muteTime) {
        this.userID = userID;
        this.muteTime = muteTime;
    }

    public String getUserID() {
        return userID;
    }

    /** Seconds the member stays muted; 0 when unmuted. */
    public long getMuteTime() {
        return muteTime;
    }
}
