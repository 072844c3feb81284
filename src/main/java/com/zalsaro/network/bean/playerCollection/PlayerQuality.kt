package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * Quality switches of one playback.
 */
@Keep
class PlayerQuality(
    var playCode: String = "",
) : LitePalSupport()
