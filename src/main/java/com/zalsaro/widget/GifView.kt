package com.zalsaro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An image that plays an animated GIF resource (Glide animates it; other drawables show still). */
class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setGifResource(@DrawableRes resId: Int) {
        Glide.with(context).load(resId).into(this)
    }
}
