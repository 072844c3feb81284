package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * A quality switch in live playback.
 */
@Keep
class LiveQualityData(
    var changeTime: Long = 0,
    var quality: String = "",
) : LitePalSupport()
