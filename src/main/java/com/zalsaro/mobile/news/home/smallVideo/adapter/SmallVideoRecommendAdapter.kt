/*
 * Fills each row with one content item's poster, duration, title, author, comment count and
 * relative age. The list pages through the library's load-more module.
 */
package com.zalsaro.mobile.news.home.smallVideo.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.tordaria.UserHomePage

/** The author's other short videos under the one playing: poster, length, title and age. */
class SmallVideoRecommendAdapter(layoutResId: Int, data: MutableList<UserHomePage.Content>) :
    BaseQuickAdapter<UserHomePage.Content, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * Every field is set on each bind, so a recycled row shows only the current item.
     */
    override fun convert(holder: BaseViewHolder, item: UserHomePage.Content) {
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster, R.drawable.placeholder_432x432)
        holder.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(item.duration))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.account_name, item.nickName)
        // The comment count is always shown, so zero appears as "0" rather than as blank text.
        holder.setText(R.id.comment_count, item.commentCount.toString())
        holder.setText(R.id.time, TimeUtils.timeAnalysis(item.createTime, context))
    }
}
