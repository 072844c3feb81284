package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.ChannelRelatedInfo

/**
 * A live channel: its detail, programme guide, related content and play authorisation; the
 * favourite switch, and the watch history and play time the server records.
 */
class LiveViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.playbackApi
    private val channelDetail = MutableLiveData<ChannelDetailInfo>()
    private val channelEpg = MutableLiveData<ChannelEpgListData>()
    private val relatedInfo = MutableLiveData<ChannelRelatedInfo>()

    /** Posted whatever its resultCode: the player shows why it cannot play. */
    val playAuth = MutableLiveData<PlayAuthData>()

    fun channelDetailLiveData(): LiveData<ChannelDetailInfo> = channelDetail

    fun getChannelEpgLiveData(): LiveData<ChannelEpgListData> = channelEpg

    fun getRelatedInfo(): LiveData<ChannelRelatedInfo> = relatedInfo

    fun loadChannelDetail(scheduleId: String) = launchIO {
        val data = api.getChannelDetail(getBody(mapOf("contentId" to scheduleId)))
        if (data.resultCode == 0) {
            channelDetail.postValue(data)
        }
    }

    /** offset: days from today (0 today, -1 yesterday). */
    fun loadChannelEpg(channelId: String, offset: Int) = launchIO {
        val params = HashMap<String, Any>()
        params["scheduleType"] = "live"
        params["channelId"] = channelId
        params["timeOffset"] = offset
        params["page"] = 0
        params["pageSize"] = -1
        val data = api.getChannelProgram(getBody(params))
        if (data.resultCode == 0) {
            channelEpg.postValue(data)
        }
    }

    fun loadChannelRelated(scheduleId: String) = launchIO {
        val data = api.getRelatedChannels(getBody(mapOf("contentId" to scheduleId)))
        if (data.resultCode == 0) {
            relatedInfo.postValue(data)
        }
    }

    /** playType "catchup" for a past programme (scheduleId is then the programme's). */
    fun requestPlayAuth(scheduleId: String, playType: String = "") = launchIO {
        val params = HashMap<String, Any>()
        params["contentId"] = scheduleId
        params["type"] = "live"
        if (playType.isNotEmpty()) {
            params["playType"] = playType
        }
        playAuth.postValue(api.getPlayAuth(getBody(params)))
    }

    fun setCollect(scheduleId: String, checked: Boolean) = launchIO {
        val params = HashMap<String, Any>()
        params["assetId"] = scheduleId
        params["type"] = "live"
        params["action"] = if (checked) 1 else 0
        api.addFavorite(getBody(params))
    }

    /** Puts the channel that played into the watch history. */
    fun reportLiveRecord(contentId: String, playCode: String, channelName: String) = launchIO {
        val params = HashMap<String, Any>()
        params["assetId"] = contentId
        params["type"] = "live"
        params["playCode"] = playCode
        params["playName"] = channelName
        api.addWatchHistory(getBody(params))
    }

    /** Puts the channel the viewer leaves into the watch history. */
    fun recordChannelLeave(scheduleId: String, channelId: String, channelName: String) = launchIO {
        val params = HashMap<String, Any>()
        params["assetId"] = scheduleId
        params["type"] = "live"
        params["playId"] = channelId
        params["playName"] = channelName
        api.addWatchHistory(getBody(params))
    }

    /** duration: seconds played, as text. */
    fun reportPlayRecord(scheduleId: String, type: String, playCode: String, duration: String) = launchIO {
        val params = HashMap<String, Any>()
        params["contentId"] = scheduleId
        params["type"] = type
        params["playCode"] = playCode
        params["playDuration"] = duration
        api.addWatchDuration(getBody(params))
    }
}
