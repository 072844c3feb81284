/*
 * Holds one page of a member's recent activity: resultCode, pageCount and the News entries, each
 * marked by newsType with the item's fields and any comment text.
 */
package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * Every property has a default, so Kotlin also gives this class a no-argument constructor.
 */
@Keep
data class TrendsData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val newsList: List<News> = emptyList(),
) {
    /** What a member did lately: published something ("dynamic") or commented ("comment"). */
    @Keep
    data class News(
        val assetId: String = "",
        val memberId: String = "",
        val type: String = "",
        val newsType: String = "",
        val title: String = "",
        val poster: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val memberName: String = "",
        val memberAvatar: String = "",
        val commentContent: String = "",
        val createTime: Long = 0,
    )
}
