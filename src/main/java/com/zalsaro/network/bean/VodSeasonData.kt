/*
 * A reply that pairs the playback state with the season list. The state is playId, playProgress
 * and playSort, all Strings. The list is seasonsDetail: a seasonsAssetId and one Content per
 * season, each with its own EpisodeInfo list.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * seasonsDetail defaults to an empty SeasonsDetail.
 */
@Keep
data class VodSeasonData(
    val resultCode: Int = 0,
    val playId: String = "",
    val playProgress: String = "",
    val playSort: String = "",
    val seasonsDetail: SeasonsDetail = SeasonsDetail(),
) {
    /**
     * Unlike VodDetailsData.ContentInfo, isFavorites and episodes are vals here. episodes is still
     * a MutableList, so its items can be changed.
     */
    @Keep
    data class SeasonsDetail(
        val seasonsAssetId: String = "",
        val contents: List<Content> = emptyList(),
    ) {
        /** One season. */
        @Keep
        data class Content(
            val contentId: String = "",
            val title: String = "",
            val name: String = "",
            val poster: String = "",
            val description: String = "",
            val actor: String = "",
            val director: String = "",
            val screenwriter: String = "",
            val onlineyear: String = "",
            val rate: String = "0",
            val star: String = "0",
            val isFavorites: Boolean = false,
            val templateModel: String = "",
            val episodes: MutableList<EpisodeInfo> = mutableListOf(),
        )
    }
}
