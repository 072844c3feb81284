/*
 * Receives billing events from GooglePayManager, which holds one implementation at a time and
 * calls it from its Billing Library callbacks.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface GooglePlayCallback {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
    fun onPurchaseAcknowledged(purchase: Purchase)
    fun onPurchaseError(productId:String, errorCode:Int)
    fun onDisconnected()
    fun onPurchaseStateChanged(purchasesResult: Purchase.PurchasesResult?)
}
