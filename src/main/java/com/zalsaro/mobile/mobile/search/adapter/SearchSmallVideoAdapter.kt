/*
 * Binds small-video search results with load-more paging, choosing the title field by videoType:
 * when it is exactly "vod" the row shows title, otherwise name. Both branches load poster into the
 * same poster ImageView.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.search.SearchResultData

class SearchSmallVideoAdapter(layoutResId: Int, data: MutableList<SearchResultData.Content.SearchInfo>, val videoType: String) :
    BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchResultData.Content.SearchInfo) {
        // The comparison is exact and case-sensitive, so any other value, including "VOD", takes
        // the name branch.
        if (videoType == "vod") {
            holder.setText(R.id.tv_title, item.title)
            val posterImage = holder.getView<ImageView>(R.id.poster)

            loadImage(posterImage, context, item.poster)
        } else {
            holder.setText(R.id.tv_title, item.name)
            val posterImage = holder.getView<ImageView>(R.id.poster)

            loadImage(posterImage, context, item.poster)
        }
    }
}
