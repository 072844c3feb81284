/*
 * Translates ExoPlayer callbacks into calls on one PlayerStateListener. Each of the four playback
 * states maps to its own method, and a player error is passed on unchanged. It holds no state
 * besides that listener.
 */
package com.media.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.media.listener.PlayerStateListener;

/**
 * Added to an ExoPlayer: passes its playback states (idle, buffering, ready, ended) and errors on
 * to a player view.
 */
public class PlaybackListener implements Player.Listener {
    private final PlayerStateListener listener;

    public PlaybackListener(PlayerStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Any other state value falls through without a call.
        switch (state) {
            case Player.STATE_IDLE:
                listener.onIdle();
                break;
            case Player.STATE_BUFFERING:
                listener.onBuffering();
                break;
            case Player.STATE_READY:
                listener.onReady();
                break;
            case Player.STATE_ENDED:
                listener.onEnded();
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        listener.onError(error);
    }
}
