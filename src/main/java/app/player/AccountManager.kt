package app.player

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.LogUtil

/** The member's chat account (Tencent IM), signed in with the chatId and userSig the server gave. */
object AccountManager {
    /** The IM application id: a placeholder of this project's own. */
    private const val SDK_APP_ID = 0

    @JvmStatic
    fun login(chatId: String, userSig: String) {
        val im = V2TIMManager.getInstance()
        im.initSDK(CommonManager.context, SDK_APP_ID, V2TIMSDKConfig())
        im.login(chatId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("AccountManager", "chat login: $chatId")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("AccountManager", "chat login failed: $code $desc")
            }
        })
    }

    /** The avatar and nickname the member's chat messages carry. */
    @JvmStatic
    fun updateUserProfile(avatar: String?, nickName: String?) {
        val info = V2TIMUserFullInfo()
        info.setFaceUrl(avatar)
        info.setNickname(nickName)
        V2TIMManager.getInstance().setSelfInfo(info, logCallback("chat profile"))
    }

    @JvmStatic
    fun logout() {
        V2TIMManager.getInstance().logout(logCallback("chat logout"))
    }

    private fun logCallback(what: String) = object : V2TIMCallback {
        override fun onSuccess() {
            LogUtil.e("AccountManager", what)
        }

        override fun onError(code: Int, desc: String?) {
            LogUtil.e("AccountManager", "$what failed: $code $desc")
        }
    }
}
