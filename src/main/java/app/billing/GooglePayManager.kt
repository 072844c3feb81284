/*
 * Wraps the Play Billing client as a singleton that starts purchase flows for in-app products and
 * subscriptions, consumes or acknowledges completed purchases and queries owned ones. One
 * GooglePlayCallback, set through setListener, receives every result. Purchase updates are
 * forwarded from onPurchasesUpdated, and the async query, consume and acknowledge callbacks report
 * errors or acknowledgements to it. The billing client is built lazily on first use, and
 * startConnection should run before the query and flow methods. The context is walked up to an
 * Activity whenever a billing flow is launched.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.common.GoogleApiAvailability
import com.alnora.pay.R
import com.zalsaro.common.base.SingletonHolder
import com.zalsaro.common.pay.ProductType
import com.zalsaro.common.util.LogUtil
import app.api.ToastUtils
import java.lang.ref.WeakReference

/**
 * Acts as the client's PurchasesUpdatedListener, and the companion extends SingletonHolder with
 * this private constructor.
 */
class GooglePayManager private constructor(context: Context) : PurchasesUpdatedListener {
    private val context: Context? = WeakReference(context).get()

    private var currentPurchase: Purchase? = null


    /**
     * Built on first access with this object as the purchase listener and pending purchases
     * enabled; every billing call below goes through it.
     */
    val billingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    // 相关的监听
    private var listener: GooglePlayCallback? = null

    companion object : SingletonHolder<GooglePayManager, Context>(::GooglePayManager) {

        /**
         * Unwraps ContextWrapper base contexts until it finds an Activity. It returns null for a
         * null context or for a chain that ends elsewhere, and callers apply !! to the result.
         */
        private fun findActivity(context: Context?): Activity? {
            return if (context == null) null else if (context is Activity) context else if (context is ContextWrapper) findActivity(
                context.baseContext
            ) else null
        }
    }


