/*
 * A reply with one ContentInfo that nests the item's episodes, trailers, titbits, screenshots,
 * actors, captions, tracks and ad breaks. Captions and tracks reuse EpisodeInfo.Caption and
 * EpisodeInfo.Track, so item-level and episode-level languages share one shape. isFavorites and
 * episodes are vars and can change after parsing.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * contentInfo defaults to an empty ContentInfo.
 */
@Keep
data class VodDetailsData(
    val resultCode: Int = 0,
    val contentInfo: ContentInfo = ContentInfo(),
) {
    /**
     * isPreview, isAds and isParentLock are "Y"/"N" strings defaulting to "N", while isFavorites
     * is a Boolean. rate and star are Strings defaulting to "0". offlineDownloadAuth is the only
     * nullable field.
     */
    @Keep
    data class ContentInfo(
        val contentId: String = "",
        val name: String = "",
        val poster: String = "",
        val description: String = "",
        val actor: String = "",
        val director: String = "",
        val screenwriter: String = "",
        val onlineyear: String = "",
        val duration: Int = 0,
        val rate: String = "0",
        val star: String = "0",
        var isFavorites: Boolean = false,
        val type: String = "",
        val guid: String = "",
        val productId: String = "",
        val isPreview: String = "N",
        val isAds: String = "N",
        val isParentLock: String = "N",
        val templateModel: String = "",
        val seasonsAssetId: String = "",
        val playProgress: String = "",
        val playSort: String = "",
        val offlineDownloadAuth: String? = "",
        var episodes: MutableList<EpisodeInfo> = mutableListOf(),
        val trailers: List<Trailer> = emptyList(),
        val titbits: List<Titbit> = emptyList(),
        val screenShot: List<ScreenShot> = emptyList(),
        val actors: List<Actors> = emptyList(),
        val captions: List<EpisodeInfo.Caption> = emptyList(),
        val tracks: List<EpisodeInfo.Track> = emptyList(),
        val adsList: List<Ads> = emptyList(),
    ) {
        /**
         * Trailer and Titbit have the same three fields; each names another contentId with its own
         * name and poster.
         */
        @Keep
        data class Trailer(
            val contentId: String = "",
            val name: String = "",
            val poster: String = "",
        )

        @Keep
        data class Titbit(
            val contentId: String = "",
            val name: String = "",
            val poster: String = "",
        )

        /**
         * Wraps a single image url.
         */
        @Keep
        data class ScreenShot(
            val url: String = "",
        )

        /**
         * id is a String; avatar and name default to "".
         */
        @Keep
        data class Actors(
            val id: String = "",
            val avatar: String = "",
            val name: String = "",
        )

        /** An ad break: which ad (ads) plays at which point (num). */
        @Keep
        data class Ads(
            val ads: String = "",
            val num: Int = 0,
        )
    }
}
