package app.ui.ext

import android.view.View

fun setVisible(view: View?) {
    view?.setVisible()
}

fun setGone(view: View?) {
    view?.setGone()
}
