/*
 * Wraps one CountDownTimer that counts down a number of seconds, reporting the remaining
 * milliseconds on each tick and calling a completion callback at the end. Starting a new run
 * cancels the previous one, and isFinish tracks whether a countdown is in progress.
 */
package com.zalsaro.common.util

import android.os.CountDownTimer

class TimerCountDownUtils {

    private var timer: CountDownTimer? = null

    var isFinish = true
        private set

    fun runTimer(
        timerTime: Long,
        interval: Long = 1000,
        timerFinish: () -> Unit,
        timerTick: (Long) -> Unit
    ) {
        timer?.cancel()
        // timerTime is in seconds and is converted to milliseconds, so 60 with the default
        // interval ticks about once a second for a minute.
        timer = object : CountDownTimer(timerTime * 1000, interval) {
            override fun onFinish() {
                timerFinish.invoke()
                cancel()
                isFinish = true
            }

            override fun onTick(millisUntilFinished: Long) {
                timerTick.invoke(millisUntilFinished)
                // isFinish is false from the first tick and becomes true again when onFinish
                // runs or the timer is cancelled.
                isFinish = false
            }
        }.also { it.start() }
    }

    /**
     * Clears the timer reference as well as cancelling it, so repeated calls do nothing.
     */
    fun cancel() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
            isFinish = true
        }
    }
}
