/*
 * Drives on-demand playback from a play-authorization response. It builds player settings from the
 * response's URLs and the content detail, picks a default URL, applies encryption or DRM values
 * and starts the player, with ad requests in between. setPlayInfo and setPlayerView must run
 * before setPlayerAdView, because that call uses playerView and registers the listeners and ad
 * observers. handleResultCode then branches on the result code, and ad outcomes come back as
 * LiveData that feeds showAd or the fallback logic. curPlayUrl, curPlayUrlIndex and the encryption
 * fields are written by applyDrmParams and read when the player is configured.
 */
package app.player.live

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.player.model.detail.DetailInfo
import app.player.listener.PlayReporter
import app.player.listener.PlayUrlHelper
import app.player.model.PlayerData
import app.player.model.PlayerSettingData
import app.player.model.url.PlayUrl
import app.player.model.url.TrackItem
import app.player.error.PlayError
import com.zalsaro.adPlayer.PlayerAdView
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.player.PlayerView

/**
 * The lateinit fields throw if they are read before setPlayInfo, setPlayerView or setPlayerAdView
 * has assigned them.
 */
class VodPlayAuthController(private val activity: FragmentActivity, val viewModel: VodViewModel) {
    private lateinit var playerAdView: PlayerAdView
    private lateinit var playerView: PlayerView
    private lateinit var playAuthData: PlayAuthData
    private lateinit var playUrlList: ArrayList<PlayUrl>
    private var endAdCallback: (() -> Unit)? = null
    private var detailInfoData: DetailInfo? = null
    /**
     * Only onPlayAuthResult sets this, to true, and only once a preview URL has been handed to the
     * player.
     */
    var adShowing = false
    private var curPlayUrl: PlayUrl? = null
    private var drmUrl: String? = null
    private var encryptType: String? = null
    private var encryptKey: String? = null
    /**
     * Index in playUrlList of the URL that matched curPlayUrl; if applyDrmParams finds no match,
     * it keeps its previous value, starting at 0.
     */
    private var curPlayUrlIndex = 0
    private var drmAuthUrl = ""
    private var contentId = ""
    private var drmCode = ""
    val adViewModel = AdViewModel()
    /**
     * onPlayAuthResult calls this again with the preview result, so drmAuthUrl and drmCode follow
     * the newest response before applyDrmParams reads them.
     */
    fun setPlayInfo(
        contentId: String,
        playAuthData: PlayAuthData,
        contentInfo: DetailInfo
    ) {
        this.contentId = contentId
        detailInfoData = contentInfo
        this.playAuthData = playAuthData
        drmAuthUrl = playAuthData.drmAuthUrl
        drmCode = playAuthData.drmCode
    }

    fun setPlayerView(playerView: PlayerView) {
        this.playerView = playerView
    }

    /**
     * playerView must already be set, or the lateinit access throws; each call registers the
     * listeners and LiveData observers again.
     */
    fun setPlayerAdView(playerAdView: PlayerAdView) {
        this.playerAdView = playerAdView
        playerView.setAdView(playerAdView)
        bindPlayerListeners()
    }

    fun setEndAdCallback(endAdCallback: () -> Unit) {
        this.endAdCallback = endAdCallback
    }

    /**
     * Title, subtitle and cover come from contentInfo; with no detail stored, these fields stay
     * null but the data is still pushed to the player.
     */
    fun updateMediaInfo(playUrl: PlayUrl?) {
        val data = detailInfoData
        val playerData = PlayerData()
        val content = data?.contentInfo
        playerData.title = content?.name
        playerData.subtitle = content?.description
        playerData.setUrl(playUrl?.url)
        playerData.cover = content?.poster
        playerView.setPlayerData(playerData)
    }

