/*
 * Turns touch gestures on an attached player view into seeks, window brightness changes and media
 * volume changes, and reports each step through a PlayerGestureCallback. attach must run before
 * enableGestures, which installs a touch listener that passes events to a GestureDetector with
 * this class as its listener. A horizontal drag seeks, except on the right edge strip, where it is
 * reported as an edge scroll instead. A vertical drag in the central area changes brightness on
 * the left half and volume on the right half. gestureMode holds a gesture to its first direction
 * until ACTION_UP clears it, and the brightness and volume baselines are refreshed at that point
 * too.
 */
package app.player.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalsaro.common.CommonManager;
import com.zalsaro.common.util.LogUtil;

import app.api.DensityUtils;
import app.player.listener.ScreenUtils3;
import app.core.player.ui.widget.callback.PlayerGestureCallback;

public class GestureController extends GestureDetector.SimpleOnGestureListener {
    // Gesture mode: dragging the progress.
    private static final int GESTURE_MODE_PROGRESS = 1;
    // Gesture mode: vertical scroll adjusting brightness or volume.
    private static final int GESTURE_MODE_VERTICAL = 2;
    // Touch regions returned by getTouchRegion.
    private static final int TOUCH_REGION_GLOBAL = 0;
    private static final int TOUCH_REGION_UP = 1;
    private static final int TOUCH_REGION_DOWN = 2;
    private static final int TOUCH_REGION_LEFT = 3;
    private static final int TOUCH_REGION_RIGHT = 4;

    public String tag = "GestureActivity";
    public Context context;
    public GestureDetector gestureDetector;
    public View targetView;
    /**
     * 0 means no gesture is active yet; otherwise one of the GESTURE_MODE constants, set by the
     * first scroll direction and cleared on ACTION_UP.
     */
    public int gestureMode;
    //视频宽高.
    public float viewWidth = 0;
    public float viewHeight = 0;
    //手势偏移值.
    public float scrollDeltaX;
    //进度条拖动时间戳.
    public long seekPosition;
    //最后down事件的位置.
    public float downPosition;
    //手势touch块,上下左右.
    public int touchRegion;
    /**
     * When true, horizontal seeking and the double-tap callback are blocked, while vertical
     * brightness and volume drags still work.
     */
    public boolean locked;
    //屏幕亮度.
    public float brightness;
    /**
     * Brightness on the 0 to 255 system scale at the start of the current drag; brightness is this
     * value plus the drag offset.
     */
    public float initialBrightness;
    //音量.
    public float volume;
    /**
     * Music stream volume at the start of the current drag, in AudioManager steps.
     */
    public float initialVolume;
    /**
     * Checked by handleTouch; while false, touches are not consumed and no callbacks fire.
     */
    public boolean listening;

    public PlayerGestureCallback callback;
    public SimpleExoPlayer player;

