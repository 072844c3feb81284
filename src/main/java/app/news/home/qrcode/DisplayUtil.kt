/*
 * Converts dp to pixels using system display metrics and truncates the result, so 3dp at density
 * 1.5 gives 4. Also forwards error logs to LogUtil.
 */
package app.news.home.qrcode

import android.content.res.Resources
import android.util.TypedValue
import com.zalsaro.common.util.LogUtil

fun dpToPx(dp: Float): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().displayMetrics
    )
    return px.toInt()
}

fun logError(tag: String, message: String) {
    LogUtil.e(tag, message)
}
