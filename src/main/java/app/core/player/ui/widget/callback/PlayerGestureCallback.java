package app.core.player.ui.widget.callback;

/**
 * What app.player.control.GestureController recognises on the player: taps, horizontal seeking,
 * brightness and volume drags, and drags along the screen edges (region as in
 * GestureController.getTouchRegion: 0 middle, 1 top, 2 bottom, 3 left, 4 right).
 */
public interface PlayerGestureCallback {
    void onGestureDown();

    /** Horizontal drag in progress: the current position and the position it would seek to (ms). */
    void onSeekChanged(long currentPosition, long seekPosition);

    /** Finger lifted; seeking is true when the gesture was a horizontal seek. */
    void onSeekEnd(boolean seeking, long seekPosition);

    /** Finger lifted after a drag of dx pixels that started in this region. */
    void onScrollEnd(float dx, int region);

    /** Horizontal drag along an edge strip: region, dx from the start, and 0. */
    void onEdgeScroll(int region, float dx, int unused);

    /** Window brightness now, on the system 0..255 scale. */
    void onBrightnessChanged(float brightness);

    /** Music stream volume now, 0 to the stream maximum. */
    void onVolumeChanged(float volume);

    void onSingleTap();

    void onDoubleTap();
}
