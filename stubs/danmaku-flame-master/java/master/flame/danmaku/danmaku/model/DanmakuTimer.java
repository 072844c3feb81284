/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: the view's
 * clock, in milliseconds since start.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long elapsed = curr - currMillisecond;
        currMillisecond = curr;
        return elapsed;
    }
}
