package app.player.manager;

/**
 * A shared player a view can seek without knowing which manager owns it.
 */
public interface PlayerSession {
    void seekTo(long positionMs);
}
