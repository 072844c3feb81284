package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * One day tab of the EPG: its date, weekday label and day offset from today.
 */
@Keep
data class EpgTimeData(
    val date: String = "",
    val week: String = "",
    val offset: Int = 0,
)
