/*
 * Shows one short video on a tablet: it plays the video, lists its comments and a paged list of
 * the author's other videos, and handles follow, like, collect, comment and share. A video id from
 * the launch intent starts a chain of requests. The content detail comes first; when it arrives,
 * onContentInfoLoaded requests play authorization, the first comments page and the first
 * recommendation page, and each reply comes back through an observer registered in startObserve.
 * Play authorization picks a default URL, works out encryption and DRM fields, and passes a config
 * to the shared PlayerManager. isInPip records picture-in-picture state and decides how finish,
 * onStop and the end-of-playback callback close the screen; while in picture-in-picture, a
 * broadcast receiver turns media-control codes into player actions.
 */
package com.zalsaro.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.TordaRiaDetailBindingBase
import app.firebase.link.DynamicLinkHandler
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.ChatKit
import app.player.listener.PlayUrlHelper
import app.player.model.url.PlayUrl
import app.dialog2.CommentInputDialog as InputDialog
import app.tordaria.shown.PlayerConfig
import app.tordaria.shown.PlayerManager
import com.zalsaro.adapter.graphic.TabletGraphicContentCommentAdapter
import com.zalsaro.adapter.shortvideo.TabletShortVideoRecommendAdapter
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.ItemPaddingDecoration
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import app.vod.loadmore.VodLoadMoreView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.tordaria.UserHomePage
import com.zalsaro.network.bean.tordaria.TordaRiaDetailData
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zalsaro.signlePlayer.VideoView
import com.zalsaro.tablet_login.LoginActivity
import skin.support.utils.SkinPreference

/**
 * ARouter registers this activity under this path, so it can be opened by route as well as through
 * start().
 */
