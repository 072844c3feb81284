package com.zalsaro.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.StatFs
import java.util.Locale

/**
 * Device checks of the download screens.
 */
object XMDeviceUtil {
    /** Free space of the data partition, e.g. "12.34GB". */
    @JvmStatic
    fun queryStorage(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        val free = stat.availableBytes.toDouble()
        return when {
            free >= 1 shl 30 -> String.format(Locale.US, "%.2fGB", free / (1 shl 30))
            else -> String.format(Locale.US, "%.2fMB", free / (1 shl 20))
        }
    }

    /** True when the active network offers internet access. */
    @JvmStatic
    fun isNetworkOK(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetConnected(context: Context): Boolean = Utils.isNetConnected(context)
}
