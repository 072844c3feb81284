package app.player.listener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * While enabled, turns the activity with the device (portrait, landscape, reverse landscape) when
 * the system's auto-rotate setting is on. The player enables it once playback is ready.
 */
public class OrientationDetector extends OrientationEventListener {
    private final Activity activity;

    public OrientationDetector(Activity activity) {
        super(activity, SensorManager.SENSOR_DELAY_UI);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN
                || Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            return;
        }
        int wanted;
        if (degrees >= 60 && degrees <= 120) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees >= 240 && degrees <= 300) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (degrees <= 30 || degrees >= 330) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            return;
        }
        if (activity.getRequestedOrientation() != wanted) {
            activity.setRequestedOrientation(wanted);
        }
    }
}