    /**
     * Besides building the settings, this replaces playUrlList, which startPlayback reads right
     * after the call.
     */
    private fun buildPlayerConfig(
        playUrls: List<PlayAuthData.PlayUrl>?,
        detail: DetailInfo
    ): PlayerSettingData {
        val playerConfig = PlayerSettingData(activity)
        playUrlList = PlayUrlHelper.toUrlItems(playUrls)
        // Series and variety use the captions and tracks of the episode at episodeIndex, and
        // indexing throws if that index is out of range; every other type uses the ones on
        // contentInfo.
        if (detail.contentType == "TVSERIES" || detail.contentType == "VARIETY") {
            val episode = detail.contentInfo.episodes[detail.episodeIndex]
            val captionList = arrayListOf<TrackItem>()
            val trackList = arrayListOf<TrackItem>()
            episode.captions.forEach {
                val bean = TrackItem()
                bean.trackName = it.languageCode
                bean.trackUrl = it.url
                captionList.add(bean)
            }
            episode.tracks.forEach {
                val bean = TrackItem()
                bean.trackId = it.trackSn
                bean.trackLanguage = it.description

                trackList.add(bean)
            }
            playerConfig.captions = captionList
            playerConfig.tracks = trackList
        } else {
            val captionList = arrayListOf<TrackItem>()
            val trackList = arrayListOf<TrackItem>()
            detail.contentInfo.captions.forEach {
                val bean = TrackItem()
                bean.trackName = it.languageCode
                bean.trackUrl = it.url
                captionList.add(bean)
            }
            detail.contentInfo.tracks.forEach {
                val bean = TrackItem()
                bean.trackId = it.trackSn
                bean.trackLanguage = it.description

                trackList.add(bean)
            }
            playerConfig.captions = captionList
            playerConfig.tracks = trackList
        }
        playerConfig.playUrlList = playUrlList
        return playerConfig
    }

    /**
     * Returns true when there is nothing to play, false once playback has been started.
     */
    fun startPlayback(): Boolean {
        // Returns true and starts nothing when no detail has been stored.
        val detail = detailInfoData ?: return true
        val config = buildPlayerConfig(playAuthData.playUrlList, detail)
        // The default URL must be chosen before applyDrmParams, which sets curPlayUrlIndex for
        // setupPlayerData on the next line.
        curPlayUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
        applyDrmParams(playUrlList, curPlayUrl)
        // curPlayUrlIndex now holds the index of the newly selected default URL.
        playerView.setupPlayerData(config, curPlayUrlIndex)
        // Without a URL, the player has already been configured but the ad view is hidden and true
        // is returned.
        val url = curPlayUrl?.url ?: run {
            playerAdView.visibility = View.GONE
            playerAdView.stopPlay()
            return true
        }
        playerView.setPlayInfo(drmUrl, encryptType, encryptKey)
        updateMediaInfo(curPlayUrl)
        // With ads, no seek happens here; the seek to startPosition comes from showAd or the
        // failure observer once the VastAd request settles. Without ads, the seek is immediate.
        if (detail.isAds) {
            playerView.setPlayUrl(url)
            adViewModel.requestAd("VastAd")
            playerAdView.stopPlay()
        } else {
            playerView.setPlayUrl(url)
            playerAdView.visibility = View.GONE
            playerView.seekToSecond(detail.startPosition)
        }
        return false
    }

    /**
     * A result code of 0 means preview is allowed. The duration from UserInfoUtils is multiplied
     * by 1000, so 30 becomes a 30000 trial limit; a value of 0 or less shows the preview stop
     * instead.
     */
    fun onPlayAuthResult(result: PlayAuthData) {
        if (result.resultCode == 0) {
            playerAdView.stopPlay()
            val duration = UserInfoUtils.getVodDuration()
            if (duration <= 0) {
                playerView.showPreviewStop()
                return
            }
            val detail = detailInfoData ?: return
            playerView.setTrialParams(
                detail.contentType,
                true,
                duration * 1000L
            )
            // An empty URL list leaves the trial limit set but starts nothing new.
            if (!result.playUrlList.isNullOrEmpty()) {
                playUrlList = PlayUrlHelper.toUrlItems(result.playUrlList)
                curPlayUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
                // setPlayInfo must run before applyDrmParams so that the result's drmCode and
                // drmAuthUrl are used.
                setPlayInfo(contentId, result, detail)
                applyDrmParams(playUrlList, curPlayUrl)
                playerView.setPlayInfo(drmUrl, encryptType, encryptKey)
                curPlayUrl?.url?.let {
                    playerView.setPlayUrl(it)
                    playerView.continuePlay()
                    adShowing = true
                }
            }
        } else {
            playerAdView.stopPlay()
            playerView.showPreviewStop()
        }
    }

