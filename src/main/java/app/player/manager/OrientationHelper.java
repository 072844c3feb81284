/*
 * Turns orientation sensor readings in degrees into portrait, landscape or reverse-landscape
 * switches for the view held by VideoManager. enable builds the listener once and seeds
 * orientationState from the requested orientation. Each switch method returns early when there is
 * no view or the state already matches; otherwise it records the new state and calls the callback.
 * lastChangeTime keeps switches at least one second apart, and release drops the listener so that
 * a later enable builds a new one.
 */
package app.player.manager;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.zalsaro.common.util.Utils;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public class OrientationHelper {
    /**
     * Last value read from the system auto-rotate setting; if the read throws, the previous value
     * is kept, which starts at 0.
     */
    int autoRotation;
    /**
     * While this is true, the sensor callback ignores every reading.
     */
    private boolean enabled;
    private OrientationEventListener orientationListener;
    private OrientationCallback callback;
    /**
     * Holds an ActivityInfo SCREEN_ORIENTATION_* value. It starts as SCREEN_ORIENTATION_PORTRAIT,
     * and enable replaces it with the currently requested orientation.
     */
    private int orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Time in ms of the last switch decision; readings within 1000 ms of it change nothing.
     */
    private long lastChangeTime = 0;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void switchToPortrait() {
        VideoView videoView = VideoManager.getInstance().getVideoView();
        if (videoView == null) return;
        if (this.orientationState == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return;
        }
        this.orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (this.callback != null) {
            this.callback.onPortrait(videoView);
        }
    }

    private void switchToLandscape() {
        VideoView videoView = VideoManager.getInstance().getVideoView();
        if (videoView == null) return;
        if (this.orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        this.orientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (this.callback != null) {
            this.callback.onLandscape(videoView);
        }
    }

    private void switchToReverseLandscape() {
        VideoView videoView = VideoManager.getInstance().getVideoView();
        if (videoView == null) return;
        if (this.orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            return;
        }
        this.orientationState = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        if (this.callback != null) {
            this.callback.onReverseLandscape(videoView);
        }
    }


    public void release() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
            this.orientationListener = null;
        }
    }

    public interface OrientationCallback {
        void onPortrait(VideoView videoView);

        void onLandscape(VideoView videoView);

        void onReverseLandscape(VideoView videoView);
    }


    public void enable(Context context, OrientationCallback callback) {
        // Only the first call after construction or release builds a listener, so later calls keep
        // the first callback.
        if (this.orientationListener == null) {
            this.callback = callback;
            this.orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
                @Override
                public void onOrientationChanged(int degrees) {
                    if (enabled) {
                        return;
                    }
                    try {
                        autoRotation = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // 0 means the user has auto-rotate turned off, so no switch is made.
                    if (autoRotation == 0) {
                        return;
                    }

                    // 小于300大于30或者设置方向函数执行时间1s内，保持横屏
                    if ((degrees < 300 && degrees > 30) || (System.currentTimeMillis() - lastChangeTime) <= 1000) {
                        if (degrees >= 260 && degrees <= 280 && (System.currentTimeMillis() - lastChangeTime) > 1000) {
                            switchToLandscape();
                            lastChangeTime = System.currentTimeMillis();
                        } else if (degrees >= 70 && degrees <= 90 && (System.currentTimeMillis() - lastChangeTime) > 1000) {
                            switchToReverseLandscape();
                            lastChangeTime = System.currentTimeMillis();

                        }

                    } else {
                        switchToPortrait();
                        lastChangeTime = System.currentTimeMillis();
                    }

                }
            };
            // Seeded after the listener is built, so the first switch compares against the
            // orientation Utils reports as requested, not against the portrait default.
            this.orientationState = Utils.getRequestedOrientation(context);
            this.orientationListener.enable();
        }
    }
}
