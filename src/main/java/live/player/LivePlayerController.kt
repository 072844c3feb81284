/*
 * Drives live, time-shift and catch-up playback for one PlayerView by asking LiveViewModel for a
 * play authorization and turning each result into player setup. The init block observes playAuth,
 * so every requestPlayAuth call (channel bind, resume, seek back to live, traffic confirm,
 * catch-up) ends in handlePlayAuth. That path converts the returned URLs, picks a default, fills
 * the DRM fields through selectPlayUrl, then configures and starts the view. The player's
 * collection callbacks store quality, buffer and error rows in LitePal keyed by the current
 * playCode, and report records through the view models. bindPlayerView must run before bindChannel
 * or any auth result, because both use the lateinit playerView.
 */
package live.player

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.player.playback.PlaybackTracker
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.error.PlayError
import app.player.listener.PlayUrlHelper
import app.player.listener.PlayerListener
import app.player.model.PlayerData
import app.player.model.PlayerSettingData
import app.player.model.url.PlayUrl
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.toIntNotEmpty
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.activity.me.PurchaseActivity
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.playerCollection.Buffers
import com.zalsaro.network.bean.playerCollection.LivePlayerQuality
import com.zalsaro.network.bean.playerCollection.LiveQualityData
import com.zalsaro.network.bean.playerCollection.PlayerBuffer
import com.zalsaro.network.bean.playerCollection.PlayerErrorRecord
import com.zalsaro.network.bean.playerCollection.PlayerRecord
import com.zalsaro.network.bean.playerCollection.PlayerStatus
import com.zalsaro.network.bean.playerCollection.VodQualityData
import com.zalsaro.network.viewModel.LiveViewModel
import com.zalsaro.network.viewModel.PlayerModel
import com.zalsaro.player.PlayerView
import org.litepal.LitePal
import org.litepal.extension.saveAll

