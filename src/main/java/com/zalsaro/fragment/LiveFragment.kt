/*
 * Hosts the tablet live-TV screen, which has a horizontal category strip, a horizontal channel
 * strip, the live player and a tabbed pager for chat, programme guide and related content. Picking
 * a category makes the view model fetch that category's channels, and the categoryContent observer
 * then picks a channel and requests its detail. The channelDetail observer is the hub: it starts
 * playback through LivePlayerPresenter, loads the EPG and rebuilds the pager pages. Lifecycle
 * callbacks pause playback and report it, reload the detail when the login token changes, and
 * register a broadcast receiver only while the activity is in picture-in-picture.
 */
package com.zalsaro.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.adapter.liveFragment.CategoryAdapter
import com.zalsaro.adapter.liveFragment.ChannelAdapter
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.home.R
import com.zalsaro.network.bean.Category
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.LiveViewModel
import com.zalsaro.tablet_login.LoginActivity
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.ChatKit
import app.player.live.LivePlayerPresenter
import app.player.playback.PlaybackTracker
import app.home.epg.TitlePagerAdapter
import app.tablet.history.LiveEpgInfoFragment
import app.tablet.history.TabletLiveChatFragment
import app.databinding.ChannelDetailBindingBase
import kotlinx.android.synthetic.main.tablet_fragment_live.*
import java.util.ArrayList

class LiveFragment : BaseVMFragment<HomeViewModel, ChannelDetailBindingBase>() {

    // 存放聊天室、节目单、相关视频
    private val chatTabTitles: MutableList<String> = ArrayList()
    /**
     * Only read in the play-type callback, which looks for LiveEpgInfoFragment entries in it; the
     * pager pages themselves are held by liveFunctionViewPagerAdapter and the three nullable
     * fragment fields.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private lateinit var channelAdapter: ChannelAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var liveFunctionViewPagerAdapter: TitlePagerAdapter

    private lateinit var liveModel: LiveViewModel
    lateinit var playAuthController: LivePlayerPresenter

    // 初始化的情况下，自动选中第一个
    private var autoSelectFirst = true
    /**
     * Read once, when the channel and category adapters are built and the first loads are issued.
     * An empty or null value becomes "" for those loads and 0 for the "all channels" entry.
     */
    val categoryId = MutableLiveData<String>() // 初始选中的分类id，这个id在频道列表 channelAdapter 使用
    /**
     * The channel the user is on. The categoryContent observer matches it against each new channel
     * list to restore the highlight, and it is passed to setChannelId and loadChannelEpg.
     */
    var selectedChannelId = ""

    private var chatFragment: TabletLiveChatFragment? = null
    private var epgFragment: LiveEpgInfoFragment? = null
    private var relatedFragment: LiveRelatedFragment? = null

    // 用于悬浮窗播放视频时，获取播放器的状态控制
    private var mediaControlReceiver: BroadcastReceiver? = null
    /**
     * Set only from the "assetId" argument. It is used for share links and playChannel, and as the
     * fallback detail id when no channelDetail has arrived yet.
     */
    private var scheduleId: String? = null
    private var channelDetail: ChannelDetailInfo? = null
    /**
     * Together with lastToken, a snapshot taken in onPause so that onResume can tell whether the
     * user logged in, logged out or switched account while away.
     */
    private var wasLoggedIn = false

    /**
     * Refreshed in onResume and in the PiP callback. onStop uses it to detect that the PiP window
     * was closed, and onVisibleChange uses it to avoid forcing live playback while in PiP.
     */
    private var inPictureInPicture = false

    // 聊天室页面是否已被移除
    private var chatNeedsAdd = false

    private var lastToken = ""

    companion object{
        /**
         * Kept in the companion object, so it is shared by every LiveFragment instance and
         * readable without one. It holds the time-shift flag of whichever channel detail was
         * observed last.
         */
        private var timeShiftEnabled = false
        fun isTimeShift(): Boolean {
            return timeShiftEnabled
        }
    }

    override fun initVM(): HomeViewModel {
        return  ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_live
    }

