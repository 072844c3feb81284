/*
 * Binds news-feed entries into two row layouts, a plain action row (type 0) and a comment row
 * (type 1), with paged loading through LoadMoreModule. For each row, convert sets the action line,
 * loads the avatar and poster, falls back from the nick-name fields to the member fields, and
 * formats the creation time. Avatar taps go to the host through onAvatarListener with the row's
 * adapter position.
 */
package com.zalsaro.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.TrendsData
import app.player.model.NewsItem

class TabletHomePageTrendsAdapter(dataList: ArrayList<NewsItem>) :
    BaseMultiItemQuickAdapter<NewsItem, BaseViewHolder>(dataList), LoadMoreModule {
    init {
        // Rows with itemType 0 use the plain layout and 1 the comment layout; the when in convert
        // handles only these two values.
        addItemType(0, R.layout.tablet_item_news_normal_pairse)
        addItemType(1, R.layout.tablet_item_news_comment_pairse)
    }

    /**
     * Must be assigned before any avatar is tapped, since the click handler reads it and an unset
     * lateinit property throws.
     */
    lateinit var onAvatarListener: OnAvatarListener
    override fun convert(holder: BaseViewHolder, item: NewsItem) {
        val news = item.newsInfo
        when (item.itemType) {
            0 -> holder.setText(
                R.id.event_action,
                getActionText(news)
            )
            1 -> {
                holder.setText(
                    R.id.event_action,
                    context.getString(R.string.dynamic_praise_comment)
                )
                holder.setText(R.id.event_comment, news.commentContent)
            }
        }
        val avatar = holder.getView<ImageView>(R.id.avatar)
        avatar.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it matches the row's
            // current place after inserts or removals.
            onAvatarListener.onAvatarClick(holder.adapterPosition)
        }
        // An empty avatar falls back to memberAvatar; both use the same placeholder.
        if (news.avatar.isNotEmpty()) {
            avatar.loadImage(
                context,
                news.avatar,
                R.drawable.placeholder_448x448
            )
        } else {
            avatar.loadImage(
                context,
                news.memberAvatar,
                R.drawable.placeholder_448x448
            )
        }
        holder.getView<ImageView>(R.id.event_pic).loadImage(context, news.poster)
        // A non-empty nickName wins; with nickName "" and memberName "abc", the row shows "abc".
        val isLive = news.nickName.isNotEmpty()
        holder.setText(
            R.id.user_name, if (isLive) news.nickName else {
                news.memberName
            }
        )
        holder.setText(
            R.id.user_time,
            TimeUtils.timeAnalysis(news.createTime, context)
        )
        holder.setText(R.id.event_des, news.title)
    }

    /**
     * newsType "praise" with type "article" gives the praise-article string, and "praise" with any
     * other type gives the praise-video string. Every other newsType, "comment" included, returns
     * commentContent unchanged.
     */
    fun getActionText(data: TrendsData.News): String {
        return data.run {
            when (newsType) {
                "praise" -> {
                    when (data.type) {
                        "article" -> {
                            context.getString(R.string.dynamic_praise_article)
                        }
                        else -> {
                            context.getString(R.string.dynamic_praise_video)
                        }
                    }
                }
                "comment" -> {
                    commentContent
                }
                else -> {
                    commentContent
                }
            }
        }
    }

    interface OnAvatarListener {
        fun onAvatarClick(position: Int)
    }
}
