/*
 * Each request runs through launchIO and posts its reply to a public MutableLiveData. loadProducts
 * and loadContent also store themselves in lastLoad, so refresh repeats whichever of them ran
 * last, with the same arguments. The other calls leave lastLoad alone. Most replies are posted
 * whatever their resultCode, for the screen to check. loadProducts posts only the product list,
 * and only on code 0. redeemCode posts a ResultCodeData built from the error code when launchIO
 * reports a failure.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.NetworkManager
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.bean.pay.SubscriptionResultData

/**
 * Packages, orders, the current subscription, redemption codes and the store purchase check.
 */
class PayViewModel : BaseViewModel<Any, Any>() {
    private val api = NetworkManager.apiProvider.purchaseApi

    /** The packages that unlock one content item. */
    val purchaseData = MutableLiveData<PurchaseData>()

    /** The packages of one type ("base" or "consume"). */
    val productList = MutableLiveData<List<PurchaseData.Product>>()
    val orderData = MutableLiveData<OrderData>()
    val orderCheckData = MutableLiveData<OrderCheckData>()
    val subscriptionResult = MutableLiveData<SubscriptionResultData>()
    val redemptionCodeResult = MutableLiveData<ResultCodeData>()
    val historyData = MutableLiveData<PurchaseHistoryData>()

    /** The server's answer to a store purchase (0, or 2010 when it was taken already, is done). */
    val consumeResult = MutableLiveData<ResultCodeData>()

    /** The last package request, repeated by refresh. */
    private var lastLoad: (() -> Unit)? = null

    fun loadProducts(page: Int, pageSize: Int, type: String) {
        // The stored lambda calls loadProducts again, which stores a fresh lambda with the same
        // arguments before launching, so repeated refreshes keep working.
        lastLoad = { loadProducts(page, pageSize, type) }
        launchIO {
            val params = HashMap<String, Any>()
            params["page"] = page
            params["pageSize"] = pageSize
            // type goes to the api call as its own argument, not inside the body map.
            val data = api.listPackagesByType(type, getBody(params))
            // On a nonzero code productList keeps its last list.
            if (data.resultCode == 0) {
                productList.postValue(data.products)
            }
        }
    }

    fun loadContent(contentId: String, type: String = "") {
        lastLoad = { loadContent(contentId, type) }
        launchIO {
            val params = HashMap<String, Any>()
            params["contentId"] = contentId
            // An empty type is left out of the body rather than sent as an empty value.
            if (type.isNotEmpty()) {
                params["type"] = type
            }
            // Posted whatever the resultCode.
            purchaseData.postValue(api.listContentPackages(getBody(params)))
        }
    }

    /** Loads the packages again (after a purchase), as the last request asked for them. */
    fun refresh() {
        // Does nothing until a package load has run.
        lastLoad?.invoke()
    }

    fun purchase(productId: String, productType: String, memberId: String, contentId: String = "") = launchIO {
        val params = HashMap<String, Any>()
        params["productId"] = productId
        params["productType"] = productType
        params["memberId"] = memberId
        // An empty contentId is left out, which makes this a plain package purchase.
        if (contentId.isNotEmpty()) {
            params["contentId"] = contentId
        }
        // Posted whatever the resultCode; the observer reads the order from it.
        orderData.postValue(api.purchasePackage(getBody(params)))
    }

    fun checkOrder(orderId: String) = launchIO {
        orderCheckData.postValue(api.checkGooglePay(getBody(mapOf("orderId" to orderId))))
    }

    fun querySubscription() = launchIO {
        subscriptionResult.postValue(api.subscribeCurrentPackage(getBody(emptyMap())))
    }

    /**
     * In the failure lambda, code is the error code handed over by launchIO, not the redemption
     * code.
     */
    fun redeemCode(code: String) = launchIO({
        redemptionCodeResult.postValue(api.redeemCode(getBody(mapOf("code" to code))))
    }) { code, _ ->
        redemptionCodeResult.postValue(ResultCodeData(code))
    }

    fun loadPurchaseHistory(page: Int, pageSize: Int) = launchIO {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["pageSize"] = pageSize
        historyData.postValue(api.listOrders(getBody(params)))
    }

    /** type "2" for a downgrade, "1" otherwise. */
    fun verifyPurchase(orderId: String, signature: String, originalJson: String, type: String) = launchIO {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["signature"] = signature
        params["originalJson"] = originalJson
        params["type"] = type
        // Posted whatever the code; observers treat 0 and 2010 as done.
        consumeResult.postValue(api.googlePayCallback(getBody(params)))
    }
}
