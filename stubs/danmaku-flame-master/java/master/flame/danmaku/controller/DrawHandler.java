/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: holds the
 * callback through which DanmakuView reports its drawing.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The view has its danmakus and can start. */
        void prepared();

        /** Once a frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku came on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku has run its course and none is waiting. */
        void drawingFinished();
    }
}
