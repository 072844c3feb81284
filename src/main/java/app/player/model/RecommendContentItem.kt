package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend

//推荐频道节目
class RecommendContentItem(
    override var itemType: Int,
    val content: HomeMenuRecommend.Menu.Recommend.RContent,
    val recommend: HomeMenuRecommend.Menu.Recommend,
) : MultiItemEntity
