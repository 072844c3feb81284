package com.media.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * The player's state changes as a player view needs them; com.media.player.PlaybackListener
 * reports them from the ExoPlayer.
 */
public interface PlayerStateListener {
    void onIdle();

    void onBuffering();

    void onReady();

    void onEnded();

    void onError(ExoPlaybackException error);
}
