/*
 * A flat reply with resultCode, orderId and memberId; the strings default to "".
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class OrderCheckData(
    val resultCode: Int = 0,
    val orderId: String = "",
    val memberId: String = "",
)
