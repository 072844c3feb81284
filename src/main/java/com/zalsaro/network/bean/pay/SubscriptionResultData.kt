/*
 * subscription is nullable and defaults to null, while its product and productTime default to
 * empty objects.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class SubscriptionResultData(
    val resultCode: Int = 0,
    val subscription: Subscription? = null,
) {
    /** The plan the member holds now. */
    @Keep
    data class Subscription(
        val product: Product = Product(),
        val productTime: ProductTime = ProductTime(),
    ) {
        /**
         * A slim product: productId, productName and poster.
         */
        @Keep
        data class Product(
            val productId: String = "",
            val productName: String = "",
            val poster: String = "",
        )

        /**
         * effectiveTime and expiredTime are Longs defaulting to 0; isPermanent defaults to "N".
         */
        @Keep
        data class ProductTime(
            val effectiveTime: Long = 0,
            val expiredTime: Long = 0,
            val isPermanent: String = "N",
        )
    }
}
