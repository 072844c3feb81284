package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep

/**
 * A stretch of catch-up playback.
 */
@Keep
data class CatchUpRecord(
    var startTime: Long = 0,
    var endTime: Long = 0,
)
