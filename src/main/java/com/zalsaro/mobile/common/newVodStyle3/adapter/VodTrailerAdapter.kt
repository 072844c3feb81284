/*
 * Shows trailers as poster-only rows. LoadMoreModule lets further trailers be appended page by
 * page.
 */
package com.zalsaro.mobile.common.newVodStyle3.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VodTrailerAdapter protected constructor () : BaseQuickAdapter<ElementContentInfo.TrailerInfo, BaseViewHolder>(0),
    LoadMoreModule {


    /**
     * Only the poster is bound; the row shows no other trailer field and sets no click handling
     * here.
     */
    override fun convert(helper: BaseViewHolder, item: ElementContentInfo.TrailerInfo) {
        val poster = helper.getView<ImageView>(R.id.poster)
        poster.loadImage(context, item.poster)
    }
}
