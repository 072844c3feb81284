/*
 * Plain mutable holder for one playable item: duration, title, cover, subtitle, URL and language.
 * Each getter and setter reads or writes its public field directly.
 */
package app.player.model;

public class PlayerData {
    public long duration;
    public String title;
    public String cover;

    public  String subtitle;

    public  String url;

    /**
     * Unlike the other string fields, which start as null, language starts as an empty string.
     */
    public String language = "";

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
