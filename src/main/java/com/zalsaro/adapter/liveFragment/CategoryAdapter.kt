/*
 * Renders a list of category checkboxes in which only the row at selectedPosition shows as
 * checked.
 */
package com.zalsaro.adapter.liveFragment

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.TabletItemCategoryConditionBinding
import com.zalsaro.home.R
import com.zalsaro.network.bean.Category

class CategoryAdapter :
    BaseQuickAdapter<Category, BaseDataBindingHolder<TabletItemCategoryConditionBinding>>(
        R.layout.tablet_item_category_condition
    ) {
    /**
     * Defaults to the first row; setting it rebinds every row, so the old check clears and the new
     * one appears.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<TabletItemCategoryConditionBinding>,
        item: Category
    ) {
        holder.dataBinding?.apply {
            category = item
            executePendingBindings()
        }
        val checkBox = holder.getView<CheckBox>(R.id.condition)
        // Compares layoutPosition, so a value outside the list leaves every checkbox unchecked.
        checkBox.isChecked = holder.layoutPosition == selectedPosition
    }
}
