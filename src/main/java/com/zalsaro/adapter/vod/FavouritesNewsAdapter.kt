/*
 * Binds each favourite news item through data binding and tracks ticks in a map from row index to
 * checked state. Entering or leaving edit mode clears every tick and redraws. setItemChecked
 * records a tick without redrawing. selectedItems and getSelectedIds read the current data by
 * those indices, so ticks follow positions rather than items if the list changes.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.FavoritesData
import app.databinding.FavoritesItemBinding

/** 收藏的图文; in edit mode each row shows a checkbox whose state is kept by position. */
class FavouritesNewsAdapter :
    BaseQuickAdapter<FavoritesData.Content, BaseDataBindingHolder<FavoritesItemBinding>>(R.layout.tablet_item_favourites_news) {

    private var editMode = false

    /**
     * Keys are row indices; a missing key counts as unticked.
     */
    private val selectState = HashMap<Int, Boolean>()

    val selectedItems: List<FavoritesData.Content>
        get() = data.filterIndexed { index, _ -> selectState[index] == true }

    override fun convert(holder: BaseDataBindingHolder<FavoritesItemBinding>, item: FavoritesData.Content) {
        holder.dataBinding?.apply {
            setContent(item)
            executePendingBindings()
        }
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        // Restored on every bind, so a reused checkbox doesn't show another row's tick.
        checkBox.isChecked = selectState[holder.adapterPosition] == true
    }

    fun isEditMode() = editMode

    fun enterEditMode() {
        editMode = true
        // Starting edit mode drops ticks left from before.
        selectState.clear()
        notifyDataSetChanged()
    }

    /** Leaves edit mode with nothing ticked. */
    fun clearSelection() {
        editMode = false
        selectState.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Ticks every index of the current data and overwrites earlier false entries.
        for (i in data.indices) {
            selectState[i] = true
        }
        notifyDataSetChanged()
    }

    fun setItemChecked(position: Int, checked: Boolean) {
        // No redraw here; the checkbox shows the stored state again only on its next bind.
        selectState[position] = checked
    }

    /**
     * Asset ids of the ticked items, in list order.
     */
    fun getSelectedIds(): List<String> = selectedItems.map { it.assetId }
}
