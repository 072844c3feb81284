package app.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend

/** One recommend row of a VOD home page; itemType is the row style the list draws it in. */
class RecommendMultiItem : MultiItemEntity {
    lateinit var recommend: HomeMenuRecommend.Menu.Recommend
    override var itemType: Int = 0
}