    private fun showAd(data: AdInfo) {
        // Only the first material is used, and an empty list throws here.
        val adMaterial = data.materials[0]
        // A VAST ad is handed to the main player along with the content URL. Any other adsense
        // plays in the separate ad view while the content is paused, and the ad's progress goes to
        // onAdProgress.
        if (data.adsense == "VastAd") {
            playerView.setVastUrl(adMaterial.url)
            playerView.setPlayUrl(curPlayUrl?.url)
            playerView.visibility = View.VISIBLE
            playerAdView.visibility = View.GONE
            playerView.seekToSecond(detailInfoData!!.startPosition)
        } else {
            playerAdView.setup(activity, true)
            playerView.pausePlay()
            playerAdView.playAd(
                adMaterial.url,
                adMaterial.duration.toLong() * 1000L,
                adMaterial.isAllowJump,
                adMaterial.allowSecondsJump
            ) { progress -> onAdProgress(data, adMaterial, progress) }
        }
    }

    private fun bindPlayerListeners() {
        // The two views are cross-wired: a tablet full-screen change on the ad view sets the
        // player's orientation, and one on the player updates the ad view.
        playerAdView.setOnTabletFullChange { onPlayerFullScreenChange(it) }
        playerView.setOnTabletFullChange { onAdFullScreenChange(it) }
        observeAdViewModel()
    }

    private fun applyDrmParams(
        playUrls: ArrayList<PlayUrl>,
        current: PlayUrl?
    ) {
        // The scan stops at the first item with a null URL, or at once when current is null. The
        // first case-insensitive URL match supplies encryptKey, the fixed encryptType and the
        // index. With no match, the earlier encryption values stay.
        val size = playUrls.size
        var i = 0
        while (i < size) {
            val urlItem = playUrls[i]
            val url = urlItem.url ?: break
            if (current == null) break
            if (url.equals(current.url, ignoreCase = true)) {
                encryptKey = urlItem.encryptKey
                encryptType = "ase128"
                curPlayUrlIndex = i
                break
            }
            i++
        }
        // With no drmCode the per-URL values above stand; otherwise drmCode replaces encryptType,
        // and drmUrl is cleared first and set only when the code is "drm" in any case.
        drmUrl = null
        if (drmCode.isNullOrEmpty()) return
        if (drmCode.equals("drm", ignoreCase = true)) {
            drmUrl = drmAuthUrl
        }
        encryptType = drmCode
    }

    /**
     * Code 0 plays, 1009 shows the not-logged-in error, 1051 stops the ad and resets playback,
     * 2000 goes down the preview path, and any other code shows a generic error.
     */
    fun handleResultCode() {
        when (playAuthData.resultCode) {
            0 -> {
                playerView.setVideoType(detailInfoData?.contentType)
                // The play record is reported before playback starts, whether or not anything ends
                // up playing.
                reportPlayRecord(contentId, playAuthData.playCode)
                val playFailed = startPlayback()
                if (playFailed) return
                // The pause ad is requested only when startPlayback reported that something
                // started.
                adViewModel.requestAd("VodPause")
            }

            1009 -> {
                playerAdView.visibility = View.GONE
                playerView.setPlayError(PlayError.ERROR_NO_LOGIN)
            }

            1051 -> {
                playerAdView.stopPlay()
                playerView.resetPlayback()
            }

            2000 -> {
                playerAdView.visibility = View.GONE
                val detail = detailInfoData ?: return
                if (!detail.isCanPreview) {
                    playerAdView.stopPlay()
                    playerView.showPreviewStop()
                } else {
                    // Requests authorization for the content in preview mode.
                    viewModel.getPlayAuth(detail.contentId, "preview")
                }
            }

            else -> {
                playerAdView.visibility = View.GONE
                playerView.setPlayError(PlayError.ERROR_NORMAL)
            }
        }
    }

