/*
 * Binds each category content item to the vertical card layout through data binding, with no extra
 * view logic.
 */
package com.zalsaro.adapter.vod

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import app.databinding.TabletItemCategoryVerticalBinding
import com.zalsaro.network.bean.CategoryContentData

class TabletCategoryAdapter :
    BaseQuickAdapter<CategoryContentData.Content, BaseDataBindingHolder<TabletItemCategoryVerticalBinding>>(
        R.layout.tablet_item_category_vertical
    ) {

    override fun convert(holder: BaseDataBindingHolder<TabletItemCategoryVerticalBinding>, item: CategoryContentData.Content) {
        val binding = holder.dataBinding
        // Running the pending bindings at once keeps a recycled row from showing its previous item
        // until the next frame.
        binding?.setItem(item)
        binding?.executePendingBindings()
    }
}
