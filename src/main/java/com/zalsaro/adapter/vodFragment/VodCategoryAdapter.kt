/*
 * Binds each CategoryX into its data-bound category layout and applies pending bindings at once,
 * so the row shows the new category within the same bind.
 */
package com.zalsaro.adapter.vodFragment

import app.databinding.CategoryItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryX

class VodCategoryAdapter: BaseQuickAdapter<CategoryX, BaseDataBindingHolder<CategoryItemBinding>>(R.layout.tablet_item_vod_category_condition) {

    override fun convert(
        holder: BaseDataBindingHolder<CategoryItemBinding>,
        item: CategoryX
    ) {
        val binding = holder.dataBinding
        binding?.setCategory(item)
        binding?.executePendingBindings()
    }
}
