package com.zalsaro.common.views.viewExpand

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/**
 * View helpers as extensions; ViewCalls.kt has the same helpers taking the view as first argument.
 * Pictures load through Glide, tied to the view's screen; a placeholder of 0 means none.
 */

/** Loads the picture at [url], showing [placeHolderImageResId] until it comes and if it fails. */
fun ImageView.loadImage(context: Context?, url: String?, placeHolderImageResId: Int = 0) {
    Glide.with(this).load(url).placeholder(placeHolderImageResId).error(placeHolderImageResId).into(this)
}

/** Shows the drawable resource [resId] (a GIF too). */
fun ImageView.loadImage(context: Context?, @DrawableRes resId: Int, placeHolderImageResId: Int = 0) {
    Glide.with(this).load(resId).placeholder(placeHolderImageResId).error(placeHolderImageResId).into(this)
}

fun ImageView.loadImage(context: Context?, url: String?, placeholder: Drawable?) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** Like loadImage, cropped to a circle (avatars). */
fun ImageView.loadCircleImage(context: Context?, url: String?, placeHolderImageResId: Int = 0) {
    Glide.with(this).load(url).circleCrop().placeholder(placeHolderImageResId)
        .error(placeHolderImageResId).into(this)
}

/** Time within which further taps on the same view are ignored. */
private const val CLICK_DELAY_MS = 500L

/** Runs [action] on a tap, ignoring taps that follow an accepted one within CLICK_DELAY_MS. */
fun View.clickDelay(action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClick = 0L
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClick < CLICK_DELAY_MS) return
            lastClick = now
            action()
        }
    })
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun TextView.textColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

/** Removes the compound drawables. */
fun TextView.drawableNull() {
    setCompoundDrawables(null, null, null, null)
}

/** Puts [res] at the start of the text, at its own size. */
fun TextView.drawableLeft(@DrawableRes res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

/**
 * Makes [start]..[end] of [style] tappable with [span]; the caller then shows [style] in this view
 * with a LinkMovementMethod.
 */
fun TextView.setTipsClick(style: Spannable, start: Int, end: Int, span: ClickableSpan) {
    style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    highlightColor = Color.TRANSPARENT
}
