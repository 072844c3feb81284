/*
 * Binds recommended items into a horizontal row. Each item sets its title and gives its
 * MarkedImageView a mark position, a poster with a placeholder, and a mark URL.
 */
package com.zalsaro.adapter.vodFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.MarkedImageView
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend

class VodRecommendScrollHorAdapter(
    layoutResId: Int, data: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>,
    private val vertical: Boolean,
) :
    BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
        val imgH = helper.getView<MarkedImageView>(R.id.poster)
        helper.setText(R.id.tv_title, item.title)

        // The vertical flag picks both values together: true gives vPoster with the 948x1332
        // placeholder, and false gives poster with the 1500x840 one.
        val placeholder = if (vertical) R.drawable.placeholder_banner_948x1332 else R.drawable.placeholder_banner_1500x840
        val imageUrl = if (vertical) item.vPoster else item.poster

        imgH.setMarkPosition(item.markPosition)
        imgH.setPosterUrl(imageUrl, placeholder)
        imgH.setMarkUrl(item.markUrl)

    }
}
