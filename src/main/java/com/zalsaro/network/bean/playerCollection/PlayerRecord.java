/*
 * A plain holder for one playback's summary. Unlike the classes beside it, it does not extend
 * LitePalSupport. String fields start as "". The long and int fields start at 0 by Java's
 * defaults, so a record with no setters called reports zero time and counts. The getters and
 * setters read and write one field each, with no checks.
 */
package com.zalsaro.network.bean.playerCollection;

import androidx.annotation.Keep;

/** One finished playback: what played, how long, in which definition, how often it stalled. */
@Keep
public class PlayerRecord {
    /**
     * contentId and playCode start as "" so their getters never return null before a set.
     */
    private String contentId = "";
    private String playCode = "";
    /** "vod" or "live". */
    private String videoType = "";
    /** When playback started, milliseconds since the epoch. */
    private long playStartTime;
    /** How long it played, in milliseconds. */
    private long duration;
    /**
     * playCount starts at 0 and changes only through setPlayCount.
     */
    private int playCount;
    private String definition = "";
    private String sourceType = "";
    /**
     * bufferingCount is an int here, while PlayerBuffer keeps totalBufferCount as a String.
     */
    private int bufferingCount;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }

    /**
     * With both values in milliseconds, the end of playback is playStartTime plus duration: a
     * start of 1000 with a duration of 2500 ends at 3500.
     */
    public void setPlayStartTime(long playStartTime) {
        this.playStartTime = playStartTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Stores the value as given.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getBufferingCount() {
        return bufferingCount;
    }

    public void setBufferingCount(int bufferingCount) {
        this.bufferingCount = bufferingCount;
    }
}
