/*
 * A multi-type list entry for one TrendsData.News; wmNewInfo must be assigned before it is read.
 */
package news.personcenter.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.TrendsData

class NewsItem constructor(
    override val itemType: Int
) : MultiItemEntity {
    lateinit var wmNewInfo: TrendsData.News
}
