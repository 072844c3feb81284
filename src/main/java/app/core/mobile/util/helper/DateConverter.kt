package app.core.mobile.util.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Birthday dates as yyyy-MM-dd: the local calendar day of a date kept as UTC midnight. */
object DateConverter {
    private const val PATTERN = "yyyy-MM-dd"

    /** The same calendar day as [date] (local time), at midnight UTC. */
    @Throws(ParseException::class)
    fun toUtcDate(date: Date): Date {
        val day = SimpleDateFormat(PATTERN, Locale.US).format(date)
        return SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(day)!!
    }

    /** A yyyy-MM-dd text as local-midnight milliseconds. */
    @Throws(ParseException::class)
    fun parseDate(text: String): Long = SimpleDateFormat(PATTERN, Locale.US).parse(text)!!.time
}
