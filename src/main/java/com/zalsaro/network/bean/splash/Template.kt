package com.zalsaro.network.bean.splash

import androidx.annotation.Keep

@Keep
data class Template(
    val resultCode: Int = 0,
    val data: Data = Data(),
) {
    /** The screen layout the server picked: "mobile_ott", "mobile_tv" or "mobile_industry". */
    @Keep
    data class Data(
        val templateCode: String = "",
    )
}
