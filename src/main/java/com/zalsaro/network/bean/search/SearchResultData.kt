/*
 * A paged reply whose contents are grouped by type. Each Content pairs a type string with its
 * SearchInfo list. One SearchInfo shape serves every type, so the fields a type does not use keep
 * their defaults.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

/**
 * pageCount defaults to 0 and contents to an empty list.
 */
@Keep
data class SearchResultData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /** The results of one type. */
    @Keep
    data class Content(
        val type: String = "",
        val content: List<SearchInfo> = emptyList(),
    ) {
        /**
         * createTime and hitCount are Strings defaulting to "0", while channelId and commentCount
         * are Ints. The episode field is named episodeUpdate, not episodeUpdated as in other
         * items. isSubscribe is the only var and defaults to "N".
         */
        @Keep
        data class SearchInfo(
            val id: String = "",
            val assetId: String = "",
            val contentId: String = "",
            val memberId: String = "",
            val channelId: Int = 0,
            val scheduleId: String = "",
            val type: String = "",
            val title: String = "",
            val name: String = "",
            val channelName: String = "",
            val nickName: String = "",
            val avatar: String = "",
            val signature: String = "",
            val poster: String = "",
            val vPoster: String = "",
            val phoneLogo: String = "",
            val logo: String = "",
            val style: String = "",
            val images: List<String> = emptyList(),
            val commentCount: Int = 0,
            val createTime: String = "0",
            val duration: Int = 0,
            val hitCount: String = "0",
            val episodeTotal: String = "",
            val episodeUpdate: String = "",
            val templateModel: String = "",
            val categoryId: String = "",
            var isSubscribe: String = "N",
        )
    }
}
