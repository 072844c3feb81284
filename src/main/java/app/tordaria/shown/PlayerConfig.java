package app.tordaria.shown;

/**
 * What the shared PlayerManager plays and what a tablet VideoView shows before it plays: the stream
 * (url, DRM licence URL, codec and AES key) and the placeholder (title, subtitle, poster image and
 * button text).
 */
public class PlayerConfig {
    private String url;
    private String drmAuthUrl;
    private String codec;
    private String keyUrl;
    private String title;
    private String subtitle;
    private String image;
    private String buttonText;
    private int index;
    private String contentId;
    private String contentType;
    private boolean offline;
    // A short video's list data (tablet short-video list).
    private String avatar;
    private int commentCount;
    private String nickName;
    private String hitCount;
    private boolean liked;
    private int likeCount;
    private String memberId;
    private String categoryIds;
    private String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDrmAuthUrl() {
        return drmAuthUrl;
    }

    public void setDrmAuthUrl(String drmAuthUrl) {
        this.drmAuthUrl = drmAuthUrl;
    }

    /** "drm", "ase128" or null for a clear stream. */
    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getKeyUrl() {
        return keyUrl;
    }

    public void setKeyUrl(String keyUrl) {
        this.keyUrl = keyUrl;
    }

    /** Data carrying a poster is shown as a placeholder (poster, titles, button) until it plays. */
    public boolean isPlaceholder() {
        return image != null && !image.isEmpty();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /** Position of this item in its list. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** The url is a finished download, read from the download cache instead of the network. */
    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** The writer's avatar image. */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /** The writer's name. */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The play count as shown. */
    public String getHitCount() {
        return hitCount;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    /** Whether the member likes this video. */
    public boolean getLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /** The writer's member id. */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    /** The length as shown. */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