    /**
     * When arguments are present, the fragment was opened for a specific channel. Clearing
     * autoSelectFirst makes the first channel-list result highlight selectedChannelId instead of
     * playing entry 0.
     */
    override fun initView() {
        // Opened for one channel (TabletLiveActivity): that channel plays instead of the first.
        arguments?.let {
            scheduleId = it.getString("assetId")
            selectedChannelId = it.getString("channelId", "")
            autoSelectFirst = false
        }
        // Sharing needs a loaded channel detail. The link parameters are type=live, channelId and
        // scheduleId if known; the link is shortened asynchronously and the share sheet opens only
        // once the short URL comes back.
        dataBinding.icShare.clickDelay {
            val channelDetail = channelDetail ?: return@clickDelay
            channelDetail.channel?: return@clickDelay
            val params = linkedMapOf<String,String>()
            params["type"] = "live"
            scheduleId?.let { params["scheduleId"] = it }
            params["channelId"] = channelDetail.channel.id.toString()
            val dynamicLink =
                DynamicLinksManager.buildVodDynamicLink(
                    params,
                    channelDetail.channel.channelName,
                    channelDetail.channel.poster,
                )
            DynamicLinksManager.createShortLink(requireContext(),dynamicLink){ shortUrl->
                LogUtil.e(TAG, "dynamicLink:$dynamicLink")
                LogUtil.e(TAG, "shortUrl:$shortUrl")
                ShareManager.getInstance().share(requireContext(),shortUrl,channelDetail.channel.channelName)
            }

        }
        liveModel = LiveViewModel()
        // The keep-screen-on flag is set here and again when the fragment becomes visible, and
        // cleared when it is hidden.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lifecycle.addObserver(player_view)
        player_view.controlView.playPauseCheckBox.visibility = android.view.View.VISIBLE
        player_view.controlView.trailerTipsButton.visibility = android.view.View.GONE
        player_view.videoType = "LIVE"
        // The presenter receives the shared HomeViewModel and the player view. setChannelId and
        // playChannel are called on it later, from click handlers and observers.
        playAuthController = LivePlayerPresenter(viewLifecycleOwner,activity,viewModel)
        playAuthController.apply {
            bindPlayerView(player_view)
            // On a switch back to Live, the EPG day pages are rebuilt and the tab listener is
            // reattached. On CatchUp, only the day pages are refreshed.
            setOnPlayTypeChange {
                when(it){
                    LivePlayerPresenter.PlayType.Live -> {
                        epgFragment?.refreshDayFragments()
                        epgFragment?.attachTabListener()
                        fragments.forEach { fragment ->
                            if (fragment is LiveEpgInfoFragment ) {// 刷新节目单
                                fragment.attachTabListener()
                            }
                        }
                    }
                    LivePlayerPresenter.PlayType.CatchUp -> {
                        epgFragment?.refreshDayFragments()
                    }
                    else->{}
                }
            }
        }
        // 收藏
        collect_view.setOnCheckedChangeListener { buttonView, isChecked ->
            val currentActivity =
                activity ?: return@setOnCheckedChangeListener
            // A user counts as logged in only when stored user info exists and its token is
            // non-empty.
            val userInfo = UserInfoUtils.userInfo()
            var isLogin = false
            if (userInfo != null && !UserInfoUtils.userInfo().token.isNullOrEmpty()) {
                isLogin = true
            }
            // Logged-out users are sent to the login screen with request code 1009;
            // onActivityResult reloads the channel detail on success.
            if (!isLogin) {
                currentActivity.startActivityForResult(
                    Intent(currentActivity, LoginActivity::class.java),
                    1009
                )
                currentActivity.overridePendingTransition(0, 0)
            }
            if (isLogin) {
                // The favourite is keyed by the channel's scheduleId, with 1 to add and 0 to
                // remove. Without a loaded detail the toggle does nothing.
                val id = channelDetail?.channel?.scheduleId ?: return@setOnCheckedChangeListener
                viewModel.changeFavStatus(id, if (isChecked) 1 else 0)
            } else {
                // For a logged-out user the checkbox is flipped back, so the UI does not show a
                // favourite change that was never sent.
                currentActivity.collect_view.isChecked =
                    !currentActivity.collect_view.isChecked
            }
        }

        // 加载频道列表
        initChannelAdapter()
        // 加载分类列表
        initCategoryAdapter()
        // 加载功能列表
        initFunctionPager()
    }

