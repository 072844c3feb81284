/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: receives
 * mute changes of the groups the logged-in user has joined.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    /** A member was muted (muteTime seconds left) or unmuted (0). */
    public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
    }

    /** The whole group was muted or unmuted (type V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL). */
    public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
    }
}
