package com.zalsaro.network.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel

/** Reward points: the daily check-in, the rules and balance, the points shop and the records. */
class RewardsViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.integralApi
    private val checkInResult = MutableLiveData<Boolean>()

    /** True when the check-in counted (false also when the member checked in today already). */
    fun checkInResult(): LiveData<Boolean> = checkInResult

    fun checkIn() = launchIO({
        checkInResult.postValue(api.checkIn(getBody(emptyMap())).resultCode == 0)
    }) { _, _ ->
        checkInResult.postValue(false)
    }

    fun loadRewardsInfo() = launchIO {
        api.getRule(getBody(emptyMap()))
        api.getCurrentIntegral(getBody(emptyMap()))
    }

    fun loadMallProducts() = launchIO {
        api.listGoods(getBody(mapOf("page" to 0, "pageSize" to -1)))
    }

    fun loadRewardsRecords() = launchIO {
        api.listRecords(getBody(mapOf("page" to 0, "pageSize" to -1)))
    }
}
