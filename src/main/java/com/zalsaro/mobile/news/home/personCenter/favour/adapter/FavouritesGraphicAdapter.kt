/*
 * Binds favourite graphic articles into a list with two row layouts, one-picture and
 * multi-picture, chosen by each item's itemType. It adds an edit mode in which each row shows a
 * checkbox for picking rows. The picks live in a map from adapter position to checked flag.
 * setEditMode or initSelectState builds the map with one false entry per item in dataList, and one
 * of them has to run before the first bind because convert reads the map. toggleSelectAll rebuilds
 * the map with every entry flipped together, and each bound checkbox writes its own changes back
 * through the listener set in convert. The getSelected methods then turn the checked positions
 * back into items or asset ids, so those positions need to still match dataList when they run.
 */
package com.zalsaro.mobile.news.home.personCenter.favour.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.FavoritesData
import news.favourites.graphic.model.FavouriteGraphicItem
import app.ui.ext.setGone
import app.ui.ext.setPaddingDp
import app.ui.ext.setVisible

class FavouritesGraphicAdapter(dataList: MutableList<FavouriteGraphicItem>) :
    BaseMultiItemQuickAdapter<FavouriteGraphicItem, BaseViewHolder>(dataList) {
    // Checked state per adapter position
    private lateinit var mSelectState: HashMap<Int, Boolean>
    /**
     * Decides whether rows show the checkbox, and is changed only through setEditMode, which also
     * clears every check.
     */
    private var editMode: Boolean = false
    /**
     * Holds the last value written by toggleSelectAll; setEditMode resets it to false so the next
     * toggle checks every row.
     */
    private var allSelected: Boolean = false

    companion object {
        /**
         * Stores a checkbox change under the row's adapter position at the moment of the change;
         * buttonView is not read.
         */
        private fun updateSelectState(
            adapter: FavouritesGraphicAdapter,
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

    init {
        // Item type 0 binds with the one-picture layout and type 1 with the multi-picture layout,
        // and convert switches on the same two numbers.
        addItemType(0, R.layout.item_news_graphic_normal_one_pic)
        addItemType(1, R.layout.item_news_graphic_normal_multiple_pic)
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder = super.createBaseViewHolder(view)

    /**
     * Entering or leaving edit mode always starts with nothing checked, and it redraws every row
     * so the checkbox follows the new mode.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        this.allSelected = false
        initSelectState()
        notifyDataSetChanged()
    }


    /**
     * Replaces the map rather than clearing it, giving one false entry per current item; for 3
     * items the keys are 0, 1 and 2.
     */
    fun initSelectState() {
        mSelectState = hashMapOf<Int, Boolean>()
        for (i in dataList.indices) {
            mSelectState.put(i, false)
        }
    }

    /**
     * Flips allSelected and writes the new value for every position, so successive calls alternate
     * between all checked and all unchecked; taps on single boxes leave allSelected unchanged.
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

    override fun convert(holder: BaseViewHolder, item: FavouriteGraphicItem) {
        val checkbox = holder.getView<CheckBox>(R.id.checkbox)
        val rootView = holder.getView<View>(R.id.root_view)
        val content = item.content
        holder.setText(R.id.tv_title, content.title)
        holder.setText(R.id.account_name, item.content.nickName)
        holder.setText(R.id.comment_count, CountUtils.returnNewCount(item.content.commentCount.toInt()).toString())
        holder.setText(R.id.time, TimeUtils.timeAnalysis(content.createTime, context))
        if (editMode) {
            rootView.setPaddingDp(16f)
            checkbox.setVisible()
        } else {
            rootView.setPaddingDp(16f, 0f, 16f)
            checkbox.setGone()
        }

        // Setting isChecked below fires this listener, which writes the same value back. With no
        // entry for the position, the checkbox shows unchecked.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSelectState(
                this,
                holder,
                buttonView,
                isChecked
            )
        }

        // Restores this position's stored state on every bind, because a recycled holder keeps the
        // checkbox value of the row it showed before.
        checkbox.isChecked = mSelectState[holder.adapterPosition] ?: false

        // Type 0 shows only the first image and hides its poster when there are no images; type 1
        // hands the images to loadPosters.
        when (item.itemType) {
            0 -> {
                val poster = holder.getView<ImageView>(R.id.poster)
                val images = content.images
                if (images.isNullOrEmpty()) {
                    poster.visibility = View.GONE
                } else {
                    poster.visibility = View.VISIBLE
                    poster.loadImage(context, images[0], 0)
                }
            }
            1 -> {
                loadPosters(holder, content)
            }
        }
    }

    /**
     * Keeps the items whose flag is true, in HashMap iteration order, which is not guaranteed to
     * follow list order.
     */
    fun getSelectedItems(): List<FavouriteGraphicItem> {
        val list = ArrayList<FavouriteGraphicItem>()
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
                assetIds.append(dataList[key].content.assetId).append(',')
            }
        }
        // Each checked id is followed by a comma, so the last comma is cut off; for example, ids a
        // and b build "a,b," and return "a,b". With nothing checked the result is an empty string.
        var assetId = assetIds.toString()
        if (assetId.endsWith(",")) {
            assetId = assetId.substring(0, assetIds.toString().length - 1)
        } else {
            assetId = assetIds.toString()
        }
        return assetId
    }

    /**
     * Gives the same checked ids as getSelectedAssetIds, returned as a list instead of joined
     * text.
     */
    fun getSelectedAssetIdList(): ArrayList<String> {
        val list = ArrayList<String>()
        val iterator = mSelectState.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()

            if (mSelectState.get(key)!!) {
                list.add(dataList[key].content.assetId)
            }
        }
        return list
    }

    // Fills up to three poster slots from the content's images
    fun loadPosters(holder: BaseViewHolder, content: FavoritesData.Content) {
        val poster1 = holder.getView<ImageView>(R.id.poster1)
        val poster2 = holder.getView<ImageView>(R.id.poster2)
        val poster3 = holder.getView<ImageView>(R.id.poster3)
        val images = content.images
        // All three slots start invisible so a recycled row does not keep pictures from an earlier
        // item; INVISIBLE still keeps their space in the layout.
        poster1.visibility = View.INVISIBLE
        poster2.visibility = View.INVISIBLE
        poster3.visibility = View.INVISIBLE
        if (images != null && images.size > 0) {
            // Only indices 0 to 2 fill a slot and any further images are ignored; with two images,
            // the third slot stays invisible.
            for (i in images.indices) {
                when (i) {
                    0 -> {
                        poster1.loadImage(context, images[i])
                        poster1.visibility = View.VISIBLE
                    }
                    1 -> {
                        poster2.loadImage(context, images[i])
                        poster2.visibility = View.VISIBLE
                    }
                    2 -> {
                        poster3.loadImage(context, images[i])
                        poster3.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
