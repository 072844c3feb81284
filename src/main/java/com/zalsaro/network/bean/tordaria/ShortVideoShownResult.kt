package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * The reply to a shown/browse report.
 */
@Keep
data class ShortVideoShownResult(
    val resultCode: Int = 0,
)
