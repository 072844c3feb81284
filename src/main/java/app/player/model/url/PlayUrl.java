package app.player.model.url;

/**
 * One playable quality of a title, built from the play authorisation by PlayUrlHelper. Every
 * string starts as "". lockStatus "lock" marks a quality that has to be bought first.
 */
public class PlayUrl {
    public String url = "";
    public String qualityName = "";
    public String timeShiftUrl = "";
    public String codec = "";
    public String encryptKey = "";
    public String lockStatus = "";
    public boolean isDefault;
}
