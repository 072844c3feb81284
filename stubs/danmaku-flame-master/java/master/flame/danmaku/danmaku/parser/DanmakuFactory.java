/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: makes the
 * danmakus a DanmakuContext draws.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new danmaku of the type, or null for a type this stand-in does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku() : null;
    }
}
