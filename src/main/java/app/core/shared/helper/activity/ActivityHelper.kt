package app.core.shared.helper.activity

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Full-screen pages (the first-run guide): the content is drawn under a transparent status bar. */
object ActivityHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
