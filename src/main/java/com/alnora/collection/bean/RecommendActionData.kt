package com.alnora.collection.bean

import androidx.annotation.Keep

/**
 * A tap on a home recommendation: the content's url, the menu, its place in the row and the row's place
 * on the page, the row's title and the content's type.
 */
@Keep
data class RecommendActionData(
    val url: String?,
    val menuId: Int,
    val childIndex: Int,
    val recommendId: String,
    val contentCount: Int,
    val sourceType: String?,
    val parentIndex: Int,
    val menuIndex: Int,
    val menuTitle: String?,
    val contentType: String?,
) {
    val eventId = "recommend_click_event"
}
