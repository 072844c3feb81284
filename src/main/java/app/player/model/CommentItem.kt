/*
 * Multi-type list entry whose itemType is fixed at construction. Set commentData before it is
 * read.
 */
package app.player.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.CommentData

/**
 * 评论item
 */
class CommentItem (override val itemType: Int) : MultiItemEntity {
    lateinit var commentData: CommentData.Comments
}
