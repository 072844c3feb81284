/*
 * Shows clip ("titbit") posters with their names. LoadMoreModule enables the BaseQuickAdapter
 * load-more support, so further pages can be appended to the list.
 */
package com.zalsaro.adapter.vod

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodDetailsData

class TabletVodClipAdapter(layoutResId: Int, data: MutableList<VodDetailsData.ContentInfo.Titbit>) :
    BaseQuickAdapter<VodDetailsData.ContentInfo.Titbit, BaseViewHolder>(layoutResId, data),LoadMoreModule{

    override fun convert(helper: BaseViewHolder, item: VodDetailsData.ContentInfo.Titbit) {
        val itemPoster: ImageView = helper.getView(R.id.poster)
        // Called without a placeholder resource, unlike the favourites adapter.
        itemPoster.loadImage(context, item.poster)
        helper.setText(R.id.tv_title, item.name)
    }
}
