package app.countdown

import app.network.NetworkManager
import com.zalsaro.network.bean.LinkInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches the addresses of the terms of service and privacy pages from the server's link details
 * and hands the one asked for to the callback, on the main thread.
 */
object AgreementLoader {

    interface UrlCallback {
        fun onLoaded(url: String)
        fun onFailed()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun loadTermsOfService(callback: UrlCallback) = load(callback) { it.termsOfService }

    fun loadPrivacyPolicy(callback: UrlCallback) = load(callback) { it.privacyRules }

    private fun load(callback: UrlCallback, pick: (LinkInfoData.LinkInfo) -> String?) {
        scope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    NetworkManager.apiProvider.systemApi.getLinkDetail("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
                }
            } catch (e: Exception) {
                null
            }
            val info = data?.linkInfo
            if (data?.resultCode == 0 && info != null) callback.onLoaded(pick(info) ?: "") else callback.onFailed()
        }
    }
}
