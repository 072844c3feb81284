/*
 * Binds short-video history entries to one row layout with title, duration, counts and poster,
 * using the same checkbox selection model as the graphic history adapter. A position-to-Boolean
 * map is filled by each row's checkbox listener or by the bulk reset and toggle methods. The
 * getters map checked positions back to entries or asset ids. The map is lateinit, so
 * initSelectState, setEditMode or toggleSelectAll must run before rows are bound or selections are
 * read.
 */
package com.zalsaro.mobile.news.home.personCenter.history.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.ui.ext.setGone
import app.ui.ext.setPaddingDp
import app.ui.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.TordaRiaHistoryData

/**
 * Mixes in LoadMoreModule, giving this adapter the base library's load-more support.
 */
class HistorySmallVideoAdapter(
    layoutResId: Int,
    private val itemList: MutableList<TordaRiaHistoryData.Browse>
) :
    BaseQuickAdapter<TordaRiaHistoryData.Browse, BaseViewHolder>(layoutResId, itemList), LoadMoreModule {

    // Checked state of each item, keyed by its position in itemList
    private lateinit var mSelectState: HashMap<Int, Boolean>
    private var editMode = false
    private var allSelected = false

    override fun convert(holder: BaseViewHolder, item: TordaRiaHistoryData.Browse) {
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        val rootView = holder.getView<View>(R.id.root_view)
        val format = holder.getView<TextView>(R.id.time)
        val viewHitCount = holder.getView<View>(R.id.hit_count)
        val viewHitCountIcon = holder.getView<View>(R.id.hit_count_icon)

        // The hit count views are made visible on every bind, so a recycled row never keeps them
        // hidden.
        viewHitCount.setVisible()
        viewHitCountIcon.setVisible()
        holder.setText(R.id.hit_count, CountUtils.returnNewCount(item.hitCount))

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(item.duration))
        holder.setText(R.id.account_name, item.nickName)
        holder.setText(
            R.id.comment_count,
            CountUtils.returnNewCount(item.commentCount).toString()
        )

        // The time view is hidden, yet its text is still set on the next line.
        format.setGone()
        holder.setText(R.id.time, TimeUtils.timeAnalysis(item.createTime, context))

        val poster = holder.getView<ImageView>(R.id.poster)

        poster.loadImage(context, item.poster)

        // Edit mode passes only a left padding, while normal mode also passes top and right
        // values.
        if (editMode) {
            rootView.setPaddingDp(left = 16f)
            checkBox.setVisible()
        } else {
            rootView.setPaddingDp(left = 16f, top = 0f, right = 16f)
            checkBox.setGone()
        }

        // Each bind swaps in a listener for the row's current position. It is attached before
        // isChecked is set, so that assignment may fire it and write the same value back.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            mSelectState[holder.adapterPosition] = isChecked
        }

        checkBox.isChecked = mSelectState[holder.adapterPosition] ?: false
    }

    fun getSelectedItems(): List<TordaRiaHistoryData.Browse> {
        val selectedItemList = ArrayList<TordaRiaHistoryData.Browse>()
        for (i in mSelectState.keys) {
            // Keys come from the map itself, so the !! lookup always finds an entry.
            if (mSelectState[i]!!) {
                selectedItemList.add(itemList[i])
            }
        }

        return selectedItemList
    }

    fun getSelectedAssetIds(): String {
        val selectedIds = StringBuffer()
        for (i in mSelectState.keys) {
            if (mSelectState[i]!!) {
                selectedIds.append(itemList[i].assetId)
                selectedIds.append(",")
            }
        }

        // Ids are joined with commas and the trailing comma is removed, so selected ids "a" and
        // "b" give "a,b". No selection gives an empty string.
        return selectedIds.toString()
            .let { if (it.contains(",")) it.substring(0, selectedIds.length - 1) else it }
    }

    fun getSelectedAssetIdList(): ArrayList<String> {
        val selectItemIds = ArrayList<String>()
        for (i in mSelectState.keys) {
            if (mSelectState[i]!!) {
                selectItemIds.add(itemList[i].assetId)
            }
        }

        return selectItemIds
    }

    /**
     * Sets a false entry for each current position of itemList.
     */
    fun initSelectState() {
        mSelectState = HashMap()
        for (i in 0..itemList.size - 1) {
            mSelectState[i] = false
        }
    }

    /**
     * Clears all checks and the select-all flag, then redraws so the checkboxes show or hide.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        allSelected = false
        initSelectState()
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Flips allSelected and applies it to every position, so alternate calls check and uncheck all
     * rows; single taps do not update the flag.
     */
    fun toggleSelectAll() {
        mSelectState = HashMap()
        allSelected = !allSelected
        for (i in 0..itemList.size - 1) {
            mSelectState[i] = allSelected
        }

        notifyDataSetChanged()
    }
}
