package app.tv.player.feature.widget.dialog;

/**
 * A helper panel the list player can show over its tiny window.
 */
public interface TinyHelper {
    void show();

    void dismiss();
}
