package app.player.util;

import app.player.listener.TimeFormatter;

/**
 * Labels of the time-shift seek bar: how far playback is behind live, and the live end itself.
 */
public class LiveTimeFormatter {

    /** "-01:30" for 90 s behind live; the live edge (0) is "00:00". */
    public static String formatTime(int behindLiveMs) {
        return behindLiveMs > 0 ? "-" + TimeFormatter.formatTime(behindLiveMs) : TimeFormatter.formatTime(0);
    }

    /** The live end of the bar. */
    public static String defaultTime() {
        return TimeFormatter.formatTime(0);
    }
}
