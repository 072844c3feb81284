/*
 * Pairs a menu recommendation with its list item type for a multi-type adapter.
 */
package app.news.home.special.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend

class SpecialRecommendItem(
    override val itemType: Int,
    val recommendInfo: HomeMenuRecommend.Menu.Recommend) : MultiItemEntity {
}
