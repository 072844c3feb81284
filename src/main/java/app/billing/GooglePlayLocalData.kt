package app.billing

import com.android.billingclient.api.Purchase
import com.zalsaro.common.pay.ProductType

/**
 * A cached purchase record. GooglePayCache matches entries by purchase token, not by orderId.
 */
class GooglePlayLocalData (
        val purchase: Purchase,
        val subscribeType: ProductType,
val orderId: String,
)
