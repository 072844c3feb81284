/*
 * Wraps a SimpleExoPlayer in playback queries and controls that return 0 or false, or do nothing,
 * when the player is null. The fields are protected so that a subclass such as VideoManager fills
 * them. isPlayerMissing logs the missing player, while getDuration, getCurrentPosition and
 * isPlayWhenReady test for null without logging. play also starts orientation tracking, so
 * orientationHelper, context and orientationCallback must be set before it runs.
 */
package app.player.manager;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalsaro.common.util.LogUtil;

import app.player.control.PlaybackHelper;

public class BaseVideoManager {
    protected PlaybackHelper playbackHelper;
    protected VideoData videoData;
    protected SimpleExoPlayer player;
    protected OrientationHelper orientationHelper;
    protected Context context;
    protected OrientationViewUpdater orientationCallback;

    public long getPlaybackPosition() {
        if (isPlayerMissing()) return 0;
        return player.getCurrentPosition();
    }

    public long getBufferedPosition() {
        if (isPlayerMissing()) return 0;
        return player.getContentBufferedPosition();
    }

    public long getDuration() {
        if (player == null) return 0;
        return player.getDuration();
    }

    public long getCurrentPosition() {
        if (player == null) return 0;
        return player.getCurrentPosition();
    }

    public boolean isPlayerMissing() {
        if (player == null) {
            LogUtil.e("BaseVideoManager", "player is null");
            return true;
        }
        return false;
    }


    public void play() {
        if (isPlayerMissing()) return;
        orientationHelper.enable(context, orientationCallback);
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (isPlayerMissing()) return;
        player.setPlayWhenReady(false);
    }

    /** The player has enough media to play at once. */
    public boolean isReady() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    /** The player is loading media. */
    public boolean isLoading() {
        return player != null && player.isLoading();
    }

    /** Stops playback and drops the media; the player stays for the next prepare. */
    public void stop() {
        if (isPlayerMissing()) return;
        player.stop();
    }

    public void retry() {
        if (isPlayerMissing()) return;
        player.retry();
    }


    public boolean isPlaying() {
        if (isPlayerMissing()) return false;
        return player.isPlaying();
    }

    public boolean isPlayWhenReady() {
        if (player == null) return false;
        return player.getPlayWhenReady();
    }

    public void seekTo(long position) {
        if (isPlayerMissing()) return;
        player.seekTo(position);
    }


    /**
     * Near the end means under one second of content is left. For example, a duration of 60000 and
     * a position of 59200 leave 800 ms, so the result is true. A missing player counts as near the
     * end, and an unknown duration (C.TIME_UNSET) does not.
     */
    public boolean isNearEnd() {
        if (isPlayerMissing()) return true;
        if (player.getDuration() == C.TIME_UNSET) return false;
        return (player.getDuration() - player.getCurrentPosition()) < 1000;
    }

}
