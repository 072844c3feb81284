package app.tv.player.playback.core.control;

import android.content.Context;

/**
 * Controls the list player's tiny window: shares the video at a position and follows the
 * activity's pause and resume.
 */
public interface TinyWindowController {
    void share(long positionMs, Context context);

    void onPause();

    void onResume();
}
