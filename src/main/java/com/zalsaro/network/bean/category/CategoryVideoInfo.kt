/*
 * A paged reply of content items for a category listing.
 */
package com.zalsaro.network.bean.category

import androidx.annotation.Keep

@Keep
data class CategoryVideoInfo(
    val resultCode: Int = 0,
    val pageCount: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /**
     * vPosterPhone is a third poster field beside poster and vPoster; all three default to "".
     */
    @Keep
    data class Content(
        val contentId: String = "",
        val name: String = "",
        val poster: String = "",
        val vPoster: String = "",
        val vPosterPhone: String = "",
        val type: String = "",
    )
}
