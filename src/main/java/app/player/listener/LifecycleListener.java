package app.player.listener;

import android.content.Context;

/**
 * Told by the tablet VideoView when playback resumes or pauses, and when the user asks for a frame
 * capture at a position (ms).
 */
public interface LifecycleListener {
    void onResume();

    void onPause();

    void onCapture(long positionMs, Context context);
}
