/*
 * One page of comments with result code and page count; SmallVideoCommentAdapter updates each
 * Comment's like fields in place.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CommentsData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val comments: List<Comment> = emptyList(),
) {
    /**
     * These vars are part of equals and hashCode, so toggling a like changes both.
     */
    @Keep
    data class Comment(
        val id: Int = 0,
        val memberId: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val content: String = "",
        /** Milliseconds since the epoch, as text. */
        val createTime: String = "0",
        var thumbUp: Int = 0,
        var thumbUpStatus: Boolean = false,
        var thumbDownStatus: Boolean = false,
    )
}
