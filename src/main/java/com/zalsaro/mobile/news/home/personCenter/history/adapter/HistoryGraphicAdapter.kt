/*
 * Binds browsing-history entries to a list with two row layouts: one for a single poster and one
 * for up to three images. It also tracks which rows the user has checked while in edit mode.
 * Checked flags live in a map from list position to Boolean. Each row's checkbox listener and the
 * bulk methods write to that map, and the three getters read it to turn positions back into items
 * or asset ids. Because the map is lateinit, initSelectState, setEditMode or toggleSelectAll has
 * to run before any row is bound or any getter is called.
 */
package com.zalsaro.mobile.news.home.personCenter.history.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.history.item.HistoryItem
import app.ui.ext.setGone
import app.ui.ext.setPaddingDp
import app.ui.ext.setVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.TordaRiaHistoryData

class HistoryGraphicAdapter(
    val itemList: MutableList<HistoryItem>
) :
    BaseMultiItemQuickAdapter<HistoryItem, BaseViewHolder>(itemList) {

    // Checked state of each item, keyed by its position in itemList
    private lateinit var mSelectState: HashMap<Int, Boolean>
    /**
     * When true, rows show their checkbox; it changes only through setEditMode.
     */
    private var editMode = false
    /**
     * Only toggleSelectAll and setEditMode change this flag; single checkbox taps leave it as is,
     * so the next toggle flips from the last bulk state.
     */
    private var allSelected = false

    /**
     * Item type 0 picks the single-picture layout and type 1 the multiple-picture layout, matching
     * the when branches in convert.
     */
    init {
        addItemType(0, R.layout.item_news_graphic_normal_one_pic)
        addItemType(1, R.layout.item_news_graphic_normal_multiple_pic)
    }

    override fun convert(holder: BaseViewHolder, item: HistoryItem) {

        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        val rootView = holder.getView<View>(R.id.root_view)

        val itemModel = item.getBrowse()
        holder.setText(R.id.tv_title, itemModel.title)
        holder.setText(R.id.account_name, itemModel.nickName)
        holder.setText(
            R.id.comment_count,
            CountUtils.returnNewCount(itemModel.commentCount).toString()
        )

        holder.setText(R.id.time, TimeUtils.timeAnalysis(itemModel.createTime, context))

        // Edit mode passes only a left padding, while normal mode also passes top and right
        // values.
        if (editMode) {
            rootView.setPaddingDp(left = 16f)
            checkBox.setVisible()
        } else {
            rootView.setPaddingDp(left = 16f, top = 0f, right = 16f)
            checkBox.setGone()
        }

        // Rebinding replaces the listener left from an earlier position, so a recycled row writes
        // to its current position. The listener is attached before isChecked is set, so that
        // assignment may fire it and store the same value back.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            mSelectState[holder.adapterPosition] = isChecked
        }

        // With no entry for this position, the checkbox shows unchecked.
        checkBox.isChecked = mSelectState[holder.adapterPosition] ?: false

        // For type 0 with no images the poster is hidden; otherwise only the first image is
        // loaded.
        when (item.itemType) {
            0 -> {
                val imageView = holder.getView<ImageView>(R.id.poster)
                if (itemModel.images.isNullOrEmpty()) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    imageView.loadImage(
                        context,
                        itemModel.images[0],
                        0
                    )
                }
            }
            1 -> {
                bindThreePics(holder, itemModel)
            }
        }
    }

    fun getSelectedItems(): List<HistoryItem> {
        val selectedItemList = ArrayList<HistoryItem>()
        // Keys come from the map itself, so the !! lookup always finds an entry; the result
        // follows the map's key iteration order.
        for (i in mSelectState.keys) {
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
                selectedIds.append(itemList[i].getBrowse().assetId)
                selectedIds.append(",")
            }
        }

        // Each id is followed by a comma, so the last character is dropped: ids "a" and "b" build
        // "a,b," and return "a,b". With nothing selected, the empty string is returned unchanged.
        return selectedIds.toString()
            .let { if (it.contains(",")) it.substring(0, selectedIds.length - 1) else it }
    }

    fun getSelectedAssetIdList(): ArrayList<String> {
        val selectItemIds = ArrayList<String>()
        for (i in mSelectState.keys) {
            if (mSelectState[i]!!) {
                selectItemIds.add(itemList[i].getBrowse().assetId)
            }
        }

        return selectItemIds
    }

    /**
     * Fills poster1 to poster3 with the entry's images in list order.
     */
    private fun bindThreePics(
        holder: BaseViewHolder,
        item: TordaRiaHistoryData.Browse
    ) {
        val imageView1 = holder.getView<ImageView>(R.id.poster1)
        val imageView2 = holder.getView<ImageView>(R.id.poster2)
        val imageView3 = holder.getView<ImageView>(R.id.poster3)
        // Hiding all three first clears images left over from a recycled row. INVISIBLE keeps
        // their space, so with two images the third slot stays blank but laid out.
        imageView1.visibility = View.INVISIBLE
        imageView2.visibility = View.INVISIBLE
        imageView3.visibility = View.INVISIBLE

        // Null images leave all three hidden; entries past index 2 match no branch and are
        // ignored.
        item.images?.let { list ->
            for (i in 0..list.size - 1) {
                when (i) {
                    0 -> {
                        imageView1.loadImage(
                            context,
                            list[i],
                            R.drawable.placeholder_banner_1500x840
                        )
                        imageView1.visibility = View.VISIBLE
                    }
                    1 -> {
                        imageView2.loadImage(
                            context,
                            list[i],
                            R.drawable.placeholder_banner_1500x840
                        )
                        imageView2.visibility = View.VISIBLE
                    }
                    2 -> {
                        imageView3.loadImage(
                            context,
                            list[i],
                            R.drawable.placeholder_banner_1500x840
                        )
                        imageView3.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Marks every current position unchecked; positions added to itemList afterwards have no entry
     * until the next reset.
     */
    fun initSelectState() {
        mSelectState = HashMap()
        for (i in 0..itemList.size - 1) {
            mSelectState[i] = false
        }
    }

    /**
     * Entering or leaving edit mode clears every check and the select-all flag, then redraws all
     * rows so their checkboxes appear or disappear.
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
     * Replaces the map with every position set to the flipped flag. The first call after
     * setEditMode checks all rows, and the next call unchecks them.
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
