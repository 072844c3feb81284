package app.player.playback;

import android.os.SystemClock;

/**
 * Counts how long the current title has actually played: the player starts the timer when it is
 * ready and stops it on pause, buffering or errors; reset starts a new count for the next title.
 */
public class PlayerDurationCounter {
    private static PlayerDurationCounter instance;

    private long duration;
    private long startedAt = -1;

    public static synchronized PlayerDurationCounter getSharedInstance() {
        if (instance == null) {
            instance = new PlayerDurationCounter();
        }
        return instance;
    }

    public void startTimer() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stopTimer() {
        if (startedAt >= 0) {
            duration += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    /** Milliseconds played so far, including the running stretch. */
    public long getDuration() {
        return startedAt < 0 ? duration : duration + SystemClock.elapsedRealtime() - startedAt;
    }

    public void reset() {
        duration = 0;
        startedAt = -1;
    }
}
