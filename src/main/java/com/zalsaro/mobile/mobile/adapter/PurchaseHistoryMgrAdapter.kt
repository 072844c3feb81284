/*
 * Binds purchase orders into item_purchase_history_mgr rows purely through data binding, with
 * PurchaseOrderBinding doing all field display. executePendingBindings applies it immediately, so
 * a recycled row shows the new order at once.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import app.ui.binding4.PurchaseOrderBinding

class PurchaseHistoryMgrAdapter :
    BaseQuickAdapter<PurchaseHistoryData.Order, BaseDataBindingHolder<PurchaseOrderBinding>>(
        R.layout.item_purchase_history_mgr
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<PurchaseOrderBinding>,
        item: PurchaseHistoryData.Order
    ) {
        val binding = holder.dataBinding
        //设置bean
        binding?.setOrder(item)
        binding?.executePendingBindings()
    }
}
