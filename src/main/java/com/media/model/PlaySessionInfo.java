package com.media.model;

/**
 * The play session a PlayerSessionTracker reports: the title's ids, its video type and the
 * position the session started at (ms).
 */
public class PlaySessionInfo {
    public String contentId = "";
    public String sessionId = "";
    public String userId = "";
    public String videoType = "";
    public long position;

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
