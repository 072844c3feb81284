/*
 * Pairs one search result entry with an itemType for multi-type list adapters.
 */
package app.search.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.search.SearchResultData

class SearchGraphicItem(override val itemType: Int, val info: SearchResultData.Content.SearchInfo) : MultiItemEntity
{

}
