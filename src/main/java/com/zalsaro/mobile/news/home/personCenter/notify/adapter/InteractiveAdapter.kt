/*
 * Binds mixed interactive notifications to one of three layouts, chosen by each MessageItem's
 * itemType. The avatar, name and click handling are bound the same way for every type. Tapping the
 * avatar or the name opens a profile, passing the sender's memberId as the "member_id" string
 * extra. The sender's own page is used when the memberId matches the logged-in user, and a
 * third-party page otherwise. The remaining fields depend on the type, and type 0 takes its action
 * label from getActionText.
 */
package com.zalsaro.mobile.news.home.personCenter.notify.adapter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import news.personcenter.entity.MessageItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.network.bean.tordaria.InteractiveData

class InteractiveAdapter(dataList: ArrayList<MessageItem>):
    BaseMultiItemQuickAdapter<MessageItem, BaseViewHolder>(dataList),LoadMoreModule{
    /**
     * Types 0, 1 and 2 are the same numbers that convert's when switches on, so the two must
     * change together.
     */
    init {
        addItemType(0,R.layout.item_news_normal_pairse)
        addItemType(1,R.layout.item_news_comment_pairse)
        addItemType(2,R.layout.item_news_person_center_notification)
    }

    override fun convert(holder: BaseViewHolder, item: MessageItem) {

        // avatar and user_name are bound before the type switch, so all three layouts need views
        // with those ids.
        val data=item.message
        holder.getView<ImageView>(R.id.avatar).loadImage(context,data.avatar,R.drawable.placeholder_448x448)
        holder.getView<ImageView>(R.id.avatar).setOnClickListener {
            var bundle=Bundle()
            bundle.putString("member_id", item.message.memberId.toString())
            // If the sender's memberId equals the current user's memberId, HomePageActivity opens;
            // any other id opens ThirdPartPageActivity.
            val intent = if (item.message.memberId != UserInfoUtils.userInfo().userInfo.memberId) {
                Intent(context, ThirdPartPageActivity::class.java)
            } else {
                Intent(context, HomePageActivity::class.java)
            }
            intent.putExtras(bundle)
                context.startActivity(intent)
        }

        // The name click repeats the avatar logic, so a change to one handler must be made in
        // both.
        holder.getView<TextView>(R.id.user_name).setOnClickListener {
            var bundle=Bundle()
            bundle.putString("member_id", item.message.memberId.toString())
            val intent = if (item.message.memberId != UserInfoUtils.userInfo().userInfo.memberId) {
                Intent(context, ThirdPartPageActivity::class.java)
            } else {
                Intent(context, HomePageActivity::class.java)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        holder.setText(R.id.user_name,data.nickName)
        when(item.itemType){
            0->{

                holder.getView<ImageView>(R.id.event_pic).loadImage(context,data.poster)

                holder.setText(R.id.user_time,TimeUtils.timeAnalysis(data.createTime,context))

                holder.setText(R.id.event_des,data.title)


                holder.setText(R.id.event_action,getActionText(data))

            }
            // Type 1 always shows the praise-comment label rather than asking getActionText, and
            // it adds the comment text.
            1->{

                holder.setText(R.id.event_action,context.getString(R.string.dynamic_praise_comment))

                holder.setText(R.id.event_comment,data.commentContent)

                holder.getView<ImageView>(R.id.event_pic).loadImage(context,data.poster)

                holder.setText(R.id.user_time,TimeUtils.timeAnalysis(data.createTime,context))

                holder.setText(R.id.event_des,data.title)

            }
            // Type 2 shows only the time and a fixed follow label, with no poster or title.
            2->{

                holder.setText(R.id.date,TimeUtils.timeAnalysis(data.createTime,context))

                holder.setText(R.id.desc,context.getString(R.string.dynamic_others_follow))
            }
        }
    }

    /**
     * Maps the action code to a label. For example, "0" with type "article" gives praise-article,
     * while "0" with any other type, including null, gives praise-video. "1" gives follow, "2"
     * praise-comment and "3" comment. Any other code falls back to the message's comment content.
     */
    fun getActionText(data: InteractiveData.Message):String?{
        return when(data.action){

            "0"->{
                if("article"==data.type){
                    return context.getString(R.string.dynamic_praise_article)
                }else{
                    return context.getString(R.string.dynamic_praise_video)
                }
            }

            "1"->{
                return context.getString(R.string.dynamic_others_follow)
            }
            "2"->{
                return context.getString(R.string.dynamic_praise_comment)
            }
            "3"->{
                return context.getString(R.string.dynamic_others_comment)

            }
            else->{
                data.commentContent
            }
        }
    }
}
