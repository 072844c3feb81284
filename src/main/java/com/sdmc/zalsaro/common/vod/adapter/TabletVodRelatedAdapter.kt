/*
 * Binds related titles into rows. The passed list is copied with toMutableList, so later changes
 * to the caller's list don't reach the adapter.
 */
package com.sdmc.zalsaro.common.vod.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodRecommendData

/** The titles related to the one being watched: poster and name. */
class TabletVodRelatedAdapter(layoutResId: Int, data: List<VodRecommendData.Content>) :
    BaseQuickAdapter<VodRecommendData.Content, BaseViewHolder>(layoutResId, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: VodRecommendData.Content) {
        // The poster goes through the loadImage extension with the adapter's context.
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
        holder.setText(R.id.tv_title, item.name)
    }
}
