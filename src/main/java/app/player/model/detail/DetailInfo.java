package app.player.model.detail;

import com.zalsaro.network.bean.VodDetailsData;

import java.util.ArrayList;
import java.util.List;

/**
 * What the VOD player needs of a title, built from its details by VodPlayMapper: the title shown
 * on the player bar, the episode to play, where to resume, whether ads and a preview are
 * offered. playProgress is the saved play position in seconds, as the server sends it.
 */
public class DetailInfo {
    private VodDetailsData.ContentInfo contentInfo;
    private String contentId = "";
    private String controlTitleName = "";
    private String guid = "";
    private String duration = "";
    private String isPreview = "N";
    private String posterUrl = "";
    private String description = "";
    private List<VodDetailsData.ContentInfo.Ads> ads = new ArrayList<>();
    private String adsUrl = "";
    private boolean adsNumThree;
    private String productId = "";
    private boolean isAds;
    private boolean isParentLock;
    private boolean hasEpisodes;
    private int episodeIndex;
    private int seasonIndex;
    private String contentType = "MOVIES";
    private String playProgress = "0";
    private String playCode = "";
    private String favoriteId = "";

    public VodDetailsData.ContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(VodDetailsData.ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /** The title on the player bar: the episode's name for a series. */
    public String getControlTitleName() {
        return controlTitleName;
    }

    public void setControlTitleName(String controlTitleName) {
        this.controlTitleName = controlTitleName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(String isPreview) {
        this.isPreview = isPreview;
    }

    /** The title offers a preview ("Y") to members who have not bought it. */
    public boolean isCanPreview() {
        return "Y".equalsIgnoreCase(isPreview);
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<VodDetailsData.ContentInfo.Ads> getAds() {
        return ads;
    }

    public void setAds(List<VodDetailsData.ContentInfo.Ads> ads) {
        this.ads = ads;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public boolean getAdsNumThree() {
        return adsNumThree;
    }

    public void setAdsNumThree(boolean adsNumThree) {
        this.adsNumThree = adsNumThree;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /** The title plays with ads. */
    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean isAds) {
        this.isAds = isAds;
    }

    public boolean isParentLock() {
        return isParentLock;
    }

    public void setParentLock(boolean parentLock) {
        isParentLock = parentLock;
    }

    public boolean getHasEpisodes() {
        return hasEpisodes;
    }

    public void setHasEpisodes(boolean hasEpisodes) {
        this.hasEpisodes = hasEpisodes;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public int getSeasonIndex() {
        return seasonIndex;
    }

    public void setSeasonIndex(int seasonIndex) {
        this.seasonIndex = seasonIndex;
    }

    /** MOVIES, TVSERIES or VARIETY. */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** The series/variety template applies only to a title without a type of its own. */
    public boolean isTypeEmpty() {
        return contentInfo == null || contentInfo.getType().isEmpty();
    }

    public String getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(String playProgress) {
        this.playProgress = playProgress;
    }

    /** Where to resume, in whole seconds (0: from the start). */
    public long getStartPosition() {
        try {
            return (long) Double.parseDouble(playProgress);
        } catch (NumberFormatException | NullPointerException e) {
            return 0L;
        }
    }

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }
}
