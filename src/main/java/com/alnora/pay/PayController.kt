package com.alnora.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api.ToastUtils
import app.billing.GooglePayCache
import app.billing.GooglePayManager
import app.billing.GooglePlayCallback
import app.billing.GooglePlayLocalData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.Utils
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import pay.dialog.PayListener

/**
 * Buys a package for the screen it is made for: an order is opened on the server, checked to be
 * the member's, then paid in Google Play (a subscription for "base" packages, a one-time product
 * otherwise); the store purchase is kept in GooglePayCache until the server has verified it, and
 * only a verified purchase counts (onPaySuccess).
 */
class PayController(private val activity: FragmentActivity) : DefaultLifecycleObserver, GooglePlayCallback {

    private val payManager = GooglePayManager.getInstance(activity)
    /** Its own, not the screen's: a controller acts only on the orders it started. */
    private val viewModel = PayViewModel()
    private var listener: PayListener? = null

    private var product: PurchaseData.Product? = null
    private var productType = ProductType.NORMAL
    private var memberId = ""
    private var contentId = ""
    private var orderId = ""
    private var skuId = ""
    private var pending: GooglePlayLocalData? = null

    /** Connects to Google Play and starts listening to the server's order and purchase answers. */
    fun init() {
        payManager.setListener(this)
        payManager.startConnection()
        viewModel.orderData.observe(activity) { data ->
            if (data.resultCode != 0 || data.orderId.isEmpty()) {
                ToastUtils.showErrorCode(data.resultCode, activity)
                return@observe
            }
            orderId = data.orderId
            skuId = data.orderInfo.externalCode
            viewModel.checkOrder(data.orderId)
        }
        viewModel.orderCheckData.observe(activity) { data ->
            if (data.resultCode != 0 || data.orderId != orderId) return@observe
            if (data.memberId.isNotEmpty() && data.memberId != UserInfoUtils.userInfo().userInfo.memberId) {
                listener?.onOtherDevicePay()
                return@observe
            }
            if (product?.productType == "base") {
                payManager.launchSubscriptionFlow(skuId, productType)
            } else {
                payManager.querySkuDetails(skuId)
            }
        }
        viewModel.consumeResult.observe(activity) { data ->
            val local = pending ?: return@observe
            if (data.resultCode == 0 || data.resultCode == 2010) {
                payManager.consumePurchase(local.purchase, purchaseType())
            } else {
                ToastUtils.showErrorCode(data.resultCode, activity)
            }
        }
    }

    fun setPayListener(listener: PayListener) {
        this.listener = listener
    }

    /** Starts buying [product]; the screen is asked to pay (onGooglePay) once the checks pass. */
    fun purchase(product: PurchaseData.Product, productType: ProductType, memberId: String, contentId: String = "") {
        if (!Utils.isNetConnected(activity)) {
            listener?.onCheckNetwork()
            return
        }
        this.product = product
        this.productType = productType
        this.memberId = memberId
        this.contentId = contentId
        listener?.onGooglePay()
    }

    /** Pays the chosen package through [channel]; Google Play ("googlepay") is the one there is. */
    fun startPay(channel: String) {
        val chosen = product ?: return
        if (channel != "googlepay") return
        viewModel.purchase(chosen.productId, chosen.productType, memberId, contentId)
    }

    /** The server holds the member's plan now: the package bought here is settled, so a late order check starts no flow. */
    fun handleSubscriptionResult(data: SubscriptionResultData) {
        if (data.resultCode != 0 || data.subscription == null) return
        product = null
        orderId = ""
        skuId = ""
    }

    private fun purchaseType() =
        if (product?.productType == "base") BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { purchase ->
                val local = GooglePlayLocalData(purchase, productType, orderId)
                pending = local
                GooglePayCache.saveCached(local)
                viewModel.verifyPurchase(orderId, purchase.signature, purchase.originalJson,
                    if (productType == ProductType.DOWNGRADE) "2" else "1")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> listener?.onOtherDevicePayAgain()
            else -> listener?.onNetworkFailed()
        }
    }

    override fun onPurchaseAcknowledged(purchase: Purchase) {
        pending?.let { GooglePayCache.removeCached(it) }
        pending = null
        if (productType == ProductType.DOWNGRADE) listener?.onSubscriptionDowngrade() else listener?.onPaySuccess()
    }

    override fun onPurchaseError(productId: String, errorCode: Int) {
        if (errorCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
            errorCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            listener?.onNetworkFailed()
        }
    }

    override fun onDisconnected() = Unit

    override fun onPurchaseStateChanged(purchasesResult: Purchase.PurchasesResult?) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        payManager.setListener(null)
        listener = null
    }
}
