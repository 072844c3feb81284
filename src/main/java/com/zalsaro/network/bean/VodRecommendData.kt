/*
 * A reply with a flat list of content items.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class VodRecommendData(
    val resultCode: Int = 0,
    val contents: List<Content> = emptyList(),
) {
    /**
     * Each item has both poster and vPoster. markUrl and markPosition describe an extra mark
     * image; both default to "".
     */
    @Keep
    data class Content(
        val contentId: String = "",
        val name: String = "",
        val poster: String = "",
        val vPoster: String = "",
        val type: String = "",
        val markUrl: String = "",
        val markPosition: String = "",
    )
}
