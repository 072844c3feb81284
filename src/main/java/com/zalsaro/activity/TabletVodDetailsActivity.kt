/*
 * Shows a tablet video-on-demand detail screen and plays its content. The details, season list,
 * recommendations, comments and play authorization are all requested through VodViewModel, and the
 * results arrive in the observers registered in startObserve. Those handlers fill detailInfo,
 * contentInfo, seasonList and recommendList, and the playback, sharing, rating and history code
 * all read these fields. Every playback attempt passes through checkPlayPermission for the
 * parental lock and through NetworkHelper's traffic check before play authorization is requested.
 * Entering or leaving picture-in-picture registers or drops a media-control receiver and updates
 * ActivityStackManager, and pausing reports history and watch duration.
 */
package com.zalsaro.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sdmc.zalsaro.common.vod.adapter.TabletVodRelatedAdapter
import com.alnora.collection.bean.VideoPlayActionData
import com.alnora.collection.bean.VodBottomRecommendActionData
import com.zalsaro.home.R
import com.zalsaro.adPlayer.PlayerAdView
import com.zalsaro.adapter.vod.TabletVodCommentsAdapter
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.StarBar
import com.zalsaro.common.views.adapterItemDecoration.VerticalItemDecoration
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.VodDetailsData
import com.zalsaro.network.bean.VodRecommendData
import com.zalsaro.network.bean.VodSeasonData
import com.zalsaro.network.bean.playerCollection.Buffers
import com.zalsaro.network.bean.playerCollection.LiveQualityData
import com.zalsaro.network.bean.playerCollection.PlayerBuffer
import com.zalsaro.network.bean.playerCollection.PlayerErrorRecord
import com.zalsaro.network.bean.playerCollection.PlayerRecord
import com.zalsaro.network.bean.playerCollection.PlayerStatus
import com.zalsaro.network.bean.playerCollection.VodPlayerQuality
import com.zalsaro.network.bean.playerCollection.VodQualityData
import com.zalsaro.network.viewModel.PlayerModel
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.tablet_login.LoginActivity
import app.databinding.VodDetailsBindingBase
import app.firebase.link.DynamicLinkHandler
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.playback.AnalyticsHub
import app.player.playback.PlayerDurationCounter
import app.login.parentlock.ParentLockDialog
import app.player.error.PlayError
import app.player.listener.NetworkHelper
import app.player.listener.PlayReporter
import app.player.listener.PlayerListener
import app.player.live.VodEpisodePanel
import app.player.live.VodInfoPanel
import app.player.live.VodPlayAuthController
import app.dialog2.CommentInputDialog
import app.dialog.RatingDialog
import app.player.model.detail.DetailInfo
import app.vod.mapper.VodPlayMapper
import org.litepal.LitePal
import org.litepal.extension.saveAll
import java.util.ArrayList

/**
 * Reached through this ARouter path or through start(). initVM, provideContentViewId and
 * startObserve are overridden hooks of BaseVMActivity, which supplies viewModel and dataBinding.
 */
@Route(path = "/tablet/vod_detail")
class TabletVodDetailsActivity : BaseVMActivity<VodViewModel, VodDetailsBindingBase>() {

    /**
     * Rating shown on the star bar and preset in the rating dialog. It is parsed from star or
     * rate, and is 0 when neither value parses.
     */
    private var rating: Float = 0f
    /**
     * Playback state of the current content: episode and season index, play code, progress and
     * title. bindDetails builds it from the loaded details, and it is null until then, so handlers
     * either skip their work or use !! on the assumption that details have arrived.
     */
    private var detailInfo: DetailInfo? = null
    /**
     * Raw details of the current content, set only in bindDetails. loadRating,
     * updateTrailerSections, playEpisode and onActivityResult read it, so they must run only after
     * details have loaded.
     */
    private lateinit var contentInfo: VodDetailsData.ContentInfo
    /**
     * Created in bindIntent and handed every play-auth response. Its adShowing flag stops history
     * from being saved and makes playEpisode stop the ad view.
     */
    private lateinit var playAuthController: VodPlayAuthController
    /**
     * URL list from the latest play-auth response.
     */
    private var playUrls: MutableList<PlayAuthData.PlayUrl>? = null
    /**
     * Parental lock dialog built by setupParentalDialog. checkPlayPermission shows it for locked
     * content when a user is logged in.
     */
    private lateinit var parentalControl: ParentLockDialog
    /**
     * Set by the dialog's pass callback. Once it is true, checkPlayPermission allows every later
     * play for this activity instance.
     */
    private var parentalPassed = false
    /**
     * Episode or season panel built on bottomRootView by setupBottomView or setupBottomSeasonView.
     * It stays null until one of them runs, so every use goes through ?.
     */
    private var bottomView: VodEpisodePanel? = null
    /**
     * Panel for related items, trailers, screenshots and titbits, created by setupRelatedListener.
     */
    private var bottomInfoView: VodInfoPanel? = null
    /**
     * Inflated from the bottom container's view stub in bindIntent. Both panels are built on this
     * view.
     */
    private lateinit var bottomRootView: View
    private lateinit var commentsAdapter: TabletVodCommentsAdapter
    /**
     * Non-null only while registered during picture-in-picture. Every unregister path sets it back
     * to null, so a later path does not unregister it a second time.
     */
    private var mediaReceiver: BroadcastReceiver? = null
    /**
     * Whether the activity is in picture-in-picture. If it is true when playback ends or a new
     * episode starts, the activity finishes.
     */
    private var inPip = false

    /**
     * The content being shown. It changes when a related item, a recommended item or another
     * season is chosen, and it keys comments, ratings, history, sharing and analytics.
     */
    private var contentId: String = ""
    /**
     * Id last sent for play authorization, either an episode asset id or a content id. It tags
     * player reports and the locally stored buffer and quality rows, and purchases are started for
     * it.
     */
    private var playAuthId: String = ""
    /**
     * Season asset id from the season response, sent along with play history.
     */
    private var seasonId: String = ""
    /**
     * Empty for content without seasons. playEpisode checks it to choose between season episodes,
     * authorized by assetId, and plain episodes, authorized by contentId.
     */
    private var seasonList: List<VodSeasonData.SeasonsDetail.Content> = ArrayList()
    /**
     * Kept as one list instance so that playFirstRecommended and the related-click reports always
     * see the latest recommendations.
     */
    private val recommendList: MutableList<VodRecommendData.Content> = ArrayList()

