package com.media.player;

import android.content.Context;

import com.media.model.PlaySessionInfo;

import app.player.listener.PlayReporter;

/**
 * Counts the watch time of one play session through the shared PlayReporter: it runs while
 * playing, stops on pause, and report sends the time counted so far.
 */
public class PlayerSessionTracker {
    private final PlaySessionInfo info;

    public PlayerSessionTracker(PlaySessionInfo info) {
        this.info = info;
    }

    public void start(Context context) {
        PlayReporter.getInstance().setIds(info.contentId, info.sessionId, info.userId);
        PlayReporter.getInstance().start2();
    }

    public void pause() {
        PlayReporter.getInstance().stop(true);
        PlayReporter.getInstance().cancelCounter();
    }

    public void resume() {
        PlayReporter.getInstance().start2();
    }

    public void report(long position, Context context) {
        info.setPosition(position);
        PlayReporter.getInstance().resendReport();
    }
}
