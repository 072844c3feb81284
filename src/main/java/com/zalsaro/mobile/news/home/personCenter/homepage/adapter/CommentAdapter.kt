/*
 * Binds comment-feed entries into two row layouts, chosen by each item's itemType. Type 0 shows an
 * action line worked out from newsType. Type 1 shows a fixed praised-comment label plus the
 * comment text. Both types then share the avatar, poster, name, time and title binding, all read
 * from the item's commentData. Avatar taps are passed on by adapter position to the listener
 * registered through setOnAvatarListener, which must be called before any avatar can be tapped.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.adapter

import android.widget.ImageView
import app.news.home.qrcode.TimeFormatter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.tordaria.CommentData
import news.personcenter.entity.CommentItem

class CommentAdapter(dataList: ArrayList<CommentItem>) :
    BaseMultiItemQuickAdapter<CommentItem, BaseViewHolder>(dataList), LoadMoreModule {


    interface OnAvatarClickListener {
        fun onAvatarClick(position: Int)
    }


    /**
     * Lateinit with no default value, so an avatar tap before setOnAvatarListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onAvatarListener: OnAvatarClickListener

    /**
     * convert handles only the type codes 0 and 1, and each maps to its own row layout.
     */
    init {
        addItemType(0, R.layout.item_news_normal_pairse)
        addItemType(1, R.layout.item_news_comment_pairse)
    }

    override fun convert(holder: BaseViewHolder, item: CommentItem) {
        val data = item.commentData
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.event_action, getActionText(data))
            }

            1 -> {
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_comment))
                holder.setText(R.id.event_comment, data.commentContent)
            }
        }

        // The position is read when the tap happens, not at bind time, so it follows later inserts
        // or removals; it can be RecyclerView.NO_POSITION for a row that is being removed.
        holder.getView<ImageView>(R.id.avatar).setOnClickListener {
            onAvatarListener.onAvatarClick(holder.adapterPosition)
        }
        // Uses avatar when it is not empty and otherwise falls back to memberAvatar; both paths
        // show the same placeholder.
        if (data.avatar.isNotEmpty()) {
            holder.getView<ImageView>(R.id.avatar).loadImage(
                context,
                data.avatar,
                placeHolderImageResId = R.drawable.placeholder_448x448
            )
        } else {
            holder.getView<ImageView>(R.id.avatar).loadImage(
                context,
                data.memberAvatar,
                placeHolderImageResId = R.drawable.placeholder_448x448
            )
        }
        holder.getView<ImageView>(R.id.event_pic)
            .loadImage(context, data.poster)
        // The display name uses the same kind of fallback: nickName unless it is empty, else
        // memberName.
        holder.setText(
            R.id.user_name,
            if (data.nickName.isNotEmpty()) data.nickName else data.memberName
        )
        holder.setText(R.id.user_time,TimeFormatter.formatRelativeMillis(data.createTime, context))
        holder.setText(R.id.event_des, data.title)

    }

    /**
     * Action text by newsType: "praise" shows the liked-article or liked-video text,
     * anything else shows the comment content.
     */
    fun getActionText(data: CommentData.Comments): String {
        // For example, newsType "praise" with type "video", or any type other than "article",
        // gives the liked-video string, while newsType "comment" or any other value returns
        // commentContent unchanged.
        if (data.newsType == "praise") {
            return if (data.type == "article") context.getString(R.string.dynamic_praise_article) else context.getString(
                R.string.dynamic_praise_video
            )
        } else if (data.newsType == "comment") {
            return data.commentContent
        } else {
            return data.commentContent
        }
    }

    fun setOnAvatarListener(onAvatarListener: OnAvatarClickListener) {
        this.onAvatarListener = onAvatarListener
    }
}