    /**
     * Separate model that sends the player collection reports.
     */
    private val playerModel = PlayerModel()

    /**
     * Handles messages from the LiveDataBus "event" channel. Only "startPostVodEvent" arriving
     * while the player is playing makes the player report its record.
     */
    private fun onEvent(s: String) {
        LogUtil.e(TAG, "receive event $s")
        if (s == "startPostVodEvent" && dataBinding.playerView.isPlaying()) {
            dataBinding.playerView.reportPlayerRecord()
        }
    }

    /**
     * Runs after the user accepts mobile traffic. It shows the ad view again, which
     * playCurrentContent hid, and requests play auth for the content id in detailInfo.
     */
    private fun onTrafficConfirm() {
        findViewById<PlayerAdView>(R.id.player_view_ad).visibility = View.VISIBLE
        detailInfo?.getContentId()?.let { loadPlayAuth(it) }
    }

    /**
     * Progress is reset so the next episode starts at the beginning instead of at the stored
     * position.
     */
    private fun onPlayNextEpisode(it: Int) {
        detailInfo!!.setPlayProgress("0")
        playEpisode(it)
    }

    /**
     * Clears the progress so the next play starts from zero. In picture-in-picture the activity is
     * finished, and the watch-restore state is still shown on the controls.
     */
    private fun onVodPlayEnd() {
        LogUtil.e(">>>>", "playEnd")
        detailInfo?.let {
            it.setPlayProgress("0")
            if (inPip) {
                finish()
            }
            dataBinding.playerView.getControlView().showWatchRestoreState()
        }
    }

    private fun onMiddleStart() {
        detailInfo?.let {}
    }

