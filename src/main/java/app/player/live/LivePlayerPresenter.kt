/*
 * Drives a live TV player view: once a PlayerView is bound and playChannel is called, it asks
 * HomeViewModel for play authorization and reacts to the observed result by choosing a stream URL
 * and DRM parameters, then either starting playback or showing an error or preview state.
 * Time-shift seeks rewrite the stream URL with an offset in seconds, catch-up loads authorization
 * for one schedule and falls back to live when it ends, and each switch reports the new PlayType
 * through the registered callback. Quality, buffer, error, status and record events from the
 * player are tagged with the current play code, then saved locally with LitePal or reported.
 * bindPlayerView must run before any other call or auth result, and playChannel before an auth
 * result arrives, because both fill lateinit fields the handlers read.
 */
package app.player.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.player.error.PlayError
import app.player.listener.PlayUrlHelper
import app.player.listener.PlayerListener
import app.player.model.PlayerData
import app.player.model.PlayerSettingData
import app.player.model.url.PlayUrl
import app.player.playback.PlayerDurationCounter
import app.player.playback.PlaybackTracker
import com.zalsaro.activity.TabletPurchaseActivity
import com.zalsaro.common.bean.DrmAuthData
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.toIntNotEmpty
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
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.LiveViewModel
import com.zalsaro.network.viewModel.PlayerModel
import com.zalsaro.player.PlayerView
import com.zalsaro.tablet_login.LoginActivity
import org.litepal.FluentQuery
import org.litepal.LitePal
import org.litepal.extension.saveAll

class LivePlayerPresenter(private val lifecycleOwner: LifecycleOwner, private val activity: Activity?, private val homeViewModel: HomeViewModel) {
    /**
     * Passed to the onPlayTypeChange callback; this class only ever passes Live and CatchUp.
     */
    enum class PlayType {
        Live, TimeShift, CatchUp
    }

    private lateinit var playerView: PlayerView
    private lateinit var onPlayTypeChange: (PlayType) -> Unit

    /**
     * Set by selectPlayUrl and handed to the view through setPlayInfo; a field keeps its earlier
     * value when a later auth result does not assign it.
     */
    private var drmAuthUrl: String? = null
    private var drmCode: String? = null
    private var drmToken: String? = null

    /**
     * Assigned only when an auth result has code 0, so a time-shift seek before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playUrlList: ArrayList<PlayUrl>

    private var isTimeShift = false

    private var tag = this::class.java.simpleName
    /**
     * Channel-level id used for auth requests and the purchase screen; when it is empty, neither
     * is started.
     */
    private var channelScheduleId = ""
    private var channelId = ""
    private var channelName = ""
    /**
     * Name of the channel playing before the current one; an empty string after the first
     * playChannel. It is sent with live records.
     */
    private var lastChannelName = ""
    private var scheduleId = ""
    /**
     * Latest auth result; until the first one arrives, every player-collection callback drops its
     * event.
     */
    private var playAuthData: PlayAuthData?=null
    private var playerModel : PlayerModel =PlayerModel()
    private var liveViewModel : LiveViewModel=LiveViewModel()
    /**
     * Both observers call into playerView, so bindPlayerView must have run before the lifecycle
     * owner delivers a value.
     */
    init {
        homeViewModel.playAuth.observe(lifecycleOwner) { onPlayAuthReceived(it) }
        homeViewModel.drmAuth.observe(lifecycleOwner) { onDrmAuthReceived(it) }
    }
    private lateinit var channelInfo: ChannelDetailInfo.Channel

    /**
     * Only onTimeShiftSeek sets this; onDrmAuthReceived replays it, so before any seek it replays
     * an empty URL.
     */
    private var playUrl = ""
    /**
     * Milliseconds, as passed by the view's seek listener.
     */
    private var timeShiftPosition = 0L

    /**
     * Index of the default URL within playUrlList; it keeps its previous value if no item matches.
     */
    private var playUrlIndex = 0
    private val schedules = arrayListOf<ChannelEpgListData.Schedule>()

