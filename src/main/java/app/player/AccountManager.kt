package app.player

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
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
}
