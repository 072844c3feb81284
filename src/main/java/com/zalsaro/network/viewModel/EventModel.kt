/*
 * Each call runs through launchIO and posts the server's reply to a public MutableLiveData. The
 * list, details and join replies are posted whatever their resultCode, so observers must check it.
 * Only checkEventExist filters to code 0, and loadJoinStatus posts nothing. The class implements
 * DefaultLifecycleObserver but overrides no callback, so registering it adds no behaviour.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.bean.event.EventExistNew
import com.zalsaro.network.bean.event.EventListData

/** Activities (events): the list, one activity, joining it, and whether a new one is running. */
class EventModel : BaseViewModel<Any, Any>(), DefaultLifecycleObserver {
    private val api = NetworkManager.apiProvider.activityApi
    val listLiveData = MutableLiveData<EventListData>()
    val detailsLiveData = MutableLiveData<EventDetailsData>()
    val joinResultLiveData = MutableLiveData<ResultCodeData>()
    val eventExistData = MutableLiveData<EventExistNew>()

    fun loadEventList(page: Int, pageSize: Int) = launchIO {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pageSize"] = pageSize
        // Posted without a resultCode check; the observer decides what a failure means.
        listLiveData.postValue(api.listActivities(getBody(params)))
    }

    fun loadEventDetails(eventId: Int) = launchIO {
        detailsLiveData.postValue(api.getActivityDetail(getBody(mapOf("activityId" to eventId))))
    }

    /** Tells the server the member opened the activity. */
    fun loadJoinStatus(eventId: Int) = launchIO {
        val params = HashMap<String, Any>()
        params["activityId"] = eventId
        // The action "view" only records the open, and the reply is dropped.
        params["action"] = "view"
        api.reportActivityAction(getBody(params))
    }

    fun joinEvent(eventId: Int) = launchIO {
        // Posted whatever the code, so the screen reads resultCode to tell success from failure.
        joinResultLiveData.postValue(api.purchaseActivity(getBody(mapOf("activityId" to eventId))))
    }

    fun checkEventExist() = launchIO {
        val data = api.checkNewActivity(getBody(emptyMap()))
        // On any nonzero code eventExistData keeps its last value.
        if (data.resultCode == 0) {
            eventExistData.postValue(data)
        }
    }
}
