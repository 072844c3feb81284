/*
 * Binds each PlayerConfig row of a short-video list to a VideoView, author avatar, like and
 * comment counts and action buttons, and forwards taps to listeners the host sets. All rows share
 * playback through the PlayerManager singleton, and the comparator lets each VideoView ask whether
 * its content is the one PlayerManager is playing. When a row's view reports it was shown, a
 * TordaRiaShownData record for its content goes into shownShortVideos unless its contentId already
 * appears in either shown list. saveShownVideosAsJson copies that batch into oldShownShortVideos
 * and returns it as JSON, so those ids stay blocked after clearShownShortVideos and become
 * recordable again only after clearAllShownData.
 */
package com.zalsaro.adapter.graphic

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.tablet.history.ShortVideoFragment
import app.tordaria.shown.PlayerConfig
import app.tordaria.shown.PlayerManager
import app.player.manager.VideoComparator
import app.tordaria.shown.TordaRiaShownListener
import app.player.gesture.WindowType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zalsaro.activity.TabletThirdPartPageActivity
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.inVisible
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.TordaRiaShownData
import com.zalsaro.signlePlayer.VideoView

/**
 * Every listener is optional, and a callback is skipped without error while its listener is null.
 */
class TabletShortVideoAdapter(
    layoutResId: Int,
    list: ArrayList<PlayerConfig>,
    activity: FragmentActivity,
    fragment: ShortVideoFragment
) : BaseQuickAdapter<PlayerConfig, BaseViewHolder>(layoutResId, list) {

    /**
     * Records of rows shown since the last clear, filled by onShown and serialized by
     * saveShownVideosAsJson.
     */
    private val shownShortVideos: ArrayList<TordaRiaShownData> = arrayListOf()
    /**
     * Records already returned by saveShownVideosAsJson, kept so their ids are not recorded again
     * until clearAllShownData runs.
     */
    private val oldShownShortVideos: ArrayList<TordaRiaShownData> = arrayListOf()

    /**
     * Empties both lists, so any row can be recorded again the next time it reports being shown.
     */
    fun clearAllShownData() {
        if (shownShortVideos.isNotEmpty()) shownShortVideos.clear()
        if (oldShownShortVideos.isNotEmpty()) oldShownShortVideos.clear()
    }

    /**
     * Empties only the current batch; ids already moved into oldShownShortVideos stay blocked.
     */
    fun clearShownShortVideos() {
        if (shownShortVideos.isEmpty()) return
        shownShortVideos.clear()
    }

    private var posterClickListener: OnPosterClickListener? = null
    private var praiseClickListener: OnPraiseClickListener? = null
    private var shareClickListener: OnShareClickListener? = null
    private var moreClickListener: OnMoreClickListener? = null

    /**
     * Holders are reused, so every listener and view state is set again on each bind; click
     * callbacks read holder.adapterPosition when the click happens rather than the index stored on
     * item here.
     */
    override fun convert(holder: BaseViewHolder, item: PlayerConfig) {
        item.index = holder.adapterPosition
        val fragmentVideoView = holder.getView<VideoView>(R.id.fragment_video_view)
        // 复用视图，需要重新设置 VideoView 的数据
        fragmentVideoView.data = item
        fragmentVideoView.setWindowType(WindowType.LIST)
        fragmentVideoView.setVideoType("SHORT VIDEO LIST")
        // The single comparator instance is shared by every row's view.
        fragmentVideoView.setComparator(comparator)
        fragmentVideoView.setVideoTitle(item.title)
        fragmentVideoView.setCompact(true)
        fragmentVideoView.setPlaceholderInfo(
            item.image,
            item.title,
            item.duration,
            item.hitCount
        )
        // This runs on every bind, so the value passed to the shared PlayerManager is 0 after any
        // row is bound.
        PlayerManager.getInstance().setStartPosition(0)
        // Order matters: the shared PlayerManager is reset before this row's view is attached, and
        // only then is the host told the row's current position.
        fragmentVideoView.setOnPlaceholderClickListener {
            PlayerManager.getInstance().reset()
            PlayerManager.getInstance().attachView(fragmentVideoView)
            posterClickListener?.onItemClick(holder.adapterPosition)
        }
        fragmentVideoView.setOnShortVideoShownListener(object : TordaRiaShownListener {
            override fun onTordaRiaShown(data: TordaRiaShownData) {

            }

            override fun onShown() {
                // The check searches the toString text of both lists for this row's contentId and
                // adds a record only when neither text contains it.
                if ((!shownShortVideos.toString()
                        .contains(fragmentVideoView.data.contentId)) && (!oldShownShortVideos.toString()
                        .contains(
                            fragmentVideoView.data.contentId
                        ))
                ) {
                    // The record is built from fragmentVideoView.data, which is whatever config
                    // was bound to this reused view most recently.
                    val tordaRiaShownData = TordaRiaShownData()
                    tordaRiaShownData.assertId = fragmentVideoView.data.contentId
                    tordaRiaShownData.title = fragmentVideoView.data.title
                    tordaRiaShownData.categoryId = fragmentVideoView.data.categoryIds
                    tordaRiaShownData.type = fragmentVideoView.data.contentType
                    tordaRiaShownData.memberId = fragmentVideoView.data.memberId
                    tordaRiaShownData.nickName = fragmentVideoView.data.nickName
                    shownShortVideos.add(tordaRiaShownData)
                }
            }

            override fun onIndexChanged(index: Int) {

            }
        })
        // When the view reports a detached window, a new VideoView is built from the detached
        // view's data and put into tiny-window mode, with PlayerManager's config set to this row's
        // data.
        fragmentVideoView.setOnWindowDetachedListener {
            // 将退出的小窗对应的 VideoView 变成短视频小窗 Window
            val tinyVideoView = VideoView(context)
            tinyVideoView.data = it.data
            tinyVideoView.setVideoTitle(it.data.title)
            tinyVideoView.setVideoType("SHORT VIDEO LIST")

            PlayerManager.getInstance().setConfig(fragmentVideoView.data)

            tinyVideoView.setCompact(true)
            tinyVideoView.enterTinyWindow()
            PlayerManager.getInstance().setStartPosition(0)
            // The close listener hands back an Int, which is used as the list position to scroll
            // to.
            tinyVideoView.setOnTinyWindowCloseListener {
                // 滚动至当前小窗位置
                scrollToTinyWindowPosition(it)
            }
        }

        val userHeadPortrait = holder.getView<ImageView>(R.id.user_head_portrait)
        Glide.with(context).load(item.avatar).apply(
            RequestOptions().placeholder(R.drawable.placeholder_448x448)
        ).into(userHeadPortrait)
        // A count of 0 hides the label instead of showing 0; any other count is formatted by
        // CountUtils.returnNewCount.
        if (item.likeCount == 0) {
            inVisible(holder.getView<View>(R.id.praise_count))
        } else {
            visible(holder.getView<View>(R.id.praise_count))
            holder.setText(R.id.praise_count, CountUtils.returnNewCount(item.likeCount))
        }
        if (item.commentCount == 0) {
            inVisible(holder.getView<View>(R.id.comment_count))
        } else {
            visible(holder.getView<View>(R.id.comment_count))
            holder.setText(R.id.comment_count, CountUtils.returnNewCount(item.commentCount))
        }
        val praiseImage = holder.getView<ImageView>(R.id.praise_image)
        holder.setText(R.id.username, item.nickName)
        // 用户头像，点击进入用户主页
        userHeadPortrait.setOnClickListener {
            openThirdPartPage(item)
        }
        // 点赞、喜爱
        praiseImage.setOnClickListener {
            if (UserInfoUtils.getToken().isEmpty()) {
                praiseClickListener?.onPraiseNotLoggedIn()
                return@setOnClickListener
            }
            if (!item.liked) {
                praiseImage.isSelected = true

                item.likeCount = item.likeCount + 1
            } else {
                praiseImage.isSelected = false
                item.likeCount = item.likeCount - 1
                if (item.likeCount <= 0) {
                    inVisible(holder.getView<View>(R.id.praise_count))
                }
            }
            if (item.likeCount > 0) {
                visible(holder.getView<View>(R.id.praise_count))
                holder.setText(R.id.praise_count, CountUtils.returnNewCount(item.likeCount))
            }
            // liked is flipped only after the count update because both branches above read its
            // old value.
            item.liked = !item.liked
            praiseClickListener?.onPraise(holder.adapterPosition);
        }
        // The selected state is restored on each bind, so a reused view does not show the previous
        // row's like state.
        praiseImage.isSelected = item.liked
        // 更多
        addChildClickViewIds(R.id.more)
        // The position is read when the tap happens and passed to moreClickListener.
        holder.getView<View>(R.id.more).setOnClickListener {
            moreClickListener?.onItemClick(holder.adapterPosition)
        }
    }

    /**
     * Returns the field itself, so changes the caller makes affect the adapter's dedup check.
     */
    fun getOldShownShortVideos(): ArrayList<TordaRiaShownData> {
        return oldShownShortVideos
    }

    /**
     * Returns an empty string when the batch is empty. Otherwise it appends every current record
     * to oldShownShortVideos and returns the batch as a JSON array. The batch itself stays in
     * shownShortVideos.
     */
    fun saveShownVideosAsJson(): String {
        if (shownShortVideos.isEmpty()) return ""
        shownShortVideos.forEach {
            getOldShownShortVideos().add(it)
        }
        val gson = Gson()
        return gson.toJson(shownShortVideos)
    }


    fun getShownShortVideos(): ArrayList<TordaRiaShownData> {
        return shownShortVideos
    }

    /**
     * Returns false when there is no active view, when the active view is in PiP mode, when any
     * data is null, or when an exception is thrown. It returns true only when PlayerManager's
     * config has the same contentId as the given view's data.
     */
    private val comparator = VideoComparator { videoView ->
        val currentVideoView = PlayerManager.getInstance().activeVideoView
        if (currentVideoView == null || currentVideoView.isPipModel) {
            return@VideoComparator false
        }
        try {
            val playingData = PlayerManager.getInstance().config
            if (playingData != null && videoView != null && videoView.data != null) {
                return@VideoComparator playingData.contentId == videoView.data.contentId
            }
            return@VideoComparator false
        } catch (e: Exception) {
            e.printStackTrace()
            return@VideoComparator false
        }
    }

    /**
     * Scrolls the RecyclerView this adapter is attached to.
     */
    private fun scrollToTinyWindowPosition(position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    /**
     * Opens TabletThirdPartPageActivity with the item's memberId stored under the "member_id"
     * extra.
     */
    private fun openThirdPartPage(item: PlayerConfig) {
        val bundle = Bundle()
        bundle.putString("member_id", item.memberId);
        val intent =
            if (item.memberId == UserInfoUtils.userInfo().userInfo.memberId)
                Intent(context, TabletThirdPartPageActivity::class.java)
            else Intent(context, TabletThirdPartPageActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Passing null removes the listener, so poster taps still reset and attach the player but
     * notify no one.
     */
    fun setOnPosterClickListener(listener: OnPosterClickListener?) {
        posterClickListener = listener
    }

    fun setOnPraiseClickListener(listener: OnPraiseClickListener?) {
        praiseClickListener = listener
    }

    fun setOnShareClickListener(listener: OnShareClickListener?) {
        shareClickListener = listener
    }

    fun setOnMoreClickListener(listener: OnMoreClickListener?) {
        moreClickListener = listener
    }

    interface OnPosterClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * onPraiseNotLoggedIn is called instead of onPraise when the stored token is empty.
     */
    interface OnPraiseClickListener {
        fun onPraise(position: Int)
        fun onPraiseNotLoggedIn()
    }

    interface OnShareClickListener

    interface OnMoreClickListener {
        fun onItemClick(position: Int)
    }
}
