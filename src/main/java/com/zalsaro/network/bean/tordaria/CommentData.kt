/*
 * Holds one page of a member's comments: resultCode, pageCount and the list, each entry pairing
 * the commented item's fields with the comment text and time.
 */
package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * Every property has a default, so Kotlin also gives this class a no-argument constructor.
 */
@Keep
data class CommentData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val comments: List<Comments> = emptyList(),
) {
    /** A comment the member wrote, with what it was written on. */
    @Keep
    data class Comments(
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
