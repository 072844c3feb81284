/*
 * Shows mixed watch-history rows for on-demand and live content, using the same position-keyed
 * checkbox selection as the videos adapter. convert binds the item, shows the checkbox only in
 * edit mode and picks the extra views by type. On-demand series get an episode label, other
 * on-demand items get none, and any other type shows the playing indicator. addData, enterEditMode
 * and exitEditMode rebuild selectState with every key false, and it must hold a key for each
 * position before rows bind. getSelectedIds and getSelectedItems map the true keys back into data.
 */
package com.zalsaro.adapter.vod

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.core.home.databinding.WatchHistoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.WatchHistoryData

class WatchHistoryVodLiveAdapter(): BaseQuickAdapter<WatchHistoryData.Content, BaseDataBindingHolder<WatchHistoryBinding>>(R.layout.tablet_item_watch_history) {

    private var editMode = false
    var allSelected = false
    var selectState: HashMap<Int, Boolean> = hashMapOf()



    /**
     * After appending, all indices are reset to false, which clears any earlier selection.
     */
    override fun addData( newData: Collection<WatchHistoryData.Content>) {
        super.addData(newData)
        for (i in data.indices) {
            selectState[i] = false
        }
    }

    override fun convert(holder: BaseDataBindingHolder<WatchHistoryBinding>, item: WatchHistoryData.Content) {
        val binding = holder.dataBinding
        val episode = holder.getView<TextView>(R.id.episode)
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        binding?.item = item
        binding?.executePendingBindings()
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        checkBox.isChecked = selectState[holder.adapterPosition]!!
        // Both the episode label and the playing indicator are set in every branch because holders
        // are reused between on-demand and live rows.
        if ("vod" == item.type) {
            gone(holder.getView<View>(R.id.playing_img))
            if ("TVSERIES" == item.templateModel) {
                visible(episode)
                // When every episode is out, the label shows the total; for example, 20 updated of
                // 20 uses the all-episode text with 20, while 12 of 20 uses the new-episode text
                // with 12.
                if (item.episodeUpdated == item.episodeTotal) {
                    episode.text =
                        context.getString(R.string.live_related_item_all_episode) + item.episodeTotal + context.getString(R.string.live_related_item_episode)
                } else {
                    episode.text =
                        context.getString(R.string.live_related_item_new_episode) + item.episodeUpdated + context.getString(R.string.live_related_item_episode)
                }
            } else {
                gone(episode)
            }
        } else {
            val playing = holder.getView<View>(R.id.playing_img)
            visible(playing)
            gone(episode)
        }
    }

    fun enterEditMode() {
        editMode = true
        selectState = hashMapOf()
        for (i in data.indices) {
            selectState[i] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Each selected row adds its contentId, or its scheduleId when contentId is null or empty.
     * Values are joined with commas in HashMap key order and the trailing comma is removed, so no
     * selection gives an empty string.
     */
    fun getSelectedIds(): String {
        val selected = StringBuffer()
        selectState.keys.forEach {
            Log.e(">>>>>>>>>>>>>>>","selectState[key] = ${selectState[it]}")
            if (selectState[it] == true) {
                if (!data.isNullOrEmpty()) {
                    selected.append(if (data[it].contentId.isNullOrEmpty())  data[it].scheduleId else data[it].contentId)
                    selected.append(",")
                } else {
                    return@forEach
                }
            }
        }
        val tempId = if (selected.toString().contains(",")) {
            selected.toString().substring(0, selected.toString().length - 1)
        } else {
            selected.toString()
        }
        return tempId
    }

    fun getSelectedItems(): List<WatchHistoryData.Content> {
        val selectedItems = mutableListOf<WatchHistoryData.Content>()
        selectState.forEach {
            if (it.value) {
                selectedItems.add(data[it.key])
            }
        }
        return selectedItems
    }

    fun getEditMode(): Boolean {
        return editMode
    }

    fun exitEditMode() {
        editMode = false
        selectState = hashMapOf()
        for (i in data.indices) {
            selectState[i] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Flips allSelected and writes it to every index; allSelected keeps its value across edit-mode
     * changes.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        for (i in data.indices) {
            selectState[i] = allSelected
        }
        notifyDataSetChanged() // 刷新UI
    }

    /**
     * Changes only the entry for position, and only when it lies inside data; no rows are redrawn.
     */
    fun setItemSelected(position: Int, isSelected: Boolean) {
        for (i in data.indices) {
            if (i == position) {
                selectState[i] = isSelected
            }
        }
    }




}