    /**
     * Opens login only when there is no token. Code 1009 is matched in onActivityResult, which
     * reinitializes the player and replays on success.
     */
    private fun onLoginClicked() {
        if (UserInfoUtils.userInfo()?.getToken().isNullOrEmpty()) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
        }
    }

    private fun onEpisodesClicked() {
        bottomView?.showSelectDialog()
    }

    /**
     * The argument is not used. Without a token it opens login and stops there. With a token it
     * starts a "vod" purchase for playAuthId, but only once an id has been sent for authorization.
     */
    private fun onPayClicked(it: String) {
        var loggedIn = true
        if (UserInfoUtils.userInfo()?.getToken().isNullOrEmpty()) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
            loggedIn = false
        }
        if (loggedIn && playAuthId.isNotEmpty()) {
            TabletPurchaseActivity.startPurchase(this, playAuthId, "vod", 1)
        }
    }

    /**
     * Opens the end drawer from the download button. onCreate locks the drawer closed, so a swipe
     * cannot open it.
     */
    private fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawerlayout_main).openDrawer(GravityCompat.END)
    }

    private fun onShareClicked() {
        LogUtil.e(TAG, "$contentId  ${detailInfo?.getEpisodeIndex()}  ${detailInfo?.getControlTitleName()}  ${detailInfo?.getPosterUrl()}")
        // One-based episode number for the link, so episode index 2 gives sort "3".
        val num = detailInfo?.let { it.getEpisodeIndex() + 1 }
        val longLink = DynamicLinksManager.buildVodDynamicLink(linkedMapOf(
            "type" to "vod",
            "contentId" to contentId,
            "sort" to if (num == null || num != -1) "$num" else "",
            "title" to detailInfo!!.getControlTitleName(),
        ), detailInfo!!.getControlTitleName(), detailInfo?.getPosterUrl())
        // The short link is made asynchronously, and sharing happens in the callback.
        DynamicLinksManager.createShortLink(this, longLink) {
            onShortLinkReady(longLink, this, it)
        }
    }

    /**
     * Shares the short URL with the title from detailInfo. The long link is only logged.
     */
    private fun onShortLinkReady(dynamicLink: String, activity: TabletVodDetailsActivity, shortUrl: String) {
        LogUtil.e(">>>>", "dynamicLink:$dynamicLink")
        LogUtil.e(">>>>", "shortUrl:$shortUrl")
        ShareManager.getInstance().share(activity, shortUrl, detailInfo!!.getControlTitleName())
    }

    /**
     * The dialog is seeded with the text already in comment_edit. The first callback clears the
     * field and sends the message for the current content and episode index. The second writes the
     * dialog's text back into the field so the draft is kept.
     */
    private fun onCommentEditClicked(v: View) {
        val dialog = CommentInputDialog(this, R.style.inputDialog, this@TabletVodDetailsActivity.findViewById<TextView>(R.id.comment_edit).text.toString())
        dialog.setOnButtonClickListener(CommentInputDialog.ButtonClickListener({ msg ->
            this@TabletVodDetailsActivity.findViewById<TextView>(R.id.comment_edit).text = ""
            viewModel.sendComment(contentId, detailInfo!!.getEpisodeIndex(), msg)
        }, { msg ->
            this@TabletVodDetailsActivity.findViewById<TextView>(R.id.comment_edit).text = msg
        }))
        dialog.show()
    }

    /**
     * Without a token it opens login and reverts collect_view, so the box does not stay checked
     * for a guest. With a token it sends 1 for checked and 0 for unchecked for the favorite id,
     * and sends nothing when there is no favorite id.
     */
    private fun onCollectChecked(button: CompoundButton, isChecked: Boolean) {
        if (UserInfoUtils.userInfo()?.getToken().isNullOrEmpty()) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
            this@TabletVodDetailsActivity.findViewById<CheckBox>(R.id.collect_view).isChecked = !isChecked
        } else {
            detailInfo?.getFavoriteId()?.let {
                viewModel.changeFavStatus(it, if (isChecked) 1 else 0)
            }
        }
    }

    /**
     * The layout is bound even with null data. Only a response with content info runs bindDetails,
     * and comments are fetched after it because bindDetails sets the detailInfo that the !! relies
     * on.
     */
    private fun onDetailsLoaded(it: VodDetailsData?) {
        dataBinding.setVodDetails(it)
        if (it != null && it.contentInfo != null) {
            bindDetails(it)
            viewModel.getComments(contentId, detailInfo!!.getEpisodeIndex())
        }
    }

    /**
     * A non-empty season list takes the season path. Otherwise the content continues exactly like
     * content without seasons.
     */
    private fun onSeasonLoaded(vodSeasonData: VodSeasonData?) {
        if (vodSeasonData?.seasonsDetail != null && !vodSeasonData.seasonsDetail.contents.isNullOrEmpty()) {
            setupSeasons(vodSeasonData.seasonsDetail.contents, vodSeasonData.seasonsDetail.seasonsAssetId, vodSeasonData.playId, vodSeasonData.playProgress)
        } else {
            loadWithoutSeasons()
        }
    }

    /**
     * Reloads this activity in place for the tapped item and reports the click position against
     * the list size.
     */
    private fun onRelatedItemClicked(data: List<VodRecommendData.Content>, adapter: BaseQuickAdapter<*, *>, view: View, positionItem: Int) {
        reportRecommend(positionItem, data.size)
        contentId = data[positionItem].contentId
        viewModel.getVodDetailInfo(contentId)
    }

    private fun onRecommendLoaded(vodRecommendData: VodRecommendData) {
        onRelatedLoaded(vodRecommendData.contents)
    }

    /**
     * Stores the URLs and play code, then gives the controller the content id, the response and
     * detailInfo. What happens next is left to handleResultCode.
     */
    private fun onPlayAuthLoaded(it: PlayAuthData) {
        playUrls = it.playUrlList as MutableList<PlayAuthData.PlayUrl>?
        detailInfo?.setPlayCode(it.playCode)
        playAuthController.setPlayInfo(contentId, it, detailInfo!!)
        playAuthController.setEndAdCallback { }
        playAuthController.handleResultCode()
    }

    /**
     * Preview play-auth responses go to the controller's separate result handler.
     */
    private fun onPlayAuthUpdated(it: PlayAuthData) {
        playAuthController.onPlayAuthResult(it)
    }

    /**
     * Replaces the contents of recommendList instead of the list itself. The player is told it has
     * related items only when the list is non-empty, and this method never sets that back to
     * false.
     */
    private fun onRelatedLoaded(newData: List<VodRecommendData.Content>) {
        recommendList.clear()
        recommendList.addAll(newData)
        // Related items exist only when the list is non-empty.
        if (recommendList.isNotEmpty()) {
            dataBinding.playerView.setHasRelated(true)
        }
        showRelatedList(newData)
        bottomInfoView?.showRelated(newData)
    }

    /**
     * Clearing first means a null or empty response leaves an empty list instead of stale
     * comments.
     */
    private fun onCommentsLoaded(comments: List<CommentsData.Comment>?) {
        commentsAdapter.data.clear()
        commentsAdapter.notifyDataSetChanged()
        if (comments != null && comments.isNotEmpty()) {
            commentsAdapter.addData(comments)
        }
    }

    /**
     * Any result clears the input and reloads comments for the current episode.
     */
    private fun onCommentPosted(it: ResultCodeData) {
        this@TabletVodDetailsActivity.findViewById<TextView>(R.id.comment_content)?.text = ""
        viewModel.getComments(contentId, detailInfo!!.getEpisodeIndex())
    }

    private fun onDownloadsClicked(it: View) {
        startActivity(Intent(this, TabletDownloadActivity::class.java))
    }

    /**
     * Same behavior as onCollectChecked. bindBottomButtons attaches it to collect_view.
     */
    private fun onRatingCollectChecked(button: CompoundButton, isChecked: Boolean) {
        if (UserInfoUtils.userInfo()?.getToken().isNullOrEmpty()) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
            this@TabletVodDetailsActivity.findViewById<CheckBox>(R.id.collect_view).isChecked = !isChecked
        } else {
            detailInfo?.getFavoriteId()?.let {
                viewModel.changeFavStatus(it, if (isChecked) 1 else 0)
            }
        }
    }

    /**
     * Without a token it only opens login. Otherwise the dialog starts at the current rating and
     * sends the chosen rate string as given, and cancelling sends nothing.
     */
    private fun onRatingClicked(it: View) {
        var loggedIn = true
        if (UserInfoUtils.userInfo()?.getToken().isNullOrEmpty()) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
            loggedIn = false
        }
        if (loggedIn) {
            val ratingDialog = RatingDialog(this)
            ratingDialog.setRating(rating)
            ratingDialog.setMessage(getString(R.string.vod_rating_message))
            ratingDialog.setOkText(getString(R.string.sign_up_submit))
            ratingDialog.setCancelText(getString(R.string.dialog_cancel))
            ratingDialog.setRatingListener(object : RatingDialog.RatingListener {
                override fun onRate(rate: String) {
                    viewModel.rateVideo(contentId, rate)
                }

                override fun onCancel() {
                }
            })
            ratingDialog.show()
        }
    }

    /**
     * Marks the episode as selected in the player, resets progress so it starts from zero, then
     * plays it.
     */
    private fun onBottomEpisodeClicked(it: Int) {
        dataBinding.playerView.setSelectedEpisode(it)
        detailInfo!!.setPlayProgress("0")
        playEpisode(it)
    }

    private fun reportRelatedClick(index: Int, bottomRecommendSize: Int) {
        reportRecommend(index, bottomRecommendSize)
    }

    /**
     * Records and statuses are stamped with contentId and playAuthId and sent through playerModel.
     * Errors, quality samples and buffers are stored locally with LitePal, keyed by playAuthId.
     */
    private fun setupPlayerCallbacks() {
        dataBinding.playerView.setPlayerCollectionCallback(object : PlayerListener {
            override fun onPlayerRecord(playerRecord: PlayerRecord) {
                playerRecord.setContentId(contentId)
                playerRecord.setPlayCode(playAuthId)
                playerModel.reportPlayerRecord(playerRecord)
            }

            override fun onPlayerStatus(playerStatus: PlayerStatus) {
                playerStatus.setContentId(contentId)
                playerStatus.setPlayCode(playAuthId)
                playerModel.reportPlayerStatus(playerStatus)
            }

            override fun onPlayerError(playerError: PlayerErrorRecord) {
                playerError.setPlayCode(playAuthId)
                playerError.save()
            }

            override fun onVodQuality(vodQuality: VodQualityData) {
                // Eager lookup (true), so qualitys holds the saved samples. The first sample
                // creates and saves a new row. Later samples are appended, the list is saved, and
                // a fresh copy of the row is given the whole list and saved.
                var vodPlayerQuality = LitePal.where("playcode=?", playAuthId).findFirst(VodPlayerQuality::class.java, true)
                if (vodPlayerQuality == null) {
                    vodPlayerQuality = VodPlayerQuality(playAuthId)
                    vodPlayerQuality.qualitys.add(vodQuality)
                    LitePal.saveAll(vodPlayerQuality.qualitys)
                    vodPlayerQuality.save()
                } else {
                    vodPlayerQuality.qualitys.add(vodQuality)
                    vodPlayerQuality.qualitys.saveAll()
                    val savedQuality = LitePal.where("playcode=?", playAuthId).findFirst(VodPlayerQuality::class.java, true)
                    savedQuality?.setQualitys(vodPlayerQuality.qualitys)
                    savedQuality?.save()
                }
            }

            override fun onLiveQuality(liveQuality: LiveQualityData) {
            }

            // Keeps one buffer row per play code. totalBufferCount is the list size after
            // appending, so the third buffer event stores "3".
            override fun onBuffers(buffers: Buffers) {
                var playerBuffer = LitePal.where("playcode=?", playAuthId).findFirst(PlayerBuffer::class.java, true)
                if (playerBuffer == null) {
                    playerBuffer = PlayerBuffer(playAuthId, "0")
                    playerBuffer.buffers.add(buffers)
                    playerBuffer.totalBufferCount = "${playerBuffer.buffers.size}"
                    playerBuffer.buffers.saveAll()
                    playerBuffer.save()
                } else {
                    playerBuffer.buffers.add(buffers)
                    playerBuffer.totalBufferCount = "${playerBuffer.buffers.size}"
                    playerBuffer.buffers.saveAll()
                    playerBuffer.save()
                }
            }
        })
    }

    /**
     * Marks the player and ad view as tablet views and routes each player callback and click to
     * its handler. It ends by attaching the collection callbacks.
     */
    private fun setupListeners() {
        dataBinding.playerView.setTablet(true)
        this.findViewById<PlayerAdView>(R.id.player_view_ad).setIsTablet(true)
        dataBinding.playerView.setOnTrafficConfirmClickListener {
            onTrafficConfirm()
        }

        dataBinding.playerView.setOnPlayNextEpisodeListener {
            onPlayNextEpisode(it)
        }

        dataBinding.playerView.setOnVodPlayEndListener {
            onVodPlayEnd()
        }

        dataBinding.playerView.setOnMiddleStartListener {
            onMiddleStart()
        }

        dataBinding.playerView.setLoginButtonClickListener {
            onLoginClicked()
        }

        dataBinding.playerView.setOnEpisodesClickListener {
            onEpisodesClicked()
        }

        dataBinding.playerView.setOnPayButtonClickListener {
            onPayClicked(it)
        }

        dataBinding.playerView.setOnDownloadClickListener {
            openDrawer()
        }

        val shareIcon: ImageView = dataBinding.shareIcon
        // The share icon builds the same link as onShareClicked, through createLongLink.
        clickDelay(shareIcon) {
            val longLink = createLongLink()
            DynamicLinksManager.createShortLink(this, longLink) {
                onShortLinkReady(longLink, this, it)
            }
        }

        dataBinding.playerView.setOnShareClickListener {
            onShareClicked()
        }

        findViewById<TextView>(R.id.comment_edit).setOnClickListener {
            onCommentEditClicked(it)
        }
        setupPlayerCallbacks()
    }

    /**
     * Logs the share fields and builds the long link with the same fields as onShareClicked.
     * Episode index 0 gives sort "1".
     */
    private fun createLongLink(): String {
        LogUtil.e(
            TAG,
            contentId + "  " + detailInfo?.getEpisodeIndex() + "  " + detailInfo?.getControlTitleName() + "  " + detailInfo?.getPosterUrl()
        )
        val sort =
            detailInfo?.let { it.getEpisodeIndex() + 1 }
        return DynamicLinksManager.buildVodDynamicLink(
            linkedMapOf(
                "type" to "vod",
                "contentId" to contentId,
                "sort" to if (sort == null || sort != -1) "$sort" else "",
                "title" to detailInfo!!.getControlTitleName()
            ),
            detailInfo!!.getControlTitleName(),
             detailInfo?.getPosterUrl())
    }

    /**
     * Picks the first recommendation whose type is one of the five listed. For items typed LIVE,
     * then MOVIES, the second is chosen. The player is reinitialized and details reload in place,
     * and nothing happens when no item matches.
     */
    private fun playFirstRecommended() {
        if (recommendList.isNotEmpty()) {
            for (content in recommendList) {
                when (content.type) {
                    "MOVIES", "series", "vod", "VARIETY", "TVSERIES" -> {}
                    else -> continue
                }
                contentId = content.contentId
                dataBinding.playerView.reinit(this@TabletVodDetailsActivity)
                viewModel.getVodDetailInfo(contentId)
                break
            }
        }
    }

    /**
     * Reports a play with the given id and the current contentId. The other fields are sent as
     * empty strings or 0.
     */
    private fun reportVideoPlay(id: String) {
        val videoPlayActionData = VideoPlayActionData(
            id,
            contentId,
            "",
            0,
            0,
            ""
        )
        AnalyticsHub.getInstance().report(videoPlayActionData)
    }

    /**
     * Tries star first, then rate, then falls back to 0. Star "abc" with rate "4.5" gives 4.5. It
     * reads contentInfo, so details must already be bound.
     */
    private fun loadRating() {
        try {
            rating = contentInfo.star.toFloat()
        } catch (e: Exception) {
            try {
                rating = contentInfo.rate.toFloat()
            } catch (e: Exception) {
                rating = 0f
            }
        }
        findViewById<StarBar>(R.id.rating_bar).setStarMark(rating)
        updateTrailerSections()
    }

    /**
     * Runs on pause. It reports history only with a token, when no ad is showing, when a title is
     * present and when at least one second has played. Watch duration is reported in every case.
     */
    private fun saveProgress(isAutoPlayEnd: Boolean) {
        val info = detailInfo ?: return
        // An index of -1 is stored as 0, so history records episode "1".
        if (info.getEpisodeIndex() == -1) {
            info.setEpisodeIndex(0)
        }
        val userInfo = UserInfoUtils.userInfo()
        // userInfo!! requires a user info object to exist even when no one is logged in.
        if (userInfo!!.getToken().isNotEmpty() && !playAuthController.adShowing) {
            val name = info.getControlTitleName()
            if (name.isNullOrEmpty()) return
            // Progress is in milliseconds, so 95400 becomes 95 and anything under 1000 is skipped.
            if (dataBinding.playerView.playProgress / 1000 == 0L) return
            viewModel.addPlayHistory(
                contentId,
                info.getContentId(),
                info.getControlTitleName(),
                "${info.getEpisodeIndex() + 1}",
                if (isAutoPlayEnd) "0" else "${dataBinding.playerView.playProgress / 1000}",
                seasonId
            )
        }
        viewModel.addPlayDuration(
            contentId,
            info.getPlayCode() ?: "",
            PlayerDurationCounter.getSharedInstance().getDuration().toInt()
        )
    }

    private fun bindSeasonContent(content: VodSeasonData.SeasonsDetail.Content) {
        // Fills the detail texts from the chosen season instead of the top-level details.
        dataBinding.title.text = content.title
        dataBinding.onlineYear.text = content.onlineyear
        dataBinding.director.text = content.director
        dataBinding.actorName.text = content.actor
        dataBinding.screenwriter.text = content.screenwriter
        dataBinding.description.text = content.description

        // Detach the listener so restoring the favourite state does not trigger a request
        dataBinding.favoriteCheckBox.setOnCheckedChangeListener { _, _ -> }
        dataBinding.favoriteCheckBox.isChecked = content.isFavorites
        dataBinding.favoriteCheckBox.setOnCheckedChangeListener { compoundButton, isChecked -> onCollectChecked(compoundButton, isChecked) }
        // An empty rate falls back to star. As in loadRating, a value that is not numeric
        // becomes 0.
        rating = (if (content.rate == "") content.star.toFloatOrNull() else content.rate.toFloatOrNull()) ?: 0f
        findViewById<StarBar>(R.id.rating_bar).setStarMark(rating)
        updateTrailerSections()
    }

    /**
     * Handles "media_control" broadcasts while in picture-in-picture. A missing extra defaults to
     * 2048, which resumes. With progress at 60000, 2050 seeks to 75 and 2051 seeks to 45.
     */
    private fun registerMediaReceiver() {
        mediaReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("media_control" != intent.action) return
                when (intent.getIntExtra("control_type", 2048)) {
                    2048 -> dataBinding.playerView.resumePlay()
                    2049 -> dataBinding.playerView.pausePlay()
                    2050 -> dataBinding.playerView.seekTo(((dataBinding.playerView.playProgress + 15 * 1000) / 1000))
                    2051 -> dataBinding.playerView.seekTo(((dataBinding.playerView.playProgress - 15 * 1000) / 1000))
                }
            }
        }
        registerReceiver(mediaReceiver, IntentFilter("media_control"))
    }

    /**
     * Feeds the content's trailers, screenshots and titbits to the info panel. It has no visible
     * effect before bottomInfoView exists, and it needs contentInfo to be set.
     */
    private fun updateTrailerSections() {
        val trailers = contentInfo.trailers
        val screenShot = contentInfo.screenShot
        val titbits = contentInfo.titbits
        bottomInfoView?.showTrailers(trailers)
        bottomInfoView?.showScreenShots(screenShot)
        bottomInfoView?.showTitbits(titbits)
    }

    /**
     * Single entry point for starting an episode. It stops any ad, finishes in picture-in-picture,
     * asks PlayReporter to resend its reports and reinitializes the player before choosing the
     * episode.
     */
    private fun playEpisode(episodeIndex: Int) {
        if (playAuthController.adShowing) {
            findViewById<PlayerAdView>(R.id.player_view_ad).stopPlay()
        }
        if (inPip) {
            finish()
        }
        PlayReporter.getInstance().resendReport()
        dataBinding.playerView.reinit(this)
        val info = detailInfo ?: return
        val episode: EpisodeInfo
        // The season path reads the season at detailInfo's season index. An index past the end,
        // such as 10 in a list of 10, plays the first recommendation instead.
        if (seasonList.isNotEmpty()) {
            val content = seasonList[info.getSeasonIndex()]
            if (episodeIndex >= content.episodes.size) {
                playFirstRecommended()
                return
            }
            episode = content.episodes[episodeIndex]
            // Copies the season's episodes into contentInfo, so later reads see the current
            // season.
            contentInfo.episodes = content.episodes
            dataBinding.playerView.setEpisodes(content.episodes, episodeIndex)
            bindSeasonContent(content)
            reportVideoPlay(episode.assetId)
        } else {
            val episodes = info.getContentInfo()?.episodes
            if (episodes == null || episodes.size <= episodeIndex) {
                playFirstRecommended()
                return
            }
            episode = episodes[episodeIndex]
            reportVideoPlay(episode.assetId)
        }
        // Index and title are updated before loadPlayAuth, so detailInfo already describes the
        // episode that the auth response belongs to.
        info.setEpisodeIndex(episodeIndex)
        info.setControlTitleName(episode.name)
        dataBinding.playerView.setEpisodeIndex(episodeIndex)
        // Falls back to the episode title when it has no name.
        dataBinding.playerView.setVideoTitle(if (episode.name.isNullOrEmpty()) episode.title else episode.name)
        // Season episodes are authorized by assetId, and plain episodes by contentId.
        if (seasonList.isNotEmpty()) {
            loadPlayAuth(episode.assetId)
        } else {
            loadPlayAuth(episode.contentId)
        }
        // Content with seasons selects the episode within the current season of the panel.
        if (contentInfo.seasonsAssetId.isNullOrEmpty()) {
            bottomView?.selectEpisode(episodeIndex)
        } else {
            bottomView?.selectEpisodeInCurrentSeason(episodeIndex)
        }
    }

    /**
     * Reports a click on a recommendation with its index and the list size for the current
     * content.
     */
    private fun reportRecommend(index: Int, bottomRecommendSize: Int) {
        val vodDetailsActionData = VodBottomRecommendActionData(contentId, index, bottomRecommendSize)
        AnalyticsHub.getInstance().report(vodDetailsActionData)
    }

    /**
     * Builds a 300dp-wide, right-aligned, half-transparent vertical list for the given items. Taps
     * go to onRelatedItemClicked, and null input builds nothing.
     */
    private fun showRelatedList(newData: List<VodRecommendData.Content>?) {
        if (newData == null) return
        val recyclerView = RecyclerView(this)
        val layoutParams = FrameLayout.LayoutParams(300f.getDpInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.RIGHT
        recyclerView.layoutParams = layoutParams
        recyclerView.setPadding(8f.getDpInt(), 0, 8f.getDpInt(), 0)
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_50_percent))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(VerticalItemDecoration(10f.getDpInt(), false))

        val adapter = TabletVodRelatedAdapter(R.layout.tablet_item_video_horizontal, newData)
        adapter.setOnItemClickListener { itemAdapter, view, positionItem ->
            onRelatedItemClicked(newData, itemAdapter, view, positionItem)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Maps the details into detailInfo and sets the player's title, type and episodes. Content
     * without seasons goes straight to the bottom panel, rating, recommendations and playback.
     * Content with seasons waits for getSeasonDetailInfo, which continues in onSeasonLoaded.
     */
    private fun bindDetails(info: VodDetailsData) {
        detailInfo = VodPlayMapper.toPlayInfo(info.contentInfo)
        contentInfo = info.contentInfo
        detailInfo?.let {
            dataBinding.playerView.setVideoTitle(it.getControlTitleName())
            // Content with episodes is marked TVSERIES and gets the episode dialog, and all other
            // content is MOVIES.
            if (it.getHasEpisodes()) {
                dataBinding.playerView.setVideoType("TVSERIES")
                dataBinding.playerView.setIsHasEpisode(true)
                (dataBinding.playerView.showEpisodesDialog(
                    contentInfo.episodes,
                    it.getEpisodeIndex(),
                    contentInfo.templateModel
                ))
            } else {
                dataBinding.playerView.setVideoType("MOVIES")
            }
            dataBinding.playerView.setEpisodes(
                contentInfo.episodes,
                it.getEpisodeIndex()
            )
        }
        bindBottomButtons()
        // Clears the old panel state before the new content fills it.
        bottomView?.reset()
        if (contentInfo.seasonsAssetId.isNullOrEmpty()) {
            setupBottomView()
            loadRating()
            viewModel.getVodRecommendInfo(contentId)
            if (checkPlayPermission()) {
                playCurrentContent()
            }
        } else {
            viewModel.getSeasonDetailInfo(contentInfo.seasonsAssetId)
        }
    }

    /**
     * A missing extra leaves contentId empty.
     */
    private fun readContentId(intent: Intent) {
        contentId = intent.getStringExtra("contentId") ?: ""
    }

    /**
     * Same steps as the branch for content without seasons in bindDetails. It is used when the
     * season response has no seasons.
     */
    private fun loadWithoutSeasons() {
        setupBottomView()
        loadRating()
        viewModel.getVodRecommendInfo(contentId)
        if (checkPlayPermission()) {
            playCurrentContent()
        }
    }

    /**
     * Stores the seasons and finds the one whose contentId equals the details' guid. If none
     * matches, detailInfo keeps its earlier season index. It then builds the season panel, binds
     * that season and starts recommendations and playback.
     */
    private fun setupSeasons(
        contents: List<VodSeasonData.SeasonsDetail.Content>,
        seasonsAssetId: String,
        playId: String,
        playProgress: String
    ) {
        seasonList = contents
        seasonId = seasonsAssetId
        detailInfo?.let { info ->
            for (i in contents.indices) {
                if (contents[i].contentId == contentInfo.guid) {
                    info.setSeasonIndex(i)
                    break
                }
            }
            setupBottomSeasonView()
            bindSeasonContent(contents[info.getSeasonIndex()])
            viewModel.getVodRecommendInfo(contentId)
            if (checkPlayPermission()) {
                playCurrentContent()
            }
        }
    }

    /**
     * The parameter shadows the contentId field. When permission is granted, the id becomes
     * playAuthId and detailInfo's content id before the request, and the response arrives in
     * onPlayAuthLoaded. When permission is refused, checkPlayPermission has already shown the
     * error or the lock dialog.
     */
    private fun loadPlayAuth(contentId: String) {
        if (
            checkPlayPermission()
        ) {
            this.playAuthId = contentId
            detailInfo?.setContentId(contentId)
            viewModel.getPlayAuth(contentId)
        }
    }

    /**
     * Called from both bindIntent and bindDetails. Setting a listener again replaces the previous
     * one.
     */
    private fun bindBottomButtons() {
        findViewById<TextView>(R.id.tv_my_downloads).setOnClickListener { onDownloadsClicked(it) }
        findViewById<CheckBox>(R.id.collect_view).setOnCheckedChangeListener { compoundButton, isChecked -> onRatingCollectChecked(compoundButton, isChecked) }
        findViewById<LinearLayout>(R.id.rating_container).setOnClickListener { onRatingClicked(it) }
    }

    /**
     * When traffic confirmation is needed, it hides the ad and shows the traffic prompt, and
     * onTrafficConfirm resumes later. Otherwise, episodic content with an episode list plays
     * through playEpisode, and everything else is authorized by content id.
     */
    private fun playCurrentContent() {
        if (!NetworkHelper.needsTrafficConfirm(this)) {
            detailInfo?.let { detail ->
                if (
                    detail.getEpisodeIndex() >= 0 && "MOVIES" !=
                    detail.getContentType()
                ) {
                    val episodes = detail.getContentInfo()?.episodes
                    if (episodes != null) {
                        // An index past the list restarts at the first episode. For example, index
                        // 5 with 3 episodes becomes 0.
                        if (detail.getEpisodeIndex() >= episodes.size) {
                            detail.setEpisodeIndex(0)
                            detailInfo?.setContentId(episodes[0].contentId)
                        }
                        playEpisode(detail.getEpisodeIndex())
                        return
                    }
                }
                loadPlayAuth(detail.getContentId())
                reportVideoPlay(detail.getContentId())
            }
        } else {
            this@TabletVodDetailsActivity.findViewById<PlayerAdView>(R.id.player_view_ad).visibility = View.GONE
            dataBinding.playerView.getControlView().showAllowTrafficState()
        }
    }

    /**
     * Unregisters the media receiver before closing. finishAndRemoveTask also removes the
     * activity's task.
     */
    override fun finish() {
        mediaReceiver?.let {
            unregisterReceiver(it)
            mediaReceiver = null
        }
        finishAndRemoveTask()
    }

    /**
     * The like toggle sends the comment id at that position together with the new status.
     */
    private fun setupCommentList() {
        commentsAdapter = TabletVodCommentsAdapter()
        commentsAdapter.setOnStateChangeListener { status, position ->
            val comment = commentsAdapter.data[position]
            viewModel.likeStateChange(comment.id, status)
        }
        findViewById<RecyclerView>(R.id.comment_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.comment_recycler_view).adapter = commentsAdapter
    }

    /**
     * When the password passes, it remembers the pass, hides the state view and retries
     * playCurrentContent.
     */
    private fun setupParentalDialog() {
        parentalControl = ParentLockDialog(this)
        parentalControl.setPassCallback {
            parentalPassed = true
            dataBinding.playerView.getControlView().setStateViewVisible(false)
            playCurrentContent()
        }
    }

    /**
     * Requires detailInfo. Each call builds a new episode panel and info panel on bottomRootView,
     * shows the episodes and selects the current index.
     */
    private fun setupBottomView() {
        detailInfo?.let { info ->
            bottomView = VodEpisodePanel(bottomRootView)
            setupRelatedListener(bottomRootView)
            bottomView?.setupEpisodeAdapterForEpisodes()
            bottomView?.setOnPlayNextEpisodeListener { onBottomEpisodeClicked(it) }
            contentInfo.episodes?.let {
                bottomView?.showEpisodes(it)
                bottomView?.selectEpisode(info.getEpisodeIndex())
            }
        }
    }

    /**
     * A related click in the panel turns off the player's picture-in-picture preparation, reports
     * the click, finishes this activity and opens a new one with sort "0".
     */
    private fun setupRelatedListener(rootView: View) {
        bottomInfoView = VodInfoPanel(rootView)
        bottomInfoView?.setOnRelatedClickListener(object : VodInfoPanel.OnRelatedClickListener {
            override fun onRelatedClick(contentId: String, index: Int) {
                dataBinding.playerView.setIsPrepareEnterPIP(false)
                reportRelatedClick(index, recommendList.size)
                finish()
                start(this@TabletVodDetailsActivity, contentId, "0")
            }
        })
    }

    /**
     * Created only once and reused across seasons. Its listeners capture the detailInfo that
     * existed at that time. Each call restores the last-played position from the season list and
     * the current content id.
     */
    private fun setupBottomSeasonView() {
        val info = detailInfo ?: return
        if (bottomView == null) {
            bottomView = VodEpisodePanel(bottomRootView)
            bottomView?.setupEpisodeAdapterForSeasons()
            setupRelatedListener(bottomRootView)
            bottomView?.setOnPlayNextSeasonEpisodeListener(object : VodEpisodePanel.PlayNextSeasonEpisodeListener {
                override fun onPlayNextSeasonEpisode(seasonIndex: Int, episodeIndex: Int) {
                    // Choosing a next-season episode refreshes the episode dialog, switches
                    // contentId to that season, stores both indexes, resets progress and plays the
                    // episode.
                    dataBinding.playerView.showEpisodesDialog(
                        seasonList[seasonIndex].episodes,
                        episodeIndex,
                        seasonList[seasonIndex].templateModel
                    )
                    contentId = seasonList[seasonIndex].contentId
                    info.setSeasonIndex(seasonIndex)
                    info.setEpisodeIndex(episodeIndex)
                    detailInfo!!.setPlayProgress("0")
                    playEpisode(episodeIndex)
                }
            })
            bottomView?.setOnBottomSelectedListener(object : VodEpisodePanel.BottomSelectedListener {
                // Selecting only records the indexes, and nothing is played.
                override fun onBottomSelected(seasonIndex: Int, episodeIndex: Int) {
                    info.setSeasonIndex(seasonIndex)
                    info.setEpisodeIndex(episodeIndex)
                }
            })
        }
        bottomView?.restoreLastPlayed(seasonList, info.getContentId())
    }

    override fun initVM(): VodViewModel {
        return VodViewModel()
    }

    /**
     * Run on creation and on every new intent. The controller and lock dialog exist before any
     * callback can use them, and contentId is read before the listeners and the details request.
     * The bottom root must be ready before details arrive. The final request starts the whole
     * loading chain.
     */
    private fun bindIntent(intent: Intent) {
        dataBinding.playerView.setIsPrepareEnterPIP(true)
        playAuthController = VodPlayAuthController(this, viewModel)
        playAuthController.setPlayerView(dataBinding.playerView)
        playAuthController.setPlayerAdView(findViewById(R.id.player_view_ad))
        setupParentalDialog()
        readContentId(intent)
        setupListeners()
        bindBottomButtons()
        setupCommentList()
        val stub = dataBinding.vodDetailsBottomContainer?.viewStub
        // When the stub is no longer available, the root inflated earlier is kept.
        if (stub != null) {
            bottomRootView = stub.inflate()
        }
        viewModel.getVodDetailInfo(contentId)
    }

    /**
     * Handles request code 1 and the login code 1009. On success it reinitializes the player,
     * restores the type from contentInfo and replays, so it requires details to be bound. Any
     * other result is only logged.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 || requestCode == 1009) {
            if (resultCode == Activity.RESULT_OK) {
                dataBinding.playerView.reinit(this@TabletVodDetailsActivity)
                dataBinding.playerView.setVideoType(contentInfo.type)
                playCurrentContent()
            } else {
                LogUtil.e(TAG, "requestCode：$requestCode >>> resultCode: $resultCode ")
            }
        }
    }

    /**
     * The player gets the first chance to consume a back press.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (!dataBinding.playerView.handleBackPress()) {
            super.onBackPressed()
        }
    }

    /**
     * Keeps the screen on, locks the drawer closed, binds the intent and subscribes to the "event"
     * channel. The player and ad view are added as lifecycle observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<DrawerLayout>(R.id.drawerlayout_main).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val intent = intent
        bindIntent(intent)
        LiveDataBus.get().with("event", String::class.java).observe(this) {
            onEvent(it)
        }
        lifecycle.addObserver(dataBinding.playerView)
        lifecycle.addObserver(findViewById<PlayerAdView>(R.id.player_view_ad))
    }

    /**
     * Reuses this instance for new content by rebinding it from the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bindIntent(intent)
    }

    /**
     * Passes whether the player is at the end, so a finished video saves progress "0".
     */
    override fun onPause() {
        super.onPause()
        saveProgress(dataBinding.playerView.isAtEnd())
    }

    /**
     * When the change arrives while the lifecycle is only CREATED, the receiver is dropped and the
     * activity finishes. Otherwise entering picture-in-picture locks the controls, registers the
     * media receiver and adds this activity to the stack manager, and leaving reverses all three.
     */
    @Suppress("DEPRECATION")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            mediaReceiver?.let {
                unregisterReceiver(it)
                mediaReceiver = null
            }
            finish()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPip = isInPictureInPictureMode
        if (inPip) {
            dataBinding.playerView.getControlView().showControlsLocked()
        } else {
            dataBinding.playerView.restorePipState()
        }
        val stackManager = ActivityStackManager.getInstance()
        if (inPip) {
            registerMediaReceiver()
            stackManager.addPIPActivity(this)
        } else {
            mediaReceiver?.let {
                unregisterReceiver(it)
                mediaReceiver = null
            }
            stackManager.removePIPActivity(this)
        }
    }

    /**
     * Picture-in-picture state is read again on API 24 and above, where isInPictureInPictureMode
     * exists. The current intent is passed to the dynamic link handler.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dataBinding.playerView.setIsPrepareEnterPIP(true)
        inPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode
        DynamicLinkHandler.getInstance().resolveDynamicLink(getIntent(), this, false, null, null)
    }

    /**
     * If the activity stops after leaving picture-in-picture, it finishes the stack manager's
     * picture-in-picture activity and itself.
     */
    override fun onStop() {
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && inPip) {
            if (!isInPictureInPictureMode) {
                ActivityStackManager.getInstance().finishPIPActivity()
                finish()
            }
        }
    }

    /**
     * Allows play when the lock was already passed, when details are not loaded or when the
     * content is unlocked. Locked content refuses play. A guest gets the no-login error with the
     * ad hidden. A logged-in user gets the lock dialog, whose pass callback retries playback.
     */
    private fun checkPlayPermission(): Boolean {
        if (parentalPassed) return true
        val info = detailInfo ?: return true
        if (!info.isParentLock()) return true
        if (UserInfoUtils.userInfo()?.getToken().isNullOrEmpty()) {
            this@TabletVodDetailsActivity.findViewById<PlayerAdView>(R.id.player_view_ad).visibility = View.GONE
            dataBinding.playerView.setPlayError(PlayError.ERROR_NO_LOGIN)
            return false
        } else {
            parentalControl.show()
            return false
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_vod_details
    }

    /**
     * Maps each LiveData to its handler. vodDetail starts the chain that the other responses
     * depend on.
     */
    override fun startObserve() {
        viewModel.vodDetail.observe(this) { onDetailsLoaded(it) }
        viewModel.seasonData.observe(this) { onSeasonLoaded(it) }
        viewModel.vodRecommend.observe(this) { onRecommendLoaded(it) }
        viewModel.playAuth.observe(this) { onPlayAuthLoaded(it) }
        viewModel.previewPlayAuth.observe(this) { onPlayAuthUpdated(it) }
        viewModel.comments.observe(this) { onCommentsLoaded(it) }
        viewModel.commentResult.observe(this) { onCommentPosted(it) }
    }

    companion object {
        /**
         * Finishes any existing picture-in-picture detail activity first, then opens this screen
         * with the content id and sort. A null context starts nothing.
         */
        fun start(context: Context?, contentId: String, sort: String) {
            ActivityStackManager.getInstance().finishPIPActivity()
            (Intent(
                context,
                TabletVodDetailsActivity::class.java
            ).let {
                it.putExtra("contentId", contentId)
                it.putExtra("sort", sort)
                it
            }).let { context?.startActivity(it) }
        }
    }
}
