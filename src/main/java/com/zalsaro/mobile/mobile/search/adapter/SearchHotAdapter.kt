/*
 * Renders the hot-search ranking list, where each row shows its 1-based rank, title and search
 * count followed by a localized suffix string. The rank number is colored by position, with a
 * separate color for each of the top three and one shared color for the rest.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.search.SearchHostData

class SearchHotAdapter(layoutResId: Int, data: MutableList<SearchHostData.Content>) :
    BaseQuickAdapter<SearchHostData.Content, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SearchHostData.Content) {
        val rankTv = holder.getView<TextView>(R.id.number)
        // Rank comes from adapterPosition, so position 0 shows "1", and the color choice below
        // uses the same position.
        holder.setText(R.id.number, (holder.adapterPosition + 1).toString())
        holder.setText(R.id.search_count, item.searchCount.toString() + context.getString(R.string.search_hot_person_num))
        holder.setText(R.id.tv_title, item.title)
        when (holder.adapterPosition) {
            0 -> rankTv.setTextColor(context.resources.getColor(R.color.host_search_0))
            1 -> rankTv.setTextColor(context.resources.getColor(R.color.host_search_1))
            2 -> rankTv.setTextColor(context.resources.getColor(R.color.host_search_2))
            else -> rankTv.setTextColor(context.resources.getColor(R.color.host_search_other))
        }
    }
}
