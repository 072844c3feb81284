package app.countdown

import app.network.NetworkManager
import com.zalsaro.network.bean.LinkInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches the addresses of the terms of service and privacy pages from the server and hands one
 * to the callback on the main thread; onFailed when the server can't be reached or says no.
 */
object AgreementLoader {

    interface UrlCallback {
        fun onLoaded(html: String)
        fun onFailed()
    }

    fun loadTermsOfService(callback: UrlCallback) = load(callback) { it.termsOfService }

    fun loadPrivacyPolicy(callback: UrlCallback) = load(callback) { it.privacyRules }

    private fun load(callback: UrlCallback, pick: (LinkInfoData.LinkInfo) -> String?) {
        GlobalScope.launch(Dispatchers.Main) {
            val info = try {
                withContext(Dispatchers.IO) {
                    NetworkManager.apiProvider.systemApi
                        .getLinkDetail("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
                }.takeIf { it.resultCode == 0 }?.linkInfo
            } catch (e: Exception) {
                null
            }
            if (info == null) callback.onFailed() else callback.onLoaded(pick(info) ?: "")
        }
    }
}
