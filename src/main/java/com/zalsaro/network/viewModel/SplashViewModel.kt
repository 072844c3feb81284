package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.DeviceInfo2
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.bean.splash.Template

/**
 * The start screen's data: the start-up picture and the screen template. Both are posted even
 * when the request fails (the picture as null, the template with the failed code), so the splash
 * always goes on to the home screen.
 */
class SplashViewModel : BaseViewModel<Any, Any>() {
    private val splashApi = NetworkManager.apiProvider.splashApi
    private val systemApi = NetworkManager.apiProvider.systemApi
    private val splashAd = MutableLiveData<SplashAd?>()
    private val template = MutableLiveData<Template>()

    fun getSplashAd(): LiveData<SplashAd?> = splashAd

    fun getTemplate(): LiveData<Template> = template

    fun loadSplashData() {
        val params = HashMap<String, Any>()
        params["mac"] = DeviceInfo2.getMacAddress()
        launchIO({
            template.postValue(systemApi.getTemplate(getBody(params)))
        }) { code, _ ->
            template.postValue(Template(resultCode = code))
        }
        launchIO({
            splashAd.postValue(splashApi.getStartupAnimation(getBody(params)))
        }) { _, _ ->
            splashAd.postValue(null)
        }
    }
}
