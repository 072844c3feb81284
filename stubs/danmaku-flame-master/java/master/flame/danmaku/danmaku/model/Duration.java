/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: how long a
 * danmaku stays on screen, in milliseconds.
 */
package master.flame.danmaku.danmaku.model;

public class Duration {
    public long value;

    public Duration(long initValue) {
        value = initValue;
    }
}
