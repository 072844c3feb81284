/*
 * Shows watch-history entries as poster cards and adds a multi-select edit mode that returns the
 * selected entries or their asset ids. Selection lives in selectState, keyed by adapter position.
 * addData, enterEditMode and exitEditMode refill it with false for every index, and
 * toggleSelectAll sets every entry to the flipped allSelected flag. convert reads the entry for
 * each row's checkbox, and getSelectedItems and getSelectedIds turn the true keys back into data
 * items.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import app.databinding.TabletItemWatchHistoryNewsBinding
import com.zalsaro.network.bean.TordaRiaHistoryData

/** 历史记录 */
class WatchHistoryNewsAdapter :
    BaseQuickAdapter<TordaRiaHistoryData.Browse, BaseDataBindingHolder<TabletItemWatchHistoryNewsBinding>>(R.layout.tablet_item_watch_history_news) {

    /**
     * Controls checkbox visibility in convert; only enterEditMode and exitEditMode also redraw the
     * rows.
     */
    var editMode = false

    /**
     * Not reset on entering or leaving edit mode, so toggleSelectAll continues from its last
     * value.
     */
    var allSelected = false

    /** 存储 选中状态
     *
     * key : position value : isSelected*/

    var selectState: java.util.HashMap<Int, Boolean> = HashMap()

    /**
     * Every index is reset to false after appending, which clears earlier selections.
     */
    override fun addData(newData: Collection<TordaRiaHistoryData.Browse>) {
        super.addData(newData)
        for (i in data.indices) {
            selectState[i] = false
        }
    }

    override fun convert(holder: BaseDataBindingHolder<TabletItemWatchHistoryNewsBinding>, item: TordaRiaHistoryData.Browse) {
        val binding = holder.dataBinding
        val image: RoundedImageView = holder.getView(R.id.poster)

        image.loadImage(
            context,
            item.poster
        )
        val checkBox: CheckBox = holder.getView(R.id.checkbox)
        binding?.setItem(item)
        binding?.executePendingBindings()
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        // Relies on selectState having an entry for this position, as filled by addData or the
        // edit-mode methods.
        val isChecked = selectState[holder.adapterPosition]!!
        checkBox.isChecked = isChecked
    }

    /**
     * Replacing the map removes stale keys beyond the current list size.
     */
    fun enterEditMode() {
        editMode = true
        selectState = HashMap()
        for (i in data.indices) {
            selectState[i] = false
        }
        notifyDataSetChanged()
    }

    fun exitEditMode() {
        editMode = false
        selectState = HashMap()
        for (i in data.indices) {
            selectState[i] = false
        }
        notifyDataSetChanged()
    }

    /**
     * With 4 items, one call marks positions 0 to 3 true and the next marks them false.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        for (i in 0..data.size - 1) {
            selectState[i] = allSelected
        }
        notifyDataSetChanged()
    }

    fun setItemSelected(position: Int, isSelected: Boolean) {
        for (i in data.indices) {
            if (i == position) {
                selectState[i] = isSelected
            }
        }
    }

    /**
     * Order follows the HashMap's key iteration, not necessarily list order.
     */
    fun getSelectedItems(): MutableList<TordaRiaHistoryData.Browse> {
        var list = mutableListOf<TordaRiaHistoryData.Browse>()
        for (i in selectState.keys) {
            val isSelected = selectState[i]
            if (isSelected == true) {
                list.add(data[i])
            }
        }
        return list
    }

    /**
     * Example: selected entries with asset ids "x" and "y" give "x,y"; with no selection the
     * result is an empty string.
     */
    fun getSelectedIds(): String {
        var idBuffer = StringBuffer()
        for (selectedKey in selectState.keys) {
            val isSelected = selectState[selectedKey]
            if (isSelected == true) {
                // An empty data list ends the loop.
                if (data.isNullOrEmpty()) break
                var itemId = data[selectedKey].assetId
                idBuffer.append(itemId)
                idBuffer.append(",")
            }
        }
        val content = idBuffer.toString()
        // Removes the comma appended after the last id.
        if (content.contains(",")) {
            return content.substring(0, content.length - 1)
        }
        return content
    }

    fun isEditMode() = editMode
}
