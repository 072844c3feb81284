/*
 * A reply listing PhoneAreaCode entries, each pairing an areaName with a phoneAreaCode string.
 */
package com.zalsaro.network.bean.login

import androidx.annotation.Keep

@Keep
data class AreaData(
    val resultCode: Int = 0,
    val phoneAreaCodeList: List<PhoneAreaCode> = emptyList(),
) {
    @Keep
    data class PhoneAreaCode(
        val areaName: String = "",
        val phoneAreaCode: String = "",
    )
}
