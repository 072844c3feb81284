/*
 * Renders comment rows with avatar, nickname, formatted creation time, text, and thumb-up and
 * thumb-down counts, and lets the user toggle one vote per comment. Each click changes the bound
 * ElementCommentInfo in place. It then updates the row's selected state, count text and color at
 * once, and reports the change through onThumbChangeListener with a status string and the adapter
 * position. The two votes exclude each other: a click on one button is ignored while the other
 * vote is active. Because convert reads vote state from the item, a rebound or recycled row shows
 * whatever the item now holds.
 */
package com.zalsaro.mobile.mobile.adapter.videoBottomAdapters

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementCommentInfo
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R

class VideoBottomCommentAdapter protected constructor() :
    BaseQuickAdapter<ElementCommentInfo, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: ElementCommentInfo) {
        val imageView = holder.getView<ImageView>(R.id.avatar)

        loadImage(imageView, context, item.avatar, R.drawable.placeholder_448x448)

        holder.setText(R.id.name, item.nickName)
        holder.setText(R.id.date, DateUtils.convertLongToTime(item.createTime))
        holder.setText(R.id.comment, item.content)
        val praiseView = holder.getView<TextView>(R.id.praise_count)
        val treadView = holder.getView<TextView>(R.id.tread_count)
        praiseView.setText(item.thumbUp.toString())
        treadView.setText(item.thumbDown.toString())
        // Selected state and theme color mark a vote already cast; both branches set every
        // property, so a recycled row never keeps another comment's styling.
        if (item.thumbUpStatus) {
            praiseView.setSelected(true)
            praiseView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            praiseView.setSelected(false)
            praiseView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        }
        if (item.thumbDownStatus) {
            treadView.setSelected(true)
            treadView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            treadView.setSelected(false)
            treadView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        }
        treadView.setSelected(item.thumbDownStatus)
        if (TextUtils.isEmpty(item.praiseCount)) item.praiseCount = "0"
        // Example: thumbUp is 5 and not voted, so a click sets thumbUpStatus, shows 6 and sends
        // "up"; a second click shows 5 again and sends "unup".
        praiseView.setOnClickListener { view: View? ->
            if (item.thumbDownStatus) {
                return@setOnClickListener
            }
            if (item.thumbUpStatus) {
                //取消点赞
                item.thumbUpStatus = false
                praiseView.isSelected = false
                praiseView.text = (--item.thumbUp).toString()
                praiseView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
                if (onThumbChangeListener != null) {
                    // adapterPosition is read at click time rather than bind time, so it follows
                    // the row if items above it were inserted or removed.
                    onThumbChangeListener!!.invoke("unup", holder.adapterPosition)
                }
            } else {
                //点赞
                item.thumbUpStatus = true
                praiseView.isSelected = true
                praiseView.text = (++item.thumbUp).toString()
                praiseView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                if (onThumbChangeListener != null) {
                    onThumbChangeListener!!.invoke("up", holder.adapterPosition)
                }
            }
        }
        // Mirrors the thumb-up handler for thumb-down, sending "down" or "undown", and does
        // nothing while a thumb-up is active.
        treadView.setOnClickListener { view: View? ->
            if (item.thumbUpStatus) return@setOnClickListener
            if (item.thumbDownStatus) {
                item.thumbDownStatus = false
                treadView.isSelected = false
                treadView.text = (--item.thumbDown).toString()
                treadView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
                if (onThumbChangeListener != null) {
                    onThumbChangeListener!!.invoke("undown", holder.adapterPosition)
                }
            } else {
                item.thumbDownStatus = true
                treadView.isSelected = true
                treadView.text = (++item.thumbDown).toString()
                treadView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                if (onThumbChangeListener != null) {
                    onThumbChangeListener!!.invoke("down", holder.adapterPosition)
                }
            }
        }
    }

    /**
     * Optional vote callback; status is "up", "unup", "down" or "undown" and pos is the row's
     * adapter position, and while it is null votes change only the local item and view.
     */
    var onThumbChangeListener: ((status: String, pos: Int) -> Unit)? = null
}
