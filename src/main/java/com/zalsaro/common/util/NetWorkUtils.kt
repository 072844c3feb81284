/*
 * Reports whether the device has an active network over a common transport. On Android M and later
 * it reads the capabilities of the active network; below M it falls back to the older network-info
 * API.
 */
package com.zalsaro.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetWorkUtils {
    companion object {
        fun isNetConnect(context: Context): Boolean {
            var result = false
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val version = Build.VERSION.SDK_INT
            if (version >= Build.VERSION_CODES.M) {
                if (cm == null) {
                    result = false
                } else {
                    // Reads the capabilities of the current default network; a null result, as
                    // when no network is active, leaves the answer false.
                    val nwi = cm.getNetworkCapabilities(cm.activeNetwork)
                    // Only Wi-Fi, cellular and Ethernet transports count, and only the transport
                    // is tested, not whether the network actually reaches the internet.
                    if (nwi != null && (
                                nwi.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || nwi.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nwi.hasTransport(
                                    NetworkCapabilities.TRANSPORT_ETHERNET
                                ))
                    ) {
                        result = true
                    }
                }
            } else {
                if (cm == null) {
                    result = false
                } else {
                    // This path accepts only Wi-Fi and mobile types, so Ethernet counts only on
                    // the M-and-later path.
                    val activeNetwork = cm.activeNetworkInfo
                    if (activeNetwork != null && (activeNetwork.type == ConnectivityManager.TYPE_WIFI ||
                                activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                    ) {
                        result = true
                    }
                }
            }
            return result
        }
    }
}
