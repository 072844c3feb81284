/*
 * Handles per-activity chores for the Activity it wraps: it binds the back button and a root tap
 * that hides the keyboard, turns on short-edge cutout layout, sets status bar flags or color, and
 * logs lifecycle steps under logTag. It also keeps credential as a copy of the skin name from
 * SkinPreference, which onCreateWithCredential sets first and refreshCredential updates later. The
 * view-binding methods look views up by id, so the activity's content view must be set before they
 * are called.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.ColorRes;

import com.zalsaro.common.util.LogUtil;
import com.zalsaro.mobile.R;

import com.zalsaro.common.util.StateBarUtils;
import app.player.control.StatusBarStyle;
import skin.support.utils.SkinPreference;

public class ActivityDelegate {

    public final Activity activity;
    /**
     * Starts as an empty string so equals in refreshCredential works even before
     * onCreateWithCredential has run.
     */
    public String credential = "";

    public ActivityDelegate(Activity activity, String logTag) {
        this.activity = activity;
        this.logTag = logTag;
    }

    /**
     * Reads the current skin name and stores it only when it differs; either way credential ends
     * up equal to the new name.
     */
    public void refreshCredential(){
        String newCredential = SkinPreference.getInstance().getSkinName();
        if (credential.equals(newCredential)) {
            return;
        }
        credential = newCredential;
    }

    public String getCredential(){
        return credential;
    }

    public String logTag = "";

    /**
     * A click on the view with id back finishes the activity. Returns null and sets no listener
     * when the layout has no such view.
     */
    public ImageView bindBackButton() {
        ImageView backButton = activity.findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            return backButton;
        }
        return null;
    }

    /**
     * A tap on the view with id activity_root hides the soft keyboard using that view's window
     * token. Returns null when the view is missing.
     */
    public View bindHideKeyboardOnRootClick(){
        View v = activity.findViewById(R.id.activity_root);
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                         m.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                     }
                                 }
            );
            return v;
        }
        return null;

    }

    public void enableCutoutMode() {
        // 适配刘海
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Short-edge mode lets content extend into the cutout on the screen's short edges, and
        // setAttributes is what makes the window apply the edited params.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void logCreate(){
        LogUtil.d(logTag, "onCreate :");
    }

    public void logDestroy(){
        LogUtil.e(logTag, "onDestroy :");
    }

    public void logNewIntent(){
        LogUtil.e(logTag, "onNewInntent :");
    }

    public void logPause(){
        LogUtil.e(logTag, "onPause :");
    }

    public void logResume(){
        LogUtil.e(logTag, "onResume :");
    }

    public void onCreateWithCredential(){
        logCreate();

        credential = SkinPreference.getInstance().getSkinName();
    }


    /**
     * From API 23 the decor flags are replaced outright: WHITE keeps only LAYOUT_STABLE, and any
     * other style also sets LIGHT_STATUS_BAR. From API 19 to 22 StateBarUtils.transparencyBar runs
     * instead, and older versions are left unchanged.
     */
    public void applyStatusBarStyle(StatusBarStyle style) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (style == StatusBarStyle.WHITE) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StateBarUtils.transparencyBar(activity);
        }
    }

    public void setStatusBarColor2(@ColorRes int resId){
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(resId));
    }
}
