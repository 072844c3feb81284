/*
 * Binds interaction messages from MessageItem into three row layouts chosen by item type, with
 * load-more paging supplied by the base adapter. convert sets the avatar and nickname for every
 * row and wires both views to open a member profile, then fills type-specific fields.
 * getActionText turns the message's action code into the action line for type 0 rows. The profile
 * target depends on comparing the message's memberId with the logged-in user's id from
 * UserInfoUtils.
 */
package com.zalsaro.adapter.comment

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.player.model.MessageItem
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.activity.TabletHomePageActivity
import com.zalsaro.activity.TabletThirdPartPageActivity
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.InteractiveData
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class TabletInteractiveAdapter(dataList: ArrayList<MessageItem>) :
    BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder>(dataList), LoadMoreModule {

    /**
     * Types 0 and 1 reuse the comment adapter's layouts and type 2 is a notification row; all
     * three layouts need avatar and user_name, which are bound before the type switch.
     */
    init {
        addItemType(0, R.layout.tablet_item_news_normal_pairse)
        addItemType(1, R.layout.tablet_item_news_comment_pairse)
        addItemType(2, R.layout.tablet_item_news_person_center_notification)
    }

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        val message = item.message
        holder.getView<ImageView>(R.id.avatar)
            .loadImage(context, message.avatar, R.drawable.placeholder_448x448)
        // Opens a profile for the message's member: another member's id goes to the third-party
        // page and the logged-in user's own id goes to the home page; either way the id travels as
        // the string extra member_id.
        holder.getView<ImageView>(R.id.avatar).setOnClickListener{
            val bundle = Bundle()
            bundle.putString("member_id", item.message.memberId.toString())
            var intent : Intent
            intent = if (item.message.memberId != UserInfoUtils.userInfo().userInfo.memberId) {
                Intent(context, TabletThirdPartPageActivity::class.java)
            } else {
                Intent(context, TabletHomePageActivity::class.java)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        // Repeats the avatar navigation, so tapping the name and tapping the avatar lead to the
        // same page.
        holder.getView<TextView>(R.id.user_name).setOnClickListener{
            val bundle = Bundle()
            bundle.putString("member_id", item.message.memberId.toString())
            var intent : Intent
            intent = if (item.message.memberId != UserInfoUtils.userInfo().userInfo.memberId) {
                Intent(context, TabletThirdPartPageActivity::class.java)
            } else {
                Intent(context, TabletHomePageActivity::class.java)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        holder.setText(
            R.id.user_name,
            message.nickName
        )
        // Type 2 rows skip the poster, title and action and only show the time plus the fixed
        // follow text.
        when (item.itemType) {
            0 -> {
                holder.getView<ImageView>(R.id.event_pic)
                    .loadImage(context, message.poster)
                holder.setText(
                    R.id.user_time,
                    TimeUtils.timeAnalysis(message.createTime, context)
                )
                holder.setText(R.id.event_des, message.title)
                holder.setText(R.id.event_action, getActionText(message))
            }
            1 -> {
                holder.setText(
                    R.id.event_action,
                    context.getString(R.string.dynamic_praise_comment)
                )
                holder.setText(R.id.event_comment, message.commentContent)

                holder.getView<ImageView>(R.id.event_pic)
                    .loadImage(context, message.poster)
                holder.setText(
                    R.id.user_time,
                    TimeUtils.timeAnalysis(message.createTime, context)
                )
                holder.setText(R.id.event_des, message.title)
            }
            2 -> {
                holder.setText(
                    R.id.date,
                    TimeUtils.timeAnalysis(message.createTime, context)
                )
                holder.setText(
                    R.id.desc,
                    context.getString(R.string.dynamic_others_follow)
                )
            }
        }
    }

    /**
     * Maps the action code to a string. "0" splits on article versus other types, like the praise
     * case in the comment adapter; "1" to "3" map to fixed strings; unknown codes show the comment
     * text. For example, action "5" returns commentContent.
     */
    fun getActionText(data: InteractiveData.Message): String {
        return when (data.action) {
            "0" -> {
                if (data.type == "article") {
                    context.getString(R.string.dynamic_praise_article)
                } else {
                    context.getString(R.string.dynamic_praise_video)
                }
            }
            "3" -> context.getString(R.string.dynamic_others_comment)
            "1" -> context.getString(R.string.dynamic_others_follow)
            "2" -> context.getString(R.string.dynamic_praise_comment)
            else -> data.commentContent
        }
    }
}
