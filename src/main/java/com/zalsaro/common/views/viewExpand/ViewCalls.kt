/*
 * Each function forwards its arguments unchanged to the extension of the same name, so both forms
 * behave the same.
 */
package com.zalsaro.common.views.viewExpand

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * The helpers of ViewExpand.kt in the form that takes the view as its first argument.
 */

fun loadImage(imageView: ImageView, context: Context?, url: String?, placeHolderImageResId: Int = 0) =
    imageView.loadImage(context, url, placeHolderImageResId)

/**
 * An Int resource id selects this overload, and a String or null url selects the one above. Both
 * keep 0 as the placeholder default.
 */
fun loadImage(imageView: ImageView, context: Context?, @DrawableRes resId: Int, placeHolderImageResId: Int = 0) =
    imageView.loadImage(context, resId, placeHolderImageResId)

fun loadImage(imageView: ImageView, context: Context?, url: String?, placeholder: Drawable?) =
    imageView.loadImage(context, url, placeholder)

fun clickDelay(view: View, action: () -> Unit) = view.clickDelay(action)

/**
 * These three take a nullable view and do nothing when it is null, unlike the extensions.
 */
fun gone(view: View?) {
    view?.gone()
}

fun visible(view: View?) {
    view?.visible()
}

fun inVisible(view: View?) {
    view?.inVisible()
}

/**
 * The span is set on the given Spannable itself. Nothing is copied and the view's text is left
 * alone.
 */
fun setTipsClick(textView: TextView, style: Spannable, start: Int, end: Int, span: ClickableSpan) =
    textView.setTipsClick(style, start, end, span)
