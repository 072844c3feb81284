package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

@Keep
data class SplashAd(
    val resultCode: Int = 0,
    val animation: Animation = Animation(),
) {
    /** The start-up picture and how long it stays, in seconds. */
    @Keep
    data class Animation(
        val url: String = "",
        val duration: Long = 0,
    )
}
