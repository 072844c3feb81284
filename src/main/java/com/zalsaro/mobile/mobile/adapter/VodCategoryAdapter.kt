/*
 * Binds VOD category entries into item_vod_type_head_view rows through data binding. setCategory
 * hands the item to the layout, and executePendingBindings applies it at once so a recycled row
 * shows the new category.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.CategoryX
import app.ui.binding4.CategoryItemBinding

class VodCategoryAdapter :  BaseQuickAdapter<CategoryX, BaseDataBindingHolder<CategoryItemBinding>>(R.layout.item_vod_type_head_view) {

    override fun convert(holder: BaseDataBindingHolder<CategoryItemBinding>, item: CategoryX) {
        val binding = holder.dataBinding
        binding?.setCategory(item)
        binding?.executePendingBindings()
    }

}
