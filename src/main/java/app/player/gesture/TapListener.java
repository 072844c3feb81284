/*
 * Counts finger releases and, after a delay of clickInterval ms, reports one release as a single
 * tap and two as a double tap. Every release posts its own delayed task, and the first task to run
 * decides, clears all pending tasks and resets the count.
 */
package app.player.gesture;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class TapListener implements View.OnTouchListener {
    // 定义按钮点击次数
    private int clickCount = 0;
    // 定义时间响应值
    public static int clickInterval = 400;
    private Handler handler;
    private TapCallback callback;

    public interface TapCallback {
        void onSingleTap();

        void onDoubleTap();
    }

    public TapListener(TapCallback callback) {
        this.callback = callback;
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickCount++;

            // 设置单击事件和双击事件任务，在400ms后执行
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // For example, releases at 0 and 250 ms give a count of 2 when the first task
                    // fires at 400 ms, so onDoubleTap runs and the second task is removed. Three
                    // or more releases fire neither callback.
                    if (clickCount == 1) {
                        // 执行单击事件
                        callback.onSingleTap();
                    } else if (clickCount == 2) {
                        // 执行双击事件
                        callback.onDoubleTap();
                    }

                    // 清空事件队列，重置点击次数
                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            }, TapListener.clickInterval);
        }

        // 返回true表示消费掉了触摸事件
        return true;
    }
}
