package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.api.DeviceInfo2
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.bean.ad.AdResult

/**
 * Ads: the device sign the ad server hands out, the ad for a slot (adsense: "VastAd", "VodStart",
 * "VodMid", "VodEnd", or "VodPause" for the pause picture) and the report of a played ad.
 */
class AdViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.adApi
    val adSuccessData = MutableLiveData<AdInfo>()

    /** The slot had no ad (or the request failed): the player goes on without one. */
    val adFailData = MutableLiveData<AdResult>()
    val pauseAdData = MutableLiveData<AdInfo>()

    fun loadAds() = launchIO {
        val data = api.signDevice(getBody(mapOf("mac" to DeviceInfo2.getMacAddress())))
        if (data.resultCode == 0) {
            UserInfoUtils.saveAdSign(data.sign)
        }
    }

    fun requestAd(adsense: String) = launchIO({
        val params = HashMap<String, Any>()
        params["adsense"] = adsense
        params["sign"] = UserInfoUtils.getAdSign()
        val data = api.fetchAdContent(getBody(params))
        val ad = data.adInfo
        when {
            data.resultCode != 0 || ad == null -> adFailData.postValue(AdResult(data.resultCode, adsense))
            adsense == "VodPause" -> pauseAdData.postValue(ad)
            else -> adSuccessData.postValue(ad)
        }
    }) { code, _ ->
        adFailData.postValue(AdResult(code, adsense))
    }

    /** progress: how far the ad played, as text. */
    fun reportAdPlay(adId: String, materialId: String, contentId: String, progress: String, title: String) = launchIO {
        val params = HashMap<String, Any>()
        params["adId"] = adId
        params["materialId"] = materialId
        params["contentId"] = contentId
        params["progress"] = progress
        params["title"] = title
        api.showAd(getBody(params))
    }
}