    /**
     * The callback is lateinit, so this must be called before playCatchUp or switchToLive.
     */
    fun setOnPlayTypeChange(onCatchUpEnd: (PlayType) -> Unit) {
        this.onPlayTypeChange = onCatchUpEnd
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    /**
     * Registered by playCatchUp so the view returns to the channel's live stream when catch-up
     * finishes.
     */
    private fun onCatchUpEnded() {
        switchToLive()
    }

    private fun onPlayAuthReceived(data: PlayAuthData) {
        LogUtil.e(">>>playAuth", data.toString())
        playAuthData = data
        applyPlayAuth(data)
    }

    /**
     * The DRM data is only logged; playback restarts on the last time-shift URL and a new tracking
     * entry is opened.
     */
    private fun onDrmAuthReceived(data: DrmAuthData) {
        LogUtil.e(">>>drmAuth", data.toString())
        playerView.setPlayUrl(playUrl)
        PlaybackTracker.getInstance().recordPlayback(playerView.getLiveRealType(), UserInfoUtils.userInfo()?.userInfo?.memberId ?: "")
        PlaybackTracker.getInstance().updateTimeShiftStart(timeShiftPosition)
    }


    /**
     * Only "startPostLiveEvent" is handled, and only while the view is playing.
     */
    private fun onEventReceived(event: String?) {
        LogUtil.e(tag, "receive event $event")
        if (event == "startPostLiveEvent") {
            if (playerView.isPlaying()) {
                playerView.reportPlayerRecord()
            }
        }
    }

    /**
     * A seek back to live, or one before any URL list exists, requests fresh live auth instead.
     * Otherwise, OFFSET in the chosen time-shift URL is replaced, ignoring case, by whole seconds:
     * position 90500 ms gives "90". The index must be within playUrlList.
     */
    private fun onTimeShiftSeek(view: PlayerView, position: Long, index: Int, isLive: Boolean) {
        if (playUrlList.size == 0 || isLive) {
            homeViewModel.loadPlayAuth(channelScheduleId)
            return
        }
        timeShiftPosition = position
        val url = playUrlList[index].timeShiftUrl
        val timeShiftTime = position / 1000
        playUrl = url.replace("OFFSET", "$timeShiftTime", true)
        view.setPlayUrl(playUrl)
        PlaybackTracker.getInstance().recordPlayback(view.getLiveRealType(), UserInfoUtils.userInfo()?.userInfo?.memberId ?: "")
        PlaybackTracker.getInstance().updateTimeShiftStart(timeShiftPosition)
    }

    /**
     * Request code 1009 is the result code's value for a missing login; the (0, 0) transition
     * turns off the screen animation.
     */
    private fun onLoginClick() {
        activity?.let {
            val intent = Intent(it, LoginActivity::class.java)
            it.startActivityForResult(intent,
                1009)
        }

        activity?.overridePendingTransition(0, 0)
    }

    /**
     * The argument is ignored; the purchase screen opens for the channel's schedule id with type
     * "live" under request code 1086.
     */
    private fun onPayClick(arg: String?) {
        if (channelScheduleId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("contentId", channelScheduleId)
            bundle.putString("type", "live")
            activity?.let {
                val intent = Intent(it, TabletPurchaseActivity::class.java)
                intent.putExtras(bundle)
                it.startActivityForResult(intent, 1086)
            }
            activity?.overridePendingTransition(0, 0)
        }
    }

    /**
     * reportPlayCode runs first; onPlayAuthReceived has already stored data, so it reports this
     * result's play code with the counter's current duration. For code 0, index, DRM and player
     * data reach the view before the URL. Playback starts only when a non-empty default URL
     * exists, and activity must be non-null. The other codes map to view states, and an unknown
     * code shows the normal error.
     */
    private fun applyPlayAuth(data: PlayAuthData) {
        reportPlayCode()
        when (data.resultCode) {
            0 -> {
                val playSettingData = PlayerSettingData(activity!!)
                playUrlList = PlayUrlHelper.toUrlItems(data.playUrlList)
                playSettingData.setPlayUrlList(playUrlList)
                val tempUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
                selectPlayUrl(data, playUrlList, tempUrl)
                playerView.setupPlayerData(playSettingData, playUrlIndex)
                playerView.setPlayInfo(drmAuthUrl, drmCode, drmToken)
                setPlayerInfo(tempUrl)
                if (tempUrl != null && tempUrl.url.isNotEmpty()) {
                    playerView.setPlayUrl(tempUrl.url)
                    playerView.continuePlay()
                    PlaybackTracker.getInstance().startChannel(channelId.toIntNotEmpty())
                    PlaybackTracker.getInstance().setPlayCode(data.playCode)

                }
            }
            1051 -> {
                playerView.resetPlayback()
            }
            3000 -> {
                playerView.setPlayError(PlayError.ERROR_NORMAL)
            }
            1009 -> {
                playerView.setPlayError(PlayError.ERROR_NO_LOGIN)
            }
            2000 -> {
                playerView.showPreviewStop()
            }
            else -> {
                playerView.setPlayError(PlayError.ERROR_NORMAL)
            }
        }
    }

    /**
     * Records the outgoing session before reinit. The catch-up auth result arrives through the
     * same playAuth observer, so applyPlayAuth starts it. channelScheduleId stays the channel's,
     * so payment and live fallback still use it.
     */
    fun playCatchUp(scheduleInfo: ChannelEpgListData.Schedule) {
        PlaybackTracker.getInstance().recordPlayback(playerView.getLiveRealType(), UserInfoUtils.userInfo()?.userInfo?.memberId ?: "")
        playerView.reinit(activity)
        playerView.setVideoType("CATCH UP")
        playerView.setOnCatchUpStateChangeListener { onCatchUpEnded() }
        homeViewModel.loadPlayAuth(scheduleInfo.scheduleId, "catchup")
        onPlayTypeChange(PlayType.CatchUp)
    }


    /**
     * Sends nothing when no auth result is stored or its play code is null or empty; the record
     * uses the scheduleId passed to playChannel.
     */
    fun reportPlayCode() {
        if (playAuthData==null) return
        val playCode=playAuthData!!.playCode
        if(!playCode.isNullOrEmpty()){
            LiveViewModel().reportPlayRecord(scheduleId,"LIVE", playCode!!, PlayerDurationCounter.getSharedInstance().getDuration().toString())
        }

    }
    /**
     * Each callback ignores events until an auth result with a play code is stored, so early
     * events are lost rather than queued.
     */
    private fun setupPlayerCollection(){
        playerView.setPlayerCollectionCallback(object: PlayerListener {
            override fun onVodQuality(quality: VodQualityData) {
            }

            // Looks up the row for this play code with associations loaded eagerly. A new row
            // saves its quality list before the parent so the link can be stored. An existing row
            // appends and saves the list, then reloads a fresh copy and saves it with that list.
            override fun onLiveQuality(quality: LiveQualityData) {
                if(playAuthData==null)return
                val playCode=playAuthData!!.playCode?:return

                val query: FluentQuery = LitePal.where("playcode=?", playCode)
                var livePlayerQuality = query.findFirst(LivePlayerQuality::class.java, true)
                if (livePlayerQuality== null) {
                    livePlayerQuality=LivePlayerQuality(playCode)
                    livePlayerQuality!!.qualitys.add(quality)
                    LitePal.saveAll(livePlayerQuality!!.qualitys)
                    livePlayerQuality!!.save()
                }else{
                    livePlayerQuality!!.qualitys.add(quality)
                    livePlayerQuality!!.qualitys.saveAll()
                    val q: FluentQuery = LitePal.where("playcode=?", playCode)
                    val newplayeRecord = q.findFirst(LivePlayerQuality::class.java, true)
                    newplayeRecord?.qualitys = livePlayerQuality!!.qualitys
                    newplayeRecord?.save()
                }
            }

            // totalBufferCount always equals the list size after the append; a third buffer gives
            // "3". The "0" passed to the constructor is overwritten before the first save.
            override fun onBuffers(buffer: Buffers) {
                if(playAuthData==null)return
                val playCode=playAuthData!!.playCode?:return
                val query: FluentQuery = LitePal.where("playcode=?", playCode)
                var playerBuffer = query.findFirst(PlayerBuffer::class.java, true)
                if (playerBuffer == null) {
                    playerBuffer=PlayerBuffer(playCode, "0")
                    playerBuffer!!.buffers.add(buffer)
                    LitePal.saveAll(playerBuffer!!.buffers)
                    playerBuffer!!.totalBufferCount = playerBuffer!!.buffers.size.toString()
                    playerBuffer!!.save()

                }else{
                    playerBuffer!!.buffers.add(buffer)
                    playerBuffer?.totalBufferCount = playerBuffer!!.buffers.size.toString()
                    playerBuffer!!.buffers.saveAll()
                    playerBuffer!!.save()
                }
            }

            // The error is stamped with the play code and stored locally only.
            override fun onPlayerError(playerError: PlayerErrorRecord) {
                if(playAuthData==null)return
                val playCode=playAuthData!!.playCode?:return

                playerError.playCode=playCode
                playerError.save()

            }

            // Fills in ids on the caller's object without saving or sending it. contentId comes
            // from the channel's scheduleId, so playChannel must have run.
            override fun onPlayerStatus(playerStatus: PlayerStatus) {
                if(playAuthData==null)return
                if (playAuthData!!.contentId.isNullOrEmpty() ||playAuthData!!.playCode.isNullOrEmpty()) return
                playerStatus.contentId=channelInfo.scheduleId
                playerStatus.programId=playAuthData!!.contentId.toString()
                playerStatus.playCode=playAuthData!!.playCode.toString()
            }

            // One record goes to two reports, the second paired with the previous channel's name.
            override fun onPlayerRecord(record: PlayerRecord) {
                if(playAuthData==null)return
                if (playAuthData!!.contentId.isNullOrEmpty() ||playAuthData!!.playCode.isNullOrEmpty()) return
                record.contentId=playAuthData!!.contentId.toString()
                record.playCode=playAuthData!!.playCode.toString()
                playerModel.reportPlayerRecord(record)
                liveViewModel.reportLiveRecord(playAuthData!!.contentId.toString(),playAuthData!!.playCode.toString(),lastChannelName)

            }
        })
        // Each bindPlayerView call adds another observer on this bus channel.
        LiveDataBus.get().with("event", String::class.java).observe(lifecycleOwner) { onEventReceived(it) }
    }

    /**
     * The seek listener passes the bound view itself to onTimeShiftSeek.
     */
    fun bindPlayerView(playerView: PlayerView) {
        this.playerView = playerView
        this.playerView.setOnTimeShiftSeekListener { pos, indx, isLive ->
            onTimeShiftSeek(playerView, pos, indx, isLive)
        }
        this.playerView.setLoginButtonClickListener {
            onLoginClick()
        }
        this.playerView.setOnPayButtonClickListener { arg ->
            onPayClick(arg)
        }
        setupPlayerCollection()

    }

    /**
     * The URL may be null when no default URL was selected.
     */
    private fun setPlayerInfo(tempUrl: PlayUrl?) {
        val playerInfo = PlayerData()
        playerInfo.setTitle(channelInfo.channelName)
        playerInfo.setSubtitle(channelInfo.description)
        playerInfo.setUrl(tempUrl?.url)
        playerInfo.setCover(channelInfo.poster)
        playerView.setPlayerData(playerInfo)
    }

    /**
     * Stops at the first item with a null URL, and does nothing when tempUrl is null or the list
     * is empty (0..-1 is empty). A case-insensitive match sets the index, key and "ase128". For a
     * list [a, b] with default b, playUrlIndex becomes 1. A non-empty auth drmCode then overrides
     * drmCode; drmAuthUrl is set only when that code is "drm", ignoring case.
     */
    private fun selectPlayUrl(data: PlayAuthData, mUrlList: ArrayList<PlayUrl>, tempUrl: PlayUrl?) {
        val max = mUrlList.size - 1
        for (i in 0..max) {
            val item = mUrlList[i]
            if (item.url == null || tempUrl == null) break
            if (item.url?.equals(tempUrl?.url, true) == true) {
                drmToken = item.encryptKey
                drmCode = "ase128"
                playUrlIndex = i
                break
            }
        }
        val dCode = data.drmCode

        if (!dCode.isNullOrEmpty()) {
            if (dCode.equals("drm", true)) {
                drmAuthUrl = data.drmAuthUrl
            }
            drmCode = dCode
        }
    }

    /**
     * The "yes" check is case-sensitive. lastChannelName takes the old name before it is
     * overwritten. The auth result is handled later by the playAuth observer.
     */
    fun playChannel(channelInfo: ChannelDetailInfo.Channel, scheduleId: String) {
        this.channelInfo = channelInfo
        this.scheduleId=scheduleId
        channelScheduleId = channelInfo.scheduleId
        isTimeShift = if (channelInfo.isTimeShift.equals("yes")) true else false
        playerView.reinit(activity)
        playerView.setTimeShiftDuration(channelInfo.timeShift)
        this.lastChannelName = channelName
        this.channelName = channelInfo.channelName.toString()
        playerView.setVideoTitle(channelInfo.channelName.toString())
        if(isTimeShift){
            playerView.setVideoType("TIME SHIFT")
        }else{
            playerView.setVideoType("LIVE")
        }

        if (channelScheduleId.isNotEmpty()) {
            homeViewModel.loadPlayAuth(channelScheduleId)
        }
    }

    /**
     * Keeps the TIME SHIFT or LIVE label chosen by the last playChannel and reloads that channel's
     * live auth.
     */
    fun switchToLive() {
        PlaybackTracker.getInstance().recordPlayback(playerView.getLiveRealType(), UserInfoUtils.userInfo()?.userInfo?.memberId ?: "")
        playerView.reinit(activity)
        if(isTimeShift){
            playerView.setVideoType("TIME SHIFT")
        }else{
            playerView.setVideoType("LIVE")
        }
        if (channelScheduleId.isNotEmpty()) {
            homeViewModel.loadPlayAuth(channelScheduleId)
        }
        onPlayTypeChange(PlayType.Live)
    }

    /**
     * Copies the entries, so later changes to the caller's list do not affect this one.
     */
    fun setSchedules(schedules: List<ChannelEpgListData.Schedule>) {
        this.schedules.clear()
        this.schedules.addAll(schedules)
    }
}
