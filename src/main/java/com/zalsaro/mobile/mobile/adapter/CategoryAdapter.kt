/*
 * Binds category content items into vertical poster cards, each showing the item name and a poster
 * loaded with Glide. convert first stretches the card container to the full width of its cell,
 * then picks the poster URL and starts the image load with a shared placeholder.
 */
package com.zalsaro.mobile.mobile.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.MarkedImageView
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.CategoryContentData

class CategoryAdapter(data: MutableList<CategoryContentData.Content>) :
    BaseQuickAdapter<CategoryContentData.Content, BaseViewHolder>(
        R.layout.vod_video_normal_vertical_item,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: CategoryContentData.Content) {
        val vImageView = holder.getView<MarkedImageView>(R.id.poster)
        val vTitle = holder.getView<TextView>(R.id.tv_title)
        val vContainerLayout = holder.getView<ViewGroup>(R.id.parent_view)
        // Replaces the width from the layout file with MATCH_PARENT, so the card fills whatever
        // width the list's layout manager gives each cell.
        vContainerLayout.apply {
            val params = vContainerLayout.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            vContainerLayout.layoutParams = params
        }

        vTitle.text = item.name

        // Inside apply the options object is the receiver, so the this passed to Glide is these
        // placeholder options. The phone poster wins whenever it is a non-empty string; otherwise
        // vPoster is loaded.
        RequestOptions()
            .placeholder(R.drawable.placeholder_banner_948x1332)
            .apply {
                if (item.vPosterPhone.isNotEmpty()) {
                    Glide.with(context)
                        .load(item.vPosterPhone)
                        .apply(this)
                        .into(vImageView.getImageView())
                } else {
                    Glide.with(context)
                        .load(item.vPoster)
                        .apply(this)
                        .into(vImageView.getImageView())
                }
            }
    }
}
