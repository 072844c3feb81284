/*
 * Runs a live channel screen. The intent supplies channel and schedule ids, `handleIntent` asks
 * the view model for channel detail, and each observed result fills the binding, may join a chat
 * room and rebuilds the pager tabs. The player view observes the lifecycle and gets an orientation
 * detector; it is paused on pause, and its playback is recorded on stop. Picture-in-picture
 * changes add or remove a broadcast receiver that turns control codes into resume, pause and
 * 15-step seeks, and keep the activity stack manager's PIP entry in step. The share button and
 * collect toggle are wired again on each intent.
 */
package com.zalsaro.mobile.common.newLive

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.fragment.LiveRelatedFragment
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.viewModel.LiveViewModel
import app.player.playback.PlaybackTracker
import app.firebase.link.DynamicLinkHandler
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.AccountManager
import app.player.ChatKit
import app.ui.binding4.ChannelDetailBinding
import app.live.epg.adapter.TitledPagerAdapter
import app.live.epg.fragment.EpgContainerFragment
import app.live.epg.fragment.LiveChatFragment
import app.ui.ext.requireLogin
import app.ui.ext.setVisible
import app.player.listener.OrientationDetector
import app.player.listener.StatusBarHelper

@Route(path = "/mobile/live")
class LiveActivity : BaseVMActivity<LiveViewModel, ChannelDetailBinding>() {
    /**
     * Set only when channel detail arrives; the share and collect handlers read it and do nothing
     * while it is null.
     */
    private var channel: ChannelDetailInfo.Channel? = null
    /**
     * Keeps its current value when an intent has no scheduleId extra; it is used for loading, the
     * related tab and the share link.
     */
    var scheduleId: String = ""
    var channelId: String = ""
    /**
     * Updated on resume and on each PIP change; onStop compares it with the live PIP state to tell
     * a closed PIP window from a normal stop.
     */
    private var inPipMode = false
    private lateinit var orientationListener: OrientationDetector
    private lateinit var liveChatFragment: LiveChatFragment
    private lateinit var epgParentFragment: EpgContainerFragment
    private lateinit var relatedFragment: LiveRelatedFragment
    /**
     * These two lists are kept in the same order because the pager adapter pairs a fragment with
     * its title by index; both are cleared on every channel load.
     */
    var fragments = arrayListOf<Fragment>()
    var tabTitles = mutableListOf<String>()
    private lateinit var adapter: TitledPagerAdapter
    /**
     * Non-null only while a PIP window is shown; each place that unregisters it also nulls it, so
     * it is not unregistered twice.
     */
    private var mediaControlReceiver: BroadcastReceiver? = null

    companion object{
        /**
         * Held in the companion, so it is shared by all instances and reflects the last channel
         * loaded by any LiveActivity.
         */
        private var timeShift = false

        /**
         * Finishes any activity tracked as PIP before launching, so a floating player does not
         * stay beside the new screen; a null scheduleId leaves the extra absent.
         */
        fun start(context: Context, channelId: String,scheduleId:String?) {

            ActivityStackManager.getInstance().finishPIPActivity()
            val starter = Intent(context, LiveActivity::class.java)
            starter.putExtra("channelId", channelId)
            starter.putExtra("scheduleId", scheduleId)
            context.startActivity(starter)
        }


        fun isTimeShiftLive() : Boolean{
            return timeShift
        }

    }

    private fun adjustOrientation(activity: LiveActivity) {
        dataBinding.playerView?.setOrientationMode(activity.requestedOrientation)
    }

    private fun onChannelLoaded(data: ChannelDetailInfo) {
        channel = data.channel
        // Only the exact string "yes" enables time shift; null or any other value gives false.
        timeShift = "yes".equals(data.channel.isTimeShift)
        dataBinding.setChannel(data.channel)
        dataBinding.avatarImage.loadImage(this, data.channel.phoneLogo)
        fragments.clear()
        tabTitles.clear()
        //部分直播间没有聊天室 tab隐藏。
        if (!data.channel.chatRoomId.isNullOrEmpty()) {
            // The chat tab is added only when a room id exists and a token is stored, so a
            // logged-out user sees just the EPG and related tabs.
            if (UserInfoUtils.getToken().isNotEmpty()) {
                val userInfo = UserInfoUtils.userInfo().userInfo
                liveChatFragment = LiveChatFragment()
                fragments.add(liveChatFragment)
                tabTitles.add(getString(R.string.live_chat_details_live_chat))
                // The sig is stored locally before joining; a missing room id or sig is passed to
                // joinRoom as an empty string.
                saveUserSig(data.channel.userSig)
                ChatKit.joinRoom(
                    data.channel.chatRoomId ?: "",
                    userInfo.chatId,
                    data.channel.userSig ?: ""
                )
                AccountManager.updateUserProfile(userInfo.avatar, userInfo.nickName)
            }
        }
        // Called after the optional chat tab, so chat, when present, is the first page.
        setVisible(dataBinding.tabLayout)
        setupTabs()
    }

