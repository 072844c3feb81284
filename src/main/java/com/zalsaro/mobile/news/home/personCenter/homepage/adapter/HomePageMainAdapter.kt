/*
 * Binds a user's home-page content list into three layouts keyed by itemType. Type 0 is an article
 * with a single poster, type 1 an article with up to three posters, and type 2 a video with its
 * duration and poster. Every row first hides the account name and comment count, then sets title,
 * time and those hidden texts from contentInfo after the type-specific part. Only video rows get a
 * click handler, which passes the row's content to the optional listener set through
 * setOnVideoClickListener; with no listener set, the tap does nothing.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.tordaria.UserHomePage
import news.personcenter.entity.ContentItem

class HomePageMainAdapter(dataList: MutableList<ContentItem>) :
    BaseMultiItemQuickAdapter<ContentItem, BaseViewHolder>(dataList) {
    private var items: List<ContentItem> = dataList
    private var onVideoClickListener: HomePageMainAdapter.OnVideoClickListener? = null


    init {
        this.addItemType(0, R.layout.item_news_graphic_normal_one_pic)
        this.addItemType(1, R.layout.item_news_graphic_normal_multiple_pic)
        this.addItemType(2, R.layout.item_news_graphic_ver_video)

    }

    override fun convert(holder: BaseViewHolder, item: ContentItem) {
        val contentItem = item.contentInfo
        // These views are hidden on every bind, but their text is still set below, so showing them
        // again needs only a visibility change.
        holder.getView<View>(R.id.account_name).gone()
        holder.getView<View>(R.id.comment_count).gone()
        when (item.itemType) {
            0 -> {
                holder.getView<ImageView>(R.id.poster).apply {
                    // Visibility is set in both branches because rows are recycled; otherwise a
                    // row with no images could keep the state and image left by an earlier row.
                    if (item.contentInfo.images.isNullOrEmpty()){
                        this.visibility =View.GONE
                    }else{
                        this.visibility =View.VISIBLE
                        // This layout uses only the first image.
                        this.loadImage(
                            this@HomePageMainAdapter.context,
                            item.contentInfo.images[0],
                            0
                        )
                    }

                }
            }

            1 -> {
                bindPosters(holder, item.contentInfo)
            }

            2 -> {
                holder.setText(
                    R.id.duration,
                    TimeUtils.stampSecondToVideoTime(item.contentInfo.duration)
                )
                holder.getView<ImageView>(R.id.poster)
                    .loadImage(context, item.contentInfo.poster)
                // The lambda captures this bind's item, so each rebind replaces the listener with
                // one for the new content. The safe call turns an unset listener into a no-op.
                holder.itemView.setOnClickListener {
                    onVideoClickListener?.onVideoClick(item.contentInfo)
                }
            }
        }
        holder.setText(R.id.tv_title,contentItem.title)
        holder.setText(R.id.account_name,contentItem.nickName)
        holder.setText(R.id.comment_count,contentItem.commentCount.toString())
        holder.setText(R.id.time,TimeUtils.timeAnalysis(contentItem.createTime, context))


    }



     /**
      * Fills up to three fixed image slots from item.images, in order. All three slots start
      * INVISIBLE so that unused slots keep their space. For example, two images show poster1 and
      * poster2 and leave poster3 invisible, while five images fill all three slots and ignore the
      * rest. A null or empty list hides the whole container instead.
      */
     private fun bindPosters(holder: BaseViewHolder, item: UserHomePage.Content) {
        val poster1: ImageView = holder.getView(R.id.poster1)
        val poster2: ImageView = holder.getView(R.id.poster2)
        val poster3: ImageView = holder.getView(R.id.poster3)
        poster1.visibility = View.INVISIBLE
        poster2.visibility = View.INVISIBLE
        poster3.visibility = View.INVISIBLE
        // isNullOrEmpty also treats a null images list as empty.
        if (item.images.isNullOrEmpty()) {
            holder.getView<View>(R.id.poster_container).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.poster_container).visibility = View.VISIBLE
            poster1.visibility = View.INVISIBLE
            poster2.visibility = View.INVISIBLE
            poster3.visibility = View.INVISIBLE
            // Indices above 2 match no branch, so any extra images are never loaded.
            for (position in item.images.indices) {
                when (position) {
                    0 -> {
                        poster1.loadImage(
                            context,
                            item.images[position]
                        )
                        poster1.visibility = View.VISIBLE
                    }

                    1 -> {
                        poster2.loadImage(
                            context,
                            item.images[position]
                        )
                        poster2.visibility = View.VISIBLE
                    }

                    2 -> {
                        poster3.loadImage(
                            context,
                            item.images[position]
                        )
                        poster3.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun setOnVideoClickListener(onVideoClickListener: OnVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener
    }

    interface OnVideoClickListener {
        fun onVideoClick(content:UserHomePage.Content)
    }

}
