/*
 * A result code and a list of channels, each carrying its programs for today as TodayProgram
 * entries.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ChannelListData(
    val resultCode: Int = 0,
    val channels: List<Channel> = emptyList(),
) {
    @Keep
    data class Channel(
        val channelId: String = "",
        val channelName: String = "",
        val todayPrograms: List<TodayProgram> = emptyList(),
    ) {
        /**
         * Has the same fields as ChannelEpgListData.Schedule, all strings, but is a separate type.
         */
        @Keep
        data class TodayProgram(
            val date: String = "",
            val description: String = "",
            val endTime: String = "",
            val live: String = "",
            val scheduleId: String = "",
            val scheduleName: String = "",
            val startTime: String = "",
        )
    }
}
