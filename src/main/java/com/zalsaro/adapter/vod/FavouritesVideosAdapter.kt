/*
 * Shows favourite short videos as poster-and-title cells. Checkbox ticks are kept in a map from
 * cell index to checked state. enterEditMode and clearSelection both empty the map before
 * redrawing, selectAll ticks each index of the current data, and setItemChecked stores one tick
 * without a redraw. getSelectedItems filters the data by index, and getSelectedIds maps the result
 * to asset ids.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.FavoritesData

/** 收藏的短视频; in edit mode each cell shows a checkbox whose state is kept by position. */
class FavouritesVideosAdapter :
    BaseQuickAdapter<FavoritesData.Content, BaseViewHolder>(R.layout.tablet_item_favourites_videos) {

    private var editMode = false

    /**
     * A missing index reads as unticked. Entries are never removed one by one, only cleared
     * together.
     */
    private val selectState = HashMap<Int, Boolean>()

    override fun convert(holder: BaseViewHolder, item: FavoritesData.Content) {
        // Loaded through the loadImage extension, with a square placeholder drawable passed along.
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster, R.drawable.placeholder_448x448)
        holder.setText(R.id.tv_title, item.title)
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        // Each bind sets the checkbox from the map, since a reused view would otherwise keep the
        // previous cell's tick.
        checkBox.isChecked = selectState[holder.adapterPosition] == true
    }

    fun getEditMode() = editMode

    fun enterEditMode() {
        editMode = true
        // Entering edit mode starts from no ticks.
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
        for (i in data.indices) {
            // Indices beyond the current data are not touched, and earlier false entries are
            // overwritten.
            selectState[i] = true
        }
        notifyDataSetChanged()
    }

    fun setItemChecked(position: Int, checked: Boolean) {
        // Stored without a redraw; the cell shows it again only when next bound.
        selectState[position] = checked
    }

    fun getSelectedItems(): List<FavoritesData.Content> =
        data.filterIndexed { index, _ -> selectState[index] == true }

    fun getSelectedIds(): List<String> = getSelectedItems().map { it.assetId }
}