class LivePlayerController(
    lifecycleOwnerActivity: AppCompatActivity,
    viewModel: LiveViewModel
) {
    private val activity: AppCompatActivity = lifecycleOwnerActivity
    private val liveViewModel: LiveViewModel = viewModel

    private lateinit var playerView: PlayerView
    /**
     * Latest authorization from the observer; every collection callback does nothing while it is
     * null.
     */
    private var playAuth: PlayAuthData? = null
    private lateinit var channelInfo: ChannelDetailInfo.Channel
    private var timeShift = false
    private var playUrlList: ArrayList<PlayUrl>? = null
    /**
     * Last time-shift seek offset in milliseconds, passed to the tracker as the time-shift start.
     */
    private var seekPosition: Long = 0L
    private var tag = LivePlayerController::class.java.simpleName
    private var scheduleId = ""
    private var progressText = ""
    /**
     * DRM fields are filled by selectPlayUrl and only read by handlePlayAuth, so they carry over
     * between authorizations unless overwritten.
     */
    private var drmAuthUrl: String? = null
    private var drmType: String? = null
    private var drmKey: String? = null
    private var catchUpEndListener: ((PlaybackMode) -> Unit)? = null
    private var channelName = ""
    /**
     * Name of the channel bound before the current one, sent with each live record report.
     */
    private var previousChannelName = ""
    /**
     * Index of the URL matching the default; handed to setupPlayerData and kept from the previous
     * call when nothing matches.
     */
    private var selectedIndex = 0
    private var contentId = ""
    private var playerModel: PlayerModel = PlayerModel()
    /**
     * Separate view model instance, used only for reportLiveRecord.
     */
    private var catchUpViewModel: LiveViewModel = LiveViewModel()
    private var currentPlayUrl = ""

    enum class PlaybackMode {
        Live, TimeShift, CatchUp
    }

    init {
        // Every authorization result, including ones from catch-up and resume requests, is routed
        // through here.
        viewModel.playAuth.observe(lifecycleOwnerActivity) { 
            LogUtil.e(">>>playAuth", it.toString())
            playAuth = it
            handlePlayAuth(it)
        }
    }

    fun bindPlayerView(playerView: PlayerView) {
        this.playerView = playerView
        playerView.setVideoType("LIVE")
        initPlayerViewListeners(playerView)
        bindPlayerCallbacks()
    }

    /**
     * The scheduleId argument becomes contentId, which is used for purchase, share, traffic retry
     * and reporting. The channel's own scheduleId drives authorization requests.
     */
    fun bindChannel(channelInfo: ChannelDetailInfo.Channel, scheduleId: String) {
        this.channelInfo = channelInfo
        this.contentId = scheduleId
        this.scheduleId = channelInfo.scheduleId
        timeShift = channelInfo.isTimeShift == "yes"

        playerView.reinit(activity)
        playerView.setTimeShiftDuration(channelInfo.timeShift)
        // Must be read before channelName is overwritten so the previous name survives the switch.
        previousChannelName = channelName
        channelName = channelInfo.channelName
        playerView.setVideoTitle(channelInfo.channelName)
        playerView.setVideoType(if (timeShift) "TIME SHIFT" else "LIVE")

        // With an empty channel scheduleId no authorization is requested and the player stays
        // reinitialised but idle.
        if (this.scheduleId.isNotEmpty()) {
            liveViewModel.requestPlayAuth(this.scheduleId)
        }
    }

    /**
     * Records the playback type that was active before reinit resets the view, then asks for live
     * authorization again and tells the listener that live mode is back.
     */
    fun resumeLive() {
        PlaybackTracker.getInstance().recordPlayback(playerView.liveRealType, UserInfoUtils.userInfo()?.userInfo?.memberId)
        playerView.reinit(activity)
        playerView.setVideoType(if (timeShift) "TIME SHIFT" else "LIVE")
        if (scheduleId.isNotEmpty()) {
            liveViewModel.requestPlayAuth(scheduleId)
        }
        catchUpEndListener?.invoke(PlaybackMode.Live)
    }

    private fun initPlayerViewListeners(playerView: PlayerView) {
        // A seek inside the time-shift window plays that URL directly; a seek to the live edge, or
        // a seek with no URL list yet, drops back to a fresh live authorization.
        playerView.setOnTimeShiftSeekListener { position, index, isLive ->
            val urls = playUrlList
            if (urls != null && urls.size != 0 && !isLive) {
                seekPosition = position
                this.timeShift = true
                // index comes from the view and must be within playUrlList.
                val shiftUrl = urls[index].timeShiftUrl
                // The time-shift URL carries the seek offset in seconds in place of "OFFSET"
                currentPlayUrl = shiftUrl.replace("OFFSET", (position / 1000).toString(), true)
                playerView.setPlayUrl(currentPlayUrl)
                PlaybackTracker.getInstance().recordPlayback(playerView.liveRealType, UserInfoUtils.userInfo()?.userInfo?.memberId ?: "")
                PlaybackTracker.getInstance().updateTimeShiftStart(seekPosition)
            } else {
                liveViewModel.requestPlayAuth(scheduleId)
                this.timeShift = false
            }
        }

        playerView.setOnTrafficConfirmClickListener {
            UserInfoUtils.saveEachTrafficWatchState(true)
            // Retries with contentId, unlike the other request sites, which use scheduleId.
            liveViewModel.requestPlayAuth(contentId)
        }

        playerView.setLoginButtonClickListener {
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java), 1009)
            activity.overridePendingTransition(0, 0)
        }

        playerView.setOnPayButtonClickListener {
            // Purchase is offered only when the bound channel has a schedule id.
            if (scheduleId.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putString("contentId", contentId)
                    putString("type", "live")
                }
                val intent = Intent(activity, PurchaseActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivityForResult(intent, 1)
            }
        }

        playerView.setOnShareClickListener {
            val info = channelInfo
            // LinkedHashMap keeps the link parameters in insertion order.
            val map: LinkedHashMap<String, String> = LinkedHashMap()
            map["type"] = "live"
            map["scheduleId"] = contentId
            map["channelId"] = info.id.toString()
            val link = DynamicLinksManager.buildVodDynamicLink(map, info.channelName, info.poster)
            DynamicLinksManager.createShortLink(activity, link) { shortUrl: String? ->
                LogUtil.e(tag, "dynamicLink:$link")
                LogUtil.e(tag, "shortUrl:$shortUrl")
                ShareManager.getInstance().share(activity, shortUrl, info.channelName)
            }
        }
    }

    /**
     * Public, but bindPlayerView already calls it; calling it again registers a second LiveDataBus
     * observer.
     */
    fun bindPlayerCallbacks() {
        playerView.setPlayerCollectionCallback(object : PlayerListener {
            override fun onLiveQuality(quality: LiveQualityData) {
                playAuth?.let { authData ->
                    val playCode = authData.playCode ?: return
                    // Quality rows are keyed by playCode, like buffers and errors. Eager loading
                    // brings in the existing qualitys list.
                    val entity = LitePal.where("playcode=?", playCode).findFirst(LivePlayerQuality::class.java, true)
                    // Existing row: the new quality is appended and the child rows saved. The
                    // parent is then reloaded, given the updated list and saved again so the
                    // association is written.
                    if (entity != null) {
                        entity.qualitys.add(quality)
                        entity.qualitys.saveAll()
                        LitePal.where("playcode=?", playCode).findFirst(LivePlayerQuality::class.java, true)?.apply {
                            qualitys = entity.qualitys
                        }?.save()
                    } else {
                        // New row: the child qualities are saved before the parent so they exist
                        // when the parent's association is stored.
                        LivePlayerQuality(playCode).apply { qualitys.add(quality) }
                            .apply { LitePal.saveAll(qualitys) }
                            .save()
                    }
                }
            }

            override fun onBuffers(buffer: Buffers) {
                playAuth?.playCode?.let { playCode ->
                    val entity = LitePal.where("playcode=?", playCode).findFirst(PlayerBuffer::class.java, true)
                    if (entity != null) {
                        entity.buffers.add(buffer)
                        // The count is kept as text equal to the list size; for example, three
                        // stored buffers plus this one gives "4".
                        entity.totalBufferCount = entity.buffers.size.toString()
                        // Children are saved before the parent row, the same order used for
                        // qualities.
                        entity.buffers.saveAll()
                        entity.save()
                    } else {
                        PlayerBuffer(playCode, "0").apply {
                            this.buffers.add(buffer)
                            LitePal.saveAll(this.buffers)
                            this.totalBufferCount = this.buffers.size.toString()
                        }.save()
                    }
                }
            }

            override fun onPlayerError(playerError: PlayerErrorRecord) {
                // Errors are dropped when no authorization or playCode is present; otherwise each
                // is tagged with the playCode and type "live".
                playAuth?.playCode?.let {
                    playerError.apply {
                        playCode = it
                        playType = "live"
                    }.save()
                }
            }

            override fun onVodQuality(quality: VodQualityData) {
            }

            override fun onPlayerRecord(record: PlayerRecord) {
                // Reports only when both contentId and playCode are non-empty, sending the record
                // and a live record that names the previous channel.
                playAuth?.apply {
                    when {
                        contentId.isNullOrEmpty() -> {}
                        playCode.isNullOrEmpty() -> {}
                        else -> {
                            record.contentId = contentId
                            record.playCode = playCode
                            playerModel.reportPlayerRecord(record)
                            catchUpViewModel.reportLiveRecord(contentId, playCode, previousChannelName)
                        }
                    }
                }
            }

            // Only fills in the ids and playCode on the given status object; nothing is saved or
            // reported here.
            override fun onPlayerStatus(playerStatus: PlayerStatus) {
                playAuth?.apply {
                    when {
                        contentId.isNullOrEmpty() -> {}
                        playCode.isNullOrEmpty() -> {}
                        else -> {
                            playerStatus.contentId = channelInfo.scheduleId
                            playerStatus.programId = contentId
                            playerStatus.playCode = playCode
                        }
                    }
                }
            }
        })

        LiveDataBus.get().with("event", String::class.java).observe(activity) {
            LogUtil.e(tag, "receive event $it")
            // The record is reported only while the player is playing.
            if (it == "startPostLiveEvent") {
                if (playerView.isPlaying()) {
                    playerView.reportPlayerRecord()
                }
            }
        }
    }

    fun handlePlayAuth(playAuthData: PlayAuthData) {
        // Result codes of the play authorization: 0 means playback is allowed
        when (playAuthData.resultCode) {
            0 -> {
                val playerSettingData = PlayerSettingData(activity)
                // playUrlList is replaced on every successful authorization, which is what later
                // time-shift seeks index into.
                val urlItems = PlayUrlHelper.toUrlItems(playAuthData.playUrlList)
                playUrlList = urlItems
                playerSettingData.setPlayUrlList(urlItems)
                val defaultPlayInfo = PlayUrlHelper.selectDefaultUrl(playUrlList)
                // Must run before setupPlayerData and setPlayInfo, which read selectedIndex and the
                // DRM fields it fills.
                playUrlList?.let { selectPlayUrl(playAuthData, it, defaultPlayInfo) }
                playerView.setupPlayerData(playerSettingData, selectedIndex)
                playerView.setPlayInfo(drmAuthUrl, drmType, drmKey)
                applyPlayInfo(defaultPlayInfo)
                // Playback starts and the tracker is told only when the default URL is non-empty;
                // otherwise the player is configured but not started.
                if (!defaultPlayInfo?.url.isNullOrEmpty()) {
                    playerView.setPlayUrl(defaultPlayInfo?.url)
                    playerView.resumePlay()
                    PlaybackTracker.getInstance().startChannel(progressText.toIntNotEmpty())
                    PlaybackTracker.getInstance().setPlayCode(playAuthData.playCode)
                }
            }
            // Every non-zero code shows a stop, reset or error state instead of playing; unknown
            // codes fall back to ERROR_NORMAL like 3000.
            2000 -> playerView.showPreviewStop()
            1009 -> playerView.setPlayError(PlayError.ERROR_NO_LOGIN)
            1051 -> playerView.resetPlayback()
            3000 -> playerView.setPlayError(PlayError.ERROR_NORMAL)
            else -> playerView.setPlayError(PlayError.ERROR_NORMAL)
        }
    }

    /**
     * Needs channelInfo, so it only works after bindChannel.
     */
    fun applyPlayInfo(playUrl: PlayUrl?) {
        PlayerData().apply {
            setTitle(this@LivePlayerController.channelInfo.channelName)
            setSubtitle(this@LivePlayerController.channelInfo.description)
            setUrl(playUrl?.url)
            setCover(this@LivePlayerController.channelInfo.poster)
        }.apply { playerView.setPlayerData(this) }
    }

    /**
     * Scans from index 0 for the first URL equal to the default, ignoring case, and takes its
     * encryptKey with type "ase128". For example, with three URLs and a default matching index 1,
     * selectedIndex becomes 1. The scan stops early at the first null URL or when there is no
     * default.
     */
    fun selectPlayUrl(playAuthData: PlayAuthData, playUrlList: ArrayList<PlayUrl>, defaultPlayUrl: PlayUrl?) {
        var i = 0
        when {
            playUrlList.size - 1 >= 0 -> {
                while (true) {
                    val url = playUrlList[i].url
                    if (url == null || defaultPlayUrl == null) break
                    if (url.equals(defaultPlayUrl.url, true)) {
                        drmKey = playUrlList[i].encryptKey
                        drmType = "ase128"
                        selectedIndex = i
                        break
                    }
                    // Stops after the last index so the loop never reads past the list.
                    if (++i > playUrlList.size - 1) break
                }
            }
        }
        // A non-empty drmCode always overrides the type chosen above; the auth URL is taken only
        // when the code is "drm" in any case.
        if (!playAuthData.drmCode.isNullOrEmpty()) {
            if (playAuthData.drmCode.equals("drm", true)) {
                drmAuthUrl = playAuthData.drmAuthUrl
            }
            drmType = playAuthData.drmCode
        }
    }

    fun playCatchUp(scheduleInfo: ChannelEpgListData.Schedule) {
        playerView.reinit(activity)
        playerView.setVideoType("CATCH UP")
        // When the catch-up state changes, the controller returns to live through resumeLive.
        playerView.setOnCatchUpStateChangeListener { resumeLive() }
        // The catch-up authorization arrives through the same observer and handlePlayAuth as live
        // playback.
        liveViewModel.requestPlayAuth(scheduleInfo.scheduleId, "catchup")
        catchUpEndListener?.invoke(PlaybackMode.CatchUp)
    }

    fun setProgressText(channelId: Int?) {
        // Stored as text and converted back when a channel starts in handlePlayAuth.
        progressText = channelId.toString()
    }

    fun setCatchUpEndListener(onCatchUpEnd: (PlaybackMode) -> Unit) {
        catchUpEndListener = onCatchUpEnd
    }
}
