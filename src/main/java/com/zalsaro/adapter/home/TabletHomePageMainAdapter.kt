/*
 * Binds a user's home-page content list, where itemType selects a single-poster row, a grid of up
 * to three posters, or a vertical-video row. convert first fills the type-specific images, then
 * sets the title, author, comment count and time for every type. Only video rows, type 2, get a
 * whole-row click, which hands their content to OnVideoClickListener.
 */
package com.zalsaro.adapter.home

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.UserHomePage
import app.player.model.UserContentItem

class TabletHomePageMainAdapter(dataList: List<UserContentItem>) :
    BaseMultiItemQuickAdapter<UserContentItem, BaseViewHolder>(dataList) {

    private var onVideoClickListener: OnVideoClickListener? = null
    private var dataList = dataList

    init {
        addItemType(0, R.layout.tablet_item_news_graphic_normal_one_pic)
        addItemType(1, R.layout.tablet_item_news_graphic_normal_multiple_pic)
        addItemType(2, R.layout.tablet_item_home_page_main_ver_video)
    }

    override fun convert(holder: BaseViewHolder, item: UserContentItem) {
        val content = item.content
        when (item.itemType) {
            // Type 0 shows only the first image, with 0 passed as its placeholder. With no images
            // the view is set to GONE, so the row collapses instead of keeping an empty slot.
            0 -> {
                val image = holder.getView<ImageView>(R.id.poster)
                if (content.images.isNullOrEmpty()) {
                    image.visibility = View.GONE
                } else {
                    image.visibility = View.VISIBLE
                    val poster = content.images[0]
                    loadImage(image, context, poster, 0)
                }
            }
            1 -> {
                bindPosterGrid(holder, content)
            }
            2 -> {
                loadImage(holder.getView<ImageView>(R.id.poster), context, content.poster)
                visible(holder.getView<View>(R.id.play_button))
                // The listener is set again on each bind, so a reused video row reports its
                // current content.
                holder.itemView.setOnClickListener {
                    onVideoClickListener?.onVideoClick(content)
                }
            }
        }
        holder.setText(R.id.tv_title, content.title)
        holder.setText(R.id.account_name, content.nickName)
        // The comment count is shown as the plain number, with no formatting.
        holder.setText(R.id.comment_count, content.commentCount.toString())
        holder.setText(R.id.time, TimeUtils.timeAnalysis(content.createTime, context))
    }

    /**
     * All three posters are hidden first, so a reused row keeps none of its previous images. Then
     * the first three images at most fill poster1 to poster3 in order, and any further images are
     * ignored. Example: with 2 images, poster1 and poster2 become visible and poster3 stays
     * INVISIBLE, keeping its space. With no images, the whole container is set to GONE.
     */
    fun bindPosterGrid(holder: BaseViewHolder, content: UserHomePage.Content) {
        val poster1: ImageView = holder.getView(R.id.poster1)
        val poster2: ImageView = holder.getView(R.id.poster2)
        val poster3: ImageView = holder.getView(R.id.poster3)
        poster1.visibility = View.INVISIBLE
        poster2.visibility = View.INVISIBLE
        poster3.visibility = View.INVISIBLE
        if (!content.images.isNullOrEmpty()) {
            holder.getView<View>(R.id.poster_container).visibility = View.VISIBLE
            poster1.visibility = View.INVISIBLE
            poster2.visibility = View.INVISIBLE
            poster3.visibility = View.INVISIBLE
            for (i in 0 until content.images.size) {
                when (i) {
                    0 -> {
                        loadImage(poster1, context, content.images[i])
                        poster1.visibility = View.VISIBLE
                    }
                    1 -> {
                        loadImage(poster2, context, content.images[i])
                        poster2.visibility = View.VISIBLE
                    }
                    2 -> {
                        loadImage(poster3, context, content.images[i])
                        poster3.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            holder.getView<View>(R.id.poster_container).visibility = View.GONE
        }
    }

    /**
     * Only one listener is kept, and setting another replaces it.
     */
    fun setOnVideoClickListener(onVideoClickListener: OnVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener
    }

    interface OnVideoClickListener {
        fun onVideoClick(content: UserHomePage.Content)
    }
}
