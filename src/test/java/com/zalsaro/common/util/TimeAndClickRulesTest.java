/*
 * Checks DateUtils conversions between strings and milliseconds, EpgTimeUtils day and airing-time
 * comparisons, and the ClickUtils repeated-tap guard. The results depend on the default time zone
 * and locale. pin() therefore sets Bangkok and US before each test, and restore() reinstates the
 * saved defaults afterwards so later tests in the same JVM do not inherit them.
 */
package com.zalsaro.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Date and EPG-time conversions, and the repeated-tap guard. */
public class TimeAndClickRulesTest {
    /**
     * Defaults captured in pin() before they are overwritten, for restore() to put back.
     */
    private TimeZone zone;
    private Locale locale;

    @Before
    public void pin() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void datesConvertBothWays() {
        // 2024-01-31 00:00 in Bangkok (UTC+7) is 2024-01-30 17:00 UTC.
        long midnight = 1706634000000L;
        assertEquals(midnight, DateUtils.convertTimeToLong("2024-01-31"));
        assertEquals("2024-01-31", DateUtils.convertLongToTime(midnight));
        assertEquals("31/01/2024 00:00", DateUtils.convertLongToTime(midnight, "dd/MM/yyyy HH:mm"));
        // 01:30 is 90 minutes past midnight: 90 * 60_000 = 5,400,000 ms added to the midnight
        // value.
        assertEquals(midnight + 90 * 60_000L, DateUtils.stampDateToMilli("2024-01-31 01:30", "yyyy-MM-dd HH:mm"));
        // The image timestamp must be eight digits, an underscore, then six digits.
        assertTrue(DateUtils.getImgTime().matches("\\d{8}_\\d{6}"));
    }

    /**
     * Formats minutes since midnight as HH:mm; for example 125 becomes 125 / 60 = 2 and 125 % 60 =
     * 5, giving "02:05".
     */
    private static String hhmm(int minute) {
        return String.format(Locale.US, "%02d:%02d", minute / 60, minute % 60);
    }

    @Test
    public void epgDaysAndAiringTimes() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Tomorrow's date comes from Calendar in the pinned zone and is formatted with the same
        // yyyy-MM-dd pattern for comparison.
        assertEquals(String.format("%1$tY-%1$tm-%1$td", tomorrow), EpgTimeUtils.getFetureDate(1, "yyyy-MM-dd"));
        // 2024-01-01 fell on a Monday, and the pinned US locale gives the English abbreviation.
        assertEquals("Mon", EpgTimeUtils.dateToWeek("2024-01-01", null));
        assertTrue(EpgTimeUtils.timeCompare("00:00"));

        Calendar now = Calendar.getInstance();
        // The test uses the current minute of the day. It is skipped before 00:02 or after 23:56
        // (minute 1436), so minute - 2 and minute + 2 stay within one day.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        assumeTrue(minute >= 2 && minute <= 1436);
        // A slot that started a minute ago and ends two minutes ahead counts as airing now. A slot
        // wholly in the future or wholly past does not.
        assertTrue(EpgTimeUtils.timeCompare(hhmm(minute - 1), hhmm(minute + 2)));
        assertFalse(EpgTimeUtils.timeCompare(hhmm(minute + 1), hhmm(minute + 2)));
        assertFalse(EpgTimeUtils.timeCompare(hhmm(minute - 2), hhmm(minute - 1)));
        // A single time two minutes ahead compares false, while 00:00 above compares true.
        assertFalse(EpgTimeUtils.timeCompare(hhmm(minute + 2)));
    }

    @Test
    public void aSecondTapWithinTheIntervalIsIgnored() throws InterruptedException {
        // Both timestamps start at zero and the caller owns the array, so the guard's state lives
        // here. The first call is not treated as a repeat.
        long[] taps = new long[2];
        assertFalse(ClickUtils.isClick2Event(taps, 200));
        // An immediate second call falls within 200 ms and reports a repeat.
        assertTrue(ClickUtils.isClick2Event(taps, 200));
        // After 250 ms, past the 200 ms interval, a tap is no longer a repeat.
        Thread.sleep(250);
        assertFalse(ClickUtils.isClick2Event(taps, 200));
    }
}
