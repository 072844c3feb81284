/*
 * A reply listing EventData items with two counts.
 */
package com.zalsaro.network.bean.event

import androidx.annotation.Keep

/**
 * total and totalCount are separate Int fields; both default to 0.
 */
@Keep
data class EventListData(
    val resultCode: Int = 0,
    val total: Int = 0,
    val totalCount: Int = 0,
    val list: List<EventData> = emptyList(),
) {
    /**
     * effectiveTime and expiredTime are Longs; showStatus is a free String.
     */
    @Keep
    data class EventData(
        val activityId: Int = 0,
        val title: String = "",
        val poster: String = "",
        val padHorpic: String = "",
        val effectiveTime: Long = 0,
        val expiredTime: Long = 0,
        val showStatus: String = "",
    )
}
