/*
 * Formats times for display. formatRelative turns the gap between now and a given time into a
 * localized count of minutes, hours, days, months or years. formatDuration renders a count of
 * seconds as a clock string. The toX helpers chain down from milliseconds by integer division, so
 * each one truncates.
 */
package app.news.home.qrcode

import android.content.Context
import com.zalsaro.mobile.R
import java.util.Date
import java.util.Formatter
import java.util.Locale

class TimeFormatter {
    companion object {

        @JvmStatic
        fun formatTimeAgo(time: Long, context: Context?): String? {
            return formatRelativeMillis(time, context)
        }

        fun formatRelativeMillis(time: Long, context: Context?): String? {
            return formatRelative(
                Date(time),
                context
            )
        }

        fun formatRelative(time: Date, context: Context?): String? {
            var title: String? = null
            val now = Date()
            val diff = now.time - time.time
            // A future time gives a negative diff and also lands in this recent branch.
            if (diff < (unitSec * 60)) {
                toSeconds(diff)
                title = context?.getString(R.string.search_time_recent)
            } else if (diff < (unitSec * 60 * 45)) {
                val min = toMinutes(diff)
                title =
                    if (min <= 0) "1" + context?.getString(R.string.search_time_min) //1min
                    else min.toString() + context?.getString(R.string.search_time_mins) //min
            } else if (diff < (unitSec * 60 * 60 * 24)) {
                val hour = toHours(diff)
                // The hour <= 0 case covers 45 to 59 minutes, so 50 minutes reads as 1 hour. 90
                // minutes gives 1 with the plural string, and 150 minutes gives 2.
                title =
                    if (hour <= 0) "1" + context?.getString(R.string.search_time_hour) //1小时
                    else hour.toString() + context?.getString(R.string.search_time_hours) //小时
            } else if (diff < (unitSec * 60 * 60 * 24 * 2)) {
                val day = toDays(diff)
                title =
                    if (day <= 0) "1" + context?.getString(R.string.search_time_day) //1天
                    else day.toString() + context?.getString(R.string.search_time_days) //天
            } else if (diff < (unitSec * 60 * 60 * 24 * 30)) {
                val day = toDays(diff)
                title =
                    if (day <= 0) "1" + context?.getString(R.string.search_time_day) //1天
                    else day.toString() + context?.getString(R.string.search_time_days) //天
            } else if (diff < (unitSec * 60 * 60 * 24 * 28 * 12)) {
                val month = toMonths(diff)
                title =
                    if (month <= 0) "1" + context?.getString(R.string.search_time_month) //1月
                    else month.toString() + context?.getString(R.string.search_time_months) //月
            } else {
                val year = toYears(diff)
                title =
                    if (year <= 0) "1" + context?.getString(R.string.search_time_year) //1年
                    else year.toString() + context?.getString(R.string.search_time_years) //年
            }
            return title
        }





        /**
         * Base unit for every conversion below; the diffs passed in are in milliseconds.
         */
        private val unitSec = 1000L
        fun toSeconds(milis: Long): Long {
            return milis / unitSec //秒
        }

        private val hourFormat = "%d:%02d:%02d"
        private val minuteFormat = "%02d:%02d"

        fun formatDuration(timeSecond: Long): String {
            val sb = StringBuilder()
            val formatter = Formatter(sb, Locale.getDefault())

            // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and gives
            // 1:02:05; 125 seconds has no hours and gives 02:05.
            val seconds = timeSecond / 1 % 60
            val minutes = timeSecond / 60 % 60
            val hours = timeSecond / (60 * 60)

            sb.setLength(0)
            return if (hours > 0) {
                formatter.format(hourFormat, hours, minutes, seconds).toString()
            } else {
                formatter.format(minuteFormat, minutes, seconds).toString()
            }
        }

        fun formatDurationText(vaule: String): String {
            if(vaule.isEmpty()) return ""
            // Text that already contains a colon is treated as formatted. Anything else must parse
            // as a Long, otherwise toLong throws NumberFormatException.
            if(vaule.contains(":")) return vaule

            return formatDuration(vaule.toLong())
        }

        fun toMinutes(miis: Long): Long {
            return toSeconds(miis) / 60 //分钟
        }

        fun toHours(miis: Long): Long {
            return toMinutes(miis) / 60 //小时
        }

        fun toDays(miis: Long): Long {
            return toHours(miis) / 24 //天
        }

        /**
         * Months and years use fixed lengths of 30 and 365 days.
         */
        fun toMonths(miis: Long): Long {
            return toDays(miis) / 30 //月
        }

        fun toYears(miis: Long): Long {
            return toDays(miis) / 365 //年
        }
    }
}
