/*
 * Binds system notifications to a single row layout supplied by the caller, which must contain
 * user_name, date and desc views. Each row shows the title, a relative creation time from
 * TimeUtils.timeAnalysis, and the content.
 */
package com.zalsaro.mobile.news.home.personCenter.notify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.mobile.R

class NotificationAdapter(layoutResId: Int) :
    BaseQuickAdapter<NotificationData.Message, BaseViewHolder>(layoutResId), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: NotificationData.Message) {
        holder.setText(R.id.user_name,item.title)
        holder.setText(R.id.date, TimeUtils.timeAnalysis(item.createTime,context))
        holder.setText(R.id.desc,item.content)
    }
}
