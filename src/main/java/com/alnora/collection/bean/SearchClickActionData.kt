package com.alnora.collection.bean

import androidx.annotation.Keep

/** A tap on a search result: the content, its type, its place in the list and the list's size. */
@Keep
data class SearchClickActionData(
    val contentId: String,
    val contentType: String,
    val position: Int,
    val resultCount: Int,
) {
    val eventId = "search_click_event"
}
