package com.zalsaro.common.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Day and time-of-day helpers of the EPG. Programme times are "HH:mm" of the day they are listed
 * under; days are counted from today.
 */
object EpgTimeUtils {

    private fun minuteOfDay(time: String): Int {
        val parts = time.trim().split(":")
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    private fun nowMinuteOfDay(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    }

    /** True while the programme from [startTime] to [endTime] is on air now: start <= now < end. */
    @JvmStatic
    fun timeCompare(startTime: String, endTime: String): Boolean {
        val now = nowMinuteOfDay()
        return minuteOfDay(startTime) <= now && now < minuteOfDay(endTime)
    }

    /** True once the time of day [time] has been reached today. */
    @JvmStatic
    fun timeCompare(time: String): Boolean = minuteOfDay(time) <= nowMinuteOfDay()

    /** The date [offset] days from today (negative for past days) in [pattern]. */
    @JvmStatic
    fun getFetureDate(offset: Int, pattern: String): String {
        val day = Calendar.getInstance()
        day.add(Calendar.DAY_OF_YEAR, offset)
        return SimpleDateFormat(pattern, Locale.getDefault()).format(day.time)
    }

    /** The short weekday name of a yyyy-MM-dd date, in the language of [context]. */
    @JvmStatic
    fun dateToWeek(date: String, context: Context?): String {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!
        return SimpleDateFormat("EEE", locale).format(day)
    }
}
