package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * A quality switch as the player reports it.
 */
@Keep
class Quality(
    /** The definition switched to. */
    var quality: String = "",
    /** When, in live playback: milliseconds since the epoch. */
    var changeTime: Long = 0,
    /** When, in VOD playback: the play position in milliseconds. */
    var vodChangeTime: Long = 0,
) : LitePalSupport()
