package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

/**
 * A reply of the ad server: the device sign, an ad (adInfo), or resultCode 3001 and the adType
 * that has no ad.
 */
@Keep
data class AdResultCodeData(
    val resultCode: Int = 0,
    val sign: String = "",
    val adInfo: AdInfo? = null,
    val adType: String = "",
)
