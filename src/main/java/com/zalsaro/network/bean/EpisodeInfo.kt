package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * One episode of a series, as the VOD detail and season replies list it.
 */
@Keep
data class EpisodeInfo(
    val assetId: String = "",
    val contentId: String = "",
    val name: String = "",
    val title: String = "",
    val poster: String = "",
    val description: String = "",
    val duration: Int = 0,
    val playProgress: String = "",
    val captions: List<Caption> = emptyList(),
    val tracks: List<Track> = emptyList(),
    val isLock: String = "",
) {
    /** A subtitle file in one language. */
    @Keep
    data class Caption(
        val languageCode: String = "",
        val url: String = "",
    )

    /** An audio track: its number in the stream and its language. */
    @Keep
    data class Track(
        val trackSn: String = "",
        val description: String = "",
    )
}
