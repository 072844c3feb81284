/*
 * Pairs a favourites content entry with the view type the adapter renders it with.
 */
package news.favourites.graphic.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.FavoritesData

class FavouriteGraphicItem(
    override val itemType: Int,
    val content: FavoritesData.Content
) : MultiItemEntity