@Route(path = "/tablet/short_video")
class TabletShortVideoDetailsActivity :
    BaseVMActivity<TordaRiaViewModel, TordaRiaDetailBindingBase>() {
    /**
     * Read from the "video_id" extra. It is null when the extra is missing, and it is compared
     * with asset ids to leave the current video out of the recommendations.
     */
    var videoId: String? = ""
    /**
     * Holds the comments of every page loaded so far. It is cleared only when a page-0 response
     * arrives, and it is the list handed to commentAdapter.setList.
     */
    private lateinit var commentDataList: MutableList<CommentsData.Comment>
    private lateinit var commentAdapter: TabletGraphicContentCommentAdapter
    /**
     * Zero-based index of the last comments page requested. onRefreshRequested resets it to 0, and
     * loadMoreComments increments it just before each request.
     */
    private var commentPage = 0
    private var recommendPage = 0
    /**
     * Comments per request. With commentPageCount 40, page 1 gives (1+1)*15=30<40, so more can
     * load; page 2 gives 45>=40, so loading ends.
     */
    private val commentPageSize = 15
    /**
     * Set from each comments response. It is treated as the total item count in the paging checks
     * and is also shown in the comments title.
     */
    var commentPageCount = 0
    var recommendPageCount = 0
    /**
     * Recommendations per request. With recommendPageCount 20, the checks end loading after page
     * 2, because (2+1)*7=21>=20.
     */
    private var recommendPageSize = 7
    /**
     * Set when a comment avatar is tapped. The next onResume clears it and requests play
     * authorization again.
     */
    private var needsRefresh = false
    private lateinit var recommendAdapter: TabletShortVideoRecommendAdapter
    private lateinit var recommendDataList: MutableList<UserHomePage.Content>
    var createToggle: Boolean = true

    /**
     * The three DRM fields are filled by applyPlayUrl and copied into the PlayerConfig in
     * onPlayAuthLoaded.
     */
    private var drmLicenseUrl: String? = null
    private var encryptMode: String? = null
    private var drmKey: String? = null
    /**
     * Updated in onResume and onPictureInPictureModeChanged. It chooses between
     * finishAndRemoveTask and a plain finish, and whether onStop and the end of playback close the
     * screen.
     */
    private var isInPip = false

    /** 销毁了这个activity*/
    override fun finish() {
        // The shared player is released before the activity goes away. pipReceiver is set to null
        // after unregistering so that a later finish or mode change does not unregister it a
        // second time. In picture-in-picture the whole task is removed rather than only this
        // activity.
        PlayerManager.getInstance().release()
        pipReceiver?.let {
            unregisterReceiver(it)
            pipReceiver = null
        }
        if (isInPip) {
            finishAndRemoveTask()
        } else {
            super.finish()
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_short_activity_details
    }

    override fun initVM(): TordaRiaViewModel {
        return TordaRiaViewModel()
    }

    companion object {
        /**
         * 公用的启动方法
         */
        fun start(context: Context?, contentId: String) {
            // ActivityStackManager is the same registry that onPictureInPictureModeChanged adds
            // this activity to and removes it from; it is told to finish its picture-in-picture
            // activity before the new screen starts.
            ActivityStackManager.getInstance().finishPIPActivity()
            val intent = Intent(context, TabletShortVideoDetailsActivity::class.java)
            // This key must match the one read in initFromIntent and written in
            // onRecommendItemClick.
            intent.putExtra("video_id", contentId)
            context?.startActivity(intent)
        }
    }

    /**
     * Runs from both onCreate and onNewIntent. It rebuilds both lists and adapters, then asks for
     * the content detail; every other load follows from onContentInfoLoaded.
     */
    private fun initFromIntent(intent: Intent?) {
        // Keep-screen-on is cleared again in onStop and set again on each new intent and in onResume.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val drawerlayoutMain = findViewById<DrawerLayout>(R.id.drawerlayout_main)
        drawerlayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) // 初始化状态锁定
        videoId = intent?.getStringExtra("video_id")
        //订阅 videoView 生命周期
        lifecycle.addObserver(dataBinding.videoView)
        initClickListeners()
        initRecommendView()
        initCommentView()
        // Without a video id no detail is requested, so the lists stay empty and nothing plays.
        videoId?.let {
            viewModel.getContentDetail(it)
        }
        dataBinding.videoView.setVideoType("SHORT VIDEO")
        PlayerManager.getInstance().setPlayType(0)
    }

    private var pipReceiver: BroadcastReceiver? = null

    /**
     * Called on each entry into picture-in-picture. It stores the new receiver in pipReceiver so
     * that finish and the mode-change handler can unregister it.
     */
    private fun registerPipReceiver() {
        pipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents with any other action are ignored.
                if ("media_control" != intent.action) return
                val videoView = dataBinding.videoView
                // A missing control_type defaults to 2048, which resumes playback. 2049 pauses.
                // 2050 and 2051 seek 15 s forward or back. The position is in milliseconds and is
                // converted to seconds, so 60000 ms forward gives (60000+15000)/1000=75.
                when (intent.getIntExtra("control_type", 2048)) {
                    2048 -> videoView.resumePlay()
                    2049 -> videoView.pauseAndShowPlayIcon()
                    2050 -> videoView.seekToSeconds((PlayerManager.getInstance().getPosition() + 15000) / 1000)
                    2051 -> videoView.seekToSeconds((PlayerManager.getInstance().getPosition() - 15000) / 1000)
                }
            }
        }
        registerReceiver(pipReceiver, IntentFilter("media_control"))
    }

    private fun initClickListeners() {
        dataBinding.avatar.clickDelay {
            // Does nothing until the detail has loaded. It opens the user's own home page when the
            // author is the logged-in member, and the third-party page otherwise.
            graphicContentInfo?.let {
                val bundle = Bundle()
                bundle.putString("member_id", it.memberId)

                val userInfo = UserInfoUtils.userInfo()
                val myMemberId = userInfo?.userInfo?.memberId
                if (it.memberId == myMemberId) {
                    val intent = Intent(this, TabletHomePageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, TabletThirdPartPageActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        dataBinding.follow.setOnClickListener {
            val userInfo = UserInfoUtils.userInfo()
            // A missing user or an empty token counts as logged out: LoginActivity opens with
            // request code 1009 and no transition animation. The same check guards the comment,
            // like, collect and comment-avatar actions.
            if (userInfo == null || userInfo.token.isNullOrEmpty()) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivityForResult(intent, 1009)
                overridePendingTransition(0, 0)
            } else {
                graphicContentInfo?.let {
                    // followUser receives the isSubscribe value from before the click, because
                    // updateFollowButton then writes a new letter back into isSubscribe.
                    viewModel.followUser(it.memberId, it.isSubscribe)
                    updateFollowButton(it.isSubscribe == "Y")
                }
            }
        }
        dataBinding.graphicCommentEditAll.clickDelay {
            val userInfo = UserInfoUtils.userInfo()
            if (userInfo == null || userInfo.token.isNullOrEmpty()) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivityForResult(intent, 1009)
                overridePendingTransition(0, 0)
            } else {
                // The dialog is prefilled with the draft kept in summaryText. onDraft stores
                // unsent text back there, and onSend clears it.
                val inputDialog =
                    InputDialog(this, R.style.inputDialog, dataBinding.summaryText.text.toString())
                inputDialog.setOnButtonClickListener(
                    InputDialog.ButtonClickListener(
                        onSend = send@{ inputValue ->
                            val info = graphicContentInfo ?: return@send
                            viewModel.sendComment(
                                info.memberId,
                                info.assetId,
                                inputValue,
                                info.type
                            )
                            dataBinding.summaryText.setText("")
                            // After the comment request, the same text is passed to ChatKit
                            // together with the current user's avatar and nickname.
                            ChatKit.sendMessage(
                                UserInfoUtils.userInfo()!!.userInfo.avatar,
                                inputValue,
                                UserInfoUtils.userInfo()!!.userInfo.nickName,
                            )
                        },
                        onDraft = { inputValue ->
                            dataBinding.summaryText.setText(inputValue)
                        }
                    )
                )
                inputDialog.show()
            }
        }

        dataBinding.graphicCommentLike.clickDelay {
            val userInfo = UserInfoUtils.userInfo()
            if (userInfo == null || userInfo.token.isNullOrEmpty()) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivityForResult(intent, 1009)
                overridePendingTransition(0, 0)
            } else {
                graphicContentInfo?.let {
                    // The count is updated locally before the request. With 3 likes, selecting
                    // shows 4 and deselecting shows 3 again; a count of 0 or less hides the label.
                    dataBinding.graphicCommentLike.isSelected = !dataBinding.graphicCommentLike.isSelected
                    if (dataBinding.graphicCommentLike.isSelected) {
                        dataBinding.likeCount.visible()
                        graphicContentInfo!!.likes = graphicContentInfo!!.likes + 1
                        dataBinding.likeCount.text = graphicContentInfo!!.likes.toString()
                    } else {
                        graphicContentInfo!!.likes = graphicContentInfo!!.likes - 1
                        dataBinding.likeCount.text = graphicContentInfo!!.likes.toString()
                        if (graphicContentInfo!!.likes <= 0) {
                            dataBinding.likeCount.gone()
                        }
                    }
                    // Sends the new selected state, not the state before the click.
                    viewModel.thumbsUp(
                        it.assetId,
                        it.memberId,
                        dataBinding.graphicCommentLike.isSelected,
                        type = "tordaria"
                    )
                }
            }
        }

        dataBinding.graphicCommentCollect.clickDelay {
            val userInfo = UserInfoUtils.userInfo()
            if (userInfo == null || userInfo.token.isNullOrEmpty()) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivityForResult(intent, 1009)
                overridePendingTransition(0, 0)
            } else {
                graphicContentInfo?.let {
                    // Toggles first, so that collection receives the new state.
                    dataBinding.graphicCommentCollect.isSelected = !dataBinding.graphicCommentCollect.isSelected
                    viewModel.collection(
                        it.assetId,
                        dataBinding.graphicCommentCollect.isSelected,
                        it.type
                    )
                }
            }
        }
        dataBinding.graphicCommentShare.clickDelay {
            shareContent()
        }
    }

    /**
     * Only resultCode 0 sets anything up; any other result leaves the player untouched.
     * applyPlayUrl must run before the config reads drmLicenseUrl, encryptMode and drmKey.
     */
    private fun onPlayAuthLoaded(data: PlayAuthData) {
        if (data.resultCode == 0) {
            playUrlList = PlayUrlHelper.toUrlItems(data.playUrlList)
            val defaultUrl = PlayUrlHelper.selectDefaultUrl(playUrlList)
            applyPlayUrl(playUrlList, defaultUrl)
            val mConfig = PlayerConfig()
            mConfig.setUrl(defaultUrl.url)
            mConfig.setContentId(graphicContentInfo?.assetId)

            mConfig.setDrmAuthUrl(drmLicenseUrl)
            mConfig.setCodec(encryptMode)
            mConfig.setKeyUrl(drmKey)

            PlayerManager.getInstance().setConfig(mConfig)
            // The config and autoplay are set on PlayerManager before the video view is set up and
            // resumed.
            PlayerManager.getInstance().setAutoPlay(true)

            val videoView = dataBinding.videoView
            videoView.setCompact(true)
            val title = graphicContentInfo?.title

            videoView.setVideoTitle(title)
            videoView.setupPlaybackDefault()
            videoView.resumeFromPause()
            videoView.setOnVodPlayEndListener { onVideoPlayEnd() }
        }
    }

    /**
     * Outside picture-in-picture, the screen stays open when playback ends.
     */
    private fun onVideoPlayEnd() {
        if (isInPip) {
            finish()
        }
    }

    /**
     * Scans the URL list for the first entry whose URL equals the chosen URL, ignoring case, and
     * takes its encryptKey with mode "ase128". A null URL, or a null chosen URL, stops the scan.
     */
    private fun applyPlayUrl(urlList: List<PlayUrl?>, url: PlayUrl?) {
        if (urlList.size > 0) {
            for (index in 0..urlList.size - 1) {
                val key = urlList[index]?.encryptKey
                val urlStr = urlList[index]?.url
                if (urlStr == null || url == null) {
                    break
                }
                if (urlStr.equals(url.url, ignoreCase = true)) {
                    drmKey = key
                    encryptMode = "ase128"
                    break
                }
            }
        }

        // A non-empty drmScheme overrides the mode from the URL scan. For example, "drm" also
        // copies drmValue into drmLicenseUrl and sets encryptMode to "drm".
        if (!drmScheme.isNullOrEmpty()) {
            if (drmScheme.equals("drm", true)) {
                drmLicenseUrl = drmValue
            }
            encryptMode = drmScheme
        }
    }

    /**
     * Every view-model result reaches the screen through these five observers, all bound to this
     * activity's lifecycle.
     */
    override fun startObserve() {
        viewModel.contentInfo.observe(this) { detail ->
            onContentInfoLoaded(detail)
        }
        viewModel.comments.observe(this) {
            onCommentsLoaded(it)
        }
        viewModel.userHomePage.observe(this) {
            onRecommendLoaded(it)
        }
        // Any comment result reloads the first comments page; the Boolean value is not examined.
        viewModel.commentResult.observe(this) {
            onRefreshRequested(it);
        }
        viewModel.playAuth.observe(this) { playAuthData ->
            onPlayAuthLoaded(playAuthData)
        }
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dataBinding.videoView.setIsPrepareEnterPIP(true)
        // isInPictureInPictureMode exists only from API 24, so on older versions this is always
        // false.
        isInPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode
        if (needsRefresh) {
            needsRefresh = false
            // Assumes the detail has loaded. needsRefresh is set only from a comment avatar tap,
            // and comments load only after the detail.
            val contentInfo = graphicContentInfo!!
            viewModel.getPlayAuth(contentInfo.assetId, "tordaria")
        }
        // Dynamic links in the current intent are resolved on every resume.
        DynamicLinkHandler.getInstance().resolveDynamicLink(this.intent, this, false, null, null)
    }

    private fun onRefreshRequested(it: Boolean?) {
        // Resetting to page 0 makes onCommentsLoaded clear the old list before adding the new
        // page.
        graphicContentInfo?.let { contentInfo ->
            commentPage = 0
            viewModel.getComments(contentInfo.assetId, "tordaria", commentPage, commentPageSize)
        }
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture, playback continues. Otherwise the view and the shared player
        // pause, and the player is marked as in the background.
        if (!dataBinding.videoView.isPipModel) {
            dataBinding.videoView.pausePlay()
            PlayerManager.getInstance().pause()
            PlayerManager.getInstance().setBackground(true)
        }
    }


    override fun onStop() {
        Log.e(">>>>qwe>>>>>>>>>", "onStop: ")
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
        // When isInPip is still true but the activity no longer reports picture-in-picture mode,
        // the picture-in-picture window is gone, so the screen deregisters and closes itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPip && !isInPictureInPictureMode) {
            ActivityStackManager.getInstance().finishPIPActivity()
            finish()
        }
    }

    override fun onBackPressed() {
        // The system back action runs only when the video view does not handle the press itself.
        if (!findViewById<VideoView>(R.id.video_view).handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Request codes 1 and 1009 are only logged when they fail; no follow-up action runs.
        if (requestCode == 1 || requestCode == 1009) {
            if (resultCode != Activity.RESULT_OK) {
                LogUtil.e(TAG, "requestCode：${requestCode} >>> resultCode: ${resultCode} ")
            }
        }
    }

    /**
     * Reuses this instance for the new intent by running the same setup with the new video id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initFromIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(">>>>qwe>>>>>>>>>", "onCreate: ")
        createToggle = !createToggle

        super.onCreate(savedInstanceState)
        initFromIntent(intent)
    }

    /**
     * Reaching this in the CREATED state means the activity is stopped, so the receiver is dropped
     * and the screen finishes. The rest of the method still runs, and the null check keeps it from
     * unregistering twice.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean, newConfig: Configuration
    ) {
        LogUtil.e(">><L<><L>", "onPictureInPictureModeChanged")
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            pipReceiver?.let {
                unregisterReceiver(it)
                pipReceiver = null
            }
            finish()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPip = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            dataBinding.videoView.controlView.setBottomControlVisibility(false)
        } else {
            dataBinding.videoView.exitPipMode();
        }
        val manager = ActivityStackManager.getInstance()
        // Entering picture-in-picture registers the media-control receiver and the activity with
        // ActivityStackManager; leaving it undoes both.
        if (isInPictureInPictureMode) {
            registerPipReceiver()
            manager.addPIPActivity(this)
        } else {
            pipReceiver?.let { unregisterReceiver(it); pipReceiver = null }
            manager.removePIPActivity(this)
        }
    }

    /**
     * Both skin branches use the same icon and differ only in text color: black for the "mgr"
     * skin, white otherwise. The branch for "not followed" stores "Y" in isSubscribe, and the
     * "followed" branch stores "N".
     */
    private fun updateFollowButton(isFollowed: Boolean) {
        val drawable: Drawable?
        if (!isFollowed) {
            dataBinding.follow.setBackgroundResource(R.drawable.tablet_graphic_follow_icon_style_news)
            if (SkinPreference.getInstance().skinName.equals("mgr")) {
                drawable = getDrawable(R.drawable.tablet_follow_mgr)!!
                dataBinding.follow.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black
                    )
                )
            } else {
                drawable = getDrawable(R.drawable.tablet_follow_mgr)!!
                dataBinding.follow.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.white
                    )
                )
            }
            dataBinding.follow.setText(getString(R.string.short_video_follow))
            dataBinding.follow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            graphicContentInfo?.isSubscribe = "Y"
        } else {
            dataBinding.follow.setBackgroundResource(R.drawable.tablet_graphic_no_follow_icon_style_news_mgr)
            dataBinding.follow.setText(getString(R.string.home_pager_followed))
            dataBinding.follow.setTextColor(
                ContextCompat.getColor(
                    this, R.color.third_text_color_mgr
                )
            )
            dataBinding.follow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            graphicContentInfo?.isSubscribe = "N"
        }
    }

    /**
     * Null until the detail arrives, and most actions do nothing until it is set. Like counts and
     * isSubscribe are changed on this object in place.
     */
    private var graphicContentInfo: TordaRiaDetailData.ContentInfo? = null
    private var playUrlList = arrayListOf<PlayUrl>()

    /**
     * Comment entry is disabled unless isOpenComment is "1". The three requests use the current
     * commentPage and recommendPage, which are 0 on first load.
     */
    private fun onContentInfoLoaded(data: TordaRiaDetailData.ContentInfo) {
        graphicContentInfo = data
        dataBinding.setContentInfo(data)
        if ("1" != data.isOpenComment) {
            dataBinding.summaryText.setClickable(false)
            dataBinding.summaryText.setText("")
            dataBinding.summaryText.setHint(getString(R.string.graphic_muted))
        }
        updateFollowVisibility(data)
        dataBinding.graphicCommentLike.isSelected = data.isLikes == "Y"
        dataBinding.graphicCommentCollect.isSelected = data.isFavourits == "Y"

        viewModel.getPlayAuth(data.assetId, "tordaria")
        viewModel.getComments(data.assetId, "tordaria", commentPage, commentPageSize)
        Log.e(">>>>>>>>", "${recommendPage} ")
        Log.e(">>>>>>>>", "${recommendPageSize} ")
        viewModel.getUserRecommend(
            data.memberId, recommendPageSize, recommendPage, data.type
        )
    }

    private fun updateFollowVisibility(data: TordaRiaDetailData.ContentInfo) {
        val userInfo = UserInfoUtils.userInfo()
        val myMemberId = userInfo?.userInfo?.memberId
        // On the viewer's own content the follow button is hidden and its state is not updated.
        if (data.memberId == myMemberId) {
            dataBinding.follow.visibility = View.GONE
        } else {
            dataBinding.follow.visibility = View.VISIBLE
            updateFollowButton(data.isSubscribe == "Y")
        }
    }

    /**
     * drmValue and drmScheme are read only by applyPlayUrl when a play authorization arrives.
     */
    var drmValue: String? = ""
    var drmScheme: String? = ""

    private fun onRecommendLoaded(data: UserHomePage) {
        val recommendList = data.contents
        recommendPageCount = data.pageCount
        // Page 0 replaces the list, and later pages are appended. The video being shown is
        // skipped, so a page can add fewer than 7 items.
        if (recommendPage == 0) {
            recommendDataList.clear()
        }
        for (index in recommendList.indices) {
            if (recommendList[index].assetId != videoId) {
                recommendDataList.add(recommendList[index])
            }
        }
        // The adapter was built on recommendDataList itself, so changing the list and notifying is
        // enough to refresh it.
        recommendAdapter.notifyDataSetChanged()
        recommendAdapter.loadMoreModule.loadMoreComplete()
        if ((recommendPage + 1) * recommendPageSize >= recommendPageCount) {
            recommendAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onCommentsLoaded(data: CommentsData) {
        commentPageCount = data.pageCount
        if (commentPage == 0) {
            commentDataList.clear()
        }
        val commentList = data.comments
        // A null comment list hides the title and returns before the list is set or load-more is
        // completed.
        if (commentList == null) {
            dataBinding.commentsTitle.gone()
            return
        }
        // The title and durationText both show commentPageCount, not the number of comments on
        // this page.
        dataBinding.commentsTitle.visibility = if (commentList.isNotEmpty()) {
            dataBinding.commentsTitle.text =
                getString(R.string.graphic_content_comments) + "(" + commentPageCount + ")"
            dataBinding.durationText.text = commentPageCount.toString()
            View.VISIBLE
        } else {
            View.GONE
        }
        commentDataList.addAll(commentList)
        commentAdapter.setList(commentDataList)
        commentAdapter.loadMoreModule.loadMoreComplete()
        // Same end check as loadMoreComments, applied after each page so the footer shows the end
        // without another tap.
        if ((commentPage + 1) * commentPageSize >= commentPageCount) {
            commentAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun initCommentView() {
        commentDataList = ArrayList()
        val linearLayoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.layoutManager = linearLayoutManager
        dataBinding.recyclerView.addItemDecoration(
            ItemPaddingDecoration(
                this,
                40
            )
        )
        commentAdapter = TabletGraphicContentCommentAdapter()
        // Auto load-more is off, so more pages load only when the load-more view is triggered.
        commentAdapter.loadMoreModule.isEnableLoadMore = true
        commentAdapter.loadMoreModule.isAutoLoadMore = false
        commentAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        commentAdapter.setOnPraiseClickListener(object :
            TabletGraphicContentCommentAdapter.OnPraiseClickListener {
            override fun onPraiseClick(isLiked: Boolean, position: Int) {
                val userInfo = UserInfoUtils.userInfo()
                if (userInfo == null || userInfo.token.isNullOrEmpty()) {
                    val intent = Intent(this@TabletShortVideoDetailsActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 1009)
                    overridePendingTransition(0, 0)
                } else {
                    graphicContentInfo?.let {
                        // The comment id comes from commentDataList, while the member id comes
                        // from the adapter's data.
                        val commentId = commentDataList[position].id.toString()
                        viewModel.thumbsUp(
                            it.assetId,
                            commentAdapter.data[position].memberId,
                            isLiked,
                            commentId,
                            "tordaria"
                        )
                    }
                }
            }
        })
        commentAdapter.setOnAvatarListener(object :
            TabletGraphicContentCommentAdapter.OnAvatarClickListener {
            override fun onAvatarClick(position: Int) {
                val userInfo = UserInfoUtils.userInfo()
                if (userInfo == null || userInfo.token.isNullOrEmpty()) {
                    val intent = Intent(this@TabletShortVideoDetailsActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 1009)
                    overridePendingTransition(0, 0)
                } else {
                    val bundle = Bundle()
                    bundle.putString("member_id", commentDataList[position].memberId)
                    if (commentDataList[position].memberId == UserInfoUtils.userInfo()?.userInfo?.memberId) {
                        val intent = Intent(
                            this@TabletShortVideoDetailsActivity, TabletHomePageActivity::class.java
                        )
                        intent.putExtras(bundle)
                        this@TabletShortVideoDetailsActivity.startActivity(intent)
                    } else {
                        val intent = Intent(
                            this@TabletShortVideoDetailsActivity, TabletThirdPartPageActivity::class.java
                        )
                        intent.putExtras(bundle)
                        this@TabletShortVideoDetailsActivity.startActivity(intent)
                    }
                }
                // Set whether or not the user was sent to log in.
                needsRefresh = true
            }
        })
        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreComments()
        }
        dataBinding.recyclerView.adapter = commentAdapter
    }

    private fun initRecommendView() {
        recommendDataList = ArrayList()
        val linearLayoutManager = LinearLayoutManager(this)
        dataBinding.videoList.layoutManager = linearLayoutManager
        recommendAdapter = TabletShortVideoRecommendAdapter(recommendDataList)
        recommendAdapter.loadMoreModule.isEnableLoadMore = true
        recommendAdapter.loadMoreModule.isAutoLoadMore = false
        // With a list shorter than the screen, the load-more view is not offered.
        recommendAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recommendAdapter.loadMoreModule.loadMoreView = VodLoadMoreView()
        recommendAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreRecommend()
        }
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
        dataBinding.videoList.adapter = recommendAdapter
    }

    /**
     * Checks the end before requesting. The pre-increment makes the request ask for the next page
     * and records that page as current.
     */
    private fun loadMoreComments() {
        if ((commentPage + 1) * commentPageSize >= commentPageCount) {
            commentAdapter.loadMoreModule.loadMoreEnd()
        } else {
            viewModel.getComments(
                graphicContentInfo?.assetId ?: "", "tordaria", ++commentPage, commentPageSize
            )
        }
    }

    private fun loadMoreRecommend() {
        if ((recommendPage + 1) * recommendPageSize >= recommendPageCount) {
            recommendAdapter.loadMoreModule.loadMoreEnd()
        } else {
            // Unlike comments, nothing is requested before the detail has loaded.
            graphicContentInfo?.let {
                viewModel.getUserRecommend(
                    it.memberId, recommendPageSize, ++recommendPage, it.type,
                )
            }
        }
    }

    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The picture-in-picture preparation flag is cleared before the next video opens; onResume
        // sets it back to true.
        dataBinding.videoView.setIsPrepareEnterPIP(false)
        val bundle = Bundle()
        bundle.putString("video_id", recommendDataList[position].assetId)
        val intent = Intent(this, TabletShortVideoDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Builds a long dynamic link from contentId, type and poster, then requests a short link.
     * Sharing happens only in that callback.
     */
    private fun shareContent() {
        graphicContentInfo?.let {
            val params = linkedMapOf<String, String>()
            params["contentId"] = it.assetId
            params["type"] = "tordaria"
            var dynamicLink = DynamicLinksManager.buildVodDynamicLink(params, "", it.poster)
            DynamicLinksManager.createShortLink(this, dynamicLink) {
                onShareLinkCreated(dynamicLink, it)
            }
        }
    }

    private fun onShareLinkCreated(dynamicLink: String, shortUrl: String) {
        LogUtil.e(TAG, "dynamicLink:${dynamicLink}")
        LogUtil.e(TAG, "shortUrl:${shortUrl}")
        // Shares the short URL with empty accompanying text.
        ShareManager.getInstance().share(this, shortUrl, "")
    }
}
