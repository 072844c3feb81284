/*
 * Helpers that load an image into an ImageView and show, hide or fill TextViews from a count or
 * text.
 */
@file:JvmName("BindingAdapters")

package app.ui.binding3

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsaro.common.views.viewExpand.loadImage

fun setImage(
        imageView: ImageView,
        url: String?,
        holderDrawable: Drawable?,
) {
    // Uses the view's own context, with the optional placeholder.
    imageView.loadImage(imageView.context, url, holderDrawable)
}

fun setVisibilityByCount(textView: TextView, count: Int) {
    // Only zero hides; negative counts still show.
    textView.visibility = if (count == 0) View.GONE else View.VISIBLE
}

fun setVisibleIfNotEmpty(textView: TextView, text: String?) {
    // Null and "" both hide; whitespace-only text still shows.
    textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
}

fun setCountText(textView: TextView, count: Int) {
    // Zero shows blank text instead of "0"; 12 shows "12".
    textView.text = if (count == 0) "" else count.toString()
}
