/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: a set of
 * danmakus.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    Collection<BaseDanmaku> getCollection();

    int size();
}
