/*
 * Shows each further short video of the same author with its poster and title. It implements
 * LoadMoreModule so more can be paged in.
 */
package com.zalsaro.adapter.shortvideo

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.UserHomePage

/** More short videos of the same author: poster and title. */
class TabletShortVideoRecommendAdapter(data: MutableList<UserHomePage.Content>) :
    BaseQuickAdapter<UserHomePage.Content, BaseViewHolder>(R.layout.tablet_short_video_recommend_item, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserHomePage.Content) {
        // Loaded through the loadImage extension, with a square placeholder drawable passed along.
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster, R.drawable.placeholder_448x448)
        holder.setText(R.id.tv_title, item.title)
    }
}
