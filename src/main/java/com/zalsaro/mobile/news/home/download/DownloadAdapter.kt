/*
 * Binds stored download records to list rows, showing progress, a state icon and label, and a
 * per-row checkbox while edit mode is on. Each bind in convert applies the look for the item's
 * state, then overrides it for a negative or complete percent, then for series-group rows, whose
 * episodes it reads from LitePal. Selection lives in mSelectState keyed by adapter position.
 * setEditMode, resetSelectState or toggleSelectAll must fill it before rows bind, and
 * selectedItems maps it back to dataList.
 */
package com.zalsaro.mobile.news.home.download

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.mobile.R
import app.ui.ext.setPaddingDp
import org.litepal.LitePal

class DownloadAdapter(
    private val mContext: Context,
    layoutResId: Int,
    private val dataList: List<DownloadVideoInfo>,
    private val isEpisodeList: Boolean
) : BaseQuickAdapter<DownloadVideoInfo, BaseViewHolder>(layoutResId, dataList) {

    /**
     * Position-to-checked map shared by convert, selectedItems and the reset and toggle methods.
     * It is replaced wholesale rather than cleared, and it stays uninitialised until one of those
     * methods runs.
     */
    private lateinit var mSelectState: HashMap<Int, Boolean>
    private var editMode = false
    /**
     * Remembers the direction of the last toggleSelectAll call so that successive calls alternate
     * between all checked and all unchecked; setEditMode resets it to false.
     */
    private var selectAll = false

    /**
     * Entering or leaving edit mode clears every selection and forces a full rebind, so checkboxes
     * appear on or disappear from all rows at once.
     */
    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        selectAll = false
        resetSelectState()
        notifyDataSetChanged()
    }

    /**
     * Later steps override earlier ones: first the state look, then the percent checks, then the
     * series-group look, then the edit-mode padding and checkbox.
     */
    override fun convert(holder: BaseViewHolder, item: DownloadVideoInfo) {
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        val parent = holder.getView<View>(R.id.parent)
        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
        val coverLayout = holder.getView<View>(R.id.cover_container)
        val poster = holder.getView<ImageView>(R.id.poster_cover)
        val episodeCount = holder.getView<TextView>(R.id.episode_count)
        val detail = holder.getView<TextView>(R.id.detail)
        val downloadState = holder.getView<TextView>(R.id.download_state)
        val percent = holder.getView<TextView>(R.id.percent)
        progressBar.setProgress(item.percent.toInt())
        holder.setText(R.id.percent, item.percent.toInt().toString() + "%")
        if (item.episodeName.isNullOrEmpty()) {
            holder.setText(R.id.tv_title, item.videoName)
        } else {
            holder.setText(R.id.tv_title, item.episodeName)
        }
        // Cover art loads into the poster view, while poster_cover below receives the state icon.
        loadImage(holder.getView(R.id.poster), mContext, item.posterUrl)
        gone(episodeCount)
        // Both are reset on every bind because a recycled row may still hold views hidden for a
        // previous item.
        visible(poster)
        // 0 waiting, 1 paused, 2 downloading, 3 completed, 4 failed
        when (item.state) {
            0 -> {
                poster.setImageResource(R.drawable.download_wait)
                holder.setText(
                    R.id.download_state,
                    mContext.getString(R.string.download_waiting)
                )
                holder.setTextColor(R.id.download_state, mContext.getColor(R.color.white))
            }

            1 -> {
                poster.setImageResource(R.drawable.download_continue)
                holder.setText(
                    R.id.download_state,
                    mContext.getString(R.string.download_pause)
                )
                holder.setTextColor(R.id.download_state, mContext.getColor(R.color.white))
            }

            2 -> {
                poster.setImageResource(R.drawable.download_pause)
                holder.setText(
                    R.id.download_state,
                    mContext.getString(R.string.download_downloading)
                )
                holder.setTextColor(R.id.download_state, mContext.getColor(R.color.white))
            }

            4 -> {
                poster.setImageResource(R.drawable.download_fail)
                holder.setText(
                    R.id.download_state,
                    mContext.getString(R.string.download_fail)
                )
                holder.setTextColor(R.id.download_state, mContext.getColor(R.color.skin_color_line_bottom_only))
            }

            // Forcing percent to 100 makes the completed-layout block below apply even if the
            // stored value fell short; this changes the item held in dataList.
            3 -> {
                item.percent = 100f
            }
        }
        // A negative percent shows failure whatever the state, so state 2 with percent -1 still
        // gets the fail icon and label.
        if (item.percent.toInt() < 0) {
            poster.setImageResource(R.drawable.download_fail)
            holder.setText(
                R.id.download_state,
                mContext.getString(R.string.download_fail)
            )
            holder.setTextColor(R.id.download_state, mContext.getColor(R.color.skin_color_line_bottom_only))
        }
        if (item.percent == 100f) {
            // Completed rows keep the cover only when they are series groups shown outside an
            // episode list; single videos and rows inside an episode list hide it.
            if (item.parentId.isNullOrEmpty() || isEpisodeList) {
                gone(coverLayout)
            }
            gone(percent)
            visible(detail)
            gone(downloadState)
            gone(progressBar)
        } else {
            visible(coverLayout)
            progressBar.visibility = View.VISIBLE
        }
        // Series-group row: it shows how many stored records share this contentId and flags
        // failure if any of them has state 4. The query runs each time the row binds.
        if (!item.parentId.isNullOrEmpty() && !isEpisodeList) {
            visible(episodeCount)
            val list = LitePal.where("contentid=?", item.contentId.toString())
                .find(DownloadVideoInfo::class.java)
            var isFailed = false
            for (k in list) {
                if (k.state == 4) {
                    poster.setImageResource(R.drawable.download_fail)
                    holder.setText(
                        R.id.download_state,
                        mContext.getString(R.string.download_fail)
                    )
                    holder.setTextColor(
                        R.id.download_state,
                        mContext.getColor(R.color.skin_color_line_bottom_only)
                    )
                    isFailed = true
                    break
                }
            }
            if (!isFailed) {
                gone(downloadState)
            }
            episodeCount.text = list.size.toString()
            // Set after the failure loop, so a failed group still shows the episode icon while
            // keeping the red fail label.
            poster.setImageResource(R.drawable.download_episode)
            gone(detail)
            gone(percent)
            gone(progressBar)
        }

        if (editMode) {
            parent.setPaddingDp(16f)
            visible(checkBox)
        } else {
            parent.setPaddingDp(16f, 0f, 16f)
            gone(checkBox)
        }
        // The listener is replaced before the stored state is restored, so a recycled view writes
        // into this row's position and not into the one it showed before; restoring then stores
        // the same value again.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            mSelectState[holder.adapterPosition] = isChecked
        }
        // A position with no entry, added after the last reset, leaves the checkbox as it was.
        val isChecked = mSelectState[holder.adapterPosition]
        if (isChecked != null) {
            checkBox.isChecked = isChecked
        }
    }

    fun getDataList(): List<DownloadVideoInfo> {
        return dataList
    }

    /**
     * Builds a new list on each read by walking the map's keys, so the order follows HashMap
     * iteration. The !! holds because only non-null booleans are ever stored.
     */
    val selectedItems: ArrayList<DownloadVideoInfo>
        get() {
            val selectedList = ArrayList<DownloadVideoInfo>()
            for (k in mSelectState.keys) {
                if (mSelectState[k]!!) {
                    selectedList.add(dataList[k])
                }
            }
            return selectedList
        }

    /**
     * Marks every current index unchecked; rows added to dataList later have no entry until the
     * next reset.
     */
    fun resetSelectState() {
        mSelectState = HashMap<Int, Boolean>()
        for (k in dataList.indices) {
            mSelectState[k] = false
        }
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Flips selectAll before filling the map, so the first call after setEditMode checks every row
     * and the next call unchecks them all.
     */
    fun toggleSelectAll() {
        mSelectState = HashMap<Int, Boolean>()
        selectAll = !selectAll
        for (k in dataList.indices) {
            mSelectState[k] = selectAll
        }
        notifyDataSetChanged()
    }
}
