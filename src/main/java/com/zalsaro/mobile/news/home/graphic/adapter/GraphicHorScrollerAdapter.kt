/*
 * Binds each recommended content item into one row of a horizontal list; BaseQuickAdapter calls
 * convert for each row it binds.
 */
package com.zalsaro.mobile.news.home.graphic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.HomeMenuRecommend

/**
 * @Title: GraphicHorScrollerAdapter
 */
class GraphicHorScrollerAdapter(
    layoutResId: Int,
    dataList: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>
) : BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(
    layoutResId,
    dataList
) {
    /**
     * Rows are recycled, so each call sets both the poster and the title. The placeholder resource
     * goes to loadImage along with the item's poster.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
        val imageView = holder.getView<ImageView>(R.id.poster)
        imageView.loadImage(context, item.poster, R.drawable.placeholder_448x448)
        holder.setText(R.id.tv_title, item.title)
    }
}
