/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: the
 * profile of the logged-in user (V2TIMManager.setSelfInfo); its nickname and face URL go with
 * each group message the user sends.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
