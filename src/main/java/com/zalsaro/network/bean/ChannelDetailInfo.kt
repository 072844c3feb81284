package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ChannelDetailInfo(
    val resultCode: Int = 0,
    val channel: Channel = Channel(),
) {
    @Keep
    data class Channel(
        val id: Int = 0,
        val scheduleId: String = "",
        val channelName: String = "",
        val description: String = "",
        val poster: String = "",
        val phoneLogo: String = "",
        val padLogo: String = "",
        var isFavorites: String = "N",
        /** "yes" when the channel can be played back in time shift. */
        val isTimeShift: String = "",
        /** How far back time shift reaches, in seconds. */
        val timeShift: Int = 0,
        val chatRoomId: String = "",
        val userSig: String = "",
    )
}
