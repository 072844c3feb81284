/*
 * Shows each filter condition's label in a CheckBox. A row is checked when it sits at
 * selectedPosition, or when it is row 0 while selectedPosition is -1.
 */
package com.zalsaro.category.view

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.category.ConditionInfo

class FilterConditionAdapter(layoutResId: Int, data: MutableList<ConditionInfo.Group.Children>) : BaseQuickAdapter<ConditionInfo.Group.Children, BaseViewHolder>(layoutResId, data) {
   var selectedPosition = -1
        set(value) {
            field = value
            // Rebinds every row, so the row that was checked before is unchecked as well as the
            // new one being checked.
            notifyDataSetChanged()
        }
    public override fun convert(holder: BaseViewHolder, item: ConditionInfo.Group.Children) {
        val checkBox = holder.getView<CheckBox>(R.id.condition)
        checkBox.text = item.labelName
        if (selectedPosition == holder.adapterPosition) {
            // 与选中的position相同
            checkBox.setChecked(true)
        } else {
            // 不相同
            checkBox.setChecked(false)
            // While nothing is selected (-1), row 0 shows as checked by default, e.g. a freshly
            // filled list shows its first label ticked.
            if (selectedPosition == -1 && holder.adapterPosition==0) {
                // 如果当前状态为-1也就是无选择的时候，设置第一个Item为选中状态
                checkBox.setChecked(true)
            }
        }
    }

}
