/*
 * Sets up the player view, then picks the source from the intent. An offline download plays
 * straight from the URLs and keys it carries. Otherwise the asset id starts a play-authorisation
 * request, and its LiveData result starts playback. Both paths end in play, which configures the
 * shared PlayerManager singleton before the view starts. For offline playback, the database row
 * found by asset id gives the resume position and receives the current position on pause. The
 * player is released on destroy.
 */
package com.zalsaro.mobile.activity.home

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.player.listener.PlayUrlHelper
import app.player.listener.StatusBarHelper
import app.tordaria.shown.PlayerConfig
import app.tordaria.shown.PlayerManager
import app.ui.binding4.VideoPlayerBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.VodViewModel
import org.litepal.LitePal

/**
 * Plays one clip full screen: a trailer or titbit online (extra "assetId", through its play
 * authorisation), or a finished download offline (extra "offline_video_info"), from where it was
 * left. The offline position is stored back on pause. The screen closes when the clip ends.
 */
class ClipsVodActivity : BaseVMActivity<VodViewModel, VideoPlayerBinding>() {

    /**
     * This is set only for offline playback, so onPause saves progress only then.
     */
    private var downloadInfo: DownloadVideoInfo? = null

    override fun provideContentViewId(): Int = R.layout.activity_clips_vod

    override fun initVM(): VodViewModel = ViewModelProvider(this)[VodViewModel::class.java]

    override fun startObserve() {
        viewModel.playAuth.observe(this) { onPlayAuthLoaded(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarHelper(this).setImmersive()
        lifecycle.addObserver(dataBinding.videoView)
        dataBinding.videoView.setOnVodPlayEndListener { finish() }

        // When both extras are present, the offline one wins.
        val offline = intent.getParcelableExtra<DownloadVideoInfo>("offline_video_info")
        if (offline != null) {
            downloadInfo = offline
            dataBinding.videoView.setVideoType("CACHE")
            dataBinding.videoView.setVideoTitle(if (offline.episodeName.isNullOrEmpty()) offline.videoName else offline.episodeName)
            // Re-reads the row because its progress can be newer than the copy parcelled into the
            // intent. The intent's value is used only when no row matches.
            val stored = LitePal.where("assetid=?", offline.assetId).findFirst(DownloadVideoInfo::class.java)
            val config = PlayerConfig()
            config.url = offline.playUrl
            config.drmAuthUrl = offline.drmLicenseUrl
            config.codec = offline.encryptionType
            config.keyUrl = offline.aesCookie
            config.isOffline = true
            play(config, stored?.playProgress ?: offline.playProgress)
        } else {
            // With neither extra, nothing is played.
            intent.getStringExtra("assetId")?.let {
                dataBinding.videoView.setVideoType("CLIPS")
                viewModel.getPlayAuth(it)
            }
        }
    }

    private fun onPlayAuthLoaded(data: PlayAuthData) {
        // A non-zero result code stops here. The screen stays open with no source.
        if (data.resultCode != 0) return
        val urls = PlayUrlHelper.toUrlItems(data.playUrlList)
        // Prefers the helper's default URL, then the first one, and gives up on an empty list.
        val selected = PlayUrlHelper.selectDefaultUrl(urls) ?: urls.firstOrNull() ?: return
        val config = PlayerConfig()
        config.url = selected.url
        config.codec = selected.codec
        config.keyUrl = selected.encryptKey
        play(config, 0L)
    }

    private fun play(config: PlayerConfig, startMs: Long) {
        // Config, start position and autoplay are set on the singleton before the view is set up
        // and resumed.
        PlayerManager.getInstance().setConfig(config)
        PlayerManager.getInstance().setStartPosition(startMs)
        PlayerManager.getInstance().setAutoPlay(true)
        dataBinding.videoView.setupPlaybackDefault()
        dataBinding.videoView.resumeFromPause()
    }

    override fun onPause() {
        downloadInfo?.let {
            // Re-reads the row so only playProgress changes. updateAll writes it to every row with
            // this asset id.
            val stored = LitePal.where("assetid=?", it.assetId).findFirst(DownloadVideoInfo::class.java)
            if (stored != null) {
                stored.playProgress = PlayerManager.getInstance().currentPosition
                stored.updateAll("assetid=?", stored.assetId)
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the singleton's player before the activity goes away.
        PlayerManager.getInstance().release()
        super.onDestroy()
    }
}
