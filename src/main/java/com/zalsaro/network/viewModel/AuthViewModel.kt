package com.zalsaro.network.viewModel

import app.api.DeviceInfo2
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.UserInfoUtils

/**
 * Refreshes what the server says about the signed-in member: the stored user info and the
 * offline-download rights. Nothing is asked when nobody is signed in.
 */
class AuthViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.accountApi

    fun refreshAuth() {
        if (UserInfoUtils.getToken().isEmpty()) return
        launchIO {
            val data = api.refreshAuth(getBody(mapOf("mac" to DeviceInfo2.getMacAddress())))
            if (data.resultCode == 0) {
                UserInfoUtils.saveUserInfo(data)
                UserInfoUtils.saveOfflineDownloadAuth(data.offlineDownloadAuth)
                UserInfoUtils.saveOfflineDownloadExpiredTime(data.offlineDownloadExpiredTime)
            }
        }
    }
}
