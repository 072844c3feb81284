package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ResultCodeData

/**
 * The member's messages: the list, marking one read, the unread count, and the push token and
 * push clicks the server records.
 */
class NotificationViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.notificationApi
    private val notificationList = MutableLiveData<List<NotificationData.Message>>()
    private val resultCodeData = MutableLiveData<ResultCodeData>()
    val unreadCount = MutableLiveData<Int>()

    fun getNotificationList(): LiveData<List<NotificationData.Message>> = notificationList

    /** The result of marking a message read. */
    fun getResultCodeData(): LiveData<ResultCodeData> = resultCodeData

    fun loadNotifications(page: Int = 0, pageSize: Int = 20) = launchIO {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pageSize"] = pageSize
        val data = api.listNotifications(getBody(params))
        if (data.resultCode == 0) {
            notificationList.postValue(data.messages)
        }
    }

    fun markAsRead(messageId: String) = launchIO {
        resultCodeData.postValue(api.showNotification(getBody(mapOf("messageId" to messageId))))
    }

    fun loadUnreadCount() = launchIO {
        val data = api.getNewCount(getBody(emptyMap()))
        if (data.resultCode == 0) {
            unreadCount.postValue(data.count)
        }
    }

    /** Sends the device's push token and keeps it. */
    fun sendToken(token: String) = launchIO {
        UserInfoUtils.saveFirebaseToken(token)
        api.recordFirebaseToken(getBody(mapOf("token" to token)))
    }

    /** Records that a push message (its link) was opened. */
    fun handleMessageClick(url: String) = launchIO {
        api.recordFirebaseClick(getBody(mapOf("url" to url)))
    }
}
