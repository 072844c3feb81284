/*
 * Serializable holder for one video's playback settings: stream URL, DRM and encryption values,
 * subtitle, quality, poster and display fields. VideoManager reads the URL, cookie, encryption
 * type, license URL and subtitle URL to build media sources, and reads the license URL when it
 * creates the DRM callback. getStreamType derives the stream format from the URL through
 * MediaSourceHelper. drmLicenseUrl, encryptionType and aesCookie start as empty strings rather
 * than null.
 */
package app.player.manager;

import com.google.android.exoplayer2.C;
import com.zalsaro.common.util.LogUtil;

import app.player.control.MediaSourceHelper;

import java.io.Serializable;

public class VideoData implements Serializable {
    private String drmType;
    /**
     * Starts empty, so VideoManager.init can pass it to HttpMediaDrmCallback even if
     * setDrmLicenseUrl was never called.
     */
    private String drmLicenseUrl = "";
    private String encryptionType = "";
    private String aesCookie = "";
    private String url;
    private String videoName;
    private int position;
    private String subtitleName;
    private String qualityLabel;
    private int quality;
    private int bitrate;
    /**
     * Kept as text, unlike position, and returned without parsing.
     */
    private String duration;
    private int contentType;
    private String scheduleId;
    private String type;
    private String poster;
    private String subtitleUrl;
    private String audioName;
    private boolean isLive;
    private String language;
    /**
     * Starts true; isCacheable reports it.
     */
    private boolean isCacheable = true;
    private String thumbnailUrl;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAesCookie(String aesCookie) {
        this.aesCookie = aesCookie;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getAesCookie() {
        return aesCookie;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setDrmLicenseUrl(String drmLicenseUrl) {
        this.drmLicenseUrl = drmLicenseUrl;
    }

    public void setSubtitleName(String name) {
        this.subtitleName = name;
    }

    public void setQualityLabel(String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public String getQualityLabel() {
        // Concatenating with an empty string turns a null label into the text "null", so callers
        // never receive null.
        return qualityLabel + "";
    }

    public String getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    public String getPoster() {
        return poster;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns a C.TYPE_* constant; VideoManager.prepare picks a SurfaceView for C.TYPE_DASH and a
     * TextureView for any other type. Without a URL it logs and falls back to C.TYPE_OTHER.
     */
    public int getStreamType() {
        if(url!=null){
            return MediaSourceHelper.getContentType(url);
        }else{
            LogUtil.e("VideoData","please setUrl first,geSteamType() current user default value");
            return C.TYPE_OTHER;
        }

    }

    public String getVideoName() {
        return videoName;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * Covers only some fields: DRM type, language, quality, bitrate, subtitle name, quality label
     * and thumbnail are left out.
     */
    @Override
    public String toString() {
        return "VideoData{" +
                "drmLicenseUrl='" + drmLicenseUrl + '\'' +
                ", encryptionType='" + encryptionType + '\'' +
                ", aesCookie='" + aesCookie + '\'' +
                ", url='" + url + '\'' +
                ", videoName='" + videoName + '\'' +
                ", duration=" + duration +
                ", contentType=" + contentType +
                ", schduleId='" + scheduleId + '\'' +
                ", type='" + type + '\'' +

                ", position=" + position +
                ", poster='" + poster + '\'' +
                ", subtitleUrl='" + subtitleUrl + '\'' +
                ", audioName='" + audioName + '\'' +
                '}';
    }

    public boolean isCacheable() {
        return isCacheable;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
