/*
 * Binds recommended video search results to the row layout passed in, with load-more paging for
 * further pages. Each row shows title, formatted duration, author, relative creation time,
 * formatted comment count and the poster image, all taken from one SearchInfo item.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.search.SearchResultData

/**
 * layoutResId is the item layout passed to BaseQuickAdapter; LoadMoreModule lets the list append
 * further result pages.
 */
class SearchRecommendAdapter(layoutResId: Int, dataList: MutableList<SearchResultData.Content.SearchInfo>)
    : BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseViewHolder>(layoutResId, dataList), LoadMoreModule {
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view)
    }

    /**
     * Every text field and the poster are set on each bind, so a recycled row never keeps values
     * from a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: SearchResultData.Content.SearchInfo) {
        item.let {
            holder.setText(R.id.tv_title, it.title)
            holder.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(it.duration))
            holder.setText(R.id.account_name, it.nickName)
            holder.setText(R.id.time, TimeUtils.timeAnalysis(it.createTime, context))
            holder.setText(R.id.comment_count, CountUtils.returnNewCount(it.commentCount).toString())

            val psOfView = holder.getView<ImageView>(R.id.poster)

            loadImage(psOfView, context, it.poster)
        }
    }
}
