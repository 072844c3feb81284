/*
 * Full-screen player for clips, started by Launcher either online from an asset id or offline from
 * a stored DownloadVideoInfo. Online, onCreate asks VodViewModel for play authorization. The
 * playAuth LiveData passes it to onPlayAuthLoaded, which picks a default URL, takes encryption
 * settings through selectPlayUrl and starts PlayerView. Offline, playOffline reads the tracks from
 * stored JSON, uses the download record's URL and keys, and seeks to the saved position. onPause
 * writes the position back through LitePal. Both paths close the activity when playback ends.
 */
package com.zalsaro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.player.listener.PlayUrlHelper
import app.player.listener.StatusBarHelper
import app.databinding.ClipsBinding
import app.player.model.PlayerSettingData
import app.player.model.url.PlayUrl
import app.player.model.url.TrackItem
import com.google.gson.Gson
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.player.PlayerView
import org.litepal.LitePal

class TabletClipsActivity : BaseVMActivity<VodViewModel, ClipsBinding>() {
    private var assetId = ""
    private var playEncryptionType = ""
    private var drmLicenseUrl: String? = null
    private var encryptionType: String? = null
    private var aesCookie: String? = null
    /**
     * Assigned only in onPlayAuthLoaded; reading it before play auth arrives throws.
     */
    private lateinit var playUrlList: ArrayList<PlayUrl>
    /**
     * Non-null only for offline playback; onPause uses it to decide whether to save progress.
     */
    private var downloadInfo: DownloadVideoInfo? = null
    override fun provideContentViewId() = R.layout.tablet_activity_clips

    /**
     * Both launchers put their extra under the key that onCreate reads: "assetId" or
     * "offline_download".
     */
    companion object Launcher {
        fun startByAssetId(context: Context, assetId: String) {
            val bundle = Bundle()
            bundle.putString("assetId", assetId)

            val intent = Intent(context, TabletClipsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun startOffline(context: Context, downloadVideoInfo: DownloadVideoInfo) {
            val bundle = Bundle()
            bundle.putParcelable("offline_download", downloadVideoInfo)

            val intent = Intent(context, TabletClipsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun onPlayAuthLoaded(data: PlayAuthData) {
        playUrlList = PlayUrlHelper.toUrlItems(data.playUrlList)
        val selectedUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
        // Must run before setPlayInfo, because it fills aesCookie, encryptionType and
        // drmLicenseUrl.
        selectPlayUrl(playUrlList, selectedUrl)

        findViewById<PlayerView>(R.id.player_view).setPlayInfo(
            drmLicenseUrl,
            encryptionType,
            aesCookie
        )
        findViewById<PlayerView>(R.id.player_view).setOnVodPlayEndListener { this.onPlayEnded() }

        // Playback starts only for a non-null, non-empty URL; otherwise the player is set up but
        // stays idle.
        if (selectedUrl != null && selectedUrl.url.isNotEmpty()) {
            findViewById<PlayerView>(R.id.player_view).setPlayUrl(selectedUrl.url)
            findViewById<PlayerView>(R.id.player_view).resumePlay()
        }
    }

    private fun onPlayEnded() {
        finish()
    }

    private fun onOfflinePlayEnded() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering PlayerView as a lifecycle observer lets it follow the activity's lifecycle
        // events.
        lifecycle.addObserver(findViewById<PlayerView>(R.id.player_view))
        findViewById<PlayerView>(R.id.player_view).initPlayer()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The two extras are checked separately, so each one that is present starts its own setup.
        val assetId = intent.getStringExtra("assetId")
        if (assetId != null) {
            findViewById<PlayerView>(R.id.player_view).setVideoType("CLIPS")
            viewModel.getPlayAuth(assetId)
        }

        val downloadExtra = intent.getParcelableExtra<DownloadVideoInfo?>("offline_download")
        if (downloadExtra != null) {
            downloadInfo = downloadExtra

            findViewById<PlayerView>(R.id.player_view).setVideoType("CACHE")
            playOffline(downloadExtra)
        }

        val statusBarHelper = StatusBarHelper(this)
        statusBarHelper.setImmersive()
    }

    override fun initVM() =
        ViewModelProvider(this).get(VodViewModel::class.java)

    override fun startObserve() {
        viewModel.playAuth.observe(this, Observer {
            onPlayAuthLoaded(it)
        })
    }

    // Takes the encryption settings from the entry matching the selected url
    private fun selectPlayUrl(playUrlList: ArrayList<PlayUrl>, selectedUrl: PlayUrl?) {
        // Stops at the first entry with a null URL, or at once if nothing is selected. Example:
        // with entries a and b and b selected, a fails the case-insensitive match, b matches, and
        // b's encryptKey becomes the cookie.
        for (urlItem in playUrlList) {
            val url = urlItem.url
            if (url == null) {
                break
            }
            if (selectedUrl == null) {
                break
            }

            if (url.equals(selectedUrl.url, true)) {
                aesCookie = urlItem.encryptKey
                encryptionType = "ase128"
                break
            }
        }

        // A non-empty playEncryptionType replaces the type chosen in the loop; "drm" in any letter
        // case also sets the license URL from assetId.
        if (playEncryptionType.isNotEmpty()) {
            if (playEncryptionType.equals("drm", true)) {
                drmLicenseUrl = assetId
            }
            encryptionType = playEncryptionType
        }
    }

    override fun onPause() {
        // Remember the offline playback position
        downloadInfo?.let {
            // The row is found by asset id, and updateAll writes the progress to every row with
            // that id.
            val info = LitePal.where("assetid=?", it.assetId).findFirst(
                DownloadVideoInfo::class.java
            )
            info.playProgress = findViewById<PlayerView>(R.id.player_view).playProgress
            info.updateAll("assetid=?", info.assetId)
        }

        super.onPause()
    }

    private fun initSettingDialog(downloadInfo: DownloadVideoInfo) {
        Log.e(TAG, "initSettingDialog: " + downloadInfo.tracks)
        val typeToken = PlayTracksTypeToken()
        // The type token makes Gson build TrackItem elements rather than generic maps.
        val trackItems = Gson().fromJson<List<TrackItem>>(downloadInfo.tracks, typeToken.type)


        val settingData = PlayerSettingData(this)
        settingData.tracks = trackItems

        findViewById<PlayerView>(R.id.player_view).setupPlayerData(settingData, 0)
    }

    private fun playOffline(downloadInfo: DownloadVideoInfo) {
        initSettingDialog(downloadInfo)

        // Read from the database rather than from the intent extra, so the seek uses the progress
        // last saved by onPause.
        val info = LitePal.where("assetid=?", downloadInfo.assetId).findFirst(
            DownloadVideoInfo::class.java
        )

        findViewById<PlayerView>(R.id.player_view).setPlayInfo(
            downloadInfo.drmLicenseUrl,
            downloadInfo.encryptionType,
            downloadInfo.aesCookie
        )
        findViewById<PlayerView>(R.id.player_view).setPlayUrlWithFlag(downloadInfo.playUrl, true)

        // Stored progress is in milliseconds, the player seeks in seconds
        findViewById<PlayerView>(R.id.player_view).seekToSecond(info.playProgress / 1000)
        // The end listener is set after the URL and seek, so finishing offline playback closes the
        // activity.
        findViewById<PlayerView>(R.id.player_view).setOnVodPlayEndListener { this.onOfflinePlayEnded() }
    }
}
