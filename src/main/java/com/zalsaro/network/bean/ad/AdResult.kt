package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

/**
 * No ad to show for adType (the adsense asked for).
 */
@Keep
data class AdResult(
    val resultCode: Int = 0,
    val adType: String = "",
)
