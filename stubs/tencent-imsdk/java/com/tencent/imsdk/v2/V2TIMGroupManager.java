/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: the group
 * admin calls that mute a member or a whole group (in this process they stand for the room's
 * moderator).
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** Mutes the member for the given seconds; 0 unmutes. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        synchronized (manager) {
            V2TIMManager.Group group = manager.groups.get(groupID);
            if (group == null) {
                V2TIMManager.finish(callback, V2TIMManager.ERR_SVR_GROUP_NOT_FOUND);
                return;
            }
            if (seconds > 0) {
                group.mutedUntil.put(userID, System.currentTimeMillis() + seconds * 1000L);
            } else {
                group.mutedUntil.remove(userID);
            }
        }
        manager.notifyMemberMuted(groupID, userID, Math.max(seconds, 0));
        V2TIMManager.finish(callback, 0);
    }

    /** Applies the group-wide mute of info to the group info.getGroupID() names. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (manager) {
            V2TIMManager.Group group = manager.groups.get(info.groupID);
            if (group == null) {
                V2TIMManager.finish(callback, V2TIMManager.ERR_SVR_GROUP_NOT_FOUND);
                return;
            }
            group.allMuted = info.allMuted;
        }
        manager.notifyAllMuted(info.groupID, info.allMuted);
        V2TIMManager.finish(callback, 0);
    }
}
