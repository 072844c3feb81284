/*
 * Finds the Activity behind a Context and sets system UI flags on its window: the chosen status
 * bar style in portrait, and sticky immersive full screen in any other orientation. The UI methods
 * return early when no Activity was found.
 */
package app.player.control;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SystemUiHelper {
    public Activity activity;
    /**
     * Defaults to WHITE; a change takes effect on the next call to applyStatusBarStyle or
     * updateSystemUi.
     */
    public StatusBarStyle statusBarStyle;

    public SystemUiHelper(Context context) {
        new Handler(Looper.getMainLooper());
        statusBarStyle = StatusBarStyle.WHITE;
        activity = findActivity(context);
    }

    public void updateSystemUi() {
        if (activity == null) return;
        // Any orientation other than portrait, landscape included, goes immersive.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyStatusBarStyle();
        } else {
            setImmersiveUi();
        }
    }

    public void setImmersiveUi() {
        // The sticky immersive flag exists from KitKat on, so older versions keep their current
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (activity == null) return;

            activity.getWindow().getDecorView().setSystemUiVisibility(
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Keep the bars hidden; a swipe shows them only temporarily
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void applyStatusBarStyle() {
        if (activity == null) return;
        final View decor = activity.getWindow().getDecorView();

        // Each call replaces all the flags, which also clears earlier immersive flags. WHITE keeps
        // the default light icons, BLACK adds LIGHT_STATUS_BAR for dark icons, and any other style
        // lays content out under the status bar.
        if (statusBarStyle == StatusBarStyle.WHITE) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (statusBarStyle == StatusBarStyle.BLACK) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    // 找到Context所属的Activity
    public final Activity findActivity(Context context) {
        // Unwraps ContextWrapper base contexts recursively until it reaches an Activity. It
        // returns null for a null context or one with no Activity underneath, such as the
        // application context.
        Activity result = null;
        if (context != null) {
            if (context instanceof Activity) {
                result = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                result = findActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return result;
    }
}
