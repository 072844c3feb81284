/*
 * Fills each purchase-history row from one order's fields and keeps no state of its own.
 */
package com.zalsaro.adapter.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData

/** One order: product name, fee and the date it was ordered. */
class TabletPurchaseHistoryAdapter :
    BaseQuickAdapter<PurchaseHistoryData.Order, BaseViewHolder>(R.layout.tablet_item_purchase_history) {

    override fun convert(holder: BaseViewHolder, item: PurchaseHistoryData.Order) {
        holder.setText(R.id.title, item.productName)
        // Currency and fee are joined by a single space.
        holder.setText(R.id.price, item.currency + " " + item.fee)
        // DateUtils.convertLongToTime turns the order time into the displayed text.
        holder.setText(R.id.time, DateUtils.convertLongToTime(item.orderedTime))
    }
}
