/*
 * Binds watch-history entries to list rows and tracks which rows are checked while the list is in
 * edit mode. When type is "vod", the title and poster come from the play or programme fields; for
 * any other type they come from the channel name and logo. Checkbox states live in mSelectState,
 * keyed by position in dataList. The selection getters read that map to return items or id
 * strings. mSelectState is lateinit, so setEditMode, resetSelectState or setAllSelect must run
 * before any row is bound or any selection is read.
 */
package com.zalsaro.mobile.news.home.personCenter.history.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.ui.ext.setGone
import app.ui.ext.setPaddingDp
import app.ui.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.WatchHistoryData
import java.text.DecimalFormat

class HistoryVodLiveAdapter(layoutId: Int, private var dataList: MutableList<WatchHistoryData.Content>, private val type: String) : BaseQuickAdapter<WatchHistoryData.Content, BaseViewHolder>(layoutId, dataList), LoadMoreModule {

    /**
     * Maps each dataList index to its checked state; indexes missing from the map are bound as
     * unchecked.
     */
    private lateinit var mSelectState: HashMap<Int, Boolean>

    // 是否处于编辑模式
    private var editMode = false

    /**
     * Holds the state that the next setAllSelect call flips; setEditMode clears it so the first
     * select-all after a mode change checks every row.
     */
    private var allSelected = false

    /**
     * Switching mode in either direction drops all selections and rebinds every row.
     */
    fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode
        allSelected = false
        resetSelectState()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WatchHistoryData.Content) {

        val box = holder.getView<CheckBox>(R.id.checkbox)
        val parent = holder.getView<View>(R.id.parent)
        val poster = holder.getView<ImageView>(R.id.poster)
        val isVod: Boolean = type == "vod"

        if (isVod) {
            holder.setText(R.id.tv_title,if (item.playName.isNullOrEmpty()) item.name else item.playName)
            poster.loadImage(context, item.poster)
        } else {
            holder.setText(R.id.tv_title, item.channelName)
            poster.loadImage(context, item.logo)
        }

        if (editMode) {
            parent.setPaddingDp(16f)
            box.setVisible()
        } else {
            parent.setPaddingDp(16f, 0f, 16f)
            box.setGone()
        }
        try {
            val watched = context.getString(R.string.watch_history_watched)
            val playProgress = item.playProgress
            val duration = item.duration
            // Progress text appears only for items that are not TVSERIES or VARIETY templates, not
            // of type live, and have non-zero progress; other rows keep the text's space but hide
            // it.
            if (playProgress != 0f && item.templateModel != "TVSERIES" && item.templateModel != "VARIETY" && item.type != "live") {
                holder.getView<View>(R.id.detail).visibility = View.VISIBLE
                // Example: playProgress 30 and duration 120 give 25.0, which is shown as "25.0%"
                // followed by the watched label.
                val percentage = playProgress / duration * 100
                if (percentage >= 100) {
                    holder.setText(R.id.detail, watched)
                } else {
                    val format = DecimalFormat("##0.0")
                    holder.setText(R.id.detail, format.format(percentage.toDouble()) + "%" + watched)
                }
            } else {
                holder.getView<View>(R.id.detail).visibility = View.INVISIBLE
            }
        } catch (e: NumberFormatException) {
            LogUtil.e("RecordingAdapter", e.message)
        }

        // Setting isChecked on the next line fires this listener, which writes the same value back
        // into the map.
        box.setOnCheckedChangeListener { _, isChecked -> mSelectState[holder.adapterPosition] = isChecked }
        box.isChecked = mSelectState[holder.adapterPosition] ?: false
    }

    /**
     * 获取被选中item
     * @return 被选中item 集合
     */
    fun getSelectedItems(): List<WatchHistoryData.Content> {
        val selectedItems: MutableList<WatchHistoryData.Content> = ArrayList()
        // Uses the map's key order rather than list order and looks up dataList directly by each
        // key.
        for (index in mSelectState.keys) {
            if (mSelectState[index]!!) {
                selectedItems.add(dataList[index])
            }
        }
        return selectedItems
    }

    /**
     * 获取被选中id
     * @return 被选中id
     */
    val selectedIds: String
        get() {
            val buffer = StringBuffer()
            for (index in mSelectState.keys) {
                if (mSelectState[index]!!) {
                    // Each selected item adds two entries: its contentId (vod) or scheduleId
                    // (other types), then its assetId. For example, two selected vod items give
                    // "c1,a1,c2,a2".
                    if (type == "vod") {
                        buffer.append(dataList[index].contentId)
                        buffer.append(",")
                    } else {
                        buffer.append(dataList[index].scheduleId)
                        buffer.append(",")
                    }
                    buffer.append(dataList[index].assetId)
                    buffer.append(",")
                }
            }
            var str = buffer.toString()
            // Removes the trailing comma; with no selection the result stays empty.
            if (str.contains(",")) {
                str = str.substring(0, str.length - 1)
            }
            return str
        }

    /**
     * Works like selectedIds, but holds only contentId or scheduleId, with no assetIds.
     */
    val selectedIdList: ArrayList<String>
        get() {
            val arraList = ArrayList<String>()
            for (index in mSelectState.keys) {
                if (mSelectState[index]!!) {
                    if (type == "vod") {
                        arraList.add(dataList[index].contentId)
                    } else {
                        arraList.add(dataList[index].scheduleId)
                    }
                }
            }

            return arraList
        }

    /**
     * 重置CheckedBox集合状态
     */
    fun resetSelectState() {
        // Builds a fresh map with one false entry for each current dataList index.
        mSelectState = HashMap()
        for (i in dataList.indices) {
            mSelectState[i] = false
        }
    }

    /**
     * 当前是否为编辑模式
     */
    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * 全选
     */
    fun setAllSelect() {
        // Each call flips the flag, so calls alternate between checking every row and unchecking
        // every row.
        mSelectState = HashMap()
        allSelected = !allSelected
        for (i in dataList.indices) {
            mSelectState[i] = allSelected
        }
        notifyDataSetChanged()
    }

}
