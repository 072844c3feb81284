/*
 * Binds ranked recommendation entries to hot-list rows, each with a two-digit rank badge and a
 * poster that falls back to a banner placeholder. The first three adapter positions get red badge
 * and comment backgrounds, and the rest get yellow with a transparent comment background.
 */
package com.zalsaro.mobile.news.home.find.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementMenuInfo
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class FindListAdapter protected constructor() :
    BaseQuickAdapter<ElementMenuInfo.MenuRecommendInfo, BaseViewHolder>(R.layout.item_news_hot_list) {

    override fun convert(holder: BaseViewHolder, item: ElementMenuInfo.MenuRecommendInfo) {
        val position = holder.adapterPosition
        holder.setText(R.id.top_icon, formatRank(position))
        val poster = holder.getView<ImageView>(R.id.poster)
        loadImage(poster, context, item.poster, R.drawable.placeholder_banner_1500x840)
        // Positions 0 to 2, shown as ranks 01 to 03, are red. Both branches set both backgrounds
        // because views are recycled.
        if (position <= 2) {
            holder.setBackgroundResource(R.id.top_icon, R.drawable.news_find_top_icon_red)
            holder.setBackgroundResource(R.id.comment_count, R.drawable.special_comment_red_bg_news)
        } else {
            holder.setBackgroundResource(R.id.top_icon, R.drawable.news_find_top_icon_yellow)
            holder.setBackgroundResource(R.id.comment_count, R.color.transparent)
        }
    }

    /**
     * Pads ranks below ten with a leading zero: position 0 gives "01", 8 gives "09" and 9 gives
     * "10". A negative position such as -1 falls to the else branch and gives "0".
     */
    fun formatRank(position: Int): String {
        return if (position in 0..8) "0" + (position + 1) else (position + 1).toString()
    }
}
