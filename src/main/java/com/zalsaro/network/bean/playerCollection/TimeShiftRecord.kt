package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep

/**
 * A stretch of time-shifted playback.
 */
@Keep
data class TimeShiftRecord(
    var startTime: Long = 0,
    var endTime: Long = 0,
)
