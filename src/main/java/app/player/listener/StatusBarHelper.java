/*
 * Sets the status bar text colour for the current skin and switches the window into immersive full
 * screen. applyTheme reads the skin name from SkinPreference and goes through setTextColor to
 * StateBarUtils.initStatBar; refresh repeats this only while an activity is held.
 */
package app.player.listener;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalsaro.common.base.StateBarTextColor;
import com.zalsaro.common.util.StateBarUtils;

import skin.support.utils.SkinPreference;

public class StatusBarHelper {

  public Activity activity;

  public StatusBarHelper(Activity activity) {
    new Handler(Looper.getMainLooper());
    this.activity = activity;
  }

  public void applyTheme() {

    // A null skin name throws at equals; "news" and "mgr" get black text, "light" gets white text
    // plus a transparent bar, and anything else gets white text.
    String themeName = SkinPreference.getInstance().getSkinName();
    if (themeName.equals("news")
        || themeName.equals("mgr")) { // 这两种风格状态栏要黑字
      // The black text is applied 500 ms later through a Handler on the calling thread's Looper,
      // so this call must run on a thread that has one.
      new Handler()
          .postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  setTextColor(StateBarTextColor.BLACK);
                }
              },
              500);
    } else if (themeName.equals("light")) {
      setTextColor(StateBarTextColor.WHITE);
      StateBarUtils.transparencyBar(activity);
    } else {
      setTextColor(StateBarTextColor.WHITE);
    }
  }

  public void setImmersive() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (activity == null) return;
      // ------ for immersive
      final int visibility =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                  ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                  : View.SYSTEM_UI_FLAG_LOW_PROFILE);

      activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
  }

  public void refresh() {
    if (activity == null) return;
    applyTheme();
  }

  public void setTextColor(StateBarTextColor c) {
    // Passes 0 as the bar colour; setBarColor instead resolves colorId into a colour value first,
    // and throws if activity is null.
    StateBarUtils.initStatBar(c, 0, activity);
  }

  public void setBarColor(StateBarTextColor c, int colorId) {
    StateBarUtils.initStatBar(c, activity.getResources().getColor(colorId), activity);
  }
}
