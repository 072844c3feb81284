package app.player.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

/**
 * Keeps the screen of the player's activity on while playing: acquire sets the window's
 * keep-screen-on flag, release clears it. A context without an activity does nothing.
 */
public class ScreenHelper {
    private final Activity activity;

    public ScreenHelper(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = c instanceof Activity ? (Activity) c : null;
    }

    public void acquire() {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void release() {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
