/*
 * Multi-type list entry whose itemType starts at 0 and whose recommend starts null. Both can be
 * set later.
 */
package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.HomeMenuRecommend

//推荐频道
class RecommendMenuItem : MultiItemEntity {

    override var itemType: Int = 0
    var recommend: HomeMenuRecommend.Menu.Recommend? = null
}
