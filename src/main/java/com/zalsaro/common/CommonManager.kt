/*
 * Keeps a process-wide Context and a tablet flag in static fields. init must run before context is
 * read, or the lateinit access throws.
 */
package com.zalsaro.common

import android.content.Context
import com.zalsaro.common.util.DeviceTypeUtils

class CommonManager {
    companion object {

        @JvmStatic
        lateinit var context: Context
        @JvmStatic
        var isTablet: Boolean = false
        @JvmStatic
        fun init(context: Context) {
            Companion.context = context
            // The flag is only ever set to true here, so a later init never sets it back to false.
            if (DeviceTypeUtils.isTabletDevice(context)) {
                isTablet = true
            }
        }

    }
}
