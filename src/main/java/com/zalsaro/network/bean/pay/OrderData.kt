/*
 * A reply with an orderId and a nested OrderInfo defaulting to an empty one.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class OrderData(
    val resultCode: Int = 0,
    val orderId: String = "",
    val orderInfo: OrderInfo = OrderInfo(),
) {
    /**
     * orderId appears both here and at the top level of OrderData.
     */
    @Keep
    data class OrderInfo(
        val orderId: String = "",
        /** The store's product id (SKU). */
        val externalCode: String = "",
    )
}
