package com.zalsaro.common.util

import android.util.Log

/**
 * The app's log calls: tag and message go to logcat unchanged.
 */
object LogUtil {
    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
