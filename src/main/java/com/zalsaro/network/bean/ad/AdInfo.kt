package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

@Keep
data class AdInfo(
    val adId: String = "",
    val adsense: String = "",
    val materials: List<Material> = emptyList(),
) {
    /** One picture or clip of an ad; duration in seconds. */
    @Keep
    data class Material(
        val materialId: String = "",
        val url: String = "",
        val duration: Int = 0,
        val isAllowJump: String = "N",
        val allowSecondsJump: Int = 0,
        val adType: String = "",
        val linkUrl: String = "",
    )
}
