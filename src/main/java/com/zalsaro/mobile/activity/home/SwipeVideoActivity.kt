/*
 * Plays a vertical, one-page-at-a-time feed of short videos handed in through the "videoList" and
 * "currentPosition" extras. A PagerSnapHelper reacts to each snap in three steps: it releases the
 * shared VideoManager player, points it at the new page's VideoView, and asks VodViewModel for
 * play authorization for that item. The adapter's play-position callback sends the same request
 * through onVideoPageSelected. Each result arrives through shortVideo and is played only if it
 * still matches currentPosition. The activity lifecycle pauses, resumes and releases the shared
 * player.
 */
package com.zalsaro.mobile.activity.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import app.ui.binding4.CloseRecyclerBinding as ActivitySwipeVideoBinding
import com.zalsaro.mobile.mobile.weshow.DouYinVideoAdapter
import app.player.manager.VideoData as BaseVideoData
import app.player.manager.VideoManager
import com.zalsaro.mobile.player.player.signlePlayer.VideoView
import com.zalsaro.network.bean.ShortVideoData
import com.zalsaro.network.viewModel.VodViewModel

class SwipeVideoActivity : BaseVMActivity<VodViewModel, ActivitySwipeVideoBinding>() {

    private lateinit var adapter: DouYinVideoAdapter

    /**
     * Index of the page that should be playing. It is updated on every snap and page selection and
     * compared against each auth result so stale results are dropped.
     */
    private var currentPosition:Int = 0
    private var videoDataList: List<BaseVideoData> = ArrayList()

    override fun provideContentViewId(): Int {
        return R.layout.activity_swipe_video
    }

    override fun initVM(): VodViewModel {
        return  ViewModelProvider(this).get(VodViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same list backs the adapter, so indexes into it are adapter positions.
        videoDataList = intent.getSerializableExtra("videoList") as ArrayList<BaseVideoData>
        currentPosition = intent.getIntExtra("currentPosition", 0)

        val layoutManager = LinearLayoutManager(this)

        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                val snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // NO_POSITION means there is no snap target, so it is returned unchanged and the
                // player switch is skipped.
                if (snapPosition == RecyclerView.NO_POSITION) return snapPosition
                currentPosition = snapPosition
                // The player is released from the old page before it is bound to the new page's
                // VideoView.
                VideoManager.getInstance().release()//先释放播放器
                VideoManager.getInstance().setAspectRatio(0)
                val view: View = layoutManager.findViewByPosition(snapPosition)!!
                val videoView: VideoView = view.findViewById(R.id.video_view)
                VideoManager.getInstance().setVideoView(videoView)
                // Authorization is asynchronous; the result comes back through shortVideo and is
                // matched against the snapPosition passed here.
                viewModel.getShortVideoPlayAuth(videoDataList[snapPosition].scheduleId,snapPosition)
                return snapPosition
            }

        }.attachToRecyclerView(dataBinding.recyclerView)

        adapter = DouYinVideoAdapter(R.layout.item_dou_yin_short_video, videoDataList)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = adapter
        // Starts the list at the given item; the callback passed to setPlayPosition requests
        // playback auth for a page through onVideoPageSelected.
        dataBinding.recyclerView.scrollToPosition(currentPosition)
        adapter.setPlayPosition(currentPosition) { position ->
            onVideoPageSelected(position)
        }

        dataBinding.closeButton.setOnClickListener {
           onCloseClick(it)
        }
    }

    override fun startObserve() {
        viewModel.shortVideo.observe(this){
            playShortVideo(it)
        }
    }

    /**
     * VideoManager is a shared singleton, so this activity pauses, resumes and finally releases it
     * in step with its own lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        VideoManager.getInstance().pause()
    }

    override fun onResume() {
        super.onResume()
        VideoManager.getInstance().play()
    }

    /**
     * 点击关闭按钮
     */
    fun onCloseClick(view: View) {
        finish()
        VideoManager.getInstance().release()
    }

    private fun onVideoPageSelected(position:Int) {
        currentPosition = position
        val scheduleId = videoDataList[position].scheduleId
        viewModel.getShortVideoPlayAuth(scheduleId,position)
    }

    /**
     * 获取短视频 鉴权拿到VideoData 设置播放器，开始播放
     */
    private fun playShortVideo(shortVideoData: ShortVideoData) {
        // Drops responses for pages the user already left. For example, if auth for position 3
        // returns after a swipe set currentPosition to 4, it is ignored.
        if (shortVideoData.position != currentPosition) return
        val videoData = videoDataList[shortVideoData.position]

        videoData.drmLicenseUrl = ""
        videoData.encryptionType = ""
        videoData.aesCookie = ""

        videoData.url = shortVideoData.playUrl
        // The data goes both to VideoManager and to the VideoView it currently holds, which is the
        // one last bound by the snap helper. Only then is the player initialized and its window
        // resumed.
        VideoManager.getInstance().setVideoData(videoData)
        val videoView = VideoManager.getInstance().videoView
        videoView.data = videoData
        videoView.initPlayer()
        videoView.resumePlayerWindow()
    }
}
