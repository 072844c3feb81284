package app.tv.player.feature.widget.dialog.ad;

/**
 * An ad overlay the list player shows while it binds the shared player and hides in portrait.
 */
public interface AdController {
    void show();

    void hide();

    void release();
}
