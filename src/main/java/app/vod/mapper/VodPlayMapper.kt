/*
 * Turns a VOD content detail into a DetailInfo for the player. It copies the basic fields, scans
 * the ads list for a URL or flag, picks the starting episode from playSort, derives contentType
 * from templateModel and normalizes the saved progress string.
 */
package app.vod.mapper

import app.player.model.detail.DetailInfo
import com.zalsaro.common.util.LogUtil
import com.zalsaro.network.bean.VodDetailsData

class VodPlayMapper {

    companion object {
        fun toPlayInfo(contentInfo: VodDetailsData.ContentInfo): DetailInfo = DetailInfo().apply {
            this.contentInfo = contentInfo
            contentId = contentInfo.contentId
            favoriteId = contentInfo.contentId
            setControlTitleName(contentInfo.name)
            setGuid(contentInfo.guid)
            setDuration(contentInfo.duration.toString())
            setIsPreview(contentInfo.isPreview)
            setPosterUrl(contentInfo.poster)
            setDescription(contentInfo.description)

            val adsList = ArrayList<VodDetailsData.ContentInfo.Ads>()
            contentInfo.adsList?.let {
                adsList.addAll(it)
                setAds(adsList)
            }

            // Stops at the first entry with num 0 and a non-empty ads value, taking it as adsUrl,
            // or at the first with num 3, setting the flag. For each entry before that, a
            // non-empty productId is copied.
            for (i in adsList.indices) {
                if (adsList[i].num == 0 && adsList[i].ads.isNotEmpty()) {
                    adsUrl = adsList[i].ads
                    break
                } else if (adsList[i].num == 3) {
                    adsNumThree = true
                    break
                } else {
                    if (contentInfo.productId.isNotEmpty())
                        productId = contentInfo.productId
                }
            }
            if (contentInfo.isAds == "Y") {
                isAds = true
            }

            isParentLock = contentInfo.isParentLock == "Y"

            val series = contentInfo.episodes
            val episodeIndexStr = contentInfo.playSort
            if (series != null && series.isNotEmpty()) {
                hasEpisodes = true
                // playSort is 1-based and clamped to the list. With 5 episodes, "3" gives index 2,
                // "0" or a negative gives 0, and "9" gives 4.
                var episodeIndex = 1
                if (!episodeIndexStr.isNullOrEmpty()) {
                    episodeIndex = if (episodeIndexStr.toInt() >= 1) episodeIndexStr.toInt() else 1
                }
                this.episodeIndex = episodeIndex - 1
                if (this.episodeIndex >= series.size) {
                    this.episodeIndex = series.size - 1
                }
                // The title and contentId switch from the series to the chosen episode.
                val episodeInfo = series[this.episodeIndex]
                setControlTitleName(episodeInfo.name)
                setDuration(contentInfo.duration.toString())
                contentId = episodeInfo.contentId
            }

            // The default is MOVIES. VARIETY or TVSERIES, matched case-insensitively, applies only
            // while isTypeEmpty is true.
            contentType = "MOVIES"
            val name = contentInfo.templateModel
            if (name.equals("VARIETY", true) && isTypeEmpty) {
                contentType = "VARIETY"
            }

            if (name.equals("TVSERIES", true) && isTypeEmpty) {
                contentType = "TVSERIES"
            }

            // A fractional value is kept whole only if its integer part is positive. "120.5" stays
            // "120.5", "0.5" becomes "0", and "45" stays "45".
            playProgress = "0"
            val progress = contentInfo.playProgress
            if (!progress.isNullOrEmpty()) {
                var savePosition = progress
                if (progress.contains(".")) {
                    val index = progress.indexOf(".")
                    savePosition = progress.substring(0, index)
                    playProgress = savePosition
                }
                if (savePosition.toInt() > 0) {
                    playProgress = progress
                }
            }
            LogUtil.e("playProgress", "$playProgress")
            LogUtil.e("CurrentEpisode", "${this.episodeIndex}")
        }
    }
}
