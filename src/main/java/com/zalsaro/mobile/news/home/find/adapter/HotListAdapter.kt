/*
 * Binds search hot-list entries to ranked rows, each showing a zero-padded rank badge, search and
 * comment counts with localized suffixes, a title, an author nickname and a poster. The rank comes
 * from the adapter position, so badges follow list order rather than any field of the item, and
 * the top three positions get red styling.
 */
package com.zalsaro.mobile.news.home.find.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.search.SearchHostData

class HotListAdapter(layoutResId: Int, dataList: List<SearchHostData.Content>) :
    BaseQuickAdapter<SearchHostData.Content, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(holder: BaseViewHolder, item: SearchHostData.Content) {
        val position = holder.adapterPosition
        holder.setText(R.id.top_icon, formatRank(position))
        // The count is joined directly to the localized suffix with no separator added, so 120
        // becomes "120" followed by the find_hot text.
        holder.setText(R.id.hot_count, item.searchCount.toString()
            + context.getString(R.string.find_hot)
        )
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.user_name, item.nickName)
        holder.setText(
            R.id.comment_count, item.commentCount.toString()
                    + context.getString(R.string.graphic_content_comments)
        )
        val poster = holder.getView<ImageView>(R.id.poster)
        loadImage(poster, context, item.poster, R.drawable.placeholder_banner_1500x840)
        // Both branches set both backgrounds, so a recycled row that moves out of the top three
        // loses its red styling.
        if (position <= 2) {
            holder.setBackgroundResource(R.id.top_icon, R.drawable.news_find_top_icon_red)
            holder.setBackgroundResource(
                R.id.comment_count,
                R.drawable.special_comment_red_bg_news
            )
        } else {
            holder.setBackgroundResource(R.id.top_icon, R.drawable.news_find_top_icon_yellow)
            holder.setBackgroundResource(R.id.comment_count, R.color.transparent)
        }
    }

    /**
     * Position 0 gives "01", 8 gives "09" and 11 gives "12"; only positions 0 to 8 get the leading
     * zero.
     */
    fun formatRank(position: Int): String {
        return if (position in 0..8) "0" + (position + 1) else (position + 1).toString()
    }
}
