/*
 * Binds clip items to a load-more list by loading each item's poster URL into the row's poster
 * ImageView through loadImage, and leaves view holder creation to the BaseQuickAdapter default.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementContentInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VideoBottomClipsAdapter protected constructor() :
    BaseQuickAdapter<ElementContentInfo.TitbitInfo, BaseViewHolder>(0), LoadMoreModule {
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: ElementContentInfo.TitbitInfo) {
        val img = holder.getView<ImageView>(R.id.poster)
        loadImage(img, context, item.poster)
    }
}
