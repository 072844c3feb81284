/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: one
 * comment scrolling over the video.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    /** In pixels. */
    public float textSize;
    public int textColor;
    /** Colour of the outline the stroke style draws (transparent draws none). */
    public int textShadowColor;
    public Duration duration;
    private long time;

    /** When the danmaku comes on screen, on the view's clock (DanmakuView.getCurrentTime()). */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
