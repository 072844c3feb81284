/*
 * Binds the topic content rows for SpecialListActivity. It first fills the title, account name,
 * comment count and time that every row shares. Then it fills one of three layouts by itemType: a
 * single picture, up to three pictures, or a vertical video. Video rows report taps through
 * onPosterClickListener, which the owner must assign before any video row is tapped because the
 * property is lateinit. isCurrentVideo checks a VideoView against the video data VideoManager
 * currently holds.
 */
package com.zalsaro.mobile.news.home.special.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.player.player.signlePlayer.VideoView
import com.zalsaro.network.bean.SpecialDetailData
import app.news.home.special.entity.SpecialContentItem
import app.player.manager.VideoManager
import app.player.manager.VideoViewFilter

class SpecialListContentAdapter(dataList: ArrayList<SpecialContentItem>) :
    BaseMultiItemQuickAdapter<SpecialContentItem, BaseViewHolder>(dataList) {

    companion object {
        const val HOLDER_NORMAL_ONE_PIC = 0
        const val HOLDER_NORMAL_MULTIPLE_PIC = 1
        const val HOLDER_VER_VIDEO = 2
    }

    init {
        addItemType(HOLDER_NORMAL_ONE_PIC, R.layout.item_news_graphic_normal_one_pic)
        addItemType(HOLDER_NORMAL_MULTIPLE_PIC, R.layout.item_news_graphic_normal_multiple_pic)
        addItemType(HOLDER_VER_VIDEO, R.layout.item_news_graphic_ver_video)
        val viewFilter: VideoViewFilter = VideoViewFilter { video -> isCurrentVideo(video) }
    }


    // 是否为当前正在播放的视频
    private fun isCurrentVideo(video: VideoView?): Boolean {
        // Returns true only when the player data and the view's data both exist and their
        // positions are equal. Any exception while reading them is printed and counts as not
        // current.
        try {
            val playerData = VideoManager.getInstance().videoData
            return if (playerData == null || video == null) {
                false
            } else {
                val data = video.data
                data != null && playerData.position == data.position
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    override fun convert(helper: BaseViewHolder, item: SpecialContentItem) {
        val content = item.contentInfo

        helper.setText(R.id.tv_title, content.title)
        helper.setText(R.id.account_name,  content.nickName)

        helper.setText(R.id.comment_count,  content.commentCount.toString())

        // The time is set only when createTime is non-empty. Otherwise the view keeps whatever
        // text it already has.
        if (!TextUtils.isEmpty(content.createTime)) {
            helper.setText(
                R.id.time,
                TimeUtils.timeAnalysis(content.createTime,context)
            )
        }

        when (item.itemType) {
            HOLDER_NORMAL_ONE_PIC -> {
                val poster = helper.getView<ImageView>(R.id.poster)

                // With no images the poster is hidden; otherwise only the first image is loaded.
                if (content.images.isNullOrEmpty()) {
                    poster.visibility = View.GONE
                } else {
                    poster.visibility = View.VISIBLE
                    poster.loadImage(
                        context, content.images[0], 0
                    )
                }
            }
            HOLDER_NORMAL_MULTIPLE_PIC -> {
                bindPosters(helper,content)
            }

            HOLDER_VER_VIDEO -> {
                helper.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(content.duration))
                helper.getView<ImageView>(R.id.poster).loadImage(
                    context, content.poster
                )
                // The listener is set on every bind, and a tap anywhere on the row reports the
                // holder's adapter position to onPosterClickListener.
                helper.itemView.setOnClickListener {
                    onPosterClick(this, helper, it)
                }

            }
        }
    }

    /**
     * Fills up to three fixed image slots. All three are first made INVISIBLE so they keep their
     * space, then image indexes 0 to 2 each load and reveal their own slot, and images past the
     * third are ignored. Example: two images show poster1 and poster2 and leave poster3 invisible.
     * A null or empty list hides the whole container instead.
     */
    private fun bindPosters(helper: BaseViewHolder, content: SpecialDetailData.Contents) {
        val m1 = helper.getView<ImageView>(R.id.poster1)
        val m2 = helper.getView<ImageView>(R.id.poster2)
        val m3 = helper.getView<ImageView>(R.id.poster3)
        if (content.images.isNullOrEmpty()) {
            helper.getView<View>(R.id.poster_container).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.poster_container).visibility = View.VISIBLE

            m1.visibility = View.INVISIBLE
            m2.visibility = View.INVISIBLE
            m3.visibility = View.INVISIBLE
            val count = content.images.size
            for (index in 0 until count) {
                when (index) {
                    0 -> {
                        m1.loadImage(
                            context,
                            content.images[index]
                        )
                        m1.visibility = View.VISIBLE
                    }
                    1 -> {
                        m2.loadImage(
                            context,
                            content.images[index]
                        )
                        m2.visibility = View.VISIBLE
                    }
                    2 -> {
                        m3.loadImage(
                            context,
                            content.images[index]
                        )
                        m3.visibility = View.VISIBLE

                    }
                }

            }
        }
    }

    private fun onPosterClick(
        specialContentAdapter: SpecialListContentAdapter,
        helper: BaseViewHolder,
        it: View?
    ) {
         // adapterPosition is the row's current place in the adapter. SpecialListActivity uses it
         // to index its dataList.
         specialContentAdapter.onPosterClickListener.onPosterClick(helper.adapterPosition)
    }

    interface OnPosterClickListener {
        fun onPosterClick(position: Int)
    }

    /**
     * SpecialListActivity assigns this right after creating the adapter, in setupViews.
     */
    lateinit var onPosterClickListener: OnPosterClickListener
}
