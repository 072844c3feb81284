/*
 * Pairs one browse-history record with the row type the multi-type adapter uses to pick its
 * layout.
 */
package app.history.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.TordaRiaHistoryData

class HistoryItem(
    override val itemType: Int,
    private val browse: TordaRiaHistoryData.Browse
) : MultiItemEntity {
    fun getBrowse(): TordaRiaHistoryData.Browse {
        return browse
    }
}
