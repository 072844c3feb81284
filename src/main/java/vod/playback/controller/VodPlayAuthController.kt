/*
 * Connects playback authorization for on-demand content to a main player view and an ad player
 * view. prepare stores the content id, auth data and detail info, and setPlayerView must run
 * before setPlayerAdView, which links the two views and registers the ad observers.
 * handleResultCode branches on the auth result code. On success it reports the play, builds player
 * settings (captions, audio tracks, URLs) and either requests an ad or seeks to the start
 * position; other codes hide the ad views and show an error or ask for preview authorization. Ad
 * responses arrive through AdViewModel LiveData and are played by playAd, which then resumes the
 * main content according to the ad slot name.
 */
package vod.playback.controller

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.player.model.detail.DetailInfo
import app.player.listener.PlayReporter
import app.player.listener.PlayUrlHelper
import app.player.model.PlayerData
import app.player.model.PlayerSettingData
import app.player.model.url.PlayUrl
import app.player.model.url.TrackItem
import app.ui.ext.setGone
import com.zalsaro.adPlayer.PlayerAdView
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.bean.ad.AdResult
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.player.PlayerView
import app.player.error.PlayError

/**播放鉴权*/
class VodPlayAuthController(private val activity: FragmentActivity, private val viewModel: VodViewModel) {
    //点播内容相关信息
    private var contentId: String = ""
    /**
     * Set only by prepare; handleResultCode and startPlayback read it, so calling either before
     * prepare throws an uninitialized-property exception.
     */
    private lateinit var playAuthData: PlayAuthData
    private var detailInfo: DetailInfo? = null
    /**
     * Reassigned by buildPlayerConfig, startPlayback and onPlayAuthResult; whichever ran last
     * decides which list selectPlayUrl searches.
     */
    private lateinit var playUrlList: java.util.ArrayList<PlayUrl>
    var curPlayUrl: PlayUrl? = null

    /**
     * Must be set before setPlayerAdView, because that method calls playerView.setAdView at once.
     */
    private lateinit var playerView: PlayerView
    private lateinit var playerAdView: PlayerAdView

    /**
     * These three DRM values are written by selectPlayUrl and handed to playerView.setPlayInfo in
     * startPlayback.
     */
    var drmUrl: String? = null
    var drmType: String? = null
    var encryptKey: String? = null

    /**
     * Position of the matched URL in playUrlList, passed to setupPlayerData; it keeps its previous
     * value when selectPlayUrl finds no match.
     */
    private var curUrlIndex = 0

    var drmAuthUrl = ""
    var drmCode: String? = ""

    /**
     * Invoked only after a "VodEnd" ad finishes in playAd.
     */
    private var endAdCallback: (() -> Unit)? = null

    // /////////////////////////////////Ad//////////////////////

    private val adViewModel = AdViewModel()

    fun getAdViewModel(): AdViewModel {
        return adViewModel
    }

    /**
     * The parameters only gate the call; the id sent to the reporter is detailInfo's contentId, so
     * it is null if prepare has not run.
     */
    fun reportPlay(contentId: String?, playCode: String?) {
        if (contentId != null && playCode != null) {
            PlayReporter.instance.setIds(detailInfo?.contentId, "vod", playCode)
            PlayReporter.instance.resendReport()
        }
    }

    fun prepare(contentId: String, playAuthData: PlayAuthData, contentInfo: DetailInfo) {
        this.contentId = contentId
        this.detailInfo = contentInfo
        this.playAuthData = playAuthData
        drmAuthUrl = playAuthData.drmAuthUrl
        drmCode = playAuthData.drmCode
    }

    fun setPlayerView(playerView: PlayerView) {
        this.playerView = playerView
    }

    /**
     * Also wires the two views' tablet full-screen changes to each other and registers the ad
     * observers, so each call adds another set of observers.
     */
    fun setPlayerAdView(playerAdView: PlayerAdView) {
        this.playerAdView = playerAdView
        playerView.setAdView(playerAdView)
        bindPlayerListeners()
    }

    /**
     * Throws if playUrl is null; startPlayback calls it only after checking that curPlayUrl.url is
     * non-null.
     */
    fun bindMediaInfo(playUrl: PlayUrl?) {
        val playerData = PlayerData()
        playerData.title = detailInfo?.contentInfo?.name
        playerData.subtitle = detailInfo?.contentInfo?.description
        playerData.url = playUrl!!.url
        playerData.cover = detailInfo?.contentInfo?.poster
        playerView.setPlayerData(playerData)
    }

