/*
 * Mutable holder for a quality choice and its change times; @Keep protects it from shrinking.
 */
package com.zalsaro.bean.player

import androidx.annotation.Keep

@Keep
data class PostQualityData(
    var changeTime: String = "",
    var quality: String = "",
    var vodChangeTime: Int = 0
)
