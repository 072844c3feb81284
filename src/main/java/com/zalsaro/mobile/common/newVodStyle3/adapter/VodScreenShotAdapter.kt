/*
 * Fills one row per screenshot with a single poster image loaded from the screenshot's url, with
 * no text.
 */
package com.zalsaro.mobile.common.newVodStyle3.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodScreenShotAdapter protected constructor () : BaseQuickAdapter<ElementContentInfo.ScreenShotInfo, BaseViewHolder>(0) {

    /**
     * No placeholder is passed, unlike the comment avatars.
     */
    override fun convert(holder: BaseViewHolder, item: ElementContentInfo.ScreenShotInfo) {
        val poster = holder.getView<ImageView>(R.id.poster)
        poster.loadImage(context, item.url)
    }
}
