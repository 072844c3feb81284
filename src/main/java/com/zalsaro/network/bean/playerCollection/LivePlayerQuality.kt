package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * The quality switches of one live playback (playCode).
 */
@Keep
class LivePlayerQuality(
    var playCode: String = "",
) : LitePalSupport() {
    var qualitys: MutableList<LiveQualityData> = mutableListOf()
}
