/*
 * Binds graphic search results in two row layouts chosen by each item's itemType: 0 uses a
 * single-poster layout and 1 a layout with up to three posters. convert fills title, author name,
 * relative time and formatted comment count from item.info. It then sends the holder to
 * loadSinglePoster or loadMultiplePosters. Both are extension functions on BaseViewHolder, so they
 * read the row's views directly.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.search.model.SearchGraphicItem
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.search.SearchResultData

class SearchGraphicAdapter(dataList: MutableList<SearchGraphicItem>) :
    BaseMultiItemQuickAdapter<SearchGraphicItem, BaseViewHolder>(dataList) {
    /**
     * These type keys must match the itemType values of SearchGraphicItem, and each layout must
     * contain the view ids that convert and the matching poster loader read.
     */
    init {
        addItemType(0, R.layout.item_news_graphic_normal_one_pic)
        addItemType(1, R.layout.item_news_graphic_normal_multiple_pic)
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: SearchGraphicItem) {
        val data = item.info

        data.apply {
            holder.setText(R.id.tv_title, this.title)
            holder.setText(R.id.account_name, this.nickName)
            holder.setText(R.id.time, TimeUtils.timeAnalysis(this.createTime, context))
            holder.setText(R.id.comment_count, CountUtils.returnNewCount(this.commentCount))

            when (item.itemType) {
                0 -> holder.loadSinglePoster(item.info)
                1 -> holder.loadMultiplePosters(item.info)
            }
        }
    }

    fun BaseViewHolder.loadSinglePoster(info: SearchResultData.Content.SearchInfo) {
        val poster = getView<ImageView>(R.id.poster)

        // With no images the poster is set gone so the row collapses to text; with images it is
        // made visible again because a recycled holder may have hidden it.
        if (info.images != null && info.images!!.size > 0) {
            // The first entry is read as a String, so a non-string entry throws ClassCastException.
            poster.visibility = View.VISIBLE
            loadImage(poster, context, info.images!![0])
        } else {
            gone(getView<View>(R.id.poster))
        }
    }

    fun BaseViewHolder.loadMultiplePosters(info: SearchResultData.Content.SearchInfo) {
        val posterOne = getView<ImageView>(R.id.poster1)
        val posterTwo = getView<ImageView>(R.id.poster2)
        val posterThree = getView<ImageView>(R.id.poster3)

        // The container is shown only when images exist, and all three posters start INVISIBLE so
        // unused slots keep their space but show no stale image from a recycled holder.
        if (info.images != null && info.images!!.size > 0) {
            getView<View>(R.id.poster_container).visibility = View.VISIBLE
            posterOne.visibility = View.INVISIBLE
            posterTwo.visibility = View.INVISIBLE
            posterThree.visibility = View.INVISIBLE

            val imageLength: Int = info.images!!.size
            var j: Int
            if (imageLength > 0) {
                j = 0
                // Walks indices 0 to imageLength-1 but fills only slots 0 to 2, skipping extra
                // images. Example: 2 images fill poster1 and poster2 and leave poster3 invisible;
                // 5 images fill all three while the loop still runs through index 4.
                while (true) {
                    val index = j++
                    when (index) {
                        0 -> {
                            loadImage(posterOne, context, info.images!![index])
                            posterOne.visibility = View.VISIBLE
                        }
                        1 -> {
                            loadImage(posterTwo, context, info.images!![index])
                            posterTwo.visibility = View.VISIBLE
                        }
                        2 -> {
                            loadImage(posterThree, context, info.images!![index])
                            posterThree.visibility = View.VISIBLE
                        }
                    }
                    if (j >= imageLength) {
                        break
                    }
                }
            }
        } else {
            // Without images the whole poster strip is removed from the layout.
            getView<View>(R.id.poster_container).visibility = View.GONE
        }
    }
}
