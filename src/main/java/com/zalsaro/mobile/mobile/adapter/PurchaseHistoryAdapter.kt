/*
 * Binds purchase orders into item_purchase_history rows and drives the status icon. Its selected
 * state marks an order as still valid, and its image depends on content and purchase type unless
 * the mgr skin hides it.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import app.ui.binding4.PurchaseHistoryItemBinding
import app.ui.ext.setGone
import skin.support.utils.SkinPreference

class PurchaseHistoryAdapter :
    BaseQuickAdapter<PurchaseHistoryData.Order, BaseDataBindingHolder<PurchaseHistoryItemBinding>>(
        R.layout.item_purchase_history
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<PurchaseHistoryItemBinding>,
        item: PurchaseHistoryData.Order
    ) {
        val binding = holder.dataBinding
        binding?.setOrder(item)
        binding?.executePendingBindings()

        binding?.apply {
            // Permanent orders ("Y") are always selected. Other orders compare the current epoch
            // milliseconds with expiredTime, so an expiredTime in the past leaves the icon
            // unselected.
            icon.isSelected = if (item.isPermanent == "Y") {
                true
            } else {//比较有效期
                System.currentTimeMillis() < item.expiredTime
            }

            // When the skin name is "mgr", the icon is hidden and the return skips the
            // type-specific icon.
            if (SkinPreference.getInstance().skinName.equals("mgr")) {
                setGone(icon)
                // Because apply is inline, this return leaves convert itself, not just the apply
                // block.
                return
            }

            // A base order with purchaseType "1" gets the base icon and any other base order the
            // live icon; every other content type gets the vod icon.
            if (item.contentType == "base") {

                if (item.purchaseType == "1") {
                    icon.setImageResource(R.drawable.item_purchase_history_base_icon_selector)
                } else
                    icon.setImageResource(R.drawable.item_purchase_history_live_icon_selector)

            } else {
                icon.setImageResource(R.drawable.item_purchase_history_vod_icon_selector)
            }
        }
    }
}
