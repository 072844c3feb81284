/*
 * Shows area-code rows with at most one marked as selected. selectedPosition counts data rows
 * only, without headers. selectItem converts it to adapter positions to refresh just the old and
 * new rows, and convert converts back to decide each row's highlight.
 */
package com.zalsaro.tablet_login.adapter

import android.view.View
import app.tablet.login.AreaItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.network.bean.login.AreaData
import com.zalsaro.tablet_login.R

/**
 * Area-code rows; the row at selectedPosition shows the selected background and tick.
 */
class AreaAdapter :
    BaseQuickAdapter<AreaData.PhoneAreaCode, BaseDataBindingHolder<AreaItemBinding>>(R.layout.tablet_item_area) {

    var selectedPosition = 0

    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Adding headerLayoutCount turns a data index into an adapter position, e.g. with one
        // header, selecting row 3 refreshes adapter item 4.
        notifyItemChanged(previous + headerLayoutCount)
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun convert(holder: BaseDataBindingHolder<AreaItemBinding>, item: AreaData.PhoneAreaCode) {
        val binding = holder.dataBinding ?: return
        binding.setAreaCode(item)
        // The reverse of the conversion in selectItem: the holder's adapter position minus headers
        // gives the data index.
        val selected = holder.bindingAdapterPosition - headerLayoutCount == selectedPosition
        binding.selectedBackground.visibility = if (selected) View.VISIBLE else View.GONE
        binding.selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
        // Applies the binding now, so the row shows its new code and visibility at once.
        binding.executePendingBindings()
    }
}