    /**
     * Series and variety shows take captions and audio tracks from the current episode; any other
     * content type takes them from contentInfo. As a side effect it also overwrites playUrlList.
     */
    fun buildPlayerConfig(
        playAuthPlayUrlList: List<PlayAuthData.PlayUrl>, detailInfo: DetailInfo
    ): PlayerSettingData {
        val settingData = PlayerSettingData(activity)
        // 构造PlayerSettingData中的各种变量
        playUrlList = PlayUrlHelper.toUrlItems(playAuthPlayUrlList) // 这是播放URL列表

        if (detailInfo.contentType == "TVSERIES" || detailInfo.contentType == "VARIETY") {
            //剧集，综艺 字幕和音轨在剧集
            val eposodeInfo: EpisodeInfo = detailInfo.contentInfo.episodes[detailInfo.episodeIndex]
            val captionItemList = java.util.ArrayList<TrackItem>()
            val trackItemList = java.util.ArrayList<TrackItem>()

            for (captions in eposodeInfo.captions) {
                val trackItem = TrackItem()
                trackItem.trackName = captions.languageCode
                trackItem.trackUrl = captions.url
                captionItemList.add(trackItem)
            }

            for (tracks in eposodeInfo.tracks) {
                val trackItem = TrackItem()
                trackItem.trackId = tracks.trackSn
                trackItem.trackLanguage = tracks.description
                trackItemList.add(trackItem)
            }

            settingData.captions = captionItemList
            settingData.tracks = trackItemList
        } else {
            val captionItemList = java.util.ArrayList<TrackItem>()
            val trackItemList = java.util.ArrayList<TrackItem>()

            //电影
            for (captions in detailInfo.contentInfo.captions) {
                val trackItem = TrackItem()
                trackItem.trackName = captions.languageCode
                trackItem.trackUrl = captions.url
                captionItemList.add(trackItem)
            }

            for (tracks in detailInfo.contentInfo.tracks) {
                val trackItem = TrackItem()
                trackItem.trackId = tracks.trackSn
                trackItem.trackLanguage = tracks.description
                trackItemList.add(trackItem)
            }

            settingData.captions = captionItemList
            settingData.tracks = trackItemList
        }
        settingData.playUrlList = playUrlList
        return settingData
    }

