package app.vod.parent

import com.sdmc.xmedia.elements.ElementEpisodeInfo

/** One episode in the VOD details' season list: the episode and its index within its season. */
class SeasonEpisodeItem(val content: ElementEpisodeInfo, val episodeIndex: Int)
