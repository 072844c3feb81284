package com.zalsaro.common.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.zalsaro.common.base.StateBarTextColor

/**
 * The status bar: its colour and whether its text and icons are dark or light.
 */
object StateBarUtils {
    /**
     * Dark text for [StateBarTextColor.BLACK], light text for WHITE. A [color] of 0 leaves the bar
     * colour as it is; any other value is the new bar colour.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun initStatBar(mode: StateBarTextColor, color: Int, activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (color != 0) {
            window.statusBarColor = color
        }
        val decor = window.decorView
        decor.systemUiVisibility = if (mode == StateBarTextColor.BLACK) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** A transparent status bar with the content laid out beneath it. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun transparencyBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
