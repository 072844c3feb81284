/*
 * A multi-type list entry holding one InteractiveData.Message, which must be assigned before any
 * read.
 */
package news.personcenter.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.InteractiveData

class MessageItem constructor(
    override val itemType: Int
) : MultiItemEntity {
    lateinit var message: InteractiveData.Message

}
