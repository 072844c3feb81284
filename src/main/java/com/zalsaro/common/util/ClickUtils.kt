package com.zalsaro.common.util

/**
 * Repeated-tap guard over a caller-kept history of tap times (e.g. LongArray(2)).
 */
object ClickUtils {
    /**
     * Records a tap in [clickTimes] and tells whether it came within [interval] ms of the oldest
     * remembered tap, i.e. whether it repeats too fast and should be ignored.
     */
    @JvmStatic
    fun isClick2Event(clickTimes: LongArray, interval: Int): Boolean {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        clickTimes[clickTimes.size - 1] = System.currentTimeMillis()
        return clickTimes[clickTimes.size - 1] - clickTimes[0] < interval
    }
}
