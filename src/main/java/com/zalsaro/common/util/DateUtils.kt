package com.zalsaro.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text in the device's time zone. The default pattern is yyyy-MM-dd, the form the birthday
 * and comment dates use and that the birthday pickers split on "-".
 */
object DateUtils {
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /** Milliseconds since the epoch as text in the given pattern. */
    @JvmStatic
    @JvmOverloads
    fun convertLongToTime(time: Long, pattern: String = DATE_PATTERN): String {
        return SimpleDateFormat(pattern, Locale.US).format(Date(time))
    }

    /** A yyyy-MM-dd date as milliseconds since the epoch (local midnight of that day). */
    @JvmStatic
    fun convertTimeToLong(time: String): Long = stampDateToMilli(time, DATE_PATTERN)

    /** Date text in the given pattern as milliseconds since the epoch. */
    @JvmStatic
    fun stampDateToMilli(time: String, pattern: String): Long {
        return SimpleDateFormat(pattern, Locale.US).parse(time)!!.time
    }

    /** The current time as a file-name stamp, e.g. 20240131_235959. */
    @JvmStatic
    fun getImgTime(): String = convertLongToTime(System.currentTimeMillis(), "yyyyMMdd_HHmmss")
}
