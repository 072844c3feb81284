/*
 * Builds danmaku objects for the player: a preset DanmakuContext, a parser whose parse returns an
 * empty Danmakus, and single live items whose display duration grows with the length of the text.
 * createVideoItem takes each item from the factory of the DanmakuContext passed in.
 */
package app.player;

import android.content.Context;
import android.graphics.Color;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.HashMap;
import java.util.Map;

public class PlayerSettings {

  public static DanmakuContext createDefaultConfig() {
    // The entry mapping key 1 to 5 goes to setMaximumLines, and keys 1 and 5 go to
    // preventOverlapping.
    Map<Integer, Integer> cacheLevelMap = new HashMap<>();
    cacheLevelMap.put(1, 5);
    Map<Integer, Boolean> cacheMap = new HashMap<>();
    cacheMap.put(1, true);
    cacheMap.put(5, true);
    DanmakuContext playerConfig = DanmakuContext.create();
    playerConfig.setDanmakuStyle(2, 3.0f);
    playerConfig.setDuplicateMergingEnabled(false);
    playerConfig.setScrollSpeedFactor(1.2f);
    playerConfig.setScaleTextSize(1.2f);
    playerConfig.setMaximumLines(cacheLevelMap);
    playerConfig.preventOverlapping(cacheMap);
    playerConfig.setDanmakuMargin(40);

    return playerConfig;
  }

  public static BaseDanmakuParser createLoaderFactory() {
    return new BaseDanmakuParser() {
      @Override
      public IDanmakus parse() {
        return new Danmakus();
      }
    };
  }

  public static BaseDanmaku createVideoItem(Context context, DanmakuContext playerConfig, long seq, String text, boolean isTablet) {
    BaseDanmaku danmakuInfo = playerConfig.mDanmakuFactory.createDanmaku(1);
    // Returns null when the factory produces nothing, so callers must handle a null result.
    if (danmakuInfo == null) {
      return null;
    }

    // 基础时长加上每100个字符的附加时长
    long baseDuration = isTablet ? 10000L : 7000L;
    long durationStep = isTablet ? 2050L : 1025L;
    // This is integer division, and text must not be null. Example: 250 characters on a phone
    // gives 250 / 100 = 2, so 7000 + 1025 * 2 = 9050. Text under 100 characters gets only the base
    // duration.
    long lengthFactor = text.length() / 100;
    long timeOfDanmaku = baseDuration + durationStep * lengthFactor;

    danmakuInfo.duration = new Duration(timeOfDanmaku);
    danmakuInfo.text = text;
    danmakuInfo.padding = 5;

    danmakuInfo.priority = 0;
    danmakuInfo.isLive = true;
    // Places the item 1000 after seq.
    danmakuInfo.setTime(seq + 1000);
    danmakuInfo.textSize = spToPx(context, 14);
    danmakuInfo.textColor = Color.WHITE;
    danmakuInfo.textShadowColor = Color.TRANSPARENT;

    return danmakuInfo;
  }

  /**
   * 按scaledDensity将sp值转换为像素值（四舍五入）
   */
  public static int spToPx(Context context, float spValue) {
    final float scale = context.getResources().getDisplayMetrics().scaledDensity;
    // Example: 14 sp at a scaledDensity of 2.625 gives 14 * 2.625 + 0.5 = 37.25, which the cast
    // turns into 37.
    return (int) (spValue * scale + 0.5f);
  }

}
