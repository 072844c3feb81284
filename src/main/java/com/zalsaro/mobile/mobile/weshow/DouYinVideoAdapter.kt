package com.zalsaro.mobile.mobile.weshow

import app.player.manager.VideoData
import app.player.manager.VideoManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R
import com.zalsaro.mobile.player.player.signlePlayer.VideoView

/**
 * The full-screen pages of the swipe player, one VideoView each. The page given to
 * setPlayPosition takes the shared player when it is first bound, and the callback then asks for
 * its stream; later pages take it over as the list snaps to them.
 */
class DouYinVideoAdapter(layoutResId: Int, data: List<VideoData>) :
    BaseQuickAdapter<VideoData, BaseViewHolder>(layoutResId, data.toMutableList()) {

    private var playPosition = -1
    private var onPlay: ((Int) -> Unit)? = null

    fun setPlayPosition(position: Int, onPlay: (Int) -> Unit) {
        playPosition = position
        this.onPlay = onPlay
    }

    override fun convert(holder: BaseViewHolder, item: VideoData) {
        val position = holder.bindingAdapterPosition
        if (position == playPosition) {
            playPosition = -1
            val videoView = holder.getView<VideoView>(R.id.video_view)
            VideoManager.getInstance().release()
            VideoManager.getInstance().setAspectRatio(0)
            VideoManager.getInstance().setVideoView(videoView)
            onPlay?.invoke(position)
        }
    }
}
