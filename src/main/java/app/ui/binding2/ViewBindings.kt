/*
 * Top-level view helpers that Java sees as the ViewBindings class. Two image loaders delegate to
 * loadImage, one with the caller's placeholder and one with a fixed banner placeholder. The text
 * helpers hide a view for zero or empty input, or blank its text for zero.
 */
@file:JvmName("ViewBindings")

package app.ui.binding2

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsaro.common.R
import com.zalsaro.common.views.viewExpand.loadImage

/**
 * Java calls this overload loadImage, while the two-argument overload keeps the name setImage.
 */
@JvmName("loadImage")
fun setImage(imageView: ImageView, url: String?,placeholder: Drawable? ){
    loadImage(imageView,imageView.context,url,placeholder)
}

fun setImage(imageView: ImageView, url: String?){
    loadImage(imageView,imageView.context,url, R.drawable.placeholder_banner_948x1332)
}

/** 文本框/数字 */
@JvmName("setVisibleIfNonZero")
fun setCountIfNotZero(textView: TextView, number: Int) {
    textView.visibility = if (number == 0) View.GONE else View.VISIBLE
}

/** 文本框/文本 */
@JvmName("setVisibleIfNotEmpty")
fun setCountIfNotZero(textView: TextView, textContent: String?) {
    // TextUtils.isEmpty treats null and "" alike, so both hide the view.
    textView.visibility = if (TextUtils.isEmpty(textContent)) View.GONE else View.VISIBLE
}

/** 文本框/数字 */
@JvmName("setCountText")
fun setCircleCount(textView: TextView, number: Int) {
    // A count of 0 shows empty text rather than "0", and 5 shows "5".
    textView.text = if (number == 0) "" else "$number"
}
