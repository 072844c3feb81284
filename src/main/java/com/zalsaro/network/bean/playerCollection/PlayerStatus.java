package com.zalsaro.network.bean.playerCollection;

import androidx.annotation.Keep;

/** What is playing now: the content (channel or VOD item), the programme and the playback. */
@Keep
public class PlayerStatus {
    private String contentId = "";
    private String programId = "";
    private String playCode = "";
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

}
