/*
 * A paged reply of Order entries: resultCode, pageCount and orders.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class PurchaseHistoryData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val orders: List<Order> = emptyList(),
) {
    /**
     * fee is a Float and the three times are Longs defaulting to 0. isPermanent is a "Y"/"N"
     * string defaulting to "N".
     */
    @Keep
    data class Order(
        val orderNo: String = "",
        val productName: String = "",
        val fee: Float = 0f,
        val currency: String = "",
        val orderedTime: Long = 0,
        val effectiveTime: Long = 0,
        val expiredTime: Long = 0,
        val isPermanent: String = "N",
        val contentType: String = "",
        val purchaseType: String = "",
    )
}
