package com.zalsaro.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a picture by URL into a BitmapDrawable (menu icons). Without a listener the picture is
 * only fetched into the image cache, so a later load is quick.
 */
class UrlToDrawable {

    interface onBitmapLoadedListener {
        fun onBitmapLoaded(drawable: BitmapDrawable)
        fun onBitmapFail()
    }

    fun transformDrawable(url: String?, context: Context, listener: onBitmapLoadedListener? = null) {
        val request = Glide.with(context.applicationContext).asBitmap().load(url)
        if (listener == null) {
            request.preload()
            return
        }
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onBitmapLoaded(BitmapDrawable(context.resources, resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.onBitmapFail()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
