/*
 * Shows watch-history video rows with a checkbox on each row for batch actions. Selection lives in
 * selectState, keyed by the row's position in data. addData, enterEditMode and exitEditMode
 * rebuild it with every key set to false, and toggleSelectAll and setItemSelected then change
 * entries. convert reads the map for each bound row, so the map must hold a key for every position
 * before rows bind. getSelectedIds and getSelectedItems turn the true keys back into rows of data.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.core.home.databinding.WatchHistoryVideosBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.TordaRiaHistoryData

class WatchHistoryVideosAdapter(): BaseQuickAdapter<TordaRiaHistoryData.Browse, BaseDataBindingHolder<WatchHistoryVideosBinding>>(R.layout.tablet_item_watch_history_videos) {

    /**
     * convert reads this to swap the checkbox and the play icon; only enterEditMode and
     * exitEditMode change it, and both redraw all rows.
     */
    private var editMode = false
    var allSelected = false
    var selectState: HashMap<Int, Boolean> = hashMapOf()



    /**
     * After appending, every index, old and new, is reset to false, so selections made before a
     * page loads are dropped: with 10 rows and 5 added, keys 0..14 all become false.
     */
    override fun addData( newData: Collection<TordaRiaHistoryData.Browse>) {
        super.addData(newData)
        for (i in data.indices) {
            selectState[i] = false
        }
    }

    override fun convert(holder: BaseDataBindingHolder<WatchHistoryVideosBinding>, item: TordaRiaHistoryData.Browse) {
        val binding = holder.dataBinding
        val playImg = holder.getView<ImageView>(R.id.play)
        val duration = holder.getView<TextView>(R.id.duration)
        val playCount = holder.getView<TextView>(R.id.play_count)
        visible(playCount)
        playCount.text = CountUtils.returnNewCount(item.hitCount)
        duration.text = TimeUtils.stampSecondToVideoTime(item.duration)
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        binding?.item = item
        binding?.executePendingBindings()
        checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
        // The map is read at adapterPosition and is expected to hold an entry for that position.
        checkBox.isChecked = selectState[holder.adapterPosition]!!
        playImg.visibility = if (editMode) View.GONE else View.VISIBLE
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
     * Joins the assetId of each selected row with commas, in HashMap key order, then trims the
     * trailing comma, so "a,b," becomes "a,b"; with nothing selected the result is an empty
     * string.
     */
    fun getSelectedIds(): String {
        val selected = StringBuffer()
        selectState.keys.forEach {
            if (selectState[it] == true) {
                if (!data.isNullOrEmpty()) {
                    selected.append(data[it].assetId)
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

    fun getSelectedItems(): List<TordaRiaHistoryData.Browse> {
        val selectedItems = mutableListOf<TordaRiaHistoryData.Browse>()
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
     * allSelected is not reset by enterEditMode or exitEditMode, so each call flips whatever value
     * the previous call left.
     */
    fun toggleSelectAll() {
        allSelected = !allSelected
        for (i in data.indices) {
            selectState[i] = allSelected
        }
        notifyDataSetChanged() // 刷新UI
    }

    /**
     * Updates only the map entry for a position inside data and does not redraw any row.
     */
    fun setItemSelected(position: Int, isSelected: Boolean) {
        for (i in data.indices) {
            if (i == position) {
                selectState[i] = isSelected
            }
        }
    }




}
