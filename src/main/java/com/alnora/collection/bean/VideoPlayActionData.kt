package com.alnora.collection.bean

import androidx.annotation.Keep

/**
 * A VOD starting to play: the episode or title played, the title it belongs to, the menu it was
 * opened from (id, place, size) and where it came from.
 */
@Keep
data class VideoPlayActionData(
    val assetId: String,
    val contentId: String,
    val menuId: String,
    val menuIndex: Int,
    val contentIndex: Int,
    val sourceType: String,
) {
    val eventId = "video_play_event"
}
