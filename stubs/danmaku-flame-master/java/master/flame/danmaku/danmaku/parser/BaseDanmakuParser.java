/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: supplies the
 * danmakus a DanmakuView starts with.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus danmakus;

    protected abstract IDanmakus parse();

    /** The parsed danmakus (parse() runs once). */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
