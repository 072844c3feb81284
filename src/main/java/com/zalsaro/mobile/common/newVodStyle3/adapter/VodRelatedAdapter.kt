/*
 * Shows related content as poster-and-title rows. LoadMoreModule supports appending further pages
 * of items.
 */
package com.zalsaro.mobile.common.newVodStyle3.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodRelatedAdapter protected constructor () : BaseQuickAdapter<ElementContentInfo, BaseViewHolder>(0),
    LoadMoreModule {

    /**
     * Replaces both poster and title on each bind, so recycled rows never keep the previous item's
     * poster or name.
     */
    override fun convert(holder: BaseViewHolder, item: ElementContentInfo) {
        val poster = holder.getView<ImageView>(R.id.poster)
        poster.loadImage(context, item.poster)
        val name = holder.getView<TextView>(R.id.tv_title)
        name.text = item.name
    }
}
