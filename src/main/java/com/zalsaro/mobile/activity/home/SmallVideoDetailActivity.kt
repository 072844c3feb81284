/*
 * Runs the short-video detail screen: an intent's "video_id" starts a content-detail request, and
 * the contentInfo observer then requests play auth, the first comment page and the uploader's
 * recommended videos. Each observer fills views or appends to a list backed by a paged adapter,
 * and the load-more handlers ask for the next page until page arithmetic against the reported
 * totals says the end is reached. Picture-in-picture mode registers a broadcast receiver for media
 * controls and records the activity in ActivityStackManager; closing the PIP window or ending
 * playback in PIP finishes the whole task. Dwell time runs from playStartTime, set when play auth
 * succeeds and reset on every resume, and is posted as a watch record on pause.
 */
package com.zalsaro.mobile.activity.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.ItemPaddingDecoration
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity
import com.zalsaro.mobile.news.home.smallVideo.adapter.SmallVideoCommentAdapter
import com.zalsaro.mobile.news.home.smallVideo.adapter.SmallVideoRecommendAdapter
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.bean.tordaria.TordaRiaDetailData
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import app.player.model.url.PlayUrl
import app.vod.loadmore.VodLoadMoreView
import app.dialog.DialogManager
import app.ui.binding4.VideoDetailBinding
import app.news.home.qrcode.TimeFormatter
import app.dialog2.CommentInputDialog
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.tordaria.shown.PlayerConfig
import app.tordaria.shown.PlayerManager
import app.player.listener.PlayUrlHelper
import app.player.listener.StatusBarHelper
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import skin.support.utils.SkinPreference

/**
 * The ARouter path lets route-based navigation open this screen, while launch() and the recommend
 * list start it directly with a "video_id" extra.
 */
@Route(path = "/mobile/graphic/short_video")
class SmallVideoDetailActivity : BaseVMActivity<TordaRiaViewModel, VideoDetailBinding>() {
    override fun provideContentViewId(): Int {
        return R.layout.news_activity_small_video_detail
    }

    /**
     * Obtained through ViewModelProvider, so the same TordaRiaViewModel is returned to this
     * activity across configuration changes.
     */
    override fun initVM(): TordaRiaViewModel {
        return ViewModelProvider(this)[TordaRiaViewModel::class.java]
    }