    private fun observeAdViewModel() {
        // Observers are tied to the activity's lifecycle, so delivery stops once the activity is
        // destroyed.
        adViewModel.adSuccessData.observe(activity) {
            LogUtil.e("VodPlayAuthController", "ad success: ${it.adsense}")
            showAd(it)
        }
        // On failure, the ad view is hidden and the player is shown. Start and VAST ads then
        // resume and seek to startPosition, mid ads only resume, end ads stop and show the restore
        // state, and other types get nothing more.
        adViewModel.adFailData.observe(activity) { result ->
            LogUtil.e("VodPlayAuthController", "ad fail: ${result.adType}")
            playerAdView.stopPlay()
            playerAdView.visibility = View.GONE
            playerView.visibility = View.VISIBLE
            when (result.adType) {
                "VodStart" -> {
                    playerView.resumePlay()
                    playerView.seekToSecond(detailInfoData!!.startPosition)
                }

                "VodMid" -> {
                    playerView.resumePlay()
                }

                "VodEnd" -> {
                    playerView.stopPlay()
                    playerView.controlView.showWatchRestoreState()
                }

                "VastAd" -> {
                    playerView.resumePlay()
                    playerView.seekToSecond(detailInfoData!!.startPosition)
                }

                else -> {

                }
            }
        }
        adViewModel.pauseAdData.observe(activity) {
            // The first material's type, URL and link URL go to the player's pause-ad display; an
            // empty materials list throws.
            val materialData = it.materials[0]
            playerView.showAd(
                materialData.adType,
                materialData.url,
                materialData.linkUrl
            )
        }
    }

    /**
     * Runs each time the ad view reports progress. Every call shows the player, repeats the action
     * for the adsense, then reports the progress value. The !! accesses throw if no detail is
     * stored.
     */
    private fun onAdProgress(
        adInfoData: AdInfo,
        materialData: AdInfo.Material,
        progress: Long
    ) {
        playerView.visibility = View.VISIBLE
        when (adInfoData.adsense) {
            "VodStart" -> {
                playerView.resumePlay()
                playerView.seekToSecond(detailInfoData!!.startPosition)
            }

            "VodMid" -> {
                playerView.resumePlay()
            }

            "VodEnd" -> {
                endAdCallback?.invoke()
                playerView.controlView.showWatchRestoreState()
            }

            else -> {

            }
        }
        Log.e(">>>>>>>>", "" + detailInfoData!!.controlTitleName)
        adViewModel.reportAdPlay(
            adInfoData.adId.toString(),
            materialData.materialId,
            contentId,
            progress.toString(),
            detailInfoData!!.controlTitleName
        )
    }

    private fun onPlayerFullScreenChange(mode: Int) {
        playerView.setOrientationMode(mode)
    }

    private fun onAdFullScreenChange(mode: Int) {
        playerAdView.setTabletFull(mode)
    }

    private fun reportPlayRecord(contentId: String?, playCode: String?) {
        // Nothing is reported when either id is null; the reporter receives the stored detail's
        // contentId rather than the argument.
        if (contentId == null || playCode == null) {
            return
        }
        PlayReporter.getInstance().setIds(detailInfoData?.contentId, "vod", playCode)
        PlayReporter.getInstance().resendReport()
    }


}
