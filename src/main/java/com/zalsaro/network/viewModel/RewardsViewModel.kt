package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel

/** Reward points: the daily check-in, the rules and balance, the points shop and the records. */
class RewardsViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.integralApi
    private val checkInResult = MutableLiveData<Boolean>()
    val points = MutableLiveData<Int>()
    val mallProducts = MutableLiveData<List<String>>()
    val records = MutableLiveData<List<String>>()

    /** True when the check-in counted (false also when the member checked in today already). */
    fun checkInResult(): LiveData<Boolean> = checkInResult

    fun checkIn() = launchIO({
        checkInResult.postValue(api.checkIn(getBody(emptyMap())).resultCode == 0)
    }) { _, _ ->
        checkInResult.postValue(false)
    }

    fun loadRewardsInfo() = launchIO {
        api.getRule(getBody(emptyMap()))
        points.postValue(api.getCurrentIntegral(getBody(emptyMap())).integral)
    }

    fun loadMallProducts() = launchIO {
        mallProducts.postValue(api.listGoods(getBody(mapOf("page" to 0, "pageSize" to -1))).goods.orEmpty().map { it.goodsName.orEmpty() })
    }

    fun loadRewardsRecords() = launchIO {
        records.postValue(api.listRecords(getBody(mapOf("page" to 0, "pageSize" to -1))).records.orEmpty().map { it.date.orEmpty() })
    }
}
