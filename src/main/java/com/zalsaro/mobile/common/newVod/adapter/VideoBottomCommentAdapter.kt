/*
 * Renders comments with avatar, name, formatted date, text and like/dislike counters, and toggles
 * those counters in place when tapped. Each tap edits the bound ElementCommentInfo and its views
 * together, then reports an action string and the row position through the callback from
 * setOnStateChange. A rebind after scrolling therefore shows the new state. Like and dislike
 * exclude each other: a counter ignores taps while the other is active.
 */
package com.zalsaro.mobile.common.newVod.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementCommentInfo
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VideoBottomCommentAdapter(layoutResId: Int, private val dataList: MutableList<ElementCommentInfo>) : BaseQuickAdapter<ElementCommentInfo, BaseViewHolder>(layoutResId, dataList) {
    /**
     * Receives "up", "unup", "down" or "undown" plus the row position. It stays null until
     * setOnStateChange is called; taps still change the display but report nothing.
     */
    private var onStateChange: ((String, Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ElementCommentInfo) {
        val avatar = holder.getView<ImageView>(R.id.avatar)
        avatar.loadImage(context, item.avatar, R.drawable.placeholder_448x448)
        holder.setText(R.id.name, item.nickName)
        holder.setText(R.id.date, DateUtils.convertLongToTime(item.createTime))
        holder.setText(R.id.comment, item.content)
        val praiseView = holder.getView(R.id.praise_count) as TextView
        val treadView = holder.getView(R.id.tread_count) as TextView
        praiseView.text = item.thumbUp.toString()
        treadView.text = item.thumbDown.toString()
        // Both branches set state and color because a recycled view may still show the previous
        // row's selection.
        if (item.thumbUpStatus) {
            praiseView.isSelected = true
            praiseView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            praiseView.isSelected = false
            praiseView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        }
        if (item.thumbDownStatus) {
            treadView.isSelected = true
            treadView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            treadView.isSelected = false
            treadView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        }
        treadView.isSelected = item.thumbDownStatus
        // praiseCount is normalized to "0" when null or empty; this row does not display it.
        if (item.praiseCount.isNullOrEmpty()) item.praiseCount="0"
        // Listeners are replaced on each bind and capture this row's item. For example, thumbUp 5
        // with thumbUpStatus false becomes 6 and reports "up"; a second tap returns it to 5 and
        // reports "unup".
        praiseView.setOnClickListener {
            //点过dowm
            if (item.thumbDownStatus) {
            } else {
                if (item.thumbUpStatus) {
                    item.thumbUpStatus = false
                    praiseView.isSelected = false
                    praiseView.text = (item.thumbUp - 1).toString()
                    item.thumbUp=item.thumbUp - 1
                    praiseView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
                    // adapterPosition is RecyclerView.NO_POSITION (-1) when the row is no longer
                    // bound to a position, so receivers should check it.
                    onStateChange?.invoke("unup", holder.adapterPosition)
                } else {
                    item.thumbUpStatus = true
                    praiseView.isSelected = true
                    item.thumbUp=item.thumbUp + 1
                    praiseView.text = (item.thumbUp).toString()
                    praiseView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    onStateChange?.invoke("up", holder.adapterPosition)
                }
            }
        }
        // Mirrors the like logic for dislikes, and ignores taps while thumbUpStatus is true.
        treadView.setOnClickListener {
            //点过up
            if (item.thumbUpStatus) {
            } else {
                if (item.thumbDownStatus) {
                    item.thumbDownStatus = false
                    treadView.isSelected = false
                    item.thumbDown=item.thumbDown - 1
                    treadView.text = (item.thumbDown).toString()
                    treadView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
                    onStateChange?.invoke("undown", holder.adapterPosition)
                } else {
                    item.thumbDownStatus = true
                    treadView.isSelected = true
                    item.thumbDown=item.thumbDown + 1
                    treadView.text = (item.thumbDown).toString()
                    treadView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    onStateChange?.invoke("down", holder.adapterPosition)
                }
            }
        }
    }

    fun setOnStateChange(onStateChange: (String, Int) -> Unit) {
        this.onStateChange = onStateChange
    }
}
