/*
 * Turns system clock broadcasts into a single callback. onReceive checks for a date-change or
 * per-minute time-tick action and calls the registered OnTimeChangeListener, ignoring any other
 * action.
 */
package com.zalsaro.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RefreshReceiver : BroadcastReceiver() {


    companion object {
        private const val TAG = "EpgTimeRefreshReceiver"

        /**
         * 日期修改，跨天时发送的广播。
         */
        private const val ACTION_DATE_CHANGED = "android.intent.action.DATE_CHANGED"

        /**
         * 设备当前时间改变时发送的广播，每分钟发送一次。
         */
        private const val ACTION_TIME_CHANGED = "android.intent.action.TIME_TICK"
    }

    /**
     * While null, matching broadcasts are received but nothing is notified; passing null to the
     * setter detaches a listener.
     */
    private var onTimeChangeListener : OnTimeChangeListener? = null

    fun setOnTimeChangeListener(onTimeChangeListener: OnTimeChangeListener?) {
        this.onTimeChangeListener = onTimeChangeListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Both actions reach the same callback, so a listener gets one call per minute plus one
        // when the date rolls over.
        if (ACTION_DATE_CHANGED == action || ACTION_TIME_CHANGED == action) {
            onTimeChangeListener?.onTimeChange()
        }

    }

    interface OnTimeChangeListener{
       fun onTimeChange()
    }

}
