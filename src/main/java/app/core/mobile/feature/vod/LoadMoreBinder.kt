package app.core.mobile.feature.vod

import android.content.Context
import android.view.View
import com.zalsaro.network.bean.HomeMenuRecommend

/**
 * Ties a VOD row's tile to the content it shows: the tile keeps the content as its tag and
 * reads out the content's title.
 */
class LoadMoreBinder(private val view: View, context: Context) {
    fun bind(content: HomeMenuRecommend.Menu.Recommend.RContent) {
        view.tag = content
        view.contentDescription = content.title
    }
}
