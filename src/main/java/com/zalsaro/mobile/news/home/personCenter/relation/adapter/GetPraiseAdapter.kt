/*
 * Draws the rows of the praise list as three item types that GetPraiseActivity sets when it builds
 * each PraiseItem. Each type is tied to a layout in init. convert sets the action text by type and
 * then binds the fields that all rows share.
 */
package com.zalsaro.mobile.news.home.personCenter.relation.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import app.praise.item.PraiseItem

/**
 * description: 点赞页面adapter
 */
class GetPraiseAdapter(dataList: ArrayList<PraiseItem>) :
    BaseMultiItemQuickAdapter<PraiseItem, BaseViewHolder>(dataList), LoadMoreModule {

    init {
        // Item types: 0 article, 1 comment, 2 small video
        addItemType(0, R.layout.item_news_normal_pairse)
        addItemType(1, R.layout.item_news_comment_pairse)
        addItemType(2, R.layout.item_news_normal_pairse)
    }

    /**
     * Only the action line and, for comments, the comment text depend on the type. Avatar, poster,
     * name, time and title are bound the same way for all three types. A type outside 0 to 2 gets
     * no action text.
     */
    override fun convert(holder: BaseViewHolder, item: PraiseItem) {
        val praiseDate = item.praiseData
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_article))
            }
            1 -> {
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_comment))
                holder.setText(R.id.event_comment, praiseDate.commentContent)
            }
            2 -> {
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_video))
            }

        }
        holder.getView<ImageView>(R.id.avatar).loadImage(context, praiseDate.commentUavatar, R.drawable.placeholder_448x448)
        holder.getView<ImageView>(R.id.event_pic).loadImage(context, praiseDate.poster)
        holder.setText(R.id.user_name, praiseDate.commentUname)
        // createTime is passed to TimeUtils.timeAnalysis together with the context to build the
        // shown time text.
        holder.setText(R.id.user_time, TimeUtils.timeAnalysis(praiseDate.createTime, context))
        holder.setText(R.id.event_des, praiseDate.title)

    }
}
