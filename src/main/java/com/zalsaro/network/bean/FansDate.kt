package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Fans of a member, or the members they follow.
 */
@Keep
data class FansDate(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val subscribes: List<Subscribes> = emptyList(),
) {
    @Keep
    data class Subscribes(
        val memberId: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val aboutMe: String = "",
        var isSubscribe: String = "N",
    )
}
