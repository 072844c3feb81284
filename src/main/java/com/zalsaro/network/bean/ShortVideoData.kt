/*
 * A reply with one playUrl; position is the only var, so it can change after parsing.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ShortVideoData(
    val resultCode: Int = 0,
    val playUrl: String = "",
    var position: Int = 0,
)
