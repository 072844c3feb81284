package com.zalsaro.mobile.activity.home

import androidx.core.os.BuildCompat

/**
 * What the device offers that HomeActivity checks on start. Devices on Android 12 (S) or later
 * count as test devices: HomeActivity keeps TestService bound on them, as the tablet home does.
 */
object DeviceCapability {
    fun isTestDevice(): Boolean = BuildCompat.isAtLeastS()
}
