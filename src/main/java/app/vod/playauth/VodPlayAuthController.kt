/*
 * Turns a play-authorization result for a VOD title into player and play-button state, and runs
 * ads around that playback. Setup order matters: setPlayerView must come before setPlayerAdView,
 * because setPlayerAdView calls bind, which wires both views and the ad observers. setPlayAuth
 * must also run before updatePlayButton. On a successful result, updatePlayButton calls
 * startPlayback, which converts the urls, picks the default one, resolves DRM settings and then
 * either plays at once or requests a VastAd. Ad LiveData results lead to playAd and reportAdEvent,
 * which resume, seek or end the main player depending on the ad type.
 */
package app.vod.playauth

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.player.model.detail.DetailInfo
import app.player.listener.PlayReporter
import app.player.listener.PlayUrlHelper
import app.player.model.PlayerData
import app.player.model.PlayerSettingData
import app.player.model.url.PlayUrl
import app.player.model.url.TrackItem
import com.zalsaro.adPlayer.PlayerAdView
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.drawableLeft
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.activity.me.PurchaseActivity
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.player.PlayerView

/**
 * The activity is the lifecycle owner for the ad observers and the host for login, purchase and
 * orientation changes; the viewModel parameter is not kept.
 */
class VodPlayAuthController(
    private val activity: FragmentActivity,
    viewModel: VodViewModel,
) {
    private lateinit var playerView: PlayerView
    private var contentInfo: DetailInfo? = null

    private lateinit var playerAdView: PlayerAdView
    /**
     * Public so callers can share the LiveData that bindAdObserver observes.
     */
    val adViewModel = AdViewModel()
    private lateinit var playUrlList: ArrayList<PlayUrl>

    private lateinit var playAuthData: PlayAuthData

    private var endAdCallback: (() -> Unit)? = null

    private var playBtn: View? = null

    private var playBtnText: TextView? = null

    private var curPlayUrl: PlayUrl? = null

    private var drmLicenseUrl: String? = null
    private var drmCryptoType: String? = null
    private var playUrlExtra: String? = null
    /**
     * Index of the selected url in playUrlList. It is written only by resolveDrmConfig on a match
     * and keeps its earlier value otherwise.
     */
    private var curUrlIndex = 0
    private var drmAuthUrl: String? = ""
    private var contentId = ""
    private var drmCode: String? = ""

    /**
     * Stores the auth result and copies its DRM url and code. resolveDrmConfig reads those copies
     * later, so calling this again changes the DRM outcome of the next playback.
     */
    fun setPlayAuth(contentId: String, playAuthData: PlayAuthData, contentInfo: DetailInfo) {
        this.contentId = contentId
        this.contentInfo = contentInfo
        this.playAuthData = playAuthData
        this.drmAuthUrl = playAuthData.drmAuthUrl
        this.drmCode = playAuthData.drmCode
    }

    fun setPlayButton(btn: View?, textView: TextView?) {
        this.playBtnText = textView
        this.playBtn = btn
    }

    fun setPlayerView(playerView: PlayerView) {
        this.playerView = playerView
    }

    fun setPlayerAdView(playerAdView: PlayerAdView) {
        this.playerAdView = playerAdView
        bind()
    }

    fun setEndAdCallback(endAdCallback: () -> Unit) {
        this.endAdCallback = endAdCallback
    }

    /**
     * The result comes back to the activity with request code 1. The content id is read from
     * contentInfo, so it is null if setPlayAuth has not run.
     */
    private fun clickPurchase(v: View) {
        val intent = Intent(activity, PurchaseActivity::class.java)
        intent.putExtra("contentId", contentInfo?.contentId)
        intent.putExtra("type", "vod")
        activity.startActivityForResult(intent, 1)
    }

    private fun clickLogin(v: View) {
        LoginActivity.start(activity)
    }

    private fun clickAreaLimit(v: View) {

    }

    private fun clickPlayError(v: View) {

    }

    /**
     * Resets the button icon and background on each call, then picks the button text and click
     * handler from resultCode. On code 0 it reports the play and starts playback. Only when
     * startPlayback returns false, meaning a url was handed to the player, is a VodPause ad
     * requested.
     */
    fun updatePlayButton() {
        // Reading these fails fast when the player or the auth data have not been set
        playerView
        playAuthData
        playBtnText?.drawableLeft(R.drawable.video_play_black)
        playBtn?.setBackgroundResource(R.drawable.video_play_button_oval_bg)

        when (playAuthData.resultCode) {
            0 -> {
                reportPlay(contentId, playAuthData.playCode)
                if (startPlayback()) {
                    return
                }

                adViewModel.requestAd("VodPause")

            }
            1009 -> {
                playBtnText?.text = activity.getString(R.string.vod_detail_v2_login)
                playBtn?.setOnClickListener(this::clickLogin)
            }

            // Besides the purchase text, this branch hides the ad view and switches the button to
            // the gold icon and the after-purchase background.
            2000 -> {
                playerAdView.visibility = View.GONE
                playBtnText?.text = activity.getString(R.string.vod_detail_v2_purchase)
                playBtnText?.drawableLeft(R.drawable.video_play_glod)
                playBtn?.setBackgroundResource(R.drawable.video_play_after_purchase)
                playBtn?.setOnClickListener(this::clickPurchase)
            }
            1051 -> {
                playBtnText?.text = activity.getString(R.string.vod_detail_v2_area_Limit)
                playBtn?.setOnClickListener(this::clickAreaLimit)
            }
            else -> {
                playBtnText?.text = activity.getString(R.string.vod_detail_v2_play_Error)
                playBtn?.setOnClickListener(this::clickPlayError)
            }
        }
    }

    /**
     * The three observers are tied to the activity lifecycle. A success plays the ad in
     * playerAdView. A failure hides the ad view and restores the main player according to the
     * requested ad type, so a failed start ad still seeks to startPosition and goes landscape.
     */
    private fun bindAdObserver() {
        adViewModel.adSuccessData.observe(activity) {
            LogUtil.e(TAG, "ad success: ${it.adsense}")
            playAd(it)

        }
        adViewModel.adFailData.observe(activity) { adResult ->
            // Fail
            LogUtil.e(TAG, "ad fail: ${adResult.adType}")
            playerAdView.stopPlay()
            playerAdView.visibility = View.GONE
            playerView.visibility = View.VISIBLE
            when (adResult.adType) {
                "VodStart", "VastAd" -> {
                    playerView.resumePlay()
                    playerView.seekToSecond(contentInfo!!.startPosition)
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                "VodMid" -> {
                    playerView.resumePlay()
                }

                "VodEnd" -> {
                    playerView.stopPlay()
                    playerView.controlView.showWatchRestoreState()
                }

                else -> {

                }
            }
        }
        // Shows only the first material; an empty materials list throws here.
        adViewModel.pauseAdData.observe(activity) { adInfo ->
            playerView.showAd(adInfo.adsense, adInfo.materials[0].url, adInfo.materials[0].linkUrl)

        }

    }

    /**
     * Either null argument skips reporting. The id sent to the reporter comes from contentInfo,
     * not from the contentId argument.
     */
    private fun reportPlay(contentId: String?, playAuthCode: String?) {
        if (contentId == null || playAuthCode == null) {
            return
        }
        PlayReporter.getInstance().setIds(contentInfo?.contentId, "vod", playAuthCode)
        PlayReporter.getInstance().resendReport()
    }

    /**
     * Copies title, description and poster from contentInfo into a fresh PlayerData; a null
     * playUrl throws at the url line.
     */
    fun setVideoInfo(playUrl: PlayUrl?) {
        val data = PlayerData()
        data.title = contentInfo?.contentInfo?.name
        data.subtitle = contentInfo?.contentInfo?.description
        data.url = playUrl!!.url
        data.cover = contentInfo?.contentInfo?.poster
        playerView.setPlayerData(data)
    }

    /**
     * Besides building the settings, this sets the playUrlList field as a side effect. Captions
     * map languageCode to trackName and url to trackUrl. Audio tracks map trackSn to trackId and
     * description to trackLanguage.
     */
    private fun getPlayerData(
        playUrls: List<PlayAuthData.PlayUrl>?,
        contentInfoVO: DetailInfo
    ): PlayerSettingData {
        val playerSettingData = PlayerSettingData(activity)
        playUrlList = PlayUrlHelper.toUrlItems(playUrls)
        if (contentInfoVO.contentType == "TVSERIES" || contentInfoVO.contentType == "VARIETY") {
            // Series and variety content take captions and tracks from the episode at
            // episodeIndex; an index out of range throws here.
            val episode = contentInfoVO.contentInfo.episodes[contentInfoVO.episodeIndex]
            val captions = mutableListOf<TrackItem>()
            val tracks = mutableListOf<TrackItem>()
            for (item in episode.captions) {
                val track = TrackItem()
                track.trackName = item.languageCode
                track.trackUrl = item.url
                captions.add(track)
            }
            for (item in episode.tracks) {
                val track = TrackItem()
                track.trackId = item.trackSn
                track.trackLanguage = item.description
                tracks.add(track)
            }
            playerSettingData.captions = captions
            playerSettingData.tracks = tracks

        } else {
            val captions = mutableListOf<TrackItem>()
            val tracks = mutableListOf<TrackItem>()
            for (item in contentInfoVO.contentInfo.captions) {
                val track = TrackItem()
                track.trackName = item.languageCode
                track.trackUrl = item.url
                captions.add(track)
            }
            for (item in contentInfoVO.contentInfo.tracks) {
                val track = TrackItem()
                track.trackId = item.trackSn
                track.trackLanguage = item.description
                tracks.add(track)
            }
            playerSettingData.captions = captions
            playerSettingData.tracks = tracks

        }
        playerSettingData.playUrlList = this.playUrlList

        return playerSettingData
    }

    /**
     * Returns true when nothing was handed to the player, meaning no contentInfo or no default
     * url, and false once a url is set. When isAds is true, the url is set but seeking and the
     * landscape switch wait for the VastAd result in reportAdEvent or the ad-failure observer.
     */
    private fun startPlayback(): Boolean {
        if (contentInfo == null) {
            return true
        }

        val playAuth = playAuthData
        val playUrls = playAuth.playUrlList
        val playListData = getPlayerData(playUrls, contentInfo!!)
        playUrlList = PlayUrlHelper.toUrlItems(playUrls)
        playListData.playUrlList = playUrlList
        // curUrlIndex is resolved for the default url before the player data is set up.
        val firstPlayUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
        curPlayUrl = firstPlayUrl
        resolveDrmConfig(playUrlList, curPlayUrl)
        playerView.setupPlayerData(playListData, curUrlIndex)

        // The player data is already set up at this point, so a missing url leaves the player
        // configured but without a source.
        if (curPlayUrl == null || curPlayUrl!!.url == null) {
            playerAdView.stopPlay()
            return true
        }
        playerView.setPlayInfo(
            drmLicenseUrl, drmCryptoType,
            playUrlExtra
        )

        setVideoInfo(curPlayUrl)

        if (contentInfo!!.isAds) {
            playerView.setPlayUrl(curPlayUrl!!.url!!)
            adViewModel.requestAd("VastAd")
            playerAdView.stopPlay()
        } else {
            playerView.setPlayUrl(curPlayUrl!!.url!!)
            playerAdView.stopPlay()
            playerView.seekToSecond(contentInfo!!.startPosition)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        return false
    }

    /**
     * Set to true only after onPlayAuthResult resumes playback with a new url.
     */
    var adPlayed = false
    /**
     * Handles a later auth result for trial playback. The user's VOD duration is multiplied by
     * 1000 before reaching the player, so 300 becomes 300000. A duration of zero or less, or any
     * non-zero result code, shows the preview-stop state instead.
     */
    fun onPlayAuthResult(result: PlayAuthData) {
        if (result.resultCode == 0) {
            // Success
            playerAdView.stopPlay()
            val duration = UserInfoUtils.getVodDuration()
            if (duration <= 0) {
                playerView.showPreviewStop()
                return
            }
            val info = contentInfo ?: return
            playerView.setTrialParams(info.contentType, true, duration * 1000)

            // An empty url list keeps the trial parameters but leaves the current source and DRM
            // settings unchanged.
            if (result.playUrlList.isNullOrEmpty()) {
                return
            }

            playUrlList = PlayUrlHelper.toUrlItems(result.playUrlList)
            curPlayUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
            resolveDrmConfig(playUrlList, curPlayUrl)

            playerView.setPlayInfo(
                drmLicenseUrl, drmCryptoType,
                playUrlExtra
            )

            if (curPlayUrl?.url.isNullOrEmpty()) {
                return
            }
            playerView.setPlayUrl(curPlayUrl?.url)
            playerView.continuePlay()

            adPlayed = true

            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        } else {
            // Fail
            playerAdView.stopPlay()
            playerView.showPreviewStop()
        }
    }

    /**
     * Plays only the first material, with its duration scaled by 1000. The player's callback
     * passes a progress value to reportAdEvent, which may be called more than once.
     */
    private fun playAd(data: AdInfo) {
        val adInfo = data.materials[0]
        playerAdView.setup(activity, true)
        playerAdView.playAd(
            adInfo.url, adInfo.duration * 1000L,
            adInfo.isAllowJump, adInfo.allowSecondsJump
        ) {
            reportAdEvent(data, adInfo, it)
        }
    }

    /**
     * Every call ends with reportAdEvent sending adId, materialId, contentId, the percent as text,
     * and the title (or an empty string). For VodEnd, the restore state is shown only when an end
     * callback was registered. For VastAd, the ad url goes to the player as a VAST url, the
     * current url is set again and the ad view is hidden.
     */
    private fun reportAdEvent(dataInfo: AdInfo, adInfo: AdInfo.Material, percent: Long) {
        playerView.visibility = View.VISIBLE
        when (dataInfo.adsense) {
            "VodStart" -> {
                playerView.resumePlay()
                playerView.seekToSecond(contentInfo!!.startPosition)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            "VodMid" -> {
                playerView.resumePlay()
            }

            "VodEnd" -> {
                endAdCallback?.let {
                    it()
                    playerView.controlView.showWatchRestoreState()
                }
            }

            "VastAd" -> {
                LogUtil.e(">>>", adInfo.toString())
                playerView.setVastUrl(adInfo.url)
                playerView.setPlayUrl(curPlayUrl?.url)
                playerView.visibility = View.VISIBLE
                playerView.seekToSecond(contentInfo!!.startPosition)
                playerAdView.visibility = View.GONE
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        adViewModel.reportAdPlay(
            "${dataInfo.adId}", adInfo.materialId,
            contentId, "$percent", contentInfo?.controlTitleName ?: ""
        )
    }

    // Remembers the index and extra of the selected url, then applies the DRM settings
    private fun resolveDrmConfig(
        playUrlList: ArrayList<PlayUrl>,
        curPlayUrl: PlayUrl?,
    ) {
        // The scan stops at the first entry with a null url, or at once when curPlayUrl is null.
        // Urls are compared ignoring case, and the first match stores its encryptKey, a fixed
        // crypto type and its index.
        val lastIndex = playUrlList.size - 1
        if (lastIndex >= 0) {
            for (i in playUrlList.indices) {
                val item = playUrlList[i]
                if (item.url != null && curPlayUrl != null) {
                    if (item.url.equals(curPlayUrl.url, ignoreCase = true)) {
                        playUrlExtra = item.encryptKey
                        drmCryptoType = "ase128"
                        curUrlIndex = i
                        break
                    }
                } else {
                    break
                }
                if (i + 1 > lastIndex) {
                    break
                }
            }
        }
        // A non-empty drmCode overrides the crypto type set above; the license url is cleared
        // first and taken from drmAuthUrl only when the code equals "drm", ignoring case.
        drmLicenseUrl = null
        // With drmCode "DRM", drmLicenseUrl becomes drmAuthUrl and drmCryptoType becomes "DRM".
        // With drmCode "xyz", the license url stays null and the crypto type becomes "xyz". With
        // an empty code, the type keeps whatever the url match or an earlier call left.
        if (!drmCode.isNullOrEmpty()) {
            if (drmCode.equals("drm", ignoreCase = true)) {
                drmLicenseUrl = drmAuthUrl
            }
            drmCryptoType = drmCode
        }
    }

    // Fullscreen
    private fun changePlayerFullscreen(iScreenType: Int) {
        playerView.setOrientationMode(iScreenType)
    }

    private fun changeAdFullscreen(iScreenType: Int) {
        playerAdView.setTabletFull(iScreenType)
    }

    /**
     * Cross-wires the two views, so a tablet fullscreen change on one sets the orientation mode of
     * the other. Both views must already be set.
     */
    private fun bind() {
        playerAdView.setOnTabletFullChange {
            changePlayerFullscreen(it)
        }
        playerView.setOnTabletFullChange {
            changeAdFullscreen(it)
        }

        bindAdObserver()
    }

    companion object {
        private const val TAG = "VodPlayAuthController"
    }
}
