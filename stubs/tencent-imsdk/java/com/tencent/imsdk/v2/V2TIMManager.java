/*
 * A small stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this app: log-in
 * state and group chat inside this process.
 *
 * Groups live in memory: joinGroup makes the logged-in user a member (the group is made on first
 * join), and a text sent to a group reaches the V2TIMSimpleMsgListeners of this process while the
 * logged-in user is a member, the sender's own messages included (the process is the whole room).
 * Mute changes made through V2TIMGroupManager reach the V2TIMGroupListeners the same way, and a
 * muted member cannot send. Callbacks run at once, on the calling thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_SHUTUP_DENY = 10017;

    private static final V2TIMManager instance = new V2TIMManager();

    static final class Group {
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, Long> mutedUntil = new HashMap<>();
        boolean allMuted;

        boolean isMuted(String userID) {
            Long until = mutedUntil.get(userID);
            return allMuted || (until != null && until > System.currentTimeMillis());
        }
    }

    final Map<String, Group> groups = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private boolean initialized;
    private String loginUser;
    private V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
    private long lastMsgSeq;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return instance.groupManager;
    }

    /**
     * The context, app id and config are all ignored and this always returns true, while the real
     * SDK uses the app id to set itself up and can report failure.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    /** Logs the user in (replacing any other logged-in user). */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int error;
        synchronized (this) {
            if (!initialized) {
                error = ERR_SDK_NOT_INITIALIZED;
            } else if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                error = ERR_INVALID_PARAMETERS;
            } else {
                error = 0;
                if (!userID.equals(loginUser)) {
                    selfInfo = new V2TIMUserFullInfo();
                    selfInfo.userID = userID;
                }
                loginUser = userID;
            }
        }
        finish(callback, error);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        finish(callback, 0);
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** The logged-in user's id, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Sets the nickname and face URL that go with the logged-in user's messages. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        int error = ERR_SDK_NOT_LOGGED_IN;
        synchronized (this) {
            if (loginUser != null) {
                selfInfo.nickName = info.nickName;
                selfInfo.faceUrl = info.faceUrl;
                error = 0;
            }
        }
        finish(callback, error);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // The join message argument is ignored in this stub, unlike the real SDK, which sends it
        // with the join request.
        int error = ERR_SDK_NOT_LOGGED_IN;
        synchronized (this) {
            if (loginUser != null) {
                Group group = groups.get(groupID);
                if (group == null) {
                    group = new Group();
                    groups.put(groupID, group);
                }
                group.members.add(loginUser);
                error = 0;
            }
        }
        finish(callback, error);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        int error;
        synchronized (this) {
            Group group = groups.get(groupID);
            if (loginUser == null) {
                error = ERR_SDK_NOT_LOGGED_IN;
            } else if (group == null) {
                error = ERR_SVR_GROUP_NOT_FOUND;
            } else {
                error = group.members.remove(loginUser) ? 0 : ERR_SVR_GROUP_PERMISSION_DENY;
            }
        }
        finish(callback, error);
    }

    /**
     * Sends a text to a group the logged-in user has joined; the group's listeners receive it
     * before the callback runs. Returns the message id (null when it was not sent).
     */
    public String sendGroupTextMessage(String text, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        // The priority argument is ignored here, while the real SDK passes it along with the
        // message.
        V2TIMMessage message = null;
        int error;
        synchronized (this) {
            Group group = groups.get(groupID);
            if (loginUser == null) {
                error = ERR_SDK_NOT_LOGGED_IN;
            } else if (group == null || !group.members.contains(loginUser)) {
                error = ERR_SVR_GROUP_PERMISSION_DENY;
            } else if (group.isMuted(loginUser)) {
                error = ERR_SVR_GROUP_SHUTUP_DENY;
            } else {
                error = 0;
                long now = System.currentTimeMillis();
                lastMsgSeq = Math.max(lastMsgSeq + 1, now);
                message = new V2TIMMessage(loginUser + "-" + lastMsgSeq, groupID,
                        new V2TIMGroupMemberInfo(loginUser, selfInfo.nickName, selfInfo.faceUrl), now / 1000, text);
            }
        }
        if (message != null) {
            for (V2TIMSimpleMsgListener listener : msgListeners) {
                listener.onRecvGroupTextMessage(message.msgID, groupID, message.sender, text);
            }
        }
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess(message);
            } else {
                callback.onError(error, describe(error));
            }
        }
        return message != null ? message.msgID : null;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (!groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Tells this process's group listeners of a change in a group the logged-in user is in. */
    void notifyMemberMuted(String groupID, String userID, long seconds) {
        if (isMemberHere(groupID)) {
            List<V2TIMGroupMemberChangeInfo> changes =
                    Collections.singletonList(new V2TIMGroupMemberChangeInfo(userID, seconds));
            for (V2TIMGroupListener listener : groupListeners) {
                listener.onMemberInfoChanged(groupID, changes);
            }
        }
    }

    void notifyAllMuted(String groupID, boolean allMuted) {
        if (isMemberHere(groupID)) {
            List<V2TIMGroupChangeInfo> changes = Collections.singletonList(
                    new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, allMuted));
            for (V2TIMGroupListener listener : groupListeners) {
                listener.onGroupInfoChanged(groupID, changes);
            }
        }
    }

    private synchronized boolean isMemberHere(String groupID) {
        Group group = groups.get(groupID);
        return loginUser != null && group != null && group.members.contains(loginUser);
    }

    static void finish(V2TIMCallback callback, int error) {
        if (callback == null) {
            return;
        }
        if (error == 0) {
            callback.onSuccess();
        } else {
            callback.onError(error, describe(error));
        }
    }

    static String describe(int error) {
        switch (error) {
            case ERR_SDK_NOT_INITIALIZED:
                return "sdk not initialized";
            case ERR_SDK_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_INVALID_PARAMETERS:
                return "invalid parameters";
            case ERR_SVR_GROUP_NOT_FOUND:
                return "group not found";
            case ERR_SVR_GROUP_SHUTUP_DENY:
                return "muted in this group";
            // Any code not listed, including the permission error, gets this text in this stub.
            default:
                return "not a member of this group";
        }
    }
}
