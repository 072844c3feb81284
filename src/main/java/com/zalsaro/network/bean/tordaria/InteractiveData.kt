package com.zalsaro.network.bean.tordaria

import androidx.annotation.Keep

/**
 * Interaction messages; the list key is "massages" as the server sends it.
 */
@Keep
data class InteractiveData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val massages: List<Message> = emptyList(),
) {
    /** Another member liked, commented on or followed: who, what and when. */
    @Keep
    data class Message(
        val assetId: String = "",
        val memberId: String = "",
        val type: String = "",
        val action: String = "",
        val title: String = "",
        val poster: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val commentContent: String = "",
        val createTime: Long = 0,
    )
}
