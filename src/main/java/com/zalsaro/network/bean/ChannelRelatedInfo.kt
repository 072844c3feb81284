/*
 * A result code and a list of content items. Each item has ids, titles, poster, type, duration,
 * episode counts, member id and nickname.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ChannelRelatedInfo(
    val resultCode: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /**
     * Only episodeUpdated is nullable; episodeTotal is a string, not a number.
     */
    @Keep
    data class Content(
        val contentId: String = "",
        val assetId: String = "",
        val title: String = "",
        val name: String = "",
        val poster: String = "",
        val type: String = "",
        val duration: Int = 0,
        val episodeTotal: String = "",
        val episodeUpdated: String? = "",
        val memberId: String = "",
        val nickName: String = "",
        val categoryId: String = "",
        val channelId: String = "",
    )
}
