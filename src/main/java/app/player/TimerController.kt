/*
 * Runs a one-shot Android countdown, passing each tick and the finish to caller callbacks while
 * tracking whether it has finished.
 */
package app.player

import android.os.CountDownTimer

class TimerController {
    private var finished = false

    // 启动定时器的方法
    fun startTimer(
        durationSeconds: Long, interval: Long,
        timerFinish: () -> Unit,
        timerTick: (Long) -> Unit,
    ) {
        // Seconds become milliseconds, so 5 with interval 1000 ticks about every second for 5000
        // ms.
        object : CountDownTimer(durationSeconds * 1000, interval) {
            override fun onFinish() {
                timerFinish()
                cancel()
                finished = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // 当倒计时计时器进行时调用的回调函数，可以在这里更新 UI
                timerTick(millisUntilFinished)
                // Each tick resets the flag, so it reads true only after onFinish.
                finished = false
            }
        }.start()
    }

}
