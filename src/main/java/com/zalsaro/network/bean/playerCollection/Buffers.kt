package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * One buffering stall.
 */
@Keep
class Buffers(
    /** How long it lasted, in milliseconds. */
    var duration: Long = 0,
    var definition: String = "",
    var sourceType: String = "",
    var videoType: String = "",
) : LitePalSupport()
