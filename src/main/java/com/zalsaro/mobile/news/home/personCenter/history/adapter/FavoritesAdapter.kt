/*
 * Binds favorite rows for either on-demand content or live channels, chosen by the type string,
 * and tracks which rows are checked in edit mode. Selection lives in a map from adapter position
 * to checked state; clearSelection and toggleSelectAll rebuild it over every current row, and
 * convert both restores and records each row's checkbox through it. The getSelected methods read
 * that map back against dataList to return items, a joined id string or an id list. Changing
 * editMode resets the selection and redraws every row.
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
import com.zalsaro.network.bean.FavoritesData
import java.text.DecimalFormat

class FavoritesAdapter(
    layoutResId: Int,
    private val dataList: MutableList<FavoritesData.Content>,
    private val type: String
) : BaseQuickAdapter<FavoritesData.Content, BaseViewHolder>(layoutResId, dataList),
    LoadMoreModule {

    /**
     * Keyed by adapter position, so it only matches dataList while positions stay the same;
     * clearSelection and toggleSelectAll rebuild it over the current indices.
     */
    private lateinit var mSelectState: HashMap<Int, Boolean>
    /**
     * Whether the last toggleSelectAll checked every row; the next call flips it.
     */
    private var allSelected = false
    var editMode = false
        set(value) {
            field = value
            allSelected = false
            clearSelection()
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: FavoritesData.Content) {
        val cb = holder.getView<CheckBox>(R.id.checkbox)
        val parent = holder.getView<View>(R.id.parent)
        val icon = holder.getView<ImageView>(R.id.poster)
        // The vod type reads the item's name and poster; any other type reads the channel name and
        // logo.
        if (type == "vod") {
            holder.setText(R.id.tv_title, item.name)
            icon.loadImage(context, item.poster)
        } else {
            holder.setText(R.id.tv_title, item.channelName)
            icon.loadImage(context, item.logo)
        }
        if (editMode) {
            parent.setPaddingDp(16f)
            cb.setVisible()
        } else {
            parent.setPaddingDp(16f, 0f, 16f)
            cb.setGone()
        }

        try {
            val tvWatched = context.getString(R.string.watch_history_watched)
            val playProgress = item.playProgress
            val duration = item.duration
            // Progress is hidden, with INVISIBLE keeping the row height, when nothing was watched,
            // for TVSERIES and VARIETY templates, and for live items.
            if (playProgress == 0f || item.templateModel == "TVSERIES" || item.templateModel == "VARIETY" || item.type == "live") {
                holder.getView<View>(R.id.detail).visibility = View.INVISIBLE
            } else {
                holder.getView<View>(R.id.detail).visibility = View.VISIBLE
                // Example: playProgress 30 and duration 120 give 25.0, shown as 25.0% followed by
                // the watched label; 120 of 120 gives 100, so only the watched label shows.
                val percent = playProgress / duration * 100
                val playProgressText =
                    "${DecimalFormat("##0.0").format(percent)}%$tvWatched"
                if (percent >= 100) {
                    holder.setText(R.id.detail, tvWatched)
                } else {
                    holder.setText(R.id.detail, playProgressText)
                }
            }
        } catch (e: NumberFormatException) {
            LogUtil.e("RecordingAdapter", e.message)
        }

        // The listener is attached before the saved state is restored, so setting isChecked below
        // writes the same value back for this row's position, not into the entry of the row this
        // recycled view showed before.
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            mSelectState[holder.adapterPosition] = isChecked
        }
        val isChecked = mSelectState[holder.adapterPosition] ?: false
        isChecked?.let {
            cb.isChecked = it
        }
    }

    /**
     * Returns the checked rows by looking up each checked position in dataList.
     */
    fun getSelectedItems(): List<FavoritesData.Content> {
        val list = arrayListOf<FavoritesData.Content>()
        mSelectState.keys.forEach {
            if (mSelectState[it]!!) {
                list.add(dataList[it])
            }
        }
        return list
    }

    // Comma-separated pairs of content (or schedule) id and asset id
    fun getSelectedIds(): String {
        val sb = StringBuffer()
        mSelectState.keys.forEach {
            if (mSelectState[it]!!) {
                if (type == "vod") {
                    sb.append(dataList[it].contentId)
                    sb.append(",")
                } else {
                    sb.append(dataList[it].scheduleId)
                    sb.append(",")
                }
                sb.append(dataList[it].assetId)
                sb.append(",")
            }
        }
        // Drops the trailing comma: content id a and asset id b on one checked row give a,b; two
        // checked rows give a,b,c,d; with no checked rows the result is an empty string.
        val tempId = if (sb.toString().contains(",")) {
            sb.toString().substring(0, sb.toString().length - 1)
        } else {
            sb.toString()
        }
        return tempId
    }

    /**
     * Unlike getSelectedIds, this holds only the content or schedule id for each checked row,
     * without the asset id.
     */
    fun getSelectedIdList(): ArrayList<String> {
        val list = arrayListOf<String>()
        mSelectState.keys.forEach {
            if (mSelectState[it]!!) {
                if (type == "vod") {
                    list.add(dataList[it].contentId)
                } else {
                    list.add(dataList[it].scheduleId)
                }
            }
        }
        return list
    }

    /**
     * Marks every current row unchecked; an empty dataList leaves an empty map.
     */
    fun clearSelection() {
        mSelectState = HashMap()
        dataList.indices.forEach {
            mSelectState[it] = false
        }
    }

    /**
     * Sets every row to the flipped flag and redraws; calling it again after checking all rows
     * unchecks them all.
     */
    fun toggleSelectAll() {
        mSelectState = HashMap()
        allSelected = !allSelected
        dataList.indices.forEach {
            mSelectState[it] = allSelected
        }
        notifyDataSetChanged()
    }
}
