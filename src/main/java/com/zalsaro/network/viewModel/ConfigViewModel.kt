package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.LinkInfoData

/**
 * The server's settings for the app (catch-up and live windows, time shift, downloads), kept in
 * UserInfoUtils, and the addresses of the terms and privacy pages.
 */
class ConfigViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.systemApi
    private val linkInfo = MutableLiveData<LinkInfoData.LinkInfo?>()

    fun getLinkInfo(): LiveData<LinkInfoData.LinkInfo?> = linkInfo

    fun fetchConfig() = launchIO {
        val data = api.getConfig(getBody(emptyMap()))
        if (data.resultCode == 0) {
            UserInfoUtils.saveVodDuration(data.vodDuration)
            UserInfoUtils.saveLiveDuration(data.liveDuration)
            UserInfoUtils.saveTimeShiftDuration(data.timeShiftDuration)
            UserInfoUtils.saveMaxParallelDownloads(data.maxParallelDownloads)
        }
    }

    fun requestLinkInfo() = launchIO {
        val data = api.getLinkDetail(getBody(emptyMap()))
        if (data.resultCode == 0) {
            linkInfo.postValue(data.linkInfo)
        }
    }
}
