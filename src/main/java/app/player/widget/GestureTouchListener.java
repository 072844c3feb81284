package app.player.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Reports a horizontal swipe on the view it is set on, left or right. It consumes every touch, so
 * the view underneath gets no clicks.
 */
public class GestureTouchListener implements View.OnTouchListener {

    public interface Callback {
        void onGestureLeft();

        void onGestureRight();
    }

    private final Callback callback;
    private float downX;

    public GestureTouchListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                if (dx < 0) {
                    callback.onGestureLeft();
                } else {
                    callback.onGestureRight();
                }
            }
        }
        return true;
    }
}
