package app.player.playback

import app.api.DeviceInfo2
import app.network.NetworkManager
import com.google.gson.Gson
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The app's analytics collector. Each event is one JSON body posted to the server's
 * /collection/v1/event, named by its "eventId" and stamped with the session, device, member
 * (the one signed in when it is sent), platform and language. An event the server did not take
 * stays queued until flush() sends it again or clearCache() drops it.
 */
class AnalyticsHub private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pending = ConcurrentLinkedQueue<Map<String, Any?>>()
    private var sessionId = ""
    private var platform = ""
    private var language = ""

    /** Starts a session: the events from now on carry its id. */
    fun start() {
        sessionId = UUID.randomUUID().toString()
    }

    fun getSessionId(): String = sessionId

    /** The id the device is known by to the server (its MAC address, see DeviceInfo2). */
    fun getDeviceId(): String = DeviceInfo2.getMacAddress()

    /** memberId is not kept: each event carries the member signed in when it is sent. */
    fun setUserInfo(memberId: String, platform: String, language: String) {
        this.platform = platform
        this.language = language
    }

    fun reportLaunchApp() = post(mapOf("eventId" to "launch_app_event"))

    /** A tap on a menu tab: its place, id and name, how many tabs there are, the tab before. */
    fun trackMenuClick(index: Int, menuId: Int, menuName: String, menuCount: Int, preMenuId: String) =
        post(mapOf("eventId" to "menu_click_event", "menuIndex" to index, "menuId" to menuId,
            "menuName" to menuName, "menuCount" to menuCount, "preMenuId" to preMenuId))

    /** An action bean (com.alnora.collection.bean.*): its fields, its own eventId among them. */
    @Suppress("UNCHECKED_CAST")
    fun report(data: Any) = post(gson.fromJson(gson.toJson(data), Map::class.java) as Map<String, Any?>)

    /** Sends the events the server has not taken yet. */
    fun flush() {
        repeat(pending.size) { pending.poll()?.let(::send) }
    }

    fun clearCache() = pending.clear()

    private fun post(event: Map<String, Any?>) {
        send(event + mapOf("sessionId" to sessionId, "deviceId" to getDeviceId(),
            "memberId" to UserInfoUtils.userInfo().userInfo.memberId, "platform" to platform, "language" to language,
            "time" to System.currentTimeMillis()))
    }

    private fun send(event: Map<String, Any?>) {
        scope.launch {
            try {
                val body = gson.toJson(event).toRequestBody(JSON)
                if (NetworkManager.apiProvider.searchApi.postEvent(body).resultCode != 0) pending.add(event)
            } catch (e: Exception) {
                LogUtil.e("AnalyticsHub", "event not sent: $e")
                pending.add(event)
            }
        }
    }

    companion object {
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val hub = AnalyticsHub()

        @JvmStatic
        fun getInstance(): AnalyticsHub = hub
    }
}