    /**
     * The contentInfo observer is the root of a chain: its data supplies the asset id for play
     * auth and comments and the member id for recommendations, so those requests are made only
     * after a detail has arrived.
     */
    override fun startObserve() {
        viewModel.contentInfo.observe(this) { tordaRiaDetailData ->
            contentInfo = tordaRiaDetailData
            // Only "1" opens comments; any other value, null included, disables the entry view and
            // input and swaps the input text for a muted hint.
            val canComment = tordaRiaDetailData.isOpenComment == "1"
            // Disable comment input if comments are closed
            if (!canComment) {
                dataBinding.favoriteIcon.isClickable = false
                dataBinding.likeText.isClickable = false
                dataBinding.likeText.text = ""
                dataBinding.likeText.hint = getString(R.string.graphic_muted)

            }
            dataBinding.titleText.text = tordaRiaDetailData.nickName

            // durationText carries the comment count here, formatted by CountUtils.returnNewCount
            // and hidden when the count is zero or less.
            if (tordaRiaDetailData.commentCount > 0) {
                dataBinding.durationText.text = CountUtils.returnNewCount(tordaRiaDetailData.commentCount).toString()
                dataBinding.durationText.visibility = View.VISIBLE
            } else {
                dataBinding.durationText.visibility = View.GONE
            }

            // commentCountText carries the like count, using the same show-if-positive rule as the
            // comment count.
            if (tordaRiaDetailData.likes > 0) {
                dataBinding.commentCountText.text = CountUtils.returnNewCount(tordaRiaDetailData.likes).toString()
                dataBinding.commentCountText.visibility = View.VISIBLE
            } else {
                dataBinding.commentCountText.visibility = View.GONE
            }

            dataBinding.coverImage.loadImage(
                this,
                tordaRiaDetailData.avatar,
                R.drawable.placeholder_448x448
            )
            dataBinding.viewCountText.text = TimeFormatter.formatRelativeMillis(tordaRiaDetailData.createTime, this)
            updateFollowState(tordaRiaDetailData)
            tvTitle.text = tordaRiaDetailData.title
            // A "Y" flag pre-selects shareIcon (like) and avatarImage (favourite); their click
            // handlers toggle from this selected state.
            dataBinding.shareIcon.isSelected = tordaRiaDetailData.isLikes == "Y"
            dataBinding.avatarImage.isSelected = tordaRiaDetailData.isFavourits == "Y"
            // The response arrives in the playAuth observer below, which configures and starts
            // playback.
            viewModel.getPlayAuth(tordaRiaDetailData.assetId,"tordaria")
            viewModel.getComments(tordaRiaDetailData.assetId,
                "tordaria", commentPage, pageSize)

            // load homepage recommend list
            homePagerViewModel.fetchUserHomePage(
                tordaRiaDetailData.memberId,
                recommendPage,
                recommendPageSize, tordaRiaDetailData.type
            )
        }

        // show the loaded comments
        viewModel.comments.observe(this) { commentsData ->
            commentTotal = commentsData.pageCount
            // Page 0 means a first load or a reload after posting a comment, so earlier comments
            // are dropped before appending.
            if (commentPage == 0) commentDataList.clear()
            val commentList = commentsData.comments
            val commentLayout = dataBinding.actionLayout
            // A null list hides the comment area and returns before the adapter or its load-more
            // state is touched.
            if (commentList == null) {
                commentLayout.setGone()
                return@observe
            }
            if(commentList.isNotEmpty()) {
                dataBinding.durationText.setVisible()
                // pageCount is used as the total number of comments, both for the displayed count
                // and for the end-of-list check.
                dataBinding.durationText.text = CountUtils.returnNewCount(commentTotal).toString()
                dataBinding.descriptionText.text = "($commentTotal)"
                commentLayout.visibility = View.VISIBLE
            } else {
                commentLayout.visibility = View.GONE
            }
            commentDataList.addAll(commentList)
            commentAdapter.notifyDataSetChanged()
            commentAdapter.loadMoreModule.loadMoreComplete()
            // With 15 per page and a total of 40: page 0 gives 15 and page 1 gives 30, so more may
            // load; page 2 gives 45 >= 40, so load-more is ended.
            if ((commentPage + 1) * pageSize >= commentTotal) {
                commentAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        // Same merge as the homePagerViewModel observer in onCreate: page 0 clears, the current
        // video is skipped, and page arithmetic decides the end.
        viewModel.userHomePage.observe(this){
            recommendTotal = it.pageCount
            if (recommendPage == 0) recommendDataList.clear()
            val recommendList = it.contents
            recommendList.forEach {
                // Filter out the current video to avoid recommending the same video
                if (it.assetId != videoId){
                    recommendDataList.add(it)
                }
            }
            recommendAdapter.notifyDataSetChanged()
            recommendAdapter.loadMoreModule.loadMoreComplete()
            if ((recommendPage + 1) * recommendPageSize >= recommendTotal) {
                recommendAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        // handle comment submission result: refresh comments and the comment count
        viewModel.commentResult.observe(this) {
            // Nothing reloads until a detail has been loaded, because the asset id comes from
            // contentInfo.
            contentInfo?.let { tordaRiaDetailData ->
                commentPage = 0
                viewModel?.getComments(tordaRiaDetailData.assetId,
                    "tordaria", commentPage, pageSize)
                // Shows the cached commentCount plus one right away; when the reloaded first page
                // returns non-empty, the comments observer overwrites it with that response's
                // total.
                dataBinding.durationText.text = CountUtils.returnNewCount(tordaRiaDetailData.commentCount + 1).toString()
            }
        }

        // play auth ready: configure playback and start playing
        viewModel.playAuth.observe(this) { data ->
            if (data.resultCode == 0) {
                // Starting the dwell timer here makes playStartTime positive, which is what
                // enables the resume reset and the pause report.
                playStartTime = System.currentTimeMillis()
                playUrls = PlayUrlHelper.toUrlItems(data.playUrlList)
                val defaultItem = PlayUrlHelper.selectDefaultUrl(playUrls)
                // configurePlayback fills encryptionKey, encryptionType and drmUrl, so it has to
                // run before those fields are copied into the PlayerConfig below.
                configurePlayback(playUrls, defaultItem)
                val playerConfig = PlayerConfig()
                playerConfig.setUrl(defaultItem.url)
                playerConfig.setDrmAuthUrl(drmUrl)
                playerConfig.setCodec(encryptionType)
                playerConfig.setKeyUrl(encryptionKey)
                // The config goes on the PlayerManager singleton before the view is set up and
                // resumed.
                PlayerManager.getInstance().setConfig(playerConfig)
                PlayerManager.getInstance().setAutoPlay(true)

                dataBinding.videoView.setVideoTitle(contentInfo?.title)
                dataBinding.videoView.setupPlaybackDefault()

                dataBinding.videoView.resumeFromPause()

                // On completion the screen closes only in PIP mode; see onPlaybackEnded.
                dataBinding.videoView.setOnVodPlayEndListener {
                    onPlaybackEnded()
                }
            }
        }
    }

    /**
     * The observers append to this list and then call notifyDataSetChanged on the adapter built
     * from it; click callbacks index into it by adapter position.
     */
    private lateinit var commentDataList: MutableList<CommentsData.Comment>
    /**
     * Null until the first detail arrives. Most handlers guard with ?.let or return, but onResume
     * and onPause dereference it with !!.
     */
    private var contentInfo: TordaRiaDetailData.ContentInfo? = null
    private lateinit var commentAdapter: SmallVideoCommentAdapter

    private lateinit var recommendAdapter: SmallVideoRecommendAdapter

    private lateinit var recommendDataList: MutableList<UserHomePage.Content>

    private lateinit var statBarUtils: StatusBarHelper

    /**
     * Page sizes: 15 comments per request and 3 recommended videos per request.
     */
    private val pageSize = 15
    private var recommendPageSize = 3
    /**
     * Taken from the "video_id" extra; it keys the detail request, is excluded from
     * recommendations and is sent with the watch record.
     */
    private var videoId: String? = ""
    /**
     * Set by onAvatarClicked and cleared in onResume, which then requests play auth again.
     */
    var returnedFromProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with its constructor rather than ViewModelProvider, so each onCreate gets a fresh
        // instance; its userHomePage feeds the recommend list.
        homePagerViewModel= HomePagerViewModel()
        homePagerViewModel.userHomePage.observe(this) {
            recommendTotal = it.pageCount
            // Recommendation pages follow the same rules as comments: page 0 clears the list, and
            // (page + 1) * 3 >= total ends load-more.
            if (recommendPage == 0) recommendDataList.clear()
            val recommendList = it.contents
            recommendList.forEach {
                if (it.assetId != videoId) {
                    recommendDataList.add(it)
                }
            }
            recommendAdapter.notifyDataSetChanged()
            recommendAdapter.loadMoreModule.loadMoreComplete()
            if ((recommendPage + 1) * recommendPageSize >= recommendTotal) {
                recommendAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
        // display the video and related content
        initVideoFromIntent(intent)
    }

    /**
     * Runs the same setup as onCreate with the new intent, which rebuilds both lists and requests
     * the new video's detail.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // load the new video from intent
        initVideoFromIntent(intent)

    }

    var recommendTotal = 0

    // handle back press: let the player consume it first
    override fun onBackPressed() {
        // The activity only goes back when the player reports that it did not handle the press.
        if (!dataBinding.videoView.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    // handle orientation changes: delay to ensure view is fully rotated
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Handler() with no looper binds to the current thread, here the main thread, and
        // requestedOrientation is read only after the 50 ms delay.
        Handler().postDelayed({
            // apply the new orientation to the player
            adjustOrientation()
        }, 50)
    }

    // listen to PIP mode changes
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        // A mode change while the lifecycle is CREATED (stopped) finishes the screen. inPipMode
        // still holds its old value at this point, so leaving PIP while stopped makes finish()
        // call finishAndRemoveTask.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finish()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPipMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            dataBinding.tagLayout.setGone()
        } else {
            dataBinding.tagLayout.setVisible()
        }
        // hide the player controls when entering PIP
        if (isInPictureInPictureMode) {
            dataBinding.videoView.controlView.setBottomControlVisibility(false)
        }
        // update activity stack: register/unregister PIP receiver
        val activityStackManager = ActivityStackManager.getInstance()
        if (isInPictureInPictureMode) {
            registerMediaControlReceiver() // enable PIP media control
            activityStackManager.addPIPActivity(this)
        } else {
            // The null check and reset keep this and finish() from unregistering the same receiver
            // twice.
            if (mediaControlReceiver != null) {
                unregisterReceiver(mediaControlReceiver)
                mediaControlReceiver = null
            }
            activityStackManager.removePIPActivity(this)
        }
    }

    // release the player and the PIP receiver, then close the screen, or the task when in PIP
    override fun finish() {
        // The player singleton is released before the receiver is removed and the activity or its
        // task is closed.
        PlayerManager.getInstance().release()
        // unregister PIP receiver
        if (mediaControlReceiver != null) {
            unregisterReceiver(mediaControlReceiver)
            mediaControlReceiver = null
        }
        // In PIP, finishAndRemoveTask ends every activity in this task and drops the task from
        // recents. Otherwise only this screen is finished.
        if (inPipMode) finishAndRemoveTask() else super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Re-arms PIP entry, which a recommend-item click switches off before leaving.
        dataBinding.videoView.setIsPrepareEnterPIP(true)
        // Before API 24 (N) there is no PIP, so the flag is always false there.
        inPipMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInPictureInPictureMode
        } else false
        // restart the dwell timer so time away is not counted
        if (playStartTime > 0) playStartTime = System.currentTimeMillis()
        // onAvatarClicked sets the flag only after contentInfo is non-null, which the !! below
        // relies on. Fresh play auth re-runs the playAuth observer and restarts playback setup.
        if (returnedFromProfile) {
            returnedFromProfile = false
            // refresh after returning from a profile page
            viewModel.getPlayAuth(contentInfo!!.assetId, "tordaria")
        }
    }


    override fun onPause() {
        super.onPause()
        // pause video playback
        dataBinding.videoView.pausePlay()
        // report dwell time when leaving screen
        if (playStartTime > 0) {
            // Whole seconds via integer division: 95,400 ms since the last start or resume reports
            // 95.
            val stayTime = (System.currentTimeMillis() - playStartTime) / 1000
            // playStartTime is positive only after play auth succeeded, and that request is made
            // from the contentInfo observer, so contentInfo is set whenever this runs.
            viewModel.postTordaRiaWatchRecord(this.videoId!!, stayTime, this.contentInfo!!.type)
        }
    }

    override fun onStop() {
        super.onStop()
        // the PIP window was closed: finish
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Still flagged as PIP while the platform says otherwise means the PIP window itself
            // was dismissed, so the screen is finished.
            if (inPipMode && !isInPictureInPictureMode) {
                finish()
            }
        }
    }

    // set up the comment list and its listeners
    private fun initCommentList() {
        // A new list and adapter on each call, so a new intent starts with an empty comment list.
        commentDataList = mutableListOf()
        val layoutManager = LinearLayoutManager(this)
        dataBinding.episodeList.layoutManager = layoutManager
        // The padding decoration is added only once, because this runs again on every new intent
        // and decorations would otherwise stack.
        if (dataBinding.episodeList.itemDecorationCount == 0) {
            dataBinding.episodeList.addItemDecoration(ItemPaddingDecoration(this, 40))
        }
        commentAdapter = SmallVideoCommentAdapter(
            R.layout.item_small_video_detail_comment,
            commentDataList
        )
        commentAdapter.loadMoreModule.isEnableLoadMore = true
        // Auto load is off, so the next page comes through the load-more listener, loadComments,
        // rather than simply from scrolling to the end.
        commentAdapter.loadMoreModule.isAutoLoadMore = false
        commentAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        // handle comment like / unlike
        commentAdapter.setOnPraiseClickListener(object :
            SmallVideoCommentAdapter.OnPraiseClickListener {
            // Sends the like change for the comment at this position with its id; the comment item
            // itself is not changed here.
            override fun onPraiseClick(isLiked: Boolean, position: Int) {
                // check if user is logged in, show login dialog if not
                if (isLoginRequired()) return
                contentInfo?.let { info ->
                    val id = commentDataList[position].id.toString()
                    viewModel.thumbsUp(info.assetId, info.memberId, isLiked, id, "tordaria")
                }
            }

        })
        // handle avatar click
        commentAdapter.setOnAvatarListener(object : SmallVideoCommentAdapter.OnAvatarListener {
            override fun onAvatarClick(position: Int) {
                val bundle = Bundle()
                bundle.putString("member_id", commentDataList[position].memberId)
                val memberId = commentDataList[position].memberId
                val userMemberId = UserInfoUtils.userInfo()?.userInfo?.memberId
                // The user's own comments open HomePageActivity and others open
                // ThirdPartPageActivity, both with the commenter's "member_id".
                if(memberId == userMemberId) {
                    val intent = Intent(this@SmallVideoDetailActivity, HomePageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@SmallVideoDetailActivity, ThirdPartPageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }


            }

        })
        // handle comment list pagination
        val loadMoreModule = commentAdapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener { loadComments() }
        dataBinding.episodeList.adapter = commentAdapter
    }

    // set up the recommended video list
    private fun initRecommendList() {
        // Filled by the userHomePage observers after they drop entries matching videoId, so a page
        // may add fewer than 3 items.
        recommendDataList = mutableListOf()
        val layoutManager = LinearLayoutManager(this)
        dataBinding.commentList.layoutManager = layoutManager
        recommendAdapter =
            SmallVideoRecommendAdapter(R.layout.item_small_video_detail_recommend_news, recommendDataList)
        val loadMoreModule: BaseLoadMoreModule = recommendAdapter.loadMoreModule
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.isAutoLoadMore = false
        // Load-more stays hidden while the recommend list does not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recommendAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        recommendAdapter.loadMoreModule.setOnLoadMoreListener { loadRecommend() }
        recommendAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            // don't enter PIP when leaving for the next video
            dataBinding.videoView.setIsPrepareEnterPIP(false)
            val bundle = Bundle()
            bundle.putString("video_id", recommendDataList[position].assetId)
            val intent = Intent(this@SmallVideoDetailActivity, SmallVideoDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        dataBinding.commentList.adapter = recommendAdapter
    }


    // initialize video UI and load data based on intent
    private fun initVideoFromIntent(intent: Intent?) {
        // Shared setup for onCreate and onNewIntent; the order matters because the page counters
        // are reset before the adapters are rebuilt and before the detail request starts the
        // observer chain.
        dataBinding.videoView.setIsPrepareEnterPIP(true)
        this.statBarUtils = StatusBarHelper(this)
        videoId = intent?.getStringExtra("video_id")

        // LifecycleRegistry ignores an observer that is already registered, so repeating this on a
        // new intent does not add the player twice.
        this.lifecycle.addObserver(dataBinding.videoView)
        bindClickListeners()

        // initialize components
        commentPage = 0
        recommendPage = 0
        initRecommendList()
        initCommentList()
        // A missing "video_id" leaves the screen without a detail request, so none of the observer
        // chain runs.
        videoId?.let { viewModel.getContentDetail(it) }

        dataBinding.videoView.setVideoType("SHORT VIDEO")
        PlayerManager.getInstance().setPlayType(0)
        this.statBarUtils.setBarColor(StateBarTextColor.WHITE, R.color.black)

    }

    lateinit var homePagerViewModel: HomePagerViewModel
    var commentPage = 0
    var recommendPage = 0

    // listen for media control actions from PIP window
    private fun registerMediaControlReceiver() {
        // Broadcasts with action "media_control" drive playback from the PIP window; a missing
        // "control_type" falls back to 0x800, which resumes play.
        mediaControlReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "media_control") {
                    val controlType = intent.getIntExtra("control_type", 0x800)
                    when (controlType) {
                        0x800 -> {
                            dataBinding.videoView.resumePlay() //play control
                        }
                        0x801 -> {
                            //pause control
                            dataBinding.videoView.pauseAndShowPlayIcon()
                        }
                        0x802 -> {
                            //forward control
                            val forwardPosition: Long =
                                (PlayerManager.getInstance().getCurrentPosition() + 15000) / (1000);
                            dataBinding.videoView.seekToSeconds(forwardPosition)
                        }
                        0x803 -> {
                            //rewind control
                            val rewindPosition: Long =
                                (PlayerManager.getInstance().getCurrentPosition() - 15000) / (1000);
                            dataBinding.videoView.seekToSeconds(rewindPosition)
                        }
                    }
                }
            }
        }
        registerReceiver(
            mediaControlReceiver, IntentFilter(
                "media_control"
            )
        )
    }

    // generate the dynamic link for video
    private fun shareVideo() {
        // Without a loaded detail there is nothing to share. The long link carries type and
        // contentId plus title and poster, and the share sheet opens only in the asynchronous
        // short-link callback.
        contentInfo?.let { tordaRiaDetailData ->
            val vodContentInfo: LinkedHashMap<String, String> = LinkedHashMap()
            vodContentInfo["type"] = "tordaria"
            vodContentInfo["contentId"] = tordaRiaDetailData.assetId
            val buildVodDynamicLink = DynamicLinksManager.buildVodDynamicLink(
                vodContentInfo,
                tordaRiaDetailData.title, tordaRiaDetailData.poster
            )
            DynamicLinksManager.createShortLink(
                this,
                buildVodDynamicLink
            ) { dynamicUrl -> shareContent(tordaRiaDetailData, dynamicUrl) }
        }

    }

    private var mediaControlReceiver: BroadcastReceiver? = null

    var commentTotal = 0

    // share the video with its dynamic link
    private fun shareContent(tordaRiaDetailData: TordaRiaDetailData.ContentInfo, dynamicUrl: String?) {
        ShareManager.getInstance().share(this, dynamicUrl, tordaRiaDetailData.title)
    }

    private fun isLoginRequired(): Boolean {
        // An empty token counts as logged out: the login dialog is shown and callers return
        // without acting.
        if (UserInfoUtils.getToken().isEmpty()) {
            DialogManager.getInstance(this).showLoginDialog()
            return true;
        }
        return false
    }

    private var inPipMode = false // let onStop() know if it is PIP mode
    /**
     * Zero means play auth has not succeeded yet; onResume and onPause do nothing with the timer
     * until then.
     */
    private var playStartTime = 0L // record the time when the video starts playing

    private var playUrls: ArrayList<PlayUrl> = ArrayList()
    private var defaultDrm = ""
    private var defaultEncryption: String? = ""
    /**
     * drmUrl, encryptionType and encryptionKey are set by configurePlayback and copied into
     * PlayerConfig in the playAuth observer.
     */
    private var drmUrl: String? = null
    private var encryptionType: String? = null
    private var encryptionKey: String? = null

    // apply the current requested orientation to the player
    private fun adjustOrientation() {
        dataBinding.videoView?.updateOrientation(requestedOrientation)
    }

    // handle playback completion: exit PIP after playback ends
    private fun onPlaybackEnded() {
        // Outside PIP the screen stays open when playback ends.
        if (inPipMode) {
            finish()
        }
    }

    // pick the encryption settings for the selected play url
    private fun configurePlayback(
        playUrls: List<PlayUrl>,
        defaultUrl: PlayUrl?
            ) {
        // Takes the key of the first url equal to the default one, ignoring case, and sets type
        // "ase128". The scan stops at the first null url or if there is no default, and with no
        // match the values from an earlier call stay.
        for (i in playUrls.indices) {
            val item = playUrls[i]
            if (item?.url == null || defaultUrl == null) break
            if (item.url.equals(defaultUrl.url, true)) {
                encryptionKey = item.encryptKey
                encryptionType = "ase128"
                break
            }
        }
        // A non-empty defaultEncryption overrides the type, and only "drm" (any case) also sets
        // drmUrl from defaultDrm.
        if (!defaultEncryption.isNullOrEmpty()) {
            if (defaultEncryption.equals("drm", true)) {
                drmUrl = defaultDrm
            }
            encryptionType = defaultEncryption
        }
    }

    private fun updateFollowState(tordaRiaDetailData: TordaRiaDetailData.ContentInfo) {
        val memberId = tordaRiaDetailData.memberId
        val userMemberId = UserInfoUtils.userInfo()?.userInfo?.memberId
        // Member ids are compared as values; on a match the user is viewing their own video and
        // the follow button is hidden.
        if (memberId == userMemberId) {
            dataBinding.shareText.visibility = View.GONE
            return
        }
        dataBinding.shareText.visibility = View.VISIBLE
        val isFollowed = tordaRiaDetailData.isSubscribe == "Y"
        updateFollowButton(isFollowed)
    }

    private fun updateFollowButton(isFollowed: Boolean) {
        if (!isFollowed) {
            // After each call isSubscribe holds the opposite of the shown state: an unfollowed
            // style stores "Y". onFollowClicked sends that stored value to followUser and then
            // renders from it, so "N" shown as follow becomes "Y", and the next click sends "Y"
            // and shows followed.
            dataBinding.shareText.setBackgroundResource(R.drawable.person_center_solid_oval_selected_bg_news)
            // with the "mgr" skin the text is black, otherwise white
            val tintDrawable =
                if (SkinPreference.getInstance().skinName.equals("mgr")) {
                    dataBinding.shareText.setTextColor(ContextCompat.getColor(this, R.color.black))
                    getDrawable(R.drawable.new_person_center_plus_mgr)!!
                } else {
                    dataBinding.shareText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    getDrawable(R.drawable.new_person_center_plus)!!
                }
            dataBinding.shareText.text = getString(R.string.short_video_follow)
            dataBinding.shareText.setCompoundDrawablesWithIntrinsicBounds(tintDrawable, null, null, null)
            contentInfo?.isSubscribe = "Y"
        } else {
            dataBinding.shareText.setBackgroundResource(R.drawable.person_center_stroke_oval_default_bg_news)
            dataBinding.shareText.text = getString(R.string.home_pager_followed)
            dataBinding.shareText.setTextColor(ContextCompat.getColor(this, R.color.skin_third_text_color_news))
            dataBinding.shareText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            contentInfo?.isSubscribe = "N"
        }
    }

    private fun loadComments() {
        // With a total of 40 and commentPage 1, 2 * 15 = 30 < 40, so page 2 is requested; the
        // pre-increment stores 2 before the call.
        if (((commentPage + 1) * pageSize) >= commentTotal) {
            commentAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            viewModel?.getComments(contentInfo?.assetId ?: "", "tordaria", ++commentPage, pageSize)
        }
    }

    private fun loadRecommend() {
        // With a total of 7: page 0 gives 3 and page 1 gives 6, so pages 1 and 2 are fetched; at
        // page 2, 9 >= 7 ends load-more. The check uses the server total, before same-video
        // filtering.
        if ((recommendPage + 1) * recommendPageSize >= recommendTotal) {
            recommendAdapter.loadMoreModule.loadMoreEnd(false)
            return
        }
        // get the user id from the current news detail
        val tordaRiaDetailData = contentInfo ?: return
        // The page advances only once a detail exists, so no page is skipped when contentInfo is
        // null.
        recommendPage++
        homePagerViewModel.fetchUserHomePage(tordaRiaDetailData.memberId, recommendPage, recommendPageSize, tordaRiaDetailData.type)
    }

    private fun bindClickListeners() {
        with(dataBinding) {
            // Mapping by behaviour: coverImage opens the uploader, shareText follows, shareIcon
            // likes, avatarImage favourites, closeIcon shares and favoriteIcon scrolls to the
            // lists.
            coverImage.setOnClickListener { onAvatarClicked(it) }
            shareText.setOnClickListener { onFollowClicked(it) }
            shareIcon.setOnClickListener { onLikeClicked(it) }
            avatarImage.setOnClickListener { onFavouriteClicked(it) }
            closeIcon.setOnClickListener { onShareClicked(it) }
            likeText.clickDelay {
                if (isLoginRequired()) return@clickDelay
                // The dialog opens with the current draft from likeText. Its first callback clears
                // the field and sends the text; its second puts the returned text back into
                // likeText.
                val dialog = CommentInputDialog(this@SmallVideoDetailActivity, R.style.inputDialog,
                    dataBinding.likeText.text.toString())
                dialog.setOnButtonClickListener(CommentInputDialog.ButtonClickListener(
                    { commentTxt: String ->
                        dataBinding.likeText.setText("")
                        contentInfo?.let { info ->
                            viewModel.sendComment(info.memberId, info.assetId, commentTxt, info.type)
                        }
                    },
                    { previousText: String ->
                        dataBinding.likeText.setText(previousText)
                    }
                ))
                dialog.show()
            }
            favoriteIcon.setOnClickListener { onCommentEntryClicked(it) }
        }
    }

    private fun onAvatarClicked(view: View) {
        val info = contentInfo ?: return
        val bundle = Bundle()
        bundle.putString("member_id", info.memberId)
        val memberId = info.memberId
        val userMemberId = UserInfoUtils.userInfo()?.userInfo?.memberId
        // Same own/other profile choice as comment avatars, but here the flag is also set so that
        // onResume requests play auth again.
        if(memberId == userMemberId) {
            val intent = Intent(this@SmallVideoDetailActivity, HomePageActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val intent = Intent(this@SmallVideoDetailActivity, ThirdPartPageActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        returnedFromProfile = true

    }

    private fun onFollowClicked(view: View) {
        if (isLoginRequired()) return
        contentInfo?.let { info ->
            viewModel.followUser(info.memberId, info.isSubscribe)
            // Renders from the stored isSubscribe, which updateFollowButton then inverts; see the
            // trace there.
            updateFollowButton(info.isSubscribe == "Y")
        }

    }

    private fun onLikeClicked(view: View) {
        if (isLoginRequired()) return
        val info = contentInfo ?: return
        // Updated before the request: likes 0 becomes 1 and shows when selected, and unselecting
        // takes it back to 0 and hides it. The request then sends the new selected state with an
        // empty comment id.
        dataBinding.shareIcon.isSelected = !dataBinding.shareIcon.isSelected
        if(dataBinding.shareIcon.isSelected) {
            dataBinding.commentCountText.setVisible()
            info.likes+=1
            dataBinding.commentCountText.text = CountUtils.returnNewCount(info.likes).toString()
        } else {
            info.likes-=1
            dataBinding.commentCountText.text = CountUtils.returnNewCount(info.likes).toString()
            if(info.likes<=0) {
                dataBinding.commentCountText.setGone()
            }
        }
        viewModel.thumbsUp(info.assetId, info.memberId, dataBinding.shareIcon.isSelected, "", "tordaria")

    }

    private fun onFavouriteClicked(view: View) {
        if (isLoginRequired()) return
        contentInfo?.let { info ->
            dataBinding.avatarImage.isSelected = !dataBinding.avatarImage.isSelected
            viewModel.collection(info.assetId, dataBinding.avatarImage.isSelected, info.type)
        }
    }

    private fun onShareClicked(view: View) {
        shareVideo()
    }

    private fun onCommentEntryClicked(view: View) {
        if ( isLoginRequired()) return
        // Scrolls to the bottom edge of commentList, the view that holds the recommend adapter.
        dataBinding.scrollView.scrollTo(0, dataBinding.commentList.bottom)
    }

    /**
     * launch closes any PIP instance through ActivityStackManager before starting a new screen;
     * with a null context the PIP instance is still closed but nothing is started.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context?, videoId: String) {
            // close PIP first
            ActivityStackManager.getInstance().finishPIPActivity()
            val intent = Intent(context, SmallVideoDetailActivity::class.java).apply {
                putExtra("video_id", videoId)
            }
            context?.startActivity(intent)
        }

    }
}
