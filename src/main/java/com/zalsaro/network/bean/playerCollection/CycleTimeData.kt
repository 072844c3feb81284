package com.zalsaro.network.bean.playerCollection

import androidx.annotation.Keep

@Keep
data class CycleTimeData(
    val resultCode: Int = 0,
    val cycleTime: CycleTime = CycleTime(),
) {
    /** How often (in seconds) the collection service sends each kind of record. */
    @Keep
    data class CycleTime(
        val vodEventCycle: Int = 300,
        val liveEventCycle: Int = 300,
        val bufferEventCycle: Int = 300,
        val qualityEventCycle: Int = 300,
        val errorEventCycle: Int = 300,
    )
}
