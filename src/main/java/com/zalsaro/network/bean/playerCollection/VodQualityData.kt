package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * A quality switch in VOD playback.
 */
@Keep
class VodQualityData(
    var vodChangeTime: Long = 0,
    var quality: String = "",
) : LitePalSupport()
