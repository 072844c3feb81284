/*
 * A reply with one EventDetails, defaulting to an empty one.
 */
package com.zalsaro.network.bean.event

import androidx.annotation.Keep

@Keep
data class EventDetailsData(
    val resultCode: Int = 0,
    val activity: EventDetails = EventDetails(),
) {
    /**
     * effectiveTime and expiredTime are Longs defaulting to 0. isConvert is the only var, so it
     * can be set after parsing.
     */
    @Keep
    data class EventDetails(
        val activityId: Int = 0,
        val title: String = "",
        val description: String = "",
        val effectiveTime: Long = 0,
        val expiredTime: Long = 0,
        val mobileHorpic: String = "",
        val padHorpic: String = "",
        /** "Y" once the member has joined. */
        var isConvert: String = "N",
    )
}
