/*
 * A paged reply of content items: resultCode, pageCount and the Content list of that page. Each
 * field has a default, so a reply that leaves one out still yields a usable object.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class FavoritesData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /**
     * One Content shape carries channel items (channelId, scheduleId, logo), member posts
     * (memberId, images, style) and series (episodeTotal, episodeUpdated). commentCount is a
     * String defaulting to "0", and playSort is the only nullable field.
     */
    @Keep
    data class Content(
        val assetId: String = "",
        val contentId: String = "",
        val scheduleId: String = "",
        val channelId: Int = 0,
        val channelName: String = "",
        val name: String = "",
        val title: String = "",
        val poster: String = "",
        val logo: String = "",
        val memberId: String = "",
        val nickName: String = "",
        val avatar: String = "",
        val style: String = "",
        val commentCount: String = "0",
        val createTime: Long = 0,
        val duration: Int = 0,
        val hitCount: Int = 0,
        val images: List<String> = emptyList(),
        val playProgress: Float = 0f,
        val playSort: String? = "",
        val episodeTotal: String = "",
        val episodeUpdated: String = "",
        val templateModel: String = "",
        val type: String = "",
    )
}
