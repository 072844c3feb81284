package app.tv.mobile.news.ui.ext

import android.widget.TextView

/** Takes the compound drawables (start, top, end, bottom) off the text view. */
fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}