    /**
     * For request codes 1009 and 1086, a successful login unlocks the player controls,
     * reinitialises the player and reloads the detail for the argument scheduleId if one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1009, 1086->{
                if (resultCode == Activity.RESULT_OK) {
                    dataBinding.playerView.controlView.unlockControls()
                    dataBinding.playerView.reinit(requireActivity())
                    scheduleId?.let {
                        viewModel.loadChannelDetail(it)
                    }
                } else {
                    LogUtil.e(TAG, "requestCode：$requestCode >>> resultCode: $resultCode ")
                }
            }
            // 2022 is the login forced by the categoryContent observer when the channel list needs
            // a session. On success the same category is reloaded; on cancel the whole activity is
            // closed, because the screen cannot load without login.
            2022->{//未登录去登录后返回
                if (resultCode == Activity.RESULT_OK){
                    viewModel.loadCategoryContent(categoryId.value.orEmpty(),"live")
                }else{
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * The player view handles back presses first, for example to leave its own full-screen state,
     * and only an unhandled press falls through to the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        if (player_view.handleBackPress()) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Releases the PiP receiver if it is still registered. Nulling the field prevents a second
     * unregisterReceiver call, which would throw for a receiver that is already unregistered.
     */
    override fun onDetach() {
        super.onDetach()
        if (mediaControlReceiver != null) {
            requireActivity().unregisterReceiver(mediaControlReceiver)
            mediaControlReceiver = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Token snapshots for onResume's change check. lastToken keeps its previous value when the
        // token is null.
        wasLoggedIn = UserInfoUtils.userInfo().token.isNotEmpty()
        val token = UserInfoUtils.userInfo().token
        if (token != null) {
            lastToken = token
        }
        player_view.apply {
            controlView.hideGestureView()
            pausePlay()
        }
        // Leaving the screen reports the play session, records a channel-leave for the current
        // detail and saves playback progress under the member id, or "" when logged out.
        playAuthController.reportPlayCode()
        channelDetail?.let {
            liveModel.recordChannelLeave(
                it.channel.scheduleId,
                it.channel.id.toString(),
                it.channel.channelName
            )
        }
        // 记录播放进度
        PlaybackTracker.getInstance()
            .recordPlayback(
                player_view.liveRealType,
                UserInfoUtils.userInfo()?.userInfo?.memberId ?: ""
            )
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // A PiP change that arrives while the fragment is only CREATED, meaning stopped, releases
        // the receiver and finishes the activity. The rest of the method still runs afterwards.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            if (mediaControlReceiver != null) {
                requireActivity().unregisterReceiver(mediaControlReceiver)
                mediaControlReceiver = null
            }
            requireActivity().finish()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        inPictureInPicture = isInPictureInPictureMode
        // In PiP the controls are shown locked, because the small window is driven by the
        // media_control broadcasts instead.
        if (isInPictureInPictureMode) {
            dataBinding.playerView.controlView.showControlsLocked()
        }else{
            dataBinding.playerView.controlView.restoreControls()
        }
        // The receiver exists only while in PiP, and the activity is registered with
        // ActivityStackManager so that onStop can finish it through finishPIPActivity.
        if (isInPictureInPictureMode) {
            registerMediaControlReceiver()
            ActivityStackManager.getInstance().addPIPActivity(requireActivity())
        } else {
            if (mediaControlReceiver != null) {
                requireActivity().unregisterReceiver(mediaControlReceiver)
                mediaControlReceiver = null
            }
            ActivityStackManager.getInstance().removePIPActivity(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // inPictureInPicture is taken from the activity on API 24 and above; older versions have
        // no PiP and report false.
        dataBinding.playerView.setIsPrepareEnterPIP(true)
        inPictureInPicture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireActivity().isInPictureInPictureMode
        } else {
            false
        }
        // token变化之后，刷新数据
        if (lastToken != UserInfoUtils.userInfo().token) {
            // A token that differs from the one saved in onPause, such as a new login or another
            // account, reloads the current channel's detail so that rights and chat are rebuilt.
            channelDetail?.let {
                viewModel.loadChannelDetail(it.channel.scheduleId)
            }
        } else {
            // With the same token, the detail is still reloaded if the logged-in state flipped,
            // but only once the initial auto-selection has already happened.
            val hasLogin = UserInfoUtils.userInfo().token.isNotEmpty()
            if (wasLoggedIn != hasLogin && !autoSelectFirst) {
                channelDetail?.let {
                    viewModel.loadChannelDetail(it.channel.scheduleId)
                }
            }
        }
    }

    /**
     * On API 24 and above, being stopped after having been in PiP but no longer in it means the
     * PiP window was closed. The PiP activity and this activity are then finished instead of
     * staying in the background.
     */
    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (inPictureInPicture && !requireActivity().isInPictureInPictureMode) {
                ActivityStackManager.getInstance().finishPIPActivity()
                requireActivity().finish()
            }
        }
    }

    /**
     * The keep-screen-on flag follows the fragment's visibility.
     */
    override fun onVisibleChange(visible: Boolean) {
        if (visible) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // On becoming visible, playback jumps back to live unless the fragment is in PiP or
            // the player is showing catch-up content.
            if (!inPictureInPicture && dataBinding.playerView.controlView.videoType != "CATCH UP"){
                playAuthController.switchToLive()
            }
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            player_view.pausePlay()
        }
    }

    /**
     * Handles "media_control" broadcasts. A missing control_type falls back to 2048, which resumes
     * playback.
     */
    private fun registerMediaControlReceiver() {
        mediaControlReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("media_control" != intent.action) {
                    return
                }
                when (intent.getIntExtra(
                    "control_type",
                    2048
                )) {
                    2048 -> dataBinding.playerView.resumePlay()
                    2049 -> dataBinding.playerView.pauseVideo()
                    // Seeks are ±15 s, converted from milliseconds to seconds. For example, a
                    // playProgress of 40000 gives seekToSecond(55) forward or seekToSecond(25)
                    // backward.
                    2050 -> dataBinding.playerView.seekToSecond(
                        (dataBinding.playerView.playProgress + 15 * 1000) / 1000
                    )
                    2051 -> dataBinding.playerView.seekToSecond(
                        (dataBinding.playerView.playProgress - 15 * 1000) / 1000
                    )
                    else -> {}
                }
            }
        }
        requireActivity().registerReceiver(
            mediaControlReceiver,
            IntentFilter("media_control")
        )
    }

    /**
     * The channel strip is built before any data arrives. The first category load is issued here,
     * and its result is handled by the categoryContent observer.
     */
    private fun initChannelAdapter() {
        channelAdapter = ChannelAdapter(categoryId.value ?: "")
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recycler_view.addItemDecoration(
            TabletLinerItemDecoration(
                12f.getDpInt(),
                24f.getDpInt(),
                true
            ))
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = channelAdapter
        recycler_view.itemAnimator = null
        viewModel.loadCategoryContent(categoryId.value.orEmpty(),"live")
        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            if (position == channelAdapter.selectPosition) {
                return@setOnItemClickListener
            }
            // Tapping the already-selected channel does nothing. Otherwise, playback of the old
            // channel is recorded before switching.
            PlaybackTracker.getInstance()
                .recordPlayback(
                    player_view.liveRealType,
                    UserInfoUtils.userInfo()?.userInfo?.memberId
                )
            // The channel's userSig is stored in the saved user info, and the highlight moves to
            // the tapped item. The detail load then drives playback and the EPG through the
            // channelDetail observer.
            val content = channelAdapter.data[position]
            saveUserSig(content.userSig)
            channelAdapter.reBackNormalState()
            channelAdapter.selectPosition = position
            viewModel.loadChannelDetail(content.scheduleId)
            selectedChannelId = content.channelId

            playAuthController.setChannelId(content.channelId)
        }
    }

    /**
     * The signature is converted with toString, so a null userSig is stored as the text "null".
     * Nothing is saved when no user info is stored.
     */
    private fun saveUserSig(userSig: String?) {
        val userInfo = UserInfoUtils.userInfo()
        userInfo?.userInfo?.userSig = userSig.toString();
        userInfo?.let { UserInfoUtils.saveUserInfo(it) };
    }

    private fun initCategoryAdapter() {
        categoryAdapter = CategoryAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        category_recycler_view.addItemDecoration(
            TabletLinerItemDecoration(12f.getDpInt(), 24f.getDpInt(), true)
        )
        category_recycler_view.layoutManager = linearLayoutManager
        category_recycler_view.adapter = categoryAdapter
        // The favourites entry with id -1 loads favourites instead of a category; any other entry
        // loads its channels as "live" content. The highlight moves either way.
        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val categoryId1 = categoryAdapter.data[position].categoryId
            // -1 is the favourites entry inserted by the categoryList observer; it loads
            // favourites instead of a category.
            if (categoryId1 == -1) {
                viewModel.loadFavoritesList()
            } else {
                viewModel.loadCategoryContent(categoryId1.toString(), "live")
            }
            categoryAdapter.selectedPosition = position
        }
        // The categoryList observer prepends "all channels" and favourites to the list this
        // returns.
        viewModel.loadCategoryList(categoryId.value ?: "")
    }

    private fun initFunctionPager() {
        chatTabTitles.add(getString(R.string.live_chat_details_live_chat))
        chatTabTitles.add(getString(R.string.live_chat_details_epg))
        chatTabTitles.add(getString(R.string.live_chat_details_related))

        liveFunctionViewPagerAdapter = TitlePagerAdapter(childFragmentManager, chatTabTitles)
        view_pager.adapter =liveFunctionViewPagerAdapter
        // A limit of 3 keeps all three pages alive when swiping between them. The pages are added
        // later by the channelDetail observer, not here.
        view_pager.offscreenPageLimit = 3
        dataBinding.tab.setupWithViewPager(view_pager)
        dataBinding.tab.bindData(requireActivity(), true)
    }

    override fun startObserve() {
        viewModel.categoryContent.observe(viewLifecycleOwner) { it ->
            if (it.resultCode == -1&&UserInfoUtils.userInfo().token.isNullOrEmpty()) {//未登录去登陆
                // A resultCode of -1 with no token means the list needs a login. The result comes
                // back as 2022 in onActivityResult.
                startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 2022)
                return@observe
            }
            // Only a successful, non-empty result fills the strip. Any other result clears the
            // strip without touching playback.
            if (it.resultCode == 0&&!it.contents.isNullOrEmpty()) {
                val contentList = it.contents
                channelAdapter.setList(it.contents)
                // On the first successful load without a preselected channel, entry 0 is played:
                // its detail, EPG and presenter channel are all set.
                if (autoSelectFirst) {
                    autoSelectFirst = false
                    if (contentList.isNullOrEmpty()) return@observe
                    contentList[0].apply {
                        // 加载频道详情
                        viewModel.loadChannelDetail(this.scheduleId)
                        selectedChannelId = this.channelId
                        // 加载节目单
                        viewModel.loadChannelEpg(this.channelId)
                        playAuthController.setChannelId(this.channelId)
                    }
                } else {
                    // Every non-matching index resets the highlight to -1 and scrolls toward 0
                    // until a match breaks the loop. For example, a match at index 2 selects 2
                    // after 0 and 1 reset, and no match leaves -1.
                    for (index in contentList.indices) {
                        if (channelAdapter.data[index].channelId == selectedChannelId) {
                            channelAdapter.selectPosition = index
                            recycler_view.smoothScrollToPosition(
                                index
                            )
                            break
                        } else {
                            channelAdapter.selectPosition = -1
                            recycler_view.smoothScrollToPosition(
                                0
                            )
                        }
                    }
                    (channelDetail?.channel?.scheduleId ?: scheduleId)?.let {
                        // Refreshes the current channel's detail, or the argument scheduleId when
                        // none has loaded yet, so the player stays on the chosen channel across
                        // category changes.
                        viewModel.loadChannelDetail(it)
                    }
                    playAuthController.setChannelId(selectedChannelId)
                }
            } else {
                channelAdapter.data.clear()
                channelAdapter.notifyDataSetChanged()
            }
        }

        viewModel.categoryList.observe(viewLifecycleOwner) {
            val categoryId = categoryId.value;
            // Two entries are inserted at the front. For example, a server list [A, B] with
            // categoryId "7" becomes [All(7), Favourites(-1), A, B], and an empty categoryId gives
            // All(0).
            val categoryIdInt = if (categoryId.isNullOrEmpty()) 0 else categoryId.toInt();
            it.categorys?.add(0, Category(categoryIdInt, getString(R.string.live_all_channels), arrayListOf()))
            it.categorys?.add(1,Category(-1, getString(R.string.home_fav), arrayListOf()))
            categoryAdapter?.setList(it.categorys)
        }

        // Runs for every detail load, from the first selection, channel taps, token changes or
        // login returns. Each run replaces the playing stream and the pager pages.
        viewModel.channelDetail.observe(viewLifecycleOwner) {
            this.channelDetail = it;
            // Only the exact string "yes" enables time-shift.
            timeShiftEnabled = it.channel.isTimeShift == "yes"


            // 加载节目单
            viewModel.loadChannelEpg(selectedChannelId)

            // scheduleId here is the argument value, or "" when absent, not the detail's own
            // scheduleId.
            playAuthController.playChannel(it.channel,scheduleId?:"")
            dataBinding.channel = it.channel
            // The titles are reset to chat, EPG and related on every detail, and the chat title is
            // dropped below when no chat is available.
            chatTabTitles.clear()
            chatTabTitles.add(getString(R.string.live_chat_details_live_chat))
            chatTabTitles.add(getString(R.string.live_chat_details_epg))
            chatTabTitles.add(getString(R.string.live_chat_details_related))


                // A fresh EPG page replaces the old one in the same slot, or is appended on the
                // first detail.
                val previous = epgFragment;
                val newEpgFragment = LiveEpgInfoFragment();
                epgFragment = newEpgFragment;
                if (previous != null) {
                    liveFunctionViewPagerAdapter.replaceFragment(previous, newEpgFragment)
                } else {
                    liveFunctionViewPagerAdapter.addFragment(newEpgFragment);
                }

                // The related page is rebuilt for the new scheduleId the same way. On the first
                // detail the pages are [EPG, Related] before the chat decision.
                val relatedPrevious = relatedFragment;
                val newRelatedFragment = LiveRelatedFragment.newInstance(it.channel.scheduleId);
                relatedFragment = newRelatedFragment;
                if (relatedPrevious != null) {
                    liveFunctionViewPagerAdapter.replaceFragment(relatedPrevious, newRelatedFragment);
                } else {
                    liveFunctionViewPagerAdapter.addFragment(newRelatedFragment);
                }

                val chatRoomId = it.channel.chatRoomId;
                // Chat needs both a room id and a login token. The chat page is inserted at index
                // 0, or replaces the old one in place, which gives [Chat, EPG, Related] to match
                // the titles.
                if (!chatRoomId.isNullOrEmpty() && UserInfoUtils.getToken().isNotEmpty()) {
                    val previousChat = chatFragment;
                    val newChatFragment = TabletLiveChatFragment();
                    chatFragment = newChatFragment;
                    if (previousChat == null) {
                        if (chatNeedsAdd) {
                            chatNeedsAdd = false;
                            liveFunctionViewPagerAdapter.addFragment(0,newChatFragment);
                        } else {
                            liveFunctionViewPagerAdapter.addFragment(0,newChatFragment);
                        }
                    } else {
                        liveFunctionViewPagerAdapter.replaceFragment(previousChat, newChatFragment);
                    }
                    val userInfo = UserInfoUtils.userInfo().userInfo;
                    ChatKit.initialize();
                    // The room is joined only when the channel carries a non-empty userSig;
                    // ChatKit is initialised either way.
                    if (it.channel.userSig?.isNotEmpty() == true){
                        ChatKit.joinRoom(
                            chatRoomId,
                            userInfo.chatId,
                            it.channel.userSig
                        );
                    }
                    //切换
                    view_pager.currentItem = 0;

                } else {
                    // Without chat, the first title is removed, leaving [EPG, Related]. The chat
                    // page is removed from the adapter, and chatNeedsAdd records that it must be
                    // reinserted at 0 when chat becomes available again.
                    chatTabTitles.removeAt(0);
                    chatNeedsAdd = true;
                    liveFunctionViewPagerAdapter.removeFragment(chatFragment)
                    chatFragment = null;
                    view_pager.currentItem = 0;
                    ChatKit.initialize();
                }
            // The tabs are rebound after each rebuild so that their labels follow the current
            // titles and pages.
            dataBinding.tab.setupWithViewPager(view_pager)
            dataBinding.tab.bindData(requireActivity(), true)


        }

    }
}
