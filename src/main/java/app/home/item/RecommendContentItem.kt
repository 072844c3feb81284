/*
 * Wraps one content together with the recommendation that holds it, exposing the given type as the
 * multi-item view type.
 */
package app.home.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent

class RecommendContentItem(
    private val type: Int,
    val contentInfo: RContent,
    val recommendInfo: Recommend
) : MultiItemEntity {

    override val itemType: Int get() = type

}
