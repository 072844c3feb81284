package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class PraiseDate(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val praiseList: List<Praises> = emptyList(),
) {
    /** A like a member's content or comment received: who gave it and on what. */
    @Keep
    data class Praises(
        val praiseType: String = "",
        val assetId: String = "",
        val type: String = "",
        val title: String = "",
        val poster: String = "",
        val commentContent: String = "",
        val commentUname: String = "",
        val commentUavatar: String = "",
        val createTime: Long = 0,
    )
}
