/*
 * Binds category videos into a fixed vertical-card layout. Each item sets its name as the title
 * and loads one poster into the MarkedImageView's inner image through Glide, showing the tall
 * placeholder while the image loads.
 */
package com.zalsaro.category

import com.zalsaro.common.views.MarkedImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CategoryAdapter(data: MutableList<CategoryVideoInfo.Content>) :
    BaseQuickAdapter<CategoryVideoInfo.Content, BaseViewHolder>(R.layout.tablet_item_vod_video_vertical, data) {

    override fun convert(holder: BaseViewHolder, item: CategoryVideoInfo.Content) {
        val img_poster = holder.getView<MarkedImageView>(R.id.poster).getImageView()
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        tv_title.text = item.name


        val options = RequestOptions()
            .placeholder(R.drawable.placeholder_banner_948x1332)

        // The phone vertical poster is used when it is non-empty; otherwise poster is loaded, with
        // the same tall placeholder in either case.
        if (item.vPosterPhone.length > 0) {
            Glide
                .with(context)
                .load(item.vPosterPhone)
                .apply(options)
                .into(img_poster)
        } else {

            Glide
                .with(context)
                .load(item.poster)
                .apply(options)
                .into(img_poster)
        }
    }
}
