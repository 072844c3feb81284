/*
 * Binds each CommentsData.Comment into a data-bound comment row with load-more support and turns
 * avatar and praise taps into listener calls that carry the row position. A praise tap flips the
 * comment's thumb-up status and count in place, updates the counter view, then notifies the praise
 * listener. No login check comes before it. Both listeners must be set before the first tap.
 */
package com.zalsaro.mobile.news.home.graphic.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.mobile.databinding.ItemSmallVideoDetailCommentBinding
import com.zalsaro.network.bean.CommentsData

class GraphicCommentAdapter :
    BaseQuickAdapter<CommentsData.Comment, BaseDataBindingHolder<ItemSmallVideoDetailCommentBinding>>(
        R.layout.item_small_video_detail_comment
    ),
    LoadMoreModule {
    interface AvatarClickListener {
        fun onAvatarClick(position: Int)
    }

    interface PraiseClickListener {
        fun onPraiseClick(
            isSelected: Boolean,
            position: Int,
        )
    }

    /**
     * These are lateinit, so a tap before the matching setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onAvatarListener: AvatarClickListener
    private lateinit var onPraiseClickListener: PraiseClickListener

    fun setOnAvatarListener(onAvatarListener: AvatarClickListener) {
        this.onAvatarListener = onAvatarListener
    }

    fun setOnPraiseClickListener(onPraiseClickListener: PraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSmallVideoDetailCommentBinding>,
        item: CommentsData.Comment
    ) {
        val binding = holder.dataBinding
        binding?.item = item
        binding?.executePendingBindings()

        val avatar = holder.getView<ImageView>(R.id.avatar)
        val praiseCount = holder.getView<TextView>(R.id.praise_count)
        // set selected status
        praiseCount.isSelected = item.thumbUpStatus
        praiseCount.setOnClickListener { handlePraiseClick(item, praiseCount, holder) }
        avatar.setOnClickListener { handleAvatarClick(holder) }
    }

    private fun handleAvatarClick(holder: BaseDataBindingHolder<ItemSmallVideoDetailCommentBinding>) {
        onAvatarListener.onAvatarClick(
            position = holder.adapterPosition
        )
    }

    private fun handlePraiseClick(
        item: CommentsData.Comment,
        praiseCount: TextView,
        holder: BaseDataBindingHolder<ItemSmallVideoDetailCommentBinding>
    ) {
        item.thumbUpStatus = !item.thumbUpStatus
        praiseCount.isSelected = item.thumbUpStatus
        // The count follows the new status: 2 unselected becomes 3 selected, and a second tap
        // brings it back to 2.
        item.thumbUp = if (item.thumbUpStatus) item.thumbUp + 1 else item.thumbUp - 1
        praiseCount.text = "${item.thumbUp}"
        // A count of zero or less shows as empty text, so taking back the only like leaves the
        // counter blank.
        if (item.thumbUp <= 0) {
            praiseCount.text = ""
        }
        //call interface
        onPraiseClickListener.onPraiseClick(
            isSelected = praiseCount.isSelected,
            position = holder.adapterPosition
        )
    }
}
