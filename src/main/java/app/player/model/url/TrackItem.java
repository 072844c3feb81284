/*
 * Describes one track by id, URL, name and language, each defaulting to an empty string.
 */
package app.player.model.url;

public class TrackItem {
    public String trackId = "";
    public String trackUrl = "";
    public String trackName = "";
    public String trackLanguage = "";
}
