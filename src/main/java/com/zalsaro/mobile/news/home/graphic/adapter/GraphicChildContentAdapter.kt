/*
 * Binds recommended content items into one of three row layouts, chosen by each item's itemType: 0
 * for a single poster, 1 for up to three posters, 2 for a video poster with its duration. convert
 * first fills the title, account name, relative time and comment count, then the views specific to
 * the type. Each time a row is attached to the window, a TordaRiaShownData is built from that
 * row's item in dataList. It goes to the listener set by setOnShortVideoShownListener, if there is
 * one. dataList is the list passed to the base adapter, so row positions index into it.
 */
package com.zalsaro.mobile.news.home.graphic.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import app.player.model.RecommendContentItem
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.TordaRiaShownData
import app.tordaria.shown.TordaRiaShownListener

internal class GraphicChildContentAdapter(
    private val dataList: ArrayList<RecommendContentItem>,
) :
    BaseMultiItemQuickAdapter<RecommendContentItem, BaseViewHolder>(dataList) {
    /**
     * The type keys 0, 1 and 2 registered here are the same values the when in convert switches
     * on.
     */
    init {
        addItemType(
            0,
            R.layout.item_news_graphic_normal_one_pic
        )
        addItemType(1, R.layout.item_news_graphic_normal_multiple_pic)
        addItemType(2, R.layout.item_news_graphic_ver_video)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendContentItem) {
        val rContent = item.content
        holder.setText(R.id.tv_title, rContent.title)
        holder.setText(R.id.account_name, rContent.nickName)
        holder.setText(R.id.time, TimeUtils.timeAnalysis(rContent.createTime, context))
        holder.setText(R.id.comment_count, rContent.commentCount.toString())

        when (item.itemType) {
            0 -> {
                //可能会出现短视频的视频类型
                if (rContent.type == "article" || rContent.type != "shortvideo") {
                    // Visibility is set explicitly because a recycled holder may still carry the
                    // GONE set by the short-video branch.
                    holder.getView<View>(R.id.account_name).visibility = View.VISIBLE
                    holder.getView<View>(R.id.comment_count).visibility = View.VISIBLE
                    val imageView = holder.getView<ImageView>(R.id.poster)
                    val imageUrls = rContent.images
                    // With no images the poster is hidden; otherwise only the first image URL is
                    // loaded.
                    if (imageUrls.isNullOrEmpty()) {
                        imageView.visibility = View.GONE
                    } else {
                        imageView.visibility = View.VISIBLE
                        loadImage(
                            imageView, context, imageUrls[0], R.drawable.placeholder_1372x560
                        )
                    }
                } else {
                    gone(holder.getView(R.id.account_name))
                    gone(holder.getView(R.id.comment_count))
                    val poster = holder.getView<ImageView>(R.id.poster)
                    // Made visible again because the branch above may have hidden this poster in a
                    // recycled holder.
                    poster.visibility = View.VISIBLE
                    loadImage(
                        poster, context, item.content.poster, R.drawable.placeholder_1372x560
                    )
                }
            }
            1 -> {
                bindPosters(holder, rContent)
            }
            2 -> {
                //视频专用
                holder.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(rContent.duration))
                val poster = holder.getView<ImageView>(R.id.poster)
                loadImage(poster, context, rContent.poster, R.drawable.placeholder_1372x560)
            }
        }
    }

    /**
     * Fills the three poster slots from rContent.images by index and ignores any images past the
     * third. All three slots are first reset to INVISIBLE so a recycled holder shows no earlier
     * image, and unused slots keep their space. For example, two URLs make poster1 and poster2
     * visible and leave poster3 invisible. A null or empty list hides the whole container.
     */
    private fun bindPosters(
        holder: BaseViewHolder, rContent: HomeMenuRecommend.Menu.Recommend.RContent
    ) {
        val imageView1 = holder.getView<ImageView>(R.id.poster1)
        val imageView2 = holder.getView<ImageView>(R.id.poster2)
        val imageView3 = holder.getView<ImageView>(R.id.poster3)
        val poster_res = rContent.images
        if (poster_res != null && poster_res.size > 0) {
            holder.getView<View>(R.id.poster_container).visibility = View.VISIBLE
            imageView1.visibility = View.INVISIBLE
            imageView2.visibility = View.INVISIBLE
            imageView3.visibility = View.INVISIBLE
            var i = 0
            val size = poster_res.size
            while (i < size) {
                when (i) {
                    0 -> {
                        loadImage(
                            imageView1, context, poster_res[i], 0
                        )
                        imageView1.visibility = View.VISIBLE
                    }
                    1 -> {
                        loadImage(
                            imageView2, context, poster_res[i], 0
                        )
                        imageView2.visibility = View.VISIBLE
                    }
                    2 -> {
                        loadImage(
                            imageView3, context, poster_res[i], 0
                        )
                        imageView3.visibility = View.VISIBLE
                    }
                }
                i++
            }
        } else {
            holder.getView<View>(R.id.poster_container).visibility = View.GONE
        }
    }

    /**
     * Optional: while it is null, attach events still run but nothing is reported.
     */
    private var shownListener: TordaRiaShownListener? = null

    fun setOnShortVideoShownListener(mShownListener: TordaRiaShownListener) {
        shownListener = mShownListener
    }

    /**
     * Reports a row as shown on every attach, so an item that scrolls out and back in is reported
     * again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val item = dataList[holder.adapterPosition]
        val shownData = TordaRiaShownData().apply {
            assertId = item.content.resAssetId
            title = item.content.title.orEmpty()
            categoryId = item.recommend.categoryId
            type = item.content.type.orEmpty()
            // A null or empty memberId or nickName is sent as an empty string, and orEmpty does
            // the same for a null title or type.
            memberId = if (item.content.memberId.isNullOrEmpty()) "" else item.content.memberId
            nickName =
                if (item.content.nickName.isNullOrEmpty()) "" else dataList[holder.position].content.nickName
        }
        shownListener?.onTordaRiaShown(shownData)
        super.onViewAttachedToWindow(holder)
    }
}
