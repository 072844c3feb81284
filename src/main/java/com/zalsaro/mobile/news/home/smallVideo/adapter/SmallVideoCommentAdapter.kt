/*
 * Binds each comment row and keeps the like state in the comment itself. A tap on the like count
 * flips thumbUpStatus, moves thumbUp by one and redraws, then tells the praise listener the new
 * state and the row position.
 */
package com.zalsaro.mobile.news.home.smallVideo.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.views.viewExpand.loadCircleImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.CommentsData

/**
 * The comments under a short video: writer, text and likes. Tapping the like count likes or
 * unlikes the comment on the spot and tells the praise listener; tapping the avatar tells the
 * avatar listener.
 */
class SmallVideoCommentAdapter(layoutResId: Int, data: MutableList<CommentsData.Comment>) :
    BaseQuickAdapter<CommentsData.Comment, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    interface OnPraiseClickListener {
        fun onPraiseClick(isLiked: Boolean, position: Int)
    }

    interface OnAvatarListener {
        fun onAvatarClick(position: Int)
    }

    /**
     * With no listener set, taps still change the like locally but notify nobody.
     */
    private var onPraiseClickListener: OnPraiseClickListener? = null
    private var onAvatarListener: OnAvatarListener? = null

    fun setOnPraiseClickListener(listener: OnPraiseClickListener) {
        onPraiseClickListener = listener
    }

    fun setOnAvatarListener(listener: OnAvatarListener) {
        onAvatarListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: CommentsData.Comment) {
        holder.setText(R.id.name, item.nickName)
        holder.setText(R.id.content, item.content)
        holder.getView<ImageView>(R.id.avatar).apply {
            loadCircleImage(context, item.avatar, R.drawable.me_sign_icon)
            // adapterPosition is read at tap time, so the listener gets the row's current position
            // rather than the one it had at bind time.
            setOnClickListener { onAvatarListener?.onAvatarClick(holder.adapterPosition) }
        }
        holder.getView<TextView>(R.id.praise_count).apply {
            // Selected state and text are set on every bind, so a recycled view never keeps the
            // previous comment's like state.
            isSelected = item.thumbUpStatus
            text = if (item.thumbUp > 0) CountUtils.returnNewCount(item.thumbUp) else ""
            setOnClickListener {
                item.thumbUpStatus = !item.thumbUpStatus
                // Example: a comment with 5 likes that is not liked becomes liked with 6 after one
                // tap, and a second tap returns it to 5. A count of 0 shows as empty text.
                item.thumbUp += if (item.thumbUpStatus) 1 else -1
                isSelected = item.thumbUpStatus
                text = if (item.thumbUp > 0) CountUtils.returnNewCount(item.thumbUp) else ""
                onPraiseClickListener?.onPraiseClick(item.thumbUpStatus, holder.adapterPosition)
            }
        }
    }
}
