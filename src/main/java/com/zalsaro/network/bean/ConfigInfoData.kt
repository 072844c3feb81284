package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * The app settings the server hands out: catch-up and live windows, time shift, downloads.
 */
@Keep
data class ConfigInfoData(
    val resultCode: Int = 0,
    val vodDuration: Long = 0,
    val liveDuration: Long = 0,
    val timeShiftDuration: Int = 0,
    val maxParallelDownloads: Int = 0,
)
