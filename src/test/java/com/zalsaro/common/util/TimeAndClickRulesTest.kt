package com.zalsaro.common.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Date and EPG-time conversions, and the repeated-tap guard. */
class TimeAndClickRulesTest {
    private lateinit var zone: TimeZone
    private lateinit var locale: Locale

    @Before
    fun pin() {
        zone = TimeZone.getDefault(); locale = Locale.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok")); Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone); Locale.setDefault(locale)
    }

    @Test
    fun datesConvertBothWays() {
        // 2024-01-31 00:00 in Bangkok (UTC+7) is 2024-01-30 17:00 UTC.
        val midnight = 1706634000000L
        assertEquals(midnight, DateUtils.convertTimeToLong("2024-01-31"))
        assertEquals("2024-01-31", DateUtils.convertLongToTime(midnight))
        assertEquals("31/01/2024 00:00", DateUtils.convertLongToTime(midnight, "dd/MM/yyyy HH:mm"))
        assertEquals(midnight + 90 * 60_000L, DateUtils.stampDateToMilli("2024-01-31 01:30", "yyyy-MM-dd HH:mm"))
        assertTrue(DateUtils.getImgTime().matches(Regex("\\d{8}_\\d{6}")))
    }

    @Test
    fun epgDaysAndAiringTimes() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(String.format("%1\$tY-%1\$tm-%1\$td", tomorrow), EpgTimeUtils.getFetureDate(1, "yyyy-MM-dd"))
        assertEquals("Mon", EpgTimeUtils.dateToWeek("2024-01-01", null))
        assertTrue(EpgTimeUtils.timeCompare("00:00"))

        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        assumeTrue(now in 2..1436)
        fun hhmm(m: Int) = String.format("%02d:%02d", m / 60, m % 60)
        assertTrue(EpgTimeUtils.timeCompare(hhmm(now - 1), hhmm(now + 2)))
        assertFalse(EpgTimeUtils.timeCompare(hhmm(now + 1), hhmm(now + 2)))
        assertFalse(EpgTimeUtils.timeCompare(hhmm(now - 2), hhmm(now - 1)))
        assertFalse(EpgTimeUtils.timeCompare(hhmm(now + 2)))
    }

    @Test
    fun aSecondTapWithinTheIntervalIsIgnored() {
        val taps = LongArray(2)
        assertFalse(ClickUtils.isClick2Event(taps, 200))
        assertTrue(ClickUtils.isClick2Event(taps, 200))
        Thread.sleep(250)
        assertFalse(ClickUtils.isClick2Event(taps, 200))
    }
}
