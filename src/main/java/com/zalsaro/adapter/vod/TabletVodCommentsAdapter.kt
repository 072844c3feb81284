/*
 * Shows comments with avatar, name, formatted date, text and a like counter that toggles when
 * tapped. A tap updates the item's thumbUp fields and the view at once, then reports "up" or
 * "unup" with the row position through the listener set by setOnStateChangeListener. The listener
 * is optional, and without one the change stays local.
 */
package com.zalsaro.adapter.vod

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.CommentsData

class TabletVodCommentsAdapter :
    BaseQuickAdapter<CommentsData.Comment, BaseViewHolder>(R.layout.tablet_item_comments),
    LoadMoreModule {

    /**
     * Receives the action string "up" or "unup" and the adapter position of the tapped row.
     */
    private var onStateChangeListener : ((String,Int) -> Unit)? =null

    override fun convert(helper: BaseViewHolder, item: CommentsData.Comment) {
        val likeCount: TextView = helper.getView(R.id.like_count)
        var avatar: ImageView = helper.getView(R.id.user_avatar)
        avatar.loadImage(context, item.avatar)
        helper.setText(R.id.user_name, item.nickName)
        // createTime is parsed to a Long before DateUtils formats it.
        helper.setText(R.id.comment_date, DateUtils.convertLongToTime(item.createTime.toLong()))
        helper.setText(R.id.comment_content, item.content)
        likeCount.text = item.thumbUp.toString()
        if (item.thumbUpStatus) {
            likeCount.isSelected = true
            likeCount.setTextColor(context.resources.getColor(R.color.theme_color))
        } else {
            likeCount.isSelected = false
            likeCount.setTextColor(context.resources.getColor(R.color.secondary_text_color))
        }
        likeCount.setOnClickListener {
            // Taps on a comment the user has disliked are ignored.
            if (item.thumbDownStatus) return@setOnClickListener
            // Example: a liked comment with thumbUp 5 becomes unliked with 4 and reports "unup";
            // tapping again gives 5 and reports "up".
            if (item.thumbUpStatus) {
                item.thumbUpStatus = false
                likeCount.isSelected = false
                item.thumbUp -= 1
                likeCount.text = item.thumbUp.toString()
                likeCount.setTextColor(context.resources.getColor(R.color.secondary_text_color))
                // adapterPosition is read when the click happens, so it reflects the row's current
                // position rather than its position at bind time.
                onStateChangeListener?.invoke("unup",helper.adapterPosition)
            } else {
                item.thumbUpStatus = true
                likeCount.isSelected = true
                item.thumbUp += 1
                likeCount.text = item.thumbUp.toString()
                likeCount.setTextColor(context.resources.getColor(R.color.theme_color))
                onStateChangeListener?.invoke("up",helper.adapterPosition)
            }
        }
    }

    fun setOnStateChangeListener(onStateChange: (String, Int) -> Unit) {
        onStateChangeListener = onStateChange
    }
}