    /**
     * 鉴权成功后配置播放资源并启动播放流程
     * @return true - 无有效播放地址，未启动播放
     */
    fun startPlayback(): Boolean {
        detailInfo?.let { detailInfo ->
            val playAuthPlayUrlList: List<PlayAuthData.PlayUrl> = playAuthData.playUrlList
            val settingData = buildPlayerConfig(playAuthPlayUrlList, detailInfo)
            playUrlList = PlayUrlHelper.toUrlItems(playAuthPlayUrlList) // 这是播放URL列表
            settingData.playUrlList = playUrlList

            // The choice of default URL is made by PlayUrlHelper; a null result or null url falls
            // through to the no-URL branch below.
            curPlayUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)

            if (curPlayUrl?.url != null) {
                // Runs before setupPlayerData and setPlayInfo so that curUrlIndex and the DRM
                // fields they read match the chosen URL.
                selectPlayUrl(playUrlList, curPlayUrl)
                playerView.setupPlayerData(settingData, curUrlIndex)
                playerView.setPlayInfo(drmUrl, drmType, encryptKey)

                playerView.setPlayUrl(curPlayUrl!!.url)
                bindMediaInfo(curPlayUrl)

                // With ads enabled, the start position is not applied here; playAd seeks to it
                // once the VastAd finishes, or the fail observer seeks if the request fails.
                if (detailInfo.isAds) {
                    //获取广告
                    getAdViewModel().requestAd("VastAd")
                    playerAdView.stopPlay()
                } else {
                    //启动正片播放
                    playerAdView.visibility = View.GONE
                    playerView.seekToSecond(detailInfo.startPosition)
                }
                return false
            }
            //播放鉴权未返回有效url时
            playerAdView.visibility = View.GONE
            playerAdView.stopPlay()
            return true
        }
        // Also returns true when prepare was never given detail info, so callers treat that case
        // like a missing URL.
        return true
    }

    /**
     * On success, uses the user's VOD duration as a trial limit in seconds converted to
     * milliseconds (300 becomes 300000) and restarts playback on the newly returned URL list. A
     * zero or negative duration shows the preview-stop screen instead.
     */
    fun onPlayAuthResult(result: PlayAuthData) {
        if (result.resultCode == 0) {
            playerAdView.stopPlay()
            UserInfoUtils.getVodDuration().let { vodDuration ->
                if (vodDuration <= 0) {
                    playerView.showPreviewStop()
                    return
                }
                detailInfo?.let { detailInfo ->
                    playerView.setTrialParams(detailInfo.contentType, true, vodDuration * 1000)
                    if (!result.playUrlList.isNullOrEmpty()) {
                        playUrlList = PlayUrlHelper.toUrlItems(result.playUrlList)
                        curPlayUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
                        selectPlayUrl(playUrlList, curPlayUrl)

                        playerView.setPlayInfo(result.drmAuthUrl, result.drmCode, "")
                        // Throws if the selected default URL has a null url; an empty url skips
                        // playback without an error.
                        if (curPlayUrl?.url!!.isNotEmpty()) {
                            playerView.setPlayUrl(curPlayUrl?.url)
                            playerView.continuePlay()
                            setAdCompleted(true)
                        }
                    }
                }
            }
        } else {
            // 鉴权失败
            playerAdView.stopPlay()
            playerView.showPreviewStop()
        }
    }

    /**
     * 处理同步获取的内容广告
     * @param adInfoData 待播放的广告
     */
    fun playAd(adInfoData: AdInfo) {
        // Only the first material is played; an empty materials list throws here.
        val material = adInfoData.materials[0]
        playerAdView.setup(activity, true)
        playerView.pausePlay()
        // The material duration is given in seconds and converted to milliseconds (15 becomes
        // 15000). The trailing lambda receives a progress value and resumes the main content
        // according to the ad slot.
        playerAdView.playAd(
            material.url, 1000L * material.duration,
            material.isAllowJump, material.allowSecondsJump
        ) { progress: Long ->
            playerView.visibility = View.VISIBLE
            // The slot name decides how main playback continues: "VodStart" and "VastAd" seek to
            // the saved start position, "VodEnd" runs the end callback, and "VodMid" simply
            // resumes.
            when (adInfoData.adsense) {
                "VodStart" -> {
                    //启动正片播放
                    playerView.resumePlay()
                    playerView.seekToSecond(detailInfo!!.startPosition)
                }
                "VastAd" -> {
                    playerView.setVastUrl(material.url)
                    playerView.setPlayUrl(curPlayUrl?.url)

                    playerView.visibility = View.VISIBLE
                    playerAdView.visibility = View.GONE
                    visible(playerView.adViewGroup!!)
                    visible(playerView.googleAdController)

                    playerView.resumePlay()
                    playerView.seekToSecond(detailInfo!!.startPosition)
                    playerView.continuePlay()
                }
                "VodEnd" -> {
                    endAdCallback?.invoke()
                    playerView.controlView.showWatchRestoreState()
                }
                "VodMid" -> playerView.resumePlay()
                else -> {}
            }
            //上报广告播放打点
            getAdViewModel().reportAdPlay(adInfoData.adId.toString(), material.materialId,
                contentId, progress.toString(), detailInfo!!.controlTitleName)
        }
    }

    fun bindPlayerListeners() {
        // 广告播放联动
        playerAdView.setOnTabletFullChange { mode: Int ->
            playerView.setOrientationMode(mode)
        }
        // 正片播放联动
        playerView.setOnTabletFullChange { mode: Int ->
            playerAdView.setTabletFull(mode)
        }

        observeAdViewModel()
    }

    /**
     * Case-insensitive linear search for info's URL. A match records its encryptKey, sets drmType
     * to "ase128" and stores its index; the search stops early at the first entry with a null url
     * or when info is null. A non-empty drmCode then overrides drmType.
     */
    fun selectPlayUrl(list: ArrayList<PlayUrl>, info: PlayUrl?) {
        val lastIndex = list.size - 1
        var i = 0
        while (i <= lastIndex) {
            val urlItem = list[i]
            if (urlItem.url == null || info == null) {
                break
            }
            if (urlItem.url.equals(info.url, ignoreCase = true)) {
                encryptKey = urlItem.encryptKey
                drmType = "ase128"
                curUrlIndex = i
                break
            }
            if (++i > lastIndex) {
                break
            }
        }
        if (!drmCode.isNullOrEmpty()) {
            // For example, drmCode "DRM" sets drmUrl to drmAuthUrl and drmType to "DRM"; any other
            // non-empty code changes only drmType.
            if (drmCode.equals("drm", ignoreCase = true)) {
                drmUrl = drmAuthUrl
            }
            drmType = drmCode
        }
    }

    fun setEndAdCallback(endAdCallback: () -> Unit) {
        this.endAdCallback = endAdCallback
    }

    fun setAdCompleted(complete: Boolean) {

    }

    fun handleResultCode() {
        // Requires prepare to have run, since playAuthData is lateinit.
        when (playAuthData.resultCode) {
            0 -> {
                val playCode = playAuthData.playCode
                reportPlay(contentId, playCode)
                // True means no playback was started (no detail info or no usable URL), so the
                // pause ad is not requested.
                val noAds = startPlayback()
                if (noAds)
                    return
                // The result comes back through the observers registered in observeAdViewModel.
                adViewModel.requestAd("VodPause")
            }
            1009 -> {
                //未登录
                playerAdView.visibility = View.GONE
                setGone(playerView.adViewGroup!!)
                setGone(playerView.googleAdController)
                playerView.setPlayError(PlayError.ERROR_NO_LOGIN)
            }
            // Stops the ad and resets the player without showing an error screen.
            1051 -> {
                setGone(playerView.adViewGroup!!)
                setGone(playerView.googleAdController)
                playerAdView.stopPlay()
                playerView.resetPlayback()
            }
            2000 -> {
                playerAdView.visibility = View.GONE
                setGone(playerView.adViewGroup!!)
                setGone(playerView.googleAdController)
                detailInfo?.apply {
                    // When previewing is allowed, authorization is requested again in "preview"
                    // mode and the ad player is left as it is; otherwise playback stops at the
                    // preview-stop screen.
                    if (isCanPreview) {
                        viewModel.getPlayAuth(contentId, "preview")
                    } else {
                        playerAdView.stopPlay()
                        playerView.showPreviewStop()
                    }
                }
            }
            else -> {
                //其它鉴权失败
                playerAdView.visibility = View.GONE
                setGone(playerView.adViewGroup!!)
                setGone(playerView.googleAdController)
                playerView.setPlayError(PlayError.ERROR_NORMAL)
            }
        }
    }

    /**
     * The observers are bound to the activity's lifecycle, so LiveData delivers results only while
     * the activity is at least started, and it removes the observers when the activity is
     * destroyed.
     */
    fun observeAdViewModel() {
        adViewModel.adSuccessData.observe(activity) { result: AdInfo ->
            LogUtil.e("VodPlayAuthController", "ad success: ${result.adsense}")
            playAd(result)
        }

        adViewModel.adFailData.observe(activity) { result: AdResult ->
            LogUtil.e("VodPlayAuthController", "ad fail: ${result.adType}")
            //同步广告失败处理
            playerAdView.stopPlay()
            //广告获取失败，执行正常播放流程
            playerAdView.visibility = View.GONE
            playerView.visibility = View.VISIBLE
            // Same slot-based resumption as in playAd, but without the VAST URL setup or the
            // end-ad callback.
            when (result.adType) {
                "VodStart" -> {
                    playerView.resumePlay()
                    playerView.seekToSecond(detailInfo!!.startPosition)
                }
                "VastAd" -> {
                    playerView.resumePlay()
                    playerView.seekToSecond(detailInfo!!.startPosition)
                }
                "VodEnd" -> {
                    playerView.controlView.showWatchRestoreState()
                }
                "VodMid" -> {
                    playerView.resumePlay()
                }
                else -> {}
            }
        }

        // Shows a pause ad from the first material; an empty materials list throws.
        adViewModel.pauseAdData.observe(activity) { result: AdInfo ->
            playerView.showAd(
                result.materials[0].adType, result.materials[0].url,
                result.materials[0].linkUrl
            )
        }
    }
}
