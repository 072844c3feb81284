/*
 * Pairs a special detail content with its list item type for a multi-type adapter.
 */
package app.news.home.special.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.SpecialDetailData

class SpecialContentItem(
    override val itemType: Int,
    val contentInfo: SpecialDetailData.Contents) : MultiItemEntity {
}
