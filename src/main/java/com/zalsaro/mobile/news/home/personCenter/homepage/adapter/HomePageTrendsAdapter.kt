/*
 * Binds trend-feed entries into the same two row layouts as the comment feed, but reads each
 * NewsItem's wmNewInfo. Type 0 shows the action text derived from newsType, and type 1 shows the
 * praised-comment label together with the comment. Avatar, poster, name, time and title are bound
 * for both types. Avatar taps go by adapter position to the listener from setOnAvatarListener,
 * which must be set before any tap.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.tordaria.TrendsData
import news.personcenter.entity.NewsItem

class HomePageTrendsAdapter(dataList: ArrayList<NewsItem>) :
    BaseMultiItemQuickAdapter<NewsItem, BaseViewHolder>(dataList), LoadMoreModule {


    interface OnAvatarClickListener {
        fun onAvatarClick(position: Int)
    }
    /**
     * Lateinit, so a tap before setOnAvatarListener throws UninitializedPropertyAccessException.
     */
    private lateinit var onAvatarListener : OnAvatarClickListener
    init {
        addItemType(0, R.layout.item_news_normal_pairse)
        addItemType(1, R.layout.item_news_comment_pairse)
    }

    override fun convert(holder: BaseViewHolder, item: NewsItem) {
        val data = item.wmNewInfo
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.event_action, getActionText(data))
            }
            1 -> {
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_comment))
                holder.setText(R.id.event_comment, data.commentContent)
            }
        }
        // The position is read at tap time, so it tracks list changes made after binding; it may
        // be NO_POSITION while the row is being removed.
        holder.getView<ImageView>(R.id.avatar).setOnClickListener{ onAvatarListener.onAvatarClick(holder.adapterPosition) }

        // Prefers avatar and uses memberAvatar only when avatar is empty.
        if (data.avatar.isNotEmpty()) {
            holder.getView<ImageView>(R.id.avatar).loadImage(context, data.avatar,placeHolderImageResId = R.drawable.placeholder_448x448)
        }else{
            holder.getView<ImageView>(R.id.avatar).loadImage(context, data.memberAvatar,placeHolderImageResId = R.drawable.placeholder_448x448)
        }
        holder.getView<ImageView>(R.id.event_pic).loadImage(context, data.poster)
        // Shows nickName, or memberName when nickName is empty.
        holder.setText(R.id.user_name, if (data.nickName.isNotEmpty()) data.nickName else data.memberName)
        holder.setText(R.id.user_time, TimeUtils.timeAnalysis(data.createTime,context))
        holder.setText(R.id.event_des, data.title)

    }

    /**
     * Action text by newsType: "praise" shows the liked-article or liked-video text,
     * anything else shows the comment content.
     */
    fun getActionText(data: TrendsData.News): String {
        // "praise" with type "article" gives the liked-article string, and any other type gives
        // the liked-video string; every other newsType returns commentContent.
        if (data.newsType == "praise"){
            return if (data.type == "article") context.getString(R.string.dynamic_praise_article) else context.getString(R.string.dynamic_praise_video)
        }else if (data.newsType == "comment"){
            return data.commentContent
        }else{
            return data.commentContent
        }
    }

    fun setOnAvatarListener(onAvatarListener: OnAvatarClickListener) {
        this.onAvatarListener = onAvatarListener
    }
}
