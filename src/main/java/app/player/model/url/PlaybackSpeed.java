/*
 * Pairs a display label such as "1.5X" with the float speed multiplier it stands for;
 * PlayerSettingData creates the preset values.
 */
package app.player.model.url;

public class PlaybackSpeed {
    public String label;
    public float speed;

    public String getLabel() {
        return label;
    }

    public float getSpeed() {
        return speed;
    }

    public PlaybackSpeed() {}

    public PlaybackSpeed(String label, float speed) {
        super();
        this.label = label;
        this.speed = speed;
    }
}
