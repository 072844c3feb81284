/*
 * Wraps one recommendation, exposing the given type as its multi-item view type.
 */
package app.home.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend

class RecommendItem(
    private val type: Int,
    val recommendInfo: Recommend
) : MultiItemEntity {

    override val itemType: Int get() = type

}
