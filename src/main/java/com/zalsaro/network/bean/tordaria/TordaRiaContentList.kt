/*
 * Holds one page of short videos for a category: resultCode, pageCount and the Content items with
 * their author, media, counts and like flag.
 */
package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * likes, praiseCount, commentCount and isLikes are var, so a shown item can be changed in place;
 * isLikes defaults to "N".
 */
@Keep
data class TordaRiaContentList(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /** A short video of a category. */
    @Keep
    data class Content(
        val assetId: String = "",
        val memberId: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val title: String = "",
        val poster: String = "",
        val url: String = "",
        val type: String = "",
        val duration: Int = 0,
        val hitCount: Int = 0,
        var likes: Int = 0,
        var praiseCount: Int = 0,
        var commentCount: Int = 0,
        var isLikes: String = "N",
        val categoryId: String = "",
        val categoryIds: String = "",
        val encryptKey: String = "",
        val createTime: Long = 0,
    )
}
