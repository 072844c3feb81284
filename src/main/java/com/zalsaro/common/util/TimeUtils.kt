/*
 * Converts timestamps and durations into display text. timeAnalysis turns an epoch-millisecond
 * time into a localized how-long-ago label. The stamp functions turn a millisecond or second
 * duration into a clock string such as 01:05 or 1:02:03. String overloads pass values that already
 * hold a colon through unchanged, parse the rest as numbers and delegate to the Long overloads, as
 * the Int overloads do.
 */
package com.zalsaro.common.util

import android.content.Context
import com.zalsaro.common.R
import java.util.Date
import java.util.Formatter
import java.util.Locale

class TimeUtils {
    companion object {
        /**
         * Durations are in milliseconds; ONE_WEEK only feeds the 12 * 4 week, or 336 day, cutoff
         * between months and years.
         */
        private const val ONE_MINUTE = 60L * 1000
        private const val ONE_HOUR = 60 * ONE_MINUTE
        private const val ONE_DAY = 24 * ONE_HOUR
        private const val ONE_WEEK = 7 * ONE_DAY

        /**
         * Picks the first threshold the elapsed time falls under and labels it with that unit's
         * count, truncated by integer division; a count of 0 or 1 reads as 1 with the singular
         * string. A future date gives negative elapsed time and lands in the first branch.
         */
        private fun format(date: Date, context: Context?): String? {
            val nowDate = Date()
            val time = nowDate.time - date.time
            if (time < ONE_MINUTE) {
                return context?.getString(R.string.search_time_recent)
            } else if (time < ONE_HOUR) {
                val sinceMinutes = toMinutes(time)
                return if (sinceMinutes <= 1) {
                    "1" + context?.getString(R.string.search_time_min)
                } else {
                    sinceMinutes.toString() + context?.getString(R.string.search_time_mins)
                }
            } else if (time < ONE_DAY) {
                // For example, 90 minutes gives 1 hour and the singular label.
                val sinceHours = toHours(time)
                return if (sinceHours <= 1) {
                    "1" + context?.getString(R.string.search_time_hour)
                } else {
                    sinceHours.toString() + context?.getString(R.string.search_time_hours)
                }
            } else if (time < 30 * ONE_DAY) {
                val sinceDays = toDays(time)
                return if (sinceDays <= 1) {
                    "1" + context?.getString(R.string.search_time_day)
                } else {
                    sinceDays.toString() + context?.getString(R.string.search_time_days)
                }
            } else if (time < 12 * 4 * ONE_WEEK) {
                // Months cover 30 up to 336 days; 200 days gives 200 / 30 = 6.
                val sinceMonths = toMonths(time)
                return if (sinceMonths <= 1) {
                    "1" + context?.getString(R.string.search_time_month)
                } else {
                    sinceMonths.toString() + context?.getString(R.string.search_time_months)
                }
            } else {
                // Years are counted in 360-day units, so 336 to 719 days still read as 1, and 800
                // days gives 26 months / 12 = 2.
                val sinceYears = toYears(time)
                return if (sinceYears <= 1) {
                    "1" + context?.getString(R.string.search_time_year)
                } else {
                    sinceYears.toString() + context?.getString(R.string.search_time_years)
                }
            }
        }

        /**
         * Each unit helper truncates the one below it, so a month is 30 days and a year is 12 such
         * months.
         */
        private fun toDays(time: Long): Long {
            return toHours(time) / 24L
        }

        private fun toHours(time: Long): Long {
            return toMinutes(time) / 60L
        }

        // From millis till now
        private fun toMinutes(time: Long): Long {
            return toSeconds(time) / 60L
        }

        private fun toMonths(time: Long): Long {
            return toDays(time) / 30L
        }

        private fun toSeconds(time: Long): Long {
            return time / 1000L
        }

        private fun toYears(time: Long): Long {
            return toMonths(time) / 12L
        }

        /**
         * A value that already holds a colon is returned unchanged; otherwise it must parse as a
         * whole number of milliseconds, or toLong throws NumberFormatException.
         */
        fun stampMillisToVideoTime(vaule: String): String {
            if (vaule.isEmpty()) {
                return ""
            } else if (vaule.contains(":")) {
                return vaule
            }
            val time = vaule.toLong()
            return stampMillisToVideoTime(time)
        }

        /**
         * Same rules as the millisecond overload, but the number is read as seconds.
         */
        fun stampSecondToVideoTime(vaule: String): String {
            if (vaule.isEmpty()) {
                return ""
            } else if (vaule.contains(":")) {
                return vaule
            }
            val time = vaule.toLong()
            return stampSecondToVideoTime(time)
        }


        /**
         * Drops any fraction after a dot before parsing, so "123.45" is read as 123 ms since the
         * epoch.
         */
        fun timeAnalysis(s: String, context: Context?): String? {
            if (s.isEmpty()) {
                return ""
            }
            var ts = s
            if (s.isEmpty()) {
                return ""
            } else if (s.contains(".")) {
                ts = s.substring(0, s.indexOf("."))
                LogUtil.e("ts", ts)
            }
            val date = Date(ts.toLong())
            return format(date, context)
        }


        @JvmStatic
        fun timeAnalysis(time: Long, context: Context?): String? {
            val date = Date(time)
            return format(date, context)
        }

        fun stampMillisToVideoTime(time: Int): String {
            return stampMillisToVideoTime(time.toLong())
        }

        /**
         * Seconds are truncated from milliseconds and hours are not wrapped: 3723000 gives 1:02:03
         * and 65000 gives 01:05.
         */
        fun stampMillisToVideoTime(time: Long): String {
            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())
            val totalSeconds = time / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            formatBuilder.setLength(0)
            return if (hours > 0) {
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }

        fun stampSecondToVideoTime(time: Int): String {
            return stampSecondToVideoTime(time.toLong())
        }

        /**
         * Same layout as the millisecond version without the division by 1000, so 3723 gives
         * 1:02:03.
         */
        fun stampSecondToVideoTime(time: Long): String {
            val formatBuilder = StringBuilder()
            val formatter = Formatter(formatBuilder, Locale.getDefault())
            val seconds = time % 60
            val minutes = time / 60 % 60
            val hours = time / 3600
            formatBuilder.setLength(0)
            return if (hours > 0) {
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }
    }
}
