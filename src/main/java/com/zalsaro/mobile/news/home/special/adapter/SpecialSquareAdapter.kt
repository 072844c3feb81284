/*
 * Binds one item per cell of a special's square section: its poster is loaded into the poster view
 * and its title is written to tv_title. The item's other fields are not used here.
 */
package com.zalsaro.mobile.news.home.special.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.HomeMenuRecommend

/** A special's square row: a grid of small posters with titles. */
class SpecialSquareAdapter(layoutResId: Int, data: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>) :
    BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(layoutResId, data) {

    /**
     * A new poster load and the title are issued on every bind, so a recycled cell does not keep
     * the earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster, R.drawable.placeholder_432x432)
        holder.setText(R.id.tv_title, item.title)
    }
}
