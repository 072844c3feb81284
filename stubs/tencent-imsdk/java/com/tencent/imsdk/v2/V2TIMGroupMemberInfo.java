/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: the
 * sender of a group message as group listeners see it.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    final String userID;
    final String nickName;
    final String faceUrl;

    V2TIMGroupMemberInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
