/*
 * Binds favourite short videos into a single-layout list with load-more support, showing each
 * video's poster, title, duration, hit count and comment count. Its edit mode matches the graphic
 * adapter's: a map from adapter position to checked flag holds the picks. setEditMode or
 * initSelectState builds the map, and one of them has to run before the first bind because convert
 * reads it. toggleSelectAll flips every entry at once, and each checkbox's listener set in convert
 * updates its own entry. The getSelected methods read the map back and turn checked positions into
 * entries of dataList.
 */
package com.zalsaro.mobile.news.home.personCenter.favour.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.FavoritesData
import app.ui.ext.setGone
import app.ui.ext.setPaddingDp
import app.ui.ext.setVisible

class FavouritesSmallVideoAdapter(layoutResId: Int, dataList: MutableList<FavoritesData.Content>) :
    BaseQuickAdapter<FavoritesData.Content, BaseViewHolder>(layoutResId, dataList),
    LoadMoreModule {
    // Checked state per adapter position
    private lateinit var mSelectState: HashMap<Int, Boolean>
    private var editMode: Boolean = false
    private var allSelected: Boolean = false

    companion object {
        /**
         * Stores the change under the holder's adapter position at the time of the change;
         * buttonView is not used.
         */
        private fun updateSelectState(
            adapter: FavouritesSmallVideoAdapter,
            holder: BaseViewHolder,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            adapter.mSelectState[holder.adapterPosition] = isChecked
        }
    }
    /**
     * Kept for the selection methods, which index it by the map's keys.
     */
    private val dataList = dataList

    /**
     * Resets both the checks and the select-all toggle, then redraws every row so the checkbox
     * follows the new mode.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        this.allSelected = false
        initSelectState()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FavoritesData.Content) {
        val time = holder.getView<TextView>(R.id.time)
        holder.getView<TextView>(R.id.hit_count).setVisible()
        holder.getView<View>(R.id.hit_count_icon).setVisible()
        holder.setText(R.id.hit_count, CountUtils.returnNewCount(item.hitCount))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(item.duration))
        holder.setText(R.id.account_name, item.nickName)
        // The time text is set, but its view is hidden right after, so the rows show hit count,
        // duration and comment count without a creation time.
        holder.setText(R.id.time, TimeUtils.timeAnalysis(item.createTime, context))
        time.setGone()
        holder.setText(
            R.id.comment_count,
            CountUtils.returnNewCount(item.commentCount.toInt()).toString()
        )
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)
        val rootView = holder.getView<View>(R.id.root_view)
        val checkbox = holder.getView<CheckBox>(R.id.checkbox)

        // Checkbox visibility is decided again on every bind, so rows follow editMode after
        // setEditMode redraws them.
        if (editMode) {
            rootView.setPaddingDp(16f)
            checkbox.setVisible()
        } else {
            rootView.setPaddingDp(16f, 0f, 16f)
            checkbox.setGone()
        }

        // Setting isChecked below fires this listener, which stores the same value back. A
        // position with no entry shows unchecked.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSelectState(
                this,
                holder,
                buttonView,
                isChecked
            )
        }

        // A recycled holder keeps the previous row's checkbox value, so the stored state for this
        // position is applied again here.
        checkbox.isChecked = mSelectState[holder.adapterPosition] ?: false
    }

    /**
     * Builds a fresh map with false for each index of dataList; a list of 4 gets keys 0 to 3.
     */
    fun initSelectState() {
        mSelectState = hashMapOf<Int, Boolean>()
        for (i in dataList.indices) {
            mSelectState.put(i, false)
        }
    }

    /**
     * Alternates between all checked and all unchecked on each call; taps on single boxes do not
     * change allSelected.
     */
    fun toggleSelectAll() {
        mSelectState = hashMapOf<Int, Boolean>()
        allSelected = !allSelected
        for (i in dataList.indices) {
            mSelectState.put(i, allSelected)
        }
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Collects the items whose flag is true, in map iteration order, which need not match list
     * order.
     */
    fun getSelectedItems(): MutableList<FavoritesData.Content> {
        val list = ArrayList<FavoritesData.Content>()
        val iterator = mSelectState.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (mSelectState.get(key)!!) {
                list.add(dataList[key])
            }
        }
        return list
    }

    // Comma-separated asset ids of the checked items
    fun getSelectedAssetIds(): String {
        val assetIds = StringBuffer()
        val iterator = mSelectState.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()

            if (mSelectState.get(key)!!) {
                assetIds.append(dataList[key].assetId).append(',')
            }
        }
        // Drops the comma left after the last id; for example, ids x and y build "x,y," and return
        // "x,y". With none checked the result is an empty string.
        var assetId = assetIds.toString()
        if (assetId.endsWith(",")) {
            assetId = assetId.substring(0, assetIds.toString().length - 1)
        } else {
            assetId = assetIds.toString()
        }
        return assetId
    }

    /**
     * Gives the same checked ids as getSelectedAssetIds, as a list with no joining.
     */
    fun getSelectedAssetIdList(): ArrayList<String> {
        val list = ArrayList<String>()
        val iterator = mSelectState.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()

            if (mSelectState.get(key)!!) {
                list.add(dataList[key].assetId)
            }
        }
        return list
    }
}
