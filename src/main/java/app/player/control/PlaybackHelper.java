package app.player.control;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus while a video plays, so other apps' sound pauses: start when playback is
 * ready, stop when it stops, release with the player.
 */
public class PlaybackHelper {
    private final AudioManager audioManager;

    public PlaybackHelper(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void start() {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void stop() {
        audioManager.abandonAudioFocus(null);
    }

    public void release() {
        stop();
    }
}
