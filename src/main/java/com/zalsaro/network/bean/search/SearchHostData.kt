/*
 * A reply with a flat list of Content items. Each item has ids, title, poster, type and two Int
 * counts, commentCount and searchCount, both defaulting to 0.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class SearchHostData(
    val resultCode: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /** A most-searched item. */
    @Keep
    data class Content(
        val assetId: String = "",
        val contentId: String = "",
        val title: String = "",
        val nickName: String = "",
        val poster: String = "",
        val type: String = "",
        val commentCount: Int = 0,
        val searchCount: Int = 0,
    )
}
