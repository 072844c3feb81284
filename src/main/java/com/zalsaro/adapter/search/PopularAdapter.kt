/*
 * Shows each popular tag as plain text and keeps no state.
 */
package com.zalsaro.adapter.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.PopularTagData

/** The popular search tags, each shown by its label name. */
class PopularAdapter : BaseQuickAdapter<PopularTagData.Label, BaseViewHolder>(R.layout.tablet_item_search_popular) {

    /**
     * The row layout's root must be a TextView; otherwise the cast throws.
     */
    override fun convert(holder: BaseViewHolder, item: PopularTagData.Label) {
        (holder.itemView as TextView).text = item.labelName
    }
}
