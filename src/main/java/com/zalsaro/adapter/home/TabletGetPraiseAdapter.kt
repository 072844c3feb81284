/*
 * Binds praise notifications of three kinds to two row layouts, with paging through
 * LoadMoreModule. itemType selects the kind: 0 is an article and 2 is a video, and both share one
 * layout. Type 1 is a comment, which uses its own layout with an extra comment text.
 */
package com.zalsaro.adapter.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import app.player.model.PraiseItem

class TabletGetPraiseAdapter(dataList: ArrayList<PraiseItem>) : BaseMultiItemQuickAdapter<PraiseItem, BaseViewHolder>(dataList), LoadMoreModule {

    init {
        addItemType(0, R.layout.tablet_item_news_normal_pairse) // 点赞文章
        addItemType(2, R.layout.tablet_item_news_normal_pairse) // 点赞视频
        addItemType(1, R.layout.tablet_item_news_comment_pairse) // 点赞评论
    }

    /**
     * Only the action label, plus the comment text for type 1, depends on itemType. The avatar,
     * poster, user name, relative time and title are set for every row.
     */
    override fun convert(holder: BaseViewHolder, item: PraiseItem) {
        val praiseData = item.praiseData
        when (item.itemType) {
            0 -> {
                // 点赞文章
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_article))
            }
            1 -> {
                // 点赞评论
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_comment))
                holder.setText(R.id.event_comment, praiseData.commentContent)
            }
            2 -> {
                // 点赞视频
                holder.setText(R.id.event_action, context.getString(R.string.dynamic_praise_video))
            }
        }
        // Only the avatar gets a placeholder drawable while its image loads.
        loadImage(holder.getView<ImageView>(R.id.avatar), context, praiseData.commentUavatar, R.drawable.placeholder_448x448)
        loadImage(holder.getView<ImageView>(R.id.event_pic), context, praiseData.poster)
        holder.setText(R.id.user_name, praiseData.commentUname)
        holder.setText(R.id.user_time, TimeUtils.timeAnalysis(praiseData.createTime, context))
        holder.setText(R.id.event_des, praiseData.title)
    }
}
