/*
 * Binds each product to its row through data binding, then styles the buy button by whether the
 * product's isEffective flag is "Y". Both branches set colour, text, background and clickability,
 * so a recycled row never keeps the previous product's look.
 */
package com.zalsaro.adapter.pay

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.home.BR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseData

/** One package of the tablet purchase rows: poster, name and price bound; a package in force can't be bought again. */
class TabletSubscriptionAdapter :
    BaseQuickAdapter<PurchaseData.Product, BaseDataBindingHolder<ViewDataBinding>>(R.layout.tablet_item_subscription_base_package) {

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: PurchaseData.Product) {
        holder.dataBinding?.setVariable(BR.product, item)
        // Bindings run now rather than on the next frame, so the row is filled before it is drawn.
        holder.dataBinding?.executePendingBindings()

        val buy = holder.getView<TextView>(R.id.buy)
        // Only the exact string "Y" counts as in force; any other value, null included, shows the
        // buy state.
        val isSubscription = item.isEffective == "Y"
        buy.textColor(if (isSubscription) R.color.skin_secondary_text_color else R.color.skin_person_btn_normal_text_light)
        buy.text = context.getString(if (isSubscription) R.string.subscription_purchased else R.string.buy)
        buy.background = context.getDrawable(if (isSubscription) R.drawable.buy_base_package_rect_bg_un_click else R.drawable.buy_base_package_rect_bg)
        // The button of an in-force package stops taking clicks.
        buy.isClickable = !isSubscription
    }
}
