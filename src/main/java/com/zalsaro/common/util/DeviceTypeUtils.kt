/*
 * Reports two device and app facts: the version name of the running app's own package, and whether
 * the device should be treated as a tablet, which a build flag can force.
 */
package com.zalsaro.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.zalsaro.common.BuildConfig

class DeviceTypeUtils {

    companion object{
        fun getAppVersionName(context: Context): String {
            var versionName = ""
            try {
                val packageName = context.packageName
                // Looks up the app's own package with no flags; a NameNotFoundException is printed
                // and leaves the version name empty.
                versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

        @JvmStatic
        @SuppressLint("NewApi")
        fun isTabletDevice(context: Context): Boolean {
            // A device counts as a tablet when the build forces it or when
            // its screen size class is at least LARGE.
            if (BuildConfig.FORCE_USE_TABLET) {
                return true
            }
            // Masking keeps only the size bits of screenLayout, so LARGE and XLARGE screens pass
            // while SMALL, NORMAL and undefined sizes fail.
            return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK>= Configuration.SCREENLAYOUT_SIZE_LARGE
        }
    }
}
