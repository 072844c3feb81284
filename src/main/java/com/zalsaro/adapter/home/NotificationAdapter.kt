/*
 * Shows NotificationData.Message rows through the tablet_item_notification data-binding layout,
 * starting with no data until items are supplied.
 */
package com.zalsaro.adapter.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.alnora.network.bean.NotificationData
import app.databinding.TabletItemNotificationBinding
import com.zalsaro.home.R

class NotificationAdapter : BaseQuickAdapter<NotificationData.Message, BaseDataBindingHolder<TabletItemNotificationBinding>>(R.layout.tablet_item_notification, null) {

    override fun convert(holder: BaseDataBindingHolder<TabletItemNotificationBinding>, item: NotificationData.Message) {
        val binding = holder.dataBinding
        binding?.setItem(item)
        // Applies the binding immediately so a recycled row shows the new item.
        binding?.executePendingBindings()
    }
}
