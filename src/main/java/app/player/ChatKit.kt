package app.player

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zalsaro.common.CommonManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The live channel's chat room over the IM SDK: joins the channel's room with the member's chat id
 * and signature, sends the member's messages (with avatar and nickname), and hands received
 * messages and mute changes to the chat list and the player's comment overlay.
 */
object ChatKit {

    fun interface ReceiveListener {
        fun onReceive(avatar: String, time: String, message: String, sender: String)
    }

    fun interface MutedListener {
        fun onMutedChanged(groupMuted: Boolean, selfMuted: Boolean)
    }

    /** Set while the live screen is in the background. */
    @JvmStatic
    var isInBackground = false

    private var initialized = false
    private var roomId: String? = null
    private var groupMuted = false
    private var selfMuted = false
    private var receiveListener: ReceiveListener? = null
    private var mutedListener: MutedListener? = null

    private val msgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
            if (groupID != roomId) return
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            receiveListener?.onReceive(sender?.faceUrl ?: "", time, text ?: "", sender?.nickName ?: "")
        }
    }

    private val groupListener = object : V2TIMGroupListener() {
        override fun onMemberInfoChanged(groupID: String?, changes: MutableList<V2TIMGroupMemberChangeInfo>?) {
            if (groupID != roomId) return
            changes?.filter { it.userID == V2TIMManager.getInstance().loginUser }?.forEach { selfMuted = it.muteTime > 0 }
            mutedListener?.onMutedChanged(groupMuted, selfMuted)
        }

        override fun onGroupInfoChanged(groupID: String?, changes: MutableList<V2TIMGroupChangeInfo>?) {
            if (groupID != roomId) return
            changes?.filter { it.type == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL }?.forEach { groupMuted = it.boolValue }
            mutedListener?.onMutedChanged(groupMuted, selfMuted)
        }
    }

    /** Starts the IM SDK once. */
    @JvmStatic
    fun initialize() {
        if (!initialized) {
            V2TIMManager.getInstance().initSDK(CommonManager.context, 0, V2TIMSDKConfig())
            V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
            V2TIMManager.getInstance().addGroupListener(groupListener)
            initialized = true
        }
    }

    /** Logs the member in with the channel's signature and joins the channel's room. */
    @JvmStatic
    fun joinRoom(roomId: String, chatId: String?, userSig: String?) {
        initialize()
        groupMuted = false
        selfMuted = false
        V2TIMManager.getInstance().login(chatId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                V2TIMManager.getInstance().joinGroup(roomId, "", object : V2TIMCallback {
                    override fun onSuccess() {
                        this@ChatKit.roomId = roomId
                    }

                    override fun onError(code: Int, desc: String?) {}
                })
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** Leaves the room; with [logout] also logs out of the IM SDK. */
    @JvmStatic
    fun leaveRoom(logout: Boolean) {
        roomId?.let { V2TIMManager.getInstance().quitGroup(it, null) }
        roomId = null
        if (logout) V2TIMManager.getInstance().logout(null)
    }

    @JvmStatic
    fun sendMessage(avatar: String?, text: String, nickName: String?) {
        val room = roomId ?: return
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply {
            setNickname(nickName)
            faceUrl = avatar
        }, null)
        V2TIMManager.getInstance().sendGroupTextMessage(text, room, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {}
                override fun onError(code: Int, desc: String?) {}
            })
    }

    /** The chat page's listener, until the next chat page takes its place or removeListeners drops it. */
    @JvmStatic
    fun addOnReceiveListener(listener: ReceiveListener) {
        receiveListener = listener
    }

    @JvmStatic
    fun setOnMutedListener(listener: MutedListener) {
        mutedListener = listener
    }

    /** A chat page whose view goes drops its listeners, unless a newer page's took their place. */
    @JvmStatic
    fun removeListeners(receive: ReceiveListener?, muted: MutedListener?) {
        if (receiveListener === receive) receiveListener = null
        if (mutedListener === muted) mutedListener = null
    }

    /** Chat is on while the member is in a channel's room. */
    @JvmStatic
    fun isEnabled() = roomId != null

    /** No room: commenting is closed. */
    @JvmStatic
    fun isCommentClosed() = roomId == null

    @JvmStatic
    fun isCommentMuted() = groupMuted || selfMuted
}
