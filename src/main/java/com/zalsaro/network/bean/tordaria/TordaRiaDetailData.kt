/*
 * Holds the reply for one short video: resultCode and its ContentInfo, with media, author, counts,
 * the member's like, favourite and subscribe flags, and whether comments are open.
 */
package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * The var counts and flags can change in place; flags default to "N", isOpenComment to "1".
 */
@Keep
data class TordaRiaDetailData(
    val resultCode: Int = 0,
    val contentInfo: ContentInfo = ContentInfo(),
) {
    /** A short video. */
    @Keep
    data class ContentInfo(
        val assetId: String = "",
        val memberId: String = "",
        val type: String = "",
        val title: String = "",
        val poster: String = "",
        val url: String = "",
        val avatar: String = "",
        val nickName: String = "",
        val createTime: Long = 0,
        val duration: Int = 0,
        val hitCount: Int = 0,
        var commentCount: Int = 0,
        var likes: Int = 0,
        var isLikes: String = "N",
        var isFavourits: String = "N",
        var isSubscribe: String = "N",
        val isOpenComment: String = "1",
        val categoryId: String = "",
    )
}
