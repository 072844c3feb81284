package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * A member's published articles and short videos, one page.
 */
@Keep
data class UserHomePage(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /** An article or short video a member published. */
    @Keep
    data class Content(
        val assetId: String = "",
        val memberId: String = "",
        val type: String = "",
        val style: String = "",
        val title: String = "",
        val poster: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val createTime: Long = 0,
        val commentCount: Int = 0,
        val hitCount: Int = 0,
        val duration: Int = 0,
        val categoryId: String = "",
        val images: List<String> = emptyList(),
    )
}