    /**
     * 如果需要注册多个监听，那么需要换成数组
     */
    fun setListener(listener: GooglePlayCallback?) {
        // Replaces any earlier listener; null stops all callbacks, since each call site uses ?.
        this.listener = listener
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Hands Play's purchase update, including a null purchase list, straight to the listener.
        listener?.onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Returns true only when the subscriptions feature reports OK; other codes are logged.
     */
    fun areSubscriptionsSupported2(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = billingResult.responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            LogUtil.e("GooglePayUtils", "areSubscriptionsSupported() got an error response: $responseCode")
        }
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * 启动连接
     */
    fun startConnection() {
        // Connects asynchronously. An OK setup result calls the listener's onDisconnected, a
        // failed setup is only logged, and a later service disconnect is ignored.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode: Int = billingResult.getResponseCode()
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtil.e("GooglePayUtils", "initOk")
                    listener?.onDisconnected()
                } else {
                    LogUtil.e("GooglePayUtils", "initNok")
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Queries the in-app product and launches its purchase flow.
     */
    fun querySkuDetails(productId: String) {
        // Without usable Play services a toast is shown and the method returns with no listener
        // call; context!! throws if the context is null.
        val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (isGooglePlayServicesAvailable != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            ToastUtils.showToast(context!!.getString(R.string.pay_google_device_not_support), context)
            return
        }
        val params = SkuDetailsParams.newBuilder()
        val skuList: MutableList<String> = ArrayList()
        skuList.add(productId)
        // An empty product id returns silently, without a toast or onPurchaseError.
        if (productId.isEmpty()) {
            return
        }
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(
            params.build()
        ) { responseCode, skuDetailsList ->
            if (skuDetailsList == null || skuDetailsList.size == 0) { // not match 后台配置的商品id需要与 Google pay console配置一致
                // When Play returns no details for the id, the user sees a toast and the listener
                // gets onPurchaseError with code -2.
                LogUtil.e("GooglePayUtils", "not match" + responseCode.debugMessage + responseCode.responseCode)
                ToastUtils.showToast(context!!.getString(R.string.pay_google_no_package), context)
                listener?.onPurchaseError(productId, -2)
                return@querySkuDetailsAsync
            } else {
                // A billing flow is launched for each returned detail, and a non-OK launch code is
                // reported with that SKU. The purchase outcome itself arrives later through
                // onPurchasesUpdated.
                for (skuDetails in skuDetailsList) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    val responseCode1 = billingClient.launchBillingFlow(findActivity(context)!!, flowParams).responseCode
                    if (responseCode1 != BillingClient.BillingResponseCode.OK) {
                        listener?.onPurchaseError(skuDetails.sku, responseCode1)
                    }
                }
            }
        }
    }

    /**
     * consume, when buy successful call.
     */
    fun consumePurchase(purchase: Purchase, purchaseType: String) {
        LogUtil.e("GooglePayUtils", "consumeAsync")
        // INAPP purchases are consumed so they can be bought again, and the listener is told in
        // the consume callback whatever its result. Types other than INAPP and SUBS do nothing.
        if (purchaseType == BillingClient.SkuType.INAPP) {
            // consume inapp purchase
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                listener?.onPurchaseAcknowledged(purchase)
            }
        } else if (purchaseType == BillingClient.SkuType.SUBS) {
            // acknowledge subscription
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // An unacknowledged subscription is acknowledged, and the listener is told only on
                // an OK result. The return keeps it from also reaching the call below, which
                // reports already acknowledged purchases at once.
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(
                        params
                    ) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            listener?.onPurchaseAcknowledged(purchase)
                        }
                    }
                    return
                }
                listener?.onPurchaseAcknowledged(purchase)
            }

        }
    }

    /**
     * Consumes all owned in-app purchases.
     */
    fun consumePendingInApp() {
        //query purchase history.
        val queryPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        // Uses the client's synchronous queryPurchases result; a null list ends the method with
        // nothing consumed.
        val purchases = queryPurchases.purchasesList ?: return
        for (purchase in purchases) {
            // consume purchase inapp.
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Each owned purchase is consumed separately, and the listener gets
            // onPurchaseAcknowledged for each one even when the consume result is an error.
            billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                LogUtil.e(">>>>onConsumeResponse:", "message:" + billingResult.debugMessage + billingResult.responseCode)
                listener?.onPurchaseAcknowledged(purchase)
            }
        }
    }

    /**
     * Launches the subscription purchase flow, replacing the current subscription if one exists.
     */
    fun launchSubscriptionFlow(
        newSubProductId: String,
        subscribeType: ProductType,
    ) {
        LogUtil.e("GooglePayUtils", "newSku:$newSubProductId")
        LogUtil.e("GooglePayUtils", "productType:$subscribeType")

        // Runs the same Play services check as querySkuDetails first.
        val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (isGooglePlayServicesAvailable != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            ToastUtils.showToast(context!!.getString(R.string.pay_google_device_not_support), context)
            return
        }

        val skuList = java.util.ArrayList<String>()
        skuList.add(newSubProductId)


        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        billingClient.querySkuDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            // 先判断是否是升级 还是 降级
            val subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            // Inside the details callback, owned subscriptions are read to decide whether the new
            // one replaces an existing subscription.
            LogUtil.e("GooglePayUtils", "当前订阅的套餐:" + subs.purchasesList)


            // 当前订阅的套餐
            subs.purchasesList?.let{
                // Only the first owned subscription is used. currentPurchase is overwritten only
                // when the list is non-empty, so otherwise it keeps the value from an earlier call
                // on this singleton.
                if(it.isNotEmpty()){
                    currentPurchase = it[0]
                }
            }

            // A -1 response code shows the check-network toast and stops before any flow launches;
            // no listener call is made here or for an empty detail list.
            if (billingResult.responseCode == -1) {
                ToastUtils.showToast(context!!.getString(R.string.pay_check_network), context)
                return@querySkuDetailsAsync
            }

            if (skuDetailsList == null || skuDetailsList.isEmpty()) { // not match 后台配置的商品id需要与 Google pay console配置一致
                ToastUtils.showToast(context!!.getString(R.string.pay_google_no_package), context)

                return@querySkuDetailsAsync
            } else {
                for (skuDetails in skuDetailsList) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                    // With no current purchase the flow is a plain new subscription; otherwise the
                    // old purchase token marks the subscription being replaced.
                    if (currentPurchase != null) {
                        // Upgrades take effect immediately with time proration; other changes are deferred
                        val prorationMode = if (subscribeType == ProductType.UPGRADE) {
                            BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
                        } else {
                            BillingFlowParams.ProrationMode.DEFERRED
                        }
                        flowParams.setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setReplaceSkusProrationMode(prorationMode)
                                .setOldSkuPurchaseToken(
                                    currentPurchase!!.purchaseToken
                                ).build()
                        )
                    }
                    // As in querySkuDetails, findActivity(context)!! throws when no Activity is
                    // reachable, and a non-OK launch is reported with the SKU.
                    val responseCode1 = billingClient.launchBillingFlow(findActivity(context)!!, flowParams.build()).responseCode
                    if (responseCode1 != BillingClient.BillingResponseCode.OK) {
                        listener?.onPurchaseError(skuDetails.sku, responseCode1)
                    }
                }
            }
        }

    }

    /**
     * Queries owned in-app and subscription purchases and reports the subscription result.
     */
    fun queryPurchases() {
        // The in-app purchase list is read first; subscription purchases are queried only when the
        // feature is supported.
        val inappHistoryResponse = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val isSupport = areSubscriptionsSupported2()
        if (isSupport) {
            val subHistoryResponse = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            if (subHistoryResponse.responseCode == BillingClient.BillingResponseCode.OK) {
                // Subscription purchases are appended to the in-app result's list, which is then
                // only logged. The listener receives just the subscription result, whether it
                // succeeded or failed.
                inappHistoryResponse.purchasesList!!.addAll(subHistoryResponse.purchasesList!!)
            } else {
                LogUtil.e("GooglePayUtils", "Got an error response trying to query subscription purchases")
            }
            listener?.onPurchaseStateChanged(subHistoryResponse)
        }
        LogUtil.e("GooglePayUtils", "queryHavePurchased: " + inappHistoryResponse.purchasesList)
    }
}
