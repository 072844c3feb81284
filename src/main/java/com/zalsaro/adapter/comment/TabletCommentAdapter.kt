/*
 * Binds comment and praise notification rows from CommentItem into one of two layouts chosen by
 * item type, with load-more paging supplied by the base adapter. convert first fills the
 * type-specific action text, then the shared avatar, poster, name, time and title views;
 * getActionText derives the action line from newsType and type. Avatar clicks are forwarded by
 * adapter position to a listener, which must be set through setOnAvatarListener before any click.
 */
package com.zalsaro.adapter.comment

import android.widget.ImageView
import app.player.model.CommentItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.CommentData

class TabletCommentAdapter(dataList: ArrayList<CommentItem>) :
    BaseMultiItemQuickAdapter<CommentItem, BaseViewHolder>(dataList), LoadMoreModule {

    /**
     * Type 0 shows a derived action line; type 1 also has an event_comment view for the comment
     * body.
     */
    init {
        addItemType(0, R.layout.tablet_item_news_normal_pairse)
        addItemType(1, R.layout.tablet_item_news_comment_pairse)
    }

    /**
     * Set only through setOnAvatarListener; because the property is lateinit, a click before that
     * throws.
     */
    private lateinit var onAvatarListener: OnAvatarClickListener

    override fun convert(holder: BaseViewHolder, item: CommentItem) {
        val data = item.commentData
        when (item.itemType) {
            0 -> holder.setText(
                R.id.event_action,
                getActionText(data)
            )
            1 -> {
                holder.setText(
                    R.id.event_action,
                    context.getString(R.string.dynamic_praise_comment)
                )
                holder.setText(R.id.event_comment, data.commentContent)
            }
        }

        val avatar: ImageView = holder.getView(R.id.avatar)
        avatar.setOnClickListener {
            // The position is read when the click happens, so it reflects moves since binding and
            // can be RecyclerView's NO_POSITION if the row was removed.
            onAvatarListener.onAvatarClick(holder.adapterPosition)
        }
        // Prefer avatar and fall back to memberAvatar when it is empty; nickName versus memberName
        // below follows the same pattern.
        if (data.avatar.isNotEmpty()) {
            avatar.loadImage(context, data.avatar, R.drawable.placeholder_448x448)
        } else {
            avatar.loadImage(context, data.memberAvatar, R.drawable.placeholder_448x448)
        }
        holder.getView<ImageView>(R.id.event_pic)
            .loadImage(context, data.poster)
        holder.setText(R.id.user_name, if (data.nickName.isNotEmpty()) data.nickName else data.memberName)
        holder.setText(
            R.id.user_time,
            TimeUtils.timeAnalysis(data.createTime, context)
        )
        holder.setText(R.id.event_des, data.title)
    }

    interface OnAvatarClickListener {
        fun onAvatarClick(position: Int)
    }

    fun getActionText(data: CommentData.Comments): String {
        return when {
            // A praise on an article gets the article string and any other type gets the video
            // string; every non-praise newsType shows the comment text itself.
            data.newsType == "praise" -> {
                if (data.type == "article") {
                    context.getString(R.string.dynamic_praise_article)
                } else {
                    context.getString(R.string.dynamic_praise_video)
                }
            }
            data.newsType == "comment" -> {
                data.commentContent
            }
            else -> {
                data.commentContent
            }
        }
    }

    fun setOnAvatarListener(onAvatarListener: OnAvatarClickListener) {
        this.onAvatarListener = onAvatarListener
    }

}
