/*
 * Formats a duration in milliseconds as "mm:ss" under one hour and as "hh:mm:ss" from one hour up,
 * with zero padding.
 */
package app.player.control;

public class TimeFormatter {

    public static String formatDuration(long duration) {
        int durationSeconds = (int) (duration / 1000);
        // Anything under one second, including negative input, shows "00:00".
        if (durationSeconds <= 0) {
            return "00:00";
        } else {
            int minutes = durationSeconds / 60;
            if (minutes < 60) {
                int seconds = durationSeconds % 60;
                return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
            } else {
                int hours = minutes / 60;
                // Caps at 100 hours or more. For example, 3725000 ms is 3725 s or 62 min, which
                // gives hours 1, minutes 2, seconds 5 and the text "01:02:05".
                if (hours > 99) {
                    return "99:59:59";
                } else {
                    minutes %= 60;
                    int seconds = durationSeconds - hours * 3600 - minutes * 60;
                    return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
                }
            }
        }
    }

    public static String padTwoDigits(int value) {
        // Negative values are returned without padding.
        if (value < 0 || value >= 10) {
            return "" + value;
        } else {
            return "0" + Integer.toString(value);
        }
    }
}
