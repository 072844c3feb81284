/*
 * Multi-type list entry with a fixed itemType. Set newsInfo before it is read.
 */
package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.TrendsData

/**
 * 新闻item
 */
class NewsItem (override val itemType: Int) : MultiItemEntity {
    lateinit var newsInfo: TrendsData.News
}
