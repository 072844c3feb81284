package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep

/**
 * A stretch of live playback of one programme.
 */
@Keep
data class EpgRecord(
    var startTime: Long = 0,
    var endTime: Long = 0,
)
