/*
 * A result code and a list of schedule entries. Each entry's times, date and live field are all
 * kept as strings.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ChannelEpgListData(
    val resultCode: Int = 0,
    val schedules: List<Schedule> = emptyList(),
) {
    @Keep
    data class Schedule(
        val scheduleId: String = "",
        val scheduleName: String = "",
        val description: String = "",
        val startTime: String = "",
        val endTime: String = "",
        val date: String = "",
        val live: String = "",
    )
}
