/*
 * Multi-type list entry with a fixed itemType. Set praiseData before it is read.
 */
package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.PraiseDate

/**
 * 点赞item
 */
class PraiseItem (override val itemType: Int) : MultiItemEntity {
    lateinit var  praiseData: PraiseDate.Praises
}
