package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * The buffering stalls of one playback (playCode), kept until the collection service sends them.
 */
@Keep
class PlayerBuffer(
    var playCode: String = "",
    var totalBufferCount: String = "0",
) : LitePalSupport() {
    var buffers: MutableList<Buffers> = mutableListOf()
}
