/*
 * Wraps one praise record for a multi-type list adapter; set praiseData before reading it.
 */
package app.praise.item

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.PraiseDate

class PraiseItem(override val itemType: Int) : MultiItemEntity {
    lateinit var praiseData: PraiseDate.Praises
}
