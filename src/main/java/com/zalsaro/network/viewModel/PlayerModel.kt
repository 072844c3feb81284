package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.PlayerNetWorkManager
import com.google.gson.JsonParser
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.playerCollection.CycleTimeData
import com.zalsaro.network.bean.playerCollection.PlayerBuffer
import com.zalsaro.network.bean.playerCollection.PlayerErrorRecord
import com.zalsaro.network.bean.playerCollection.PlayerRecord
import com.zalsaro.network.bean.playerCollection.PlayerStatus

/**
 * The player statistics: how often to send them (cycle time), the start of a collection session,
 * and the stored buffer, quality and error records the collection service sends (their results
 * tell it to delete what was sent), and the play records and status sent as they happen.
 */
class PlayerModel : BaseViewModel<Any, Any>() {
    private val api = PlayerNetWorkManager.getInstance().collectionApi
    val cycleTimeData = MutableLiveData<CycleTimeData>()

    /** The result of starting a collection session. */
    val resultCodeData = MutableLiveData<ResultCodeData>()
    private val bufferPostResult = MutableLiveData<ResultCodeData>()
    private val liveQualityPostResult = MutableLiveData<ResultCodeData>()
    private val vodQualityPostResult = MutableLiveData<ResultCodeData>()
    private val errorPostResult = MutableLiveData<ResultCodeData>()

    fun bufferPostResult(): LiveData<ResultCodeData> = bufferPostResult

    fun liveQualityPostResult(): LiveData<ResultCodeData> = liveQualityPostResult

    fun vodQualityPostResult(): LiveData<ResultCodeData> = vodQualityPostResult

    fun errorPostResult(): LiveData<ResultCodeData> = errorPostResult

    fun fetchCycleTime() = launchIO {
        cycleTimeData.postValue(api.getCycleTime(getBody(emptyMap())))
    }

    fun startCollection(deviceId: String) = launchIO {
        resultCodeData.postValue(api.startCollection(getBody(mapOf("deviceId" to deviceId))))
    }

    fun postBuffers(buffers: List<PlayerBuffer>) = launchIO {
        bufferPostResult.postValue(api.postBuffers(getBody(mapOf("buffers" to buffers))))
    }

    fun postErrors(errors: List<PlayerErrorRecord>) = launchIO {
        errorPostResult.postValue(api.postErrors(getBody(mapOf("errors" to errors))))
    }

    /** json: the stored LivePlayerQuality rows as a JSON array. */
    fun postLiveQuality(json: String) = postQuality("live", json, liveQualityPostResult)

    /** json: the stored VodPlayerQuality rows as a JSON array. */
    fun postVodQuality(json: String) = postQuality("vod", json, vodQualityPostResult)

    private fun postQuality(type: String, json: String, result: MutableLiveData<ResultCodeData>) = launchIO {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["qualitys"] = JsonParser.parseString(json)
        result.postValue(api.postQuality(getBody(params)))
    }

    fun reportPlayerRecord(record: PlayerRecord) = launchIO {
        api.postRecord(getBody(mapOf("record" to record)))
    }

    fun reportPlayerStatus(status: PlayerStatus) = launchIO {
        api.postStatus(getBody(mapOf("status" to status)))
    }
}
