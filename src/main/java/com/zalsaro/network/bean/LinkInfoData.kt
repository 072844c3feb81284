package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class LinkInfoData(
    val resultCode: Int = 0,
    val linkInfo: LinkInfo? = null,
) {
    /** Addresses of the web pages the sign-up and purchase screens link to. */
    @Keep
    data class LinkInfo(
        val termsOfService: String? = "",
        val privacyRules: String? = "",
    )
}
