package com.zalsaro.common.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Utils {
    /** True when the active network goes over Wi-Fi. */
    @JvmStatic
    fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** True when there is an active, connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** The orientation the activity asked for (ActivityInfo.SCREEN_ORIENTATION_*). */
    @JvmStatic
    fun getRequestedOrientation(context: Context): Int = (context as Activity).requestedOrientation
}
