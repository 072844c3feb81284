package app.player;

import android.content.Context;
import android.graphics.Color;

import j.a.a.b.a.g_2;
import j.a.a.b.a.l_2;
import j.a.a.b.a.r.f_2;

import java.util.HashMap;
import java.util.Map;

public class PlayerSettings {

  public static j.a.a.b.a.r.d createDefaultConfig() {
    Map<Integer, Integer> cacheLevelMap = new HashMap<>();
    cacheLevelMap.put(1, 5);
    Map<Integer, Boolean> cacheMap = new HashMap<>();
    cacheMap.put(1, true);
    cacheMap.put(5, true);
    j.a.a.b.a.r.d playerConfig = j.a.a.b.a.r.d.a();
    playerConfig.q(2, 3.0f);
    playerConfig.t(false);
    playerConfig.x(1.2f);
    playerConfig.w(1.2f);
    playerConfig.v(cacheLevelMap);
    playerConfig.i(cacheMap);
    playerConfig.o(40);

    return playerConfig;
  }

  public static j.a.a.b.b.a createLoaderFactory() {
    return new j.a.a.b.b.a() {
      @Override
      public l_2 e() {
        return new f_2();
      }
    };
  }

  public static j.a.a.b.a.d createVideoItem(Context context, j.a.a.b.a.r.d playerConfig, long seq, String videoTitle, boolean isUpSystem) {
    j.a.a.b.a.d danmakuInfo = playerConfig.o.b(1);
    // 返回null时不创建条目，调用方必须处理null。
    if (danmakuInfo == null) {
      return null;
    }

    // 基础时长加上每100个字符的附加时长
    long baseDuration = isUpSystem ? 10000L : 7000L;
    long durationStep = isUpSystem ? 2050L : 1025L;
    long lengthFactor = videoTitle.length() / 100;
    long timeOfDanmaku = baseDuration + durationStep * lengthFactor;

    danmakuInfo.q = new g_2(timeOfDanmaku);
    danmakuInfo.c_3 = videoTitle;
    danmakuInfo.m = 5;

    danmakuInfo.n = 0;
    danmakuInfo.y = true;
    // 序号加上1000偏移后传入。
    danmakuInfo.B(seq + 1000);
    danmakuInfo.k = spToPx(context, 14);
    danmakuInfo.f = Color.WHITE;
    danmakuInfo.l = 0x00000000;

    return danmakuInfo;
  }

  /**
   * 按scaledDensity将sp值转换为像素值（四舍五入）
   */
  public static int spToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().scaledDensity;
    // 加0.5后截断即为四舍五入，例如14sp、scaledDensity为2.75时：38.5+0.5=39.0，得到39像素。
    return (int) (dpValue * scale + 0.5f);
  }

}
