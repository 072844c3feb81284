/*
 * A small stand-in for DanmakuFlameMaster (master.flame.danmaku), written for this app: the list of
 * danmakus a DanmakuView draws.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final CopyOnWriteArrayList<BaseDanmaku> items = new CopyOnWriteArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    @Override
    public boolean removeItem(BaseDanmaku item) {
        return items.remove(item);
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }

    @Override
    public int size() {
        return items.size();
    }
}
