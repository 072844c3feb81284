/*
 * Shows filter condition labels as check boxes where exactly one row appears checked, driven by
 * selectedPosition rather than by each box's own state.
 */
package com.zalsaro.mobile.mobile.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.category.ConditionInfo

class FilterConditionAdapter(
    layoutResId: Int,
    data: MutableList<ConditionInfo.Group.Children>
) : BaseQuickAdapter<ConditionInfo.Group.Children, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means nothing has been picked; each assignment calls notifyDataSetChanged, which redraws
     * every row.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: ConditionInfo.Group.Children) {
        val vItem = holder.getView<CheckBox>(R.id.condition)
        vItem.text = item.labelName
        if (selectedPosition == holder.adapterPosition) {
            vItem.isChecked = true
        } else {
            vItem.isChecked = false
            // With no selection, row 0 is shown checked. For example, selectedPosition 2 checks
            // only row 2, and -1 checks only row 0.
            if (selectedPosition == -1 && holder.adapterPosition == 0) {
                vItem.isChecked = true
            }
        }
    }
}
