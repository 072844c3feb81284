/*
 * Reads screen dimensions and navigation bar presence from a Context, and walks wrapper contexts
 * back to their Activity. getScreenHeight can add the navigation bar height, which
 * getNavigationBarHeight reads from the system dimension only when hasNavigationBar detects a bar.
 * getMinScreenSide and getMaxScreenSide compare the width against that full height.
 */
package app.player.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class ScreenUtils3 {
  public static int getScreenWidth(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  /**
   * With includeBackbttom true the bar height is added to the display metrics height, e.g. a
   * 2000-pixel height plus a 100-pixel bar gives 2100.
   */
  public static int getScreenHeight(Context context, boolean includeBackbttom) {

    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    if (includeBackbttom) {
      return dm.heightPixels + getNavigationBarHeight(context);
    }
    return dm.heightPixels;
  }

  /** 获取底部虚拟导航栏的高度 */
  public static int getNavigationBarHeight(Context context) {

    if (hasNavigationBar(context)) {
      Resources resources = context.getResources();
      // getIdentifier returns 0 when the system has no such dimension, and getDimensionPixelSize
      // then throws Resources.NotFoundException.
      int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  /** 判断是否有虚拟导航栏 */
  public static boolean hasNavigationBar(Context context) {
    boolean hasNavigationBar = false;

    // From API 17 the real display size is compared with the usable size, and a difference on
    // either axis is taken to be a navigation bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      WindowManager wm = getWindowManager(context);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      Point realSize = new Point();

      display.getSize(size);

      display.getRealSize(realSize);

      hasNavigationBar = realSize.x != size.x || realSize.y != size.y;

    } else {
      // 找到有无虚拟键的通用方法，即hasPermenentKey()
      boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
      boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
      // Older devices with a hardware menu or back key are treated as having no on-screen bar.
      if (menu || back) {
        hasNavigationBar = false;
      } else {
        hasNavigationBar = true;
      }
    }
    return hasNavigationBar;
  }

  /**
   * Unwraps ContextWrapper layers recursively until an Activity appears; returns null for a null
   * context, or when the chain ends in a context that is not a wrapper.
   */
  public static Activity getActivity(Context context) {
    Activity activity = null;
    if (context != null) {
      if (context instanceof Activity) {
        activity = (Activity) context;
      } else if (context instanceof ContextWrapper) {
        activity = getActivity(((ContextWrapper) context).getBaseContext());
      }
    }
    return activity;
  }

  /**
   * Only androidx ContextThemeWrapper layers are unwrapped, so an AppCompatActivity behind any
   * other wrapper type yields null.
   */
  public static AppCompatActivity getAppCompatActivity(Context context) {
    if (context == null) {
      return null;
    }

    if (context instanceof AppCompatActivity) {
      return (AppCompatActivity) context;
    } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
      return getAppCompatActivity(((androidx.appcompat.view.ContextThemeWrapper) context).getBaseContext());
    }

    return null;
  }

  /**
   * Height here includes the navigation bar: width 1080 and height 2280 give 1080, and
   * getMaxScreenSide gives 2280. Each getter is called again to produce the returned value.
   */
  public static int getMinScreenSide(Context context) {

    if (getScreenWidth(context) < getScreenHeight(context, true)) {
      return getScreenWidth(context);
    } else {
      return getScreenHeight(context, true);
    }
  }

  public static int getMaxScreenSide(Context context) {
    if (getScreenWidth(context) > getScreenHeight(context, true)) {
      return getScreenWidth(context);
    } else {
      return getScreenHeight(context, true);
    }
  }

  public static WindowManager getWindowManager(Context context) {
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }
}
