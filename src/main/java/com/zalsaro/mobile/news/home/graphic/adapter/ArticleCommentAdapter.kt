/*
 * Binds each CommentsData.Comment into a data-bound comment row, and LoadMoreModule lets the list
 * load more pages. convert pushes the comment into the binding, sets the praise counter's selected
 * state and text, and wires the avatar and praise clicks. A praise click first passes a login
 * check against the activity. It then flips the comment's thumb-up status and count in place and
 * reports the new state and row position to the praise listener. Both listeners must be set before
 * any click reaches them.
 */
package com.zalsaro.mobile.news.home.graphic.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.databinding.ItemSmallVideoDetailCommentTestBinding
import app.ui.ext.requireLogin
import com.zalsaro.network.bean.CommentsData

class ArticleCommentAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<CommentsData.Comment, BaseDataBindingHolder<ItemSmallVideoDetailCommentTestBinding>>(
        R.layout.item_small_video_detail_comment_test
    ),
    LoadMoreModule {
    interface AvatarClickListener {
        fun onAvatarClick(
            position: Int
        )
    }

    interface PraiseClickListener {
        fun onPraiseClick(
            isSelected: Boolean,
            position: Int,
        )
    }

    /**
     * Both listeners are lateinit, so a click before the matching setter has been called throws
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
        holder: BaseDataBindingHolder<ItemSmallVideoDetailCommentTestBinding>,
        item: CommentsData.Comment
    ) {
        val binding = holder.dataBinding
        binding?.comment = item
        // Applies the binding right away rather than waiting for the next frame.
        binding?.executePendingBindings()

        val avatar = holder.getView<ImageView>(R.id.avatar)
        val praiseCount = holder.getView<TextView>(R.id.praise_count)
        // set selected status
        praiseCount.isSelected = item.thumbUpStatus
        // A zero or negative count shows as empty text instead of being formatted.
        val newPraiseCount =
            if (item.thumbUp > 0) CountUtils.returnNewCount(item.thumbUp) else ""
        praiseCount.text = newPraiseCount

        praiseCount.setOnClickListener {
            handlePraiseClick(
                item,
                praiseCount,
                holder
            )
        }
        avatar.setOnClickListener { handleAvatarClick(holder) }
    }

    private fun handleAvatarClick(holder: BaseDataBindingHolder<ItemSmallVideoDetailCommentTestBinding>) {
        onAvatarListener.onAvatarClick(
            position = holder.adapterPosition
        )
    }

    private fun handlePraiseClick(
        item: CommentsData.Comment,
        praiseCount: TextView,
        holder: BaseDataBindingHolder<ItemSmallVideoDetailCommentTestBinding>
    ) {
        // When requireLogin returns true, the click is dropped: the comment and the view stay
        // unchanged and no listener is called.
        if(requireLogin(activity)){
            return
        }
        item.thumbUpStatus = !item.thumbUpStatus
        praiseCount.isSelected = item.thumbUpStatus
        // The count follows the new status: thumbUp 4 unselected becomes 5 selected, and a second
        // click brings it back to 4.
        item.thumbUp = if (item.thumbUpStatus) item.thumbUp + 1 else item.thumbUp - 1
        val thumbUpString = CountUtils.returnNewCount(item.thumbUp)
        praiseCount.text = thumbUpString
        // Clears the text when the count drops to zero or below, matching how convert shows such
        // counts.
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
