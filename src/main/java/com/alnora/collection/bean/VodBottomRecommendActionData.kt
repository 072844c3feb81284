package com.alnora.collection.bean

import androidx.annotation.Keep

/** A tap on a related title under a VOD: the title watched, the tap's place and the list's size. */
@Keep
data class VodBottomRecommendActionData(
    val contentId: String,
    val position: Int,
    val recommendCount: Int,
) {
    val eventId = "vod_bottom_recommend_click_event"
}
