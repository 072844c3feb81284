/*
 * Binds purchasable products into item_buy_base_package rows and styles the buy button by
 * subscription state. Products already in effect get the purchased text, the un_click background
 * and the secondary text color, and stop taking clicks. Other products keep the buy text and
 * background and stay clickable.
 */
package com.zalsaro.mobile.mobile.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.pay.PurchaseData
import app.ui.binding4.ProductItemBinding

class SubscriptionAdapter :
    BaseQuickAdapter<PurchaseData.Product, BaseDataBindingHolder<ProductItemBinding>>(R.layout.item_buy_base_package) {

    override fun convert(
        holder: BaseDataBindingHolder<ProductItemBinding>,
        item: PurchaseData.Product
    ) {
        val binding = holder.dataBinding
        //设置bean
        binding?.setProduct(item)
        binding?.executePendingBindings()

        val buy = holder.getView<TextView>(R.id.buy)
        val price = holder.getView<TextView>(R.id.price)

        // Only isEffective equal to "Y" counts as subscribed; any other value, including "y",
        // shows the buy state.
        val isSubscription = item.isEffective == "Y"
        if (!isSubscription) {
            buy.textColor(R.color.skin_person_btn_normal_text_light)
        } else {
            buy.textColor(R.color.skin_secondary_text_color)
        }

        buy.text = context.getString(if(!isSubscription ) R.string.buy else R.string.subscription_purchased)
        buy.background = context.getDrawable(if(!isSubscription) R.drawable.buy_base_package_rect_bg else R.drawable.buy_base_package_rect_bg_un_click)
        buy.isClickable = !isSubscription

    }

}