    /**
     * The context is cast to Activity here and in the brightness and volume helpers, so it must be
     * an Activity.
     */
    public GestureController(Context context, SimpleExoPlayer player) {
        this.context = context;
        this.player = player;
        initialBrightness = getSystemBrightness(context);
        initialVolume = getCurrentVolume();
        brightness = initialBrightness;
        volume = initialVolume;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Reads the system brightness setting on the 0 to 255 scale; if the read throws, the stack
     * trace is printed and 0 is returned.
     */
    public static int getSystemBrightness(Context context) {
        ContentResolver contentResolver = ((Activity) context).getContentResolver();
        int defaultBrightness = 0;
        try {
            defaultBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultBrightness;
    }


    public void disableGestures() {
        listening = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void enableGestures() {
        listening = true;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(context, this);
        }
        // Events go through handleTouch so that release handling runs before the detector sees
        // each event.
        targetView.setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    private boolean handleTouch(View v, MotionEvent event) {
        if (!listening) return false;
        // Runs on every release, taps included, and onSeekEnd gets true only after a progress
        // drag. The baselines are saved first, so the next drag continues from the values just
        // set.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            initialBrightness = brightness;
            initialVolume = volume;
            callback.onSeekEnd(gestureMode == GESTURE_MODE_PROGRESS, seekPosition);
            callback.onScrollEnd(scrollDeltaX, touchRegion);
            gestureMode = 0;
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 获取最大音量
     *
     * @return 最大音量
     */
    public int getMaxVolume() {
        AudioManager audioManager = (AudioManager) ((Activity) (context))
                .getSystemService(
                        Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取当前音量
     *
     * @return 音量大小
     */
    public int getCurrentVolume() {
        AudioManager audioManager = (AudioManager) ((Activity) (context))
                .getSystemService(
                        Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (player == null) {
            return true;
        }
        // Saved as the base for seeking. Without a player, onGestureDown is skipped, but true is
        // still returned so the detector keeps tracking the gesture and can call onScroll.
        downPosition = player.getCurrentPosition();
        callback.onGestureDown();
        return true;
    }

    //获取手势所在的触摸区域.
    public int getTouchRegion(Context context, MotionEvent e) {
        // Raw screen coordinates are compared with a 60 dp strip at the left and right edges and a
        // 30 dp strip at the top and bottom. The sides are tested first, so corners count as left
        // or right.
        int space = DensityUtils.dp2px(context, 60);
        if (e.getRawX() < space)
            return TOUCH_REGION_LEFT;
        if (e.getRawX() > ScreenUtils3.getScreenWidth(CommonManager.context) - space) {
            return TOUCH_REGION_RIGHT;
        }
        float rawY = e.getRawY();
        int H = space / 2;
        if (rawY < H)
            return TOUCH_REGION_UP;
        if (e.getRawY() > ScreenUtils3.getScreenHeight(CommonManager.context, true) - H) {
            return TOUCH_REGION_DOWN;
        }
        return TOUCH_REGION_GLOBAL;
    }

    public void setScreenBrightness(int brightness) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0 to 255 onto the window's 0 to 1 brightness, so 128 becomes about 0.5. This
        // changes only this window, not the system setting.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        activity.getWindow().setAttributes(lp);
    }

    public void attach(View view, PlayerGestureCallback callback) {
        this.callback = callback;
        targetView = view;
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) ((Activity) context).getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 sets the music stream volume without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (e1 == null || e2 == null) {
            return false;
        }
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = targetView.getWidth();
            viewHeight = targetView.getHeight();
        }
        // The region comes from the start point e1, so it stays the same for the whole drag.
        touchRegion = getTouchRegion(CommonManager.context, e1);
        if (Math.abs(dx) > Math.abs(dy)) {
            // Horizontal scroll
            if (gestureMode == GESTURE_MODE_VERTICAL ||
                    locked ||
                    player == null) {
                return false;
            }
            // TOUCH_REGION_RIGHT is the right edge; horizontal drags there go to onEdgeScroll and
            // never seek.
            if (touchRegion == TOUCH_REGION_RIGHT) {
                scrollDeltaX = (e2.getX() - e1.getX());
                callback.onEdgeScroll(touchRegion, scrollDeltaX, 0);
                return false;
            }
            gestureMode = GESTURE_MODE_PROGRESS;
            // A drag across the full view width moves 120000 ms. For example, with viewWidth 1000
            // px, a drag of +250 px from downPosition 10000 gives 0.25 × 120000 + 10000 = 40000
            // ms. Only negative results are clamped.
            seekPosition = (long) ((e2.getX() - e1.getX()) / viewWidth * 120000 + downPosition);
            if (seekPosition < 0) {
                seekPosition = 0;
            }
            callback.onSeekChanged(player.getCurrentPosition(), seekPosition);
        } else {
            // Vertical scroll
            if (gestureMode == GESTURE_MODE_PROGRESS) {
                return false;
            }
            touchRegion = getTouchRegion(CommonManager.context, e1);
            // Vertical drags act only in the central region; the edge strips ignore them.
            if (touchRegion != TOUCH_REGION_GLOBAL) {
                return false;
            }
            gestureMode = GESTURE_MODE_VERTICAL;
            // The view-relative X of e1 is compared with half the screen width to choose
            // brightness (left) or volume (right).
            boolean isLeft = e1.getX() < DensityUtils.getScreenWidth(context) / 2;
            if (isLeft) {
                // An upward drag gives a positive offset. Over a 1000 px view, 200 px up adds 51,
                // so a baseline of 100 becomes 151; the result is then clamped to 0 to 255.
                float v = (e1.getY() - e2.getY()) / viewHeight * 255;
                brightness = initialBrightness + v;
                if (brightness >= 255) {
                    brightness = 255;
                }
                if (brightness <= 0) {
                    brightness = 0;
                }
                setScreenBrightness((int) brightness);
                callback.onBrightnessChanged(brightness);
            } else {
                // Uses the same scaling against the maximum stream volume. With a maximum of 15,
                // dragging up half the view height adds 7.5 steps; the value is clamped to 0 to
                // max and truncated when applied.
                float v = (e1.getY() - e2.getY()) / viewHeight * getMaxVolume();
                volume = initialVolume + v;
                if (volume >= getMaxVolume()) {
                    volume = getMaxVolume();
                }
                if (volume <= 0) {
                    volume = 0;
                }

                LogUtil.e(">>>>>", "" + volume);
                callback.onVolumeChanged(volume);
                setVolume((int) volume);
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        LogUtil.e(tag, "onShowPress");
    }

    /**
     * Message 2 is a pending single tap; it fires onSingleTap only if no double tap removes it
     * first.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                callback.onSingleTap();
            }
        }
    };

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogUtil.e(tag, "onSingleTapUp");
        // Delays the single tap by 220 ms so onDoubleTap can remove it, which keeps a double tap
        // from also being reported as a tap.
        handler.sendEmptyMessageDelayed(2, 220);
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        handler.removeMessages(2);
        // Locking suppresses only the callback; the pending single tap has already been removed.
        if (locked)
            return super.onDoubleTap(e);
        else {
            callback.onDoubleTap();
            return super.onDoubleTap(e);
        }
    }

}
