/*
 * Maps one recommendation row and one of its content items to a TordaRiaShownData. categoryId
 * comes from the row. A null title or type, or a null or empty memberId or nickName, becomes an
 * empty string.
 */
package app.vod.mapper

import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.TordaRiaShownData

class TordaRiaMapper {

    companion object {
        fun convert(
            recommend: HomeMenuRecommend.Menu.Recommend,
            rContent: HomeMenuRecommend.Menu.Recommend.RContent
        ): TordaRiaShownData = TordaRiaShownData().apply {
            assertId = rContent.resAssetId
            title = rContent.title.orEmpty()
            categoryId = recommend.categoryId
            type = rContent.type.orEmpty()
            memberId = if (rContent.memberId.isNullOrEmpty()) "" else rContent.memberId
            nickName = if (rContent.nickName.isNullOrEmpty()) "" else rContent.nickName
        }
    }
}
