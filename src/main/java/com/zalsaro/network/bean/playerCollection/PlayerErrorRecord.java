/*
 * A LitePal model, as it extends LitePalSupport, holding one playback error. It records the
 * playCode, the playType, the error code and message, and the definition and sourceType in use.
 * All six fields start as "", so each getter returns "" until its setter stores something else.
 * Each setter stores its argument as given, null included.
 */
package com.zalsaro.network.bean.playerCollection;

import androidx.annotation.Keep;

import org.litepal.crud.LitePalSupport;

/** A playback error, kept until the collection service sends it. */
@Keep
public class PlayerErrorRecord extends LitePalSupport {
    /**
     * playCode carries the same field name as in PlayerBuffer and VodPlayerQuality.
     */
    private String playCode = "";
    /** "vod" or "live". */
    private String playType = "";
    /**
     * errorCode is a String, so codes of any form fit.
     */
    private String errorCode = "";
    private String errorMessage = "";
    private String definition = "";
    private String sourceType = "";

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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

}