    /**
     * 将 userSig 保存到本地用户信息
     * @param sig
     */
    private fun saveUserSig(sig: String?) {
        // A null or empty sig leaves stored info untouched, and nothing is saved when the stored
        // info has no inner user record.
        if (sig.isNullOrEmpty()) return
        val userInfo = UserInfoUtils.userInfo()
        if (userInfo?.userInfo != null) {
            userInfo.userInfo.userSig = sig
            UserInfoUtils.saveUserInfo(userInfo)
        }
    }


    private fun registerMediaControlReceiver() {
        mediaControlReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                if ("media_control" != intent.action) {
                    return
                }
                // A missing control_type defaults to 2048, so a bare broadcast resumes play. Seek
                // example: with playProgress 60000, forward passes 75 and back passes 45 to
                // seekTo.
                when (intent.getIntExtra(
                    "control_type",
                    2048
                )) {
                    // 继续播放
                    2048 -> dataBinding.playerView.resumePlay()
                    // 暂停播放
                    2049 -> dataBinding.playerView.pauseVideo()
                    // 快进
                    2050 -> dataBinding.playerView.seekTo((dataBinding.playerView.playProgress + 15 * 1000) / 1000)
                    // 快退
                    2051 -> dataBinding.playerView.seekTo((dataBinding.playerView.playProgress - 15 * 1000) / 1000)
                    else -> {}
                }
            }
        }
        // Registered on each PIP entry; it is unregistered on PIP exit, when PIP changes while
        // only CREATED, and in finish.
        registerReceiver(mediaControlReceiver, IntentFilter("media_control"))
    }

    override fun finish() {
        // Unregistering here keeps the receiver from outliving the activity; finishAndRemoveTask
        // then also removes the task from recents.
        if (mediaControlReceiver != null) {
            unregisterReceiver(mediaControlReceiver)
            mediaControlReceiver = null
        }
        finishAndRemoveTask()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request codes 1 and 1009 both rebuild the player on success: hide the state view,
            // reinit, observe the lifecycle again, reattach the detector, then reload detail,
            // which also rebuilds the tabs.
            1, 1009 -> if (resultCode == Activity.RESULT_OK) {
                dataBinding.playerView.controlView.setStateViewVisible(false)
                dataBinding.playerView.reinit(this)
                lifecycle.addObserver(dataBinding.playerView)
                dataBinding.playerView.setOrientationDetector(orientationListener)
                viewModel.loadChannelDetail(scheduleId)
            } else {
                LogUtil.e(TAG, "requestCode：$requestCode >>> resultCode: $resultCode ")
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // The player view gets the first chance at back; the activity handles it only when
        // handleBackPress returns false.
        if (!dataBinding.playerView.handleBackPress()) super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation mode is applied 50 ms after the change, not inside this callback.
        Handler().postDelayed(
            { adjustOrientation(this) },
            50
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper(this).setBarColor(StateBarTextColor.WHITE, R.color.black)
        // The player observes the lifecycle from creation; handleIntent then creates its
        // orientation detector and starts loading.
        lifecycle.addObserver(dataBinding.playerView)

        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatKit.leaveRoom(true)
        // The detector is lateinit; handleIntent in onCreate sets it before this runs.
        orientationListener.disable()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // On reuse the player is prepared for PIP again, and the whole intent handling reruns,
        // making a new detector and reloading detail.
        dataBinding.playerView.setIsPrepareEnterPIP(true)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        dataBinding.playerView.pausePlay()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        LogUtil.e(">><L<><L>", "onPictureInPictureModeChanged")
        // A PIP change while the activity is only CREATED removes the receiver and finishes; the
        // rest of this method still runs afterward.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (mediaControlReceiver != null) {
                unregisterReceiver(mediaControlReceiver)
                mediaControlReceiver = null
            }
            finish()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPipMode = isInPictureInPictureMode
        if (inPipMode) {
            // While floating, the player's controls are shown in a locked state.
            dataBinding.playerView.controlView.showControlsLocked()
        }
        val stackManage = ActivityStackManager.getInstance()
        if (isInPictureInPictureMode) {
            registerMediaControlReceiver()
            stackManage.addPIPActivity(this@LiveActivity)
        } else {
            if (mediaControlReceiver != null) {
                unregisterReceiver(mediaControlReceiver)
                mediaControlReceiver = null
            }
            stackManage.removePIPActivity(this@LiveActivity)
        }
    }

    override fun onResume() {
        super.onResume()

        dataBinding.playerView.setIsPrepareEnterPIP(true)
        // isInPictureInPictureMode exists only from API 24, so older devices are treated as never
        // in PIP.
        inPipMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && isInPictureInPictureMode

        // The current intent is checked for a dynamic link on every resume; the callback does
        // nothing when it completes.
        DynamicLinkHandler.getInstance().resolveDynamicLink(
            intent, this, true,
            null, PlayerCallback()
        )
    }

    override fun onStop() {
        super.onStop()
        // Recorded on every stop; with no stored user the member id becomes the string "null".
        PlaybackTracker.getInstance().recordPlayback(dataBinding.playerView.liveRealType, UserInfoUtils.userInfo()?.userInfo?.memberId.toString())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // PIP was active earlier but has ended by the time of this stop, so the tracked PIP
            // activities are finished, and this one as well.
            if (inPipMode && !isInPictureInPictureMode) {
                ActivityStackManager.getInstance().finishPIPActivity()
                finish()
            }
        }
    }

    class PlayerCallback : DynamicLinkHandler.CompletionCallback {
        override fun onComplete() {}
    }

    override fun provideContentViewId(): Int {
        return R.layout.new_activity_live
    }

    override fun startObserve() {
        // Every emission reruns onChannelLoaded, which clears and rebuilds the tab lists.
        viewModel.channelDetailLiveData().observe(this)
        {
            onChannelLoaded(it)
        }
    }

    override fun initVM(): LiveViewModel {
        return ViewModelProvider(this).get(LiveViewModel::class.java)

    }


    private fun handleIntent(intent: Intent?) {
        intent?.getStringExtra("scheduleId")?.let {
            this.scheduleId = it
        }
        intent?.getStringExtra("channelId")?.let {
            channelId = it
        }

        orientationListener = OrientationDetector(this)
        dataBinding.playerView.setOrientationDetector(orientationListener)
        viewModel.loadChannelDetail(scheduleId)

        // The click does nothing until a channel has loaded; the LinkedHashMap keeps the link keys
        // in insertion order: type, scheduleId, channelId.
        dataBinding.shareImage.clickDelay {
            channel?.let { displayChannel ->
                val infoMap = LinkedHashMap<String, String>()
                infoMap["type"] = "live"
                infoMap["scheduleId"] = scheduleId
                infoMap["channelId"] = displayChannel.id.toString()

                val dyLink = DynamicLinksManager.buildVodDynamicLink(
                    infoMap,
                    displayChannel.channelName, displayChannel.poster
                )
                DynamicLinksManager.createShortLink(this, dyLink) { shortUrl ->
                    LogUtil.e(TAG, "dynamicLink:$dyLink")
                    LogUtil.e(TAG, "shortUrl:$shortUrl")
                    ShareManager.getInstance().share(
                        this,
                        shortUrl, displayChannel.channelName
                    )
                }
            }
        }

        // When requireLogin returns true the change is not sent, and the box is set back to
        // unchecked; that assignment fires this listener again with false.
        dataBinding.collectView.setOnCheckedChangeListener { _, isChecked ->
            if (!requireLogin(this)) {
                // Nothing is sent while the channel or its scheduleId is null.
                channel?.scheduleId?.let { viewModel.setCollect(it, isChecked) }
            } else {
                dataBinding.collectView.isChecked = false

            }
        }

    }

    private fun setupTabs() {

        epgParentFragment =  EpgContainerFragment()
        fragments.add(epgParentFragment)
        tabTitles.add(getString(R.string.live_chat_details_epg))


        relatedFragment = LiveRelatedFragment.newInstance(scheduleId)
        fragments.add(relatedFragment)
        tabTitles.add(getString(R.string.live_chat_details_related))

        // Leaving offscreenPageLimit at 3 keeps up to three pages on each side alive, which covers
        // all of the at most three tabs.
        adapter = TitledPagerAdapter(supportFragmentManager, fragments, tabTitles, false)
        dataBinding.viewPager.offscreenPageLimit = 3
        dataBinding.viewPager.adapter = adapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)

        // setupTabs runs only from onChannelLoaded, after channel is set, so the non-null
        // assertion below holds on that path.
        epgParentFragment.getPlayAuthController()?.bindPlayerView(dataBinding.playerView)
        epgParentFragment.getPlayAuthController()?.bindChannel(channel!!, scheduleId)


    }


}
