/*
 * Pairs a multi-type list item type with one CommentData.Comments, which must be assigned before
 * it is read.
 */
package news.personcenter.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalsaro.network.bean.tordaria.CommentData

class CommentItem constructor(
    override val itemType: Int
) : MultiItemEntity {
    lateinit var commentData: CommentData.Comments
}
