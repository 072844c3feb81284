/*
 * Multi-type list entry with a fixed itemType. Set message before it is read.
 */
package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.InteractiveData

/**
 * 消息item
 */
class MessageItem (override val itemType: Int) : MultiItemEntity {
    lateinit var  message: InteractiveData.Message
}
