/*
 * One page of category content with its result code and page count. Each Content carries a
 * channel, a schedule and several poster variants.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CategoryContentData(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /**
     * Only userSig is nullable; every other field defaults to an empty string.
     */
    @Keep
    data class Content(
        val contentId: String = "",
        val scheduleId: String = "",
        val channelId: String = "",
        val channelName: String = "",
        val name: String = "",
        val title: String = "",
        val type: String = "",
        val logo: String = "",
        val poster: String = "",
        val vPoster: String = "",
        val vPosterPhone: String = "",
        val userSig: String? = null,
    )
}
