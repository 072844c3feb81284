/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: the group
 * settings V2TIMGroupManager.setGroupInfo changes (here only the group-wide mute).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    boolean allMuted;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
    }
}
