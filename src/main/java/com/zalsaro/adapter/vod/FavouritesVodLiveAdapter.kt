/*
 * Shows favourite VOD and live items as poster cards and adds a multi-select edit mode that can
 * return the selected items or their ids. Selection is kept in selectState, keyed by adapter
 * position rather than by item. addData, enterEditMode and exitEditMode refill that map with false
 * for every current index. toggleSelectAll and setItemSelected change single entries or all of
 * them. convert reads the map for each bound row, and getSelectedItems and getSelectedIds map the
 * true keys back into data.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import app.databinding.TabletItemFavouritesBinding
import com.zalsaro.network.bean.FavoritesData

class FavouritesVodLiveAdapter :
    BaseQuickAdapter<FavoritesData.Content, BaseDataBindingHolder<TabletItemFavouritesBinding>>(R.layout.tablet_item_favourites) {

    /**
     * Read by convert to show or hide each checkbox; assigning it directly does not redraw rows,
     * while enterEditMode and exitEditMode also call notifyDataSetChanged.
     */
    var editMode = false

    /**
     * Flipped by toggleSelectAll; enterEditMode and exitEditMode leave it unchanged, so the next
     * toggle starts from its previous value.
     */
    var allSelected = false

    /** 存储 选中状态
     *
     * key : position value : isSelected*/

    var selectState: java.util.HashMap<Int, Boolean> = HashMap()

    /**
     * Every index, including rows that were already loaded, is reset to false, so appending a page
     * clears any earlier selection.
     */
    override fun addData(newData: Collection<FavoritesData.Content>) {
        super.addData(newData)
        for (i in data.indices) {
            selectState[i] = false
        }
    }

    override fun convert(holder: BaseDataBindingHolder<TabletItemFavouritesBinding>, item: FavoritesData.Content) {
        val binding = holder.dataBinding
        val image: RoundedImageView = holder.getView(R.id.poster)
        val episode: TextView = holder.getView(R.id.episode)
        image.loadImage(
            context,
            item.poster,
            R.drawable.placeholder_banner_1500x840
        )
        val checkBox: CheckBox = holder.getView(R.id.checkbox)
        binding?.setItem(item)
        binding?.executePendingBindings()
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        // Needs an entry for this position; addData, enterEditMode and exitEditMode fill those
        // entries.
        val isChecked = selectState[holder.adapterPosition]!!
        checkBox.isChecked = isChecked
        // A type of "vod" hides the playing marker; any other type takes the live branch.
        if (item.type == "vod") {
            holder.getView<View>(R.id.playing_img).gone()
            if (item.templateModel == "TVSERIES") {
                episode.visible()
                // With 12 of 12 episodes out, the text is the all-episodes string, then 12, then
                // the episode suffix; with 8 of 12 it is the new-episode string, then 8, then the
                // suffix.
                if (item.episodeUpdated == item.episodeTotal) {
                    episode.text =
                        context.getString(R.string.live_related_item_all_episode) + item.episodeTotal.toString() + context.getString(
                            R.string.live_related_item_episode
                        )
                } else {
                    episode.text =
                        context.getString(R.string.live_related_item_new_episode) + item.episodeUpdated.toString() + context.getString(
                            R.string.live_related_item_episode
                        )
                }
            } else {
                episode.gone()
            }
        } else {
            //Live
            episode.gone()
            holder.getView<View>(R.id.playing_img).visible()
        }
    }

    fun enterEditMode() {
        editMode = true
        // A new map drops keys left over from a longer list before the indices are refilled.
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
     * With 3 items, the first call sets positions 0 to 2 to true and the second sets them back to
     * false.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        for (i in 0..data.size - 1) {
            selectState[i] = allSelected
        }
        notifyDataSetChanged()
    }

    /**
     * Positions outside data.indices are ignored, and nothing is redrawn.
     */
    fun setItemSelected(position: Int, isSelected: Boolean) {
        for (i in data.indices) {
            if (i == position) {
                selectState[i] = isSelected
            }
        }
    }

    /**
     * Items come in the HashMap's key order, which is not necessarily the list order.
     */
    fun getSelectedItems(): MutableList<FavoritesData.Content> {
        var list = mutableListOf<FavoritesData.Content>()
        for (i in selectState.keys) {
            val isSelected = selectState[i]
            if (isSelected == true) {
                list.add(data[i])
            }
        }
        return list
    }

    /**
     * Example: selected rows with contentId "a", and with an empty contentId and scheduleId "s",
     * give "a,s"; with no selection the result is an empty string.
     */
    fun getSelectedIds(): String {
        var idBuffer = StringBuffer()
        for (selectedKey in selectState.keys) {
            val isSelected = selectState[selectedKey]
            if (isSelected == true) {
                if (data.isNullOrEmpty()) break
                var itemId = data[selectedKey].contentId
                idBuffer.append(if (itemId.isNullOrEmpty()) data[selectedKey].scheduleId else data[selectedKey].contentId)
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

    /**
     * Resets keys 0 to size-1 without calling notifyDataSetChanged, so visible checkboxes keep
     * their state until the next rebind.
     */
    fun clearSelection() {
        for (i in 0..selectState.keys.size - 1) {
            selectState[i] = false
        }
    }

    fun isEditMode() = editMode
}
