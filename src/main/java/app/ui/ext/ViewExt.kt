package app.ui.ext

import android.app.Dialog
import android.view.View

/**
 * View and dialog helpers as extensions; ViewCalls.kt has the show/hide helpers taking the view
 * as argument.
 */

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** Padding given in dp; sides left out keep 0. */
fun View.setPaddingDp(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
    val density = resources.displayMetrics.density
    setPadding((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
}

/** Shows [view] as the dialog's content; [cancelable] lets Back and an outside tap close it. */
fun Dialog.setDialogView(view: View, cancelable: Boolean) {
    setContentView(view)
    setCancelable(cancelable)
    setCanceledOnTouchOutside(cancelable)
}
