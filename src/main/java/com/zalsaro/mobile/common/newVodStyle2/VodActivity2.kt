/*
 * Shows one video-on-demand title: it reads a content id from the launching intent, asks
 * VodViewModel for the title's details, and builds the screen from the results that the observers
 * in startObserve receive. bindDetails turns the detail into a DetailInfo and chooses between two
 * paths: a flat episode list, or a season lookup that goes through applySeasonData and
 * setupSeasonSelector. Playback then runs through loadPlayAuth, the playAuth observer and
 * VodPlayAuthController, while trailers take a separate path through playTrailer, trailerPlayAuth,
 * playWithAuth and PlayerManager. The fields contentId, detailInfo, contentInfo, seasonContents,
 * playAuthId and trailerId are shared by these steps and change as episodes or seasons are chosen.
 * Player callbacks store buffer, quality and error records in LitePal, keyed by playAuthId, and
 * forward status and play records to PlayerModel.
 */
package com.zalsaro.mobile.common.newVodStyle2

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.StateBarUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.toIntNotEmpty
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.login.LoginActivity
import com.zalsaro.mobile.activity.me.PurchaseActivity
import com.zalsaro.mobile.common.newVod.adapter.VideoArtistAdapter
import com.zalsaro.mobile.news.widget.dialog.DownloadDialog
import com.zalsaro.network.bean.EpisodeInfo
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
import app.vod.mapper.VodPlayMapper
import app.vod.season.BottomSeasonFragment
import app.vod.detail.VodBottomFragment
import app.vod.playauth.VodPlayAuthController
import app.ui.binding4.VodDetailsFragmentBinding
import app.area.adapter.TabFragmentAdapter
import app.player.listener.NetworkHelper
import app.dialog.DialogManager
import app.dialog.ParentLockDialog
import app.dialog.RatingDialog
import app.dialog2.OfflineDownloadDialog
import app.ui.ext.setGone
import app.ui.ext.setInvisible
import app.ui.ext.setVisible
import app.player.model.detail.DetailInfo
import app.player.model.url.PlayUrl
import app.player.listener.PlayUrlHelper
import app.player.listener.PlayerListener
import app.player.listener.PlayReporter
import app.player.playback.PlayerDurationCounter
import app.firebase.link.DynamicLinkHandler
import com.alibaba.android.arouter.facade.annotation.Route
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.tordaria.shown.PlayerConfig
import app.tordaria.shown.PlayerManager
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import org.litepal.LitePal
import org.litepal.extension.saveAll

/**
 * The ARouter path lets the screen be opened by route as well as through Starter.start.
 */
@Route(path = "/mobile/vod_detail")
class VodActivity2 : BaseVMActivity<VodViewModel, VodDetailsFragmentBinding>(){
    private lateinit var artistAdapter: VideoArtistAdapter
    /**
     * Star value that prefills RatingDialog. bindDetails sets it from contentInfo.star, and
     * applySeasonData and playEpisode replace it with the star of the matched or playing season.
     */
    private var rating = 0f
    private lateinit var parentDialog: ParentLockDialog
    /**
     * Becomes true once the parent-lock dialog is confirmed. From then on requireLoginForPlay
     * returns true at once for this activity instance.
     */
    private var skipLoginCheck = false
    /**
     * Assigned only in bindDetails. The download click, the preview tabs, applySeasonData and
     * playEpisode all read it.
     */
    private lateinit var contentInfo: VodDetailsData.ContentInfo
    /**
     * Play state built by VodPlayMapper from the detail. It holds the content id being played, the
     * episode and season indexes, the progress and the play code, and most methods read it with
     * !!.
     */
    private var detailInfo: DetailInfo? = null
    private lateinit var viewPagerAdapter: TabFragmentAdapter

    companion object Starter {

        /**
         * Finishes any picture-in-picture activity first, then launches with the contentId and
         * sort extras. With a null context the PIP activity is still finished but nothing is
         * started.
         */
        fun start(context: Context?, contentId: String, sort: Int = 0) {
            ActivityStackManager.getInstance().finishPIPActivity()
            val starter = Intent(context, VodActivity2::class.java).apply {
                putExtra("contentId", contentId)
                putExtra("sort", sort)
            }
            context?.startActivity(starter)
        }
    }

    /**
     * Recreated each time initialize runs, so a new intent gets a controller bound to the same
     * player views.
     */
    private lateinit var playAuthController: VodPlayAuthController

    /**
     * These bottom-tab fragments are kept so that each rebuild can call removeFragment on the old
     * instance before it adds a new one.
     */
    private var seasonSelector: BottomSeasonFragment? = null
    private var episodeAdapter: VodBottomFragment? = null
    private var recommendAdapter: VodBottomFragment? = null

    private var screenShotAdapter: VodBottomFragment? = null
    private var titbitAdapter: VodBottomFragment? = null
    private var trailerAdapter: VodBottomFragment? = null
    /**
     * Filled by the playAuth observer. The download click does nothing while this list is null or
     * empty.
     */
    var playUrlList: MutableList<PlayAuthData.PlayUrl>? = null

    /**
     * Comes from the intent extra. It is replaced by the chosen season's contentId when the next
     * season's episode is played.
     */
    private var contentId: String = ""
    /**
     * Id last sent through loadPlayAuth. The player callbacks use it as the playcode key for
     * stored records and reports; playTrailer does not change it.
     */
    private var playAuthId: String = ""
    /**
     * Sent with play history. It stays empty until season data arrives.
     */
    private var seasonsAssetId: String = ""
    /**
     * A non-empty list puts playEpisode into season mode, where it indexes this list by
     * detailInfo.seasonIndex.
     */
    private var seasonContents: List<VodSeasonData.SeasonsDetail.Content> = mutableListOf()
    private var recommendations: MutableList<VodRecommendData.Content> = mutableListOf()
    private var playerModel = PlayerModel()

    override fun initVM(): VodViewModel = VodViewModel()

    override fun provideContentViewId(): Int = R.layout.new_activity_vod_details_style

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize(intent)
    }

    /**
     * Runs on every resume, so the transparent bar and the full-screen orientation are applied
     * again. The current intent is also passed once more to the dynamic-link resolver, with a
     * callback that does nothing.
     */
    override fun onResume() {
        super.onResume()
        StateBarUtils.transparencyBar(this@VodActivity2)

        val playerView = dataBinding.playerView
        if (playerView.isInFullScreen()) {
            dataBinding.playerView?.applyOrientation(requestedOrientation)
        }
        val dynamicLinkHandler = DynamicLinkHandler.getInstance()
        dynamicLinkHandler.resolveDynamicLink(
            intent,
            this, true, null, FinishListener()
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Waits 50 ms before it reads the screen size. In landscape the two entries of
        // getScreenSize are assigned the other way round, with entry 1 as width and entry 0 as
        // height.
        Handler().postDelayed({
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { //按照屏幕尺寸配置
                AutoSizeConfig.getInstance()
                    .screenWidth = ScreenUtils.getScreenSize(this)[0]
                AutoSizeConfig.getInstance()
                    .screenHeight = ScreenUtils.getScreenSize(this)[1]
            } else {
                AutoSizeConfig.getInstance()
                    .screenWidth = ScreenUtils.getScreenSize(this)[1]
                AutoSizeConfig.getInstance()
                    .screenHeight = ScreenUtils.getScreenSize(this)[0]
            }
            dataBinding.playerView?.applyOrientation(requestedOrientation)
            dataBinding.playerViewAd?.onOrientationChanged(requestedOrientation)
        }, 50)
    }

    override fun onBackPressed() {
        // The preview video view gets the back press first, then the main player. If either one
        // consumes it, the activity stays open.
        if (dataBinding.videoView.handleBackPressed() || dataBinding.playerView.handleBackPress()) return
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that onResume's dynamic-link handling and later intent reads
        // see the new intent. initialize then rebuilds for the new content id.
        setIntent(intent)
        initialize(intent)
    }

    /**
     * readContentId must run before setupArtistList, because setupArtistList sends the detail
     * request with contentId. setupViewPager must run before any result can add tab fragments to
     * viewPagerAdapter.
     */
    private fun initialize(intent: Intent) {
        StateBarUtils.transparencyBar(this@VodActivity2)
        playAuthController = VodPlayAuthController(this@VodActivity2, viewModel).apply {
            setPlayerView(dataBinding.playerView)
            setPlayerAdView(dataBinding.playerViewAd)
        }
        bindClickListeners()
        setupLoginDialog()
        setupViewPager()
        readContentId(intent)
        bindPlayerListeners()
        bindFavoriteSwitch()
        setupArtistList()
        lifecycle.addObserver(dataBinding.videoView)
        lifecycle.addObserver(dataBinding.playerView)
        lifecycle.addObserver(dataBinding.playerViewAd)
    }

    private fun readContentId(intent: Intent) {
        // A missing extra leaves an empty id, and the detail request is still sent with it.
        contentId = intent.getStringExtra("contentId") ?: ""
    }

    private fun bindClickListeners() {
        back.setOnClickListener { finish() }
        dataBinding.imageView.setOnClickListener { playTrailer() }
        // The preview-only configuration applies to the trailer view, not to the main playerView.
        dataBinding.videoView.applyVideoType("PREVIEW_ONLY", true)

        dataBinding.ivShare.setOnClickListener { dataBinding.description.expandText() }
        // When the description is expanded, ivShare and epList are shown. When it collapses,
        // ivShare becomes invisible but keeps its space, while epList is removed from the layout.
        dataBinding.description.setExpandChangeListener {
            if (it) {
                setVisible(dataBinding.ivShare)
                setVisible(dataBinding.epList)
                setVisible(dataBinding.epList)
            } else {
                dataBinding.ivShare.setInvisible()
                setGone(dataBinding.epList)
                setGone(dataBinding.epList)
            }
        }
        // Playback resumes only when the login and parent-lock check passes. showPosterBackground
        // runs in every case and returns at once when there is no trailer.
        dataBinding.tipsLayout.playButton.setOnClickListener {
            if (requireLoginForPlay()) {
                resumePlayback()
            }
            showPosterBackground()
        }

        // The dialog opens with the current rating. Only a confirmed rate is sent, tied to
        // contentId; cancel does nothing.
        dataBinding.videoYear.setOnClickListener {
            val dialog = RatingDialog(this)
            dialog.setRating(rating)
            dialog.setOkText(getString(R.string.dialog_ok))
            dialog.setCancelText(getString(R.string.dialog_cancel))
            dialog.setRatingListener(object : RatingDialog.RatingListener {
                override fun onRate(rate: String) {
                    viewModel.rateVideo(contentId, rate)
                }

                override fun onCancel() {

                }
            })
            dialog.show()
        }

        dataBinding.videoType.setOnClickListener {
            shareVod()
        }
        // This is the download action. With no offlineDownloadAuth, a download dialog opens with
        // the valid URLs, and if none are valid the player's download button is turned off.
        // Otherwise a purchase prompt opens.
        dataBinding.tvDirector.setOnClickListener {
            if (playUrlList.isNullOrEmpty()) return@setOnClickListener
            if (contentInfo.offlineDownloadAuth == null) {
                val mPlayUrl = PlayUrlHelper.filterValidUrls(playUrlList)
                if (!mPlayUrl.isNullOrEmpty()) {
                    val dialog = DownloadDialog.Builder(this@VodActivity2).apply {
                        setVideoTitle(tvTitle.text.toString())
                        setPoster(contentInfo.poster)
                        setTracks(Gson().toJson(contentInfo.tracks))
                        setVodContentId(detailInfo!!.contentId)
                        setContentId(contentInfo.contentId)
                        setSeasonId(this@VodActivity2.contentId)
                        setEpisodeList(contentInfo.episodes)
                        // The default quality index comes from indexOf, which gives -1 when the
                        // default URL is not among the filtered ones.
                        setQualityList(mPlayUrl, mPlayUrl.indexOf(
                            PlayUrlHelper.selectDefaultPlayUrl(playUrlList)
                        ))
                    }.build()
                    dialog.show()
                    // The dialog is registered as a lifecycle observer so that it follows this
                    // activity's lifecycle.
                    lifecycle.addObserver(dialog)
                } else {
                    dataBinding.playerView.controlView.setDownloadButton(false)
                }
            } else {
                OfflineDownloadDialog(this).apply {
                    setConfirmText(this@VodActivity2.getString(R.string.bt_continue))
                    setCancelText(this@VodActivity2.getString(R.string.bt_cancel))
                    setListener(object : OfflineDownloadDialog.Listener {
                        override fun onConfirm(value: Float) {
                            // Confirming opens PurchaseActivity for offline download of
                            // contentInfo.contentId, with request code 86.
                            Intent(this@VodActivity2, PurchaseActivity::class.java).apply {
                                putExtra("contentId", contentInfo.contentId)
                                putExtra("type", "offlineDownload")
                                startActivityForResult(this, 86)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
                }.show()
            }
        }
    }

    override fun startObserve() {
        // 观察视频详情
        viewModel.vodDetail.observe(this) { it ->
            dataBinding.setVodDetails(it)
            // The binding receives the value even when it is null. Binding the details and loading
            // comments happen only when contentInfo is present.
            if (it == null || it.contentInfo == null) return@observe
            bindDetails(it)
            // Comments are loaded for the episode index that bindDetails has just set.
            viewModel.getComments(contentId, detailInfo!!.episodeIndex)
        }

        // 观察季度数据
        viewModel.seasonData.observe(this) { it ->
            if (it?.seasonsDetail?.contents.isNullOrEmpty()) {
                // Without season contents, only recommendations are requested, and the
                // flat-episode tabs set up by bindDetails stay as they are.
                fetchEpisodeDetail()
                return@observe
            }
            applySeasonData(it)
        }

        // 观察推荐视频
        viewModel.vodRecommend.observe(this) {
            setRecommendations(it.contents)
        }

        viewModel.playAuth.observe(this) {
            // The play code is stored on detailInfo first, because fetchPlayInfo later sends it
            // with the play duration.
            detailInfo?.playCode = it.playCode
            playAuthController.setPlayAuth(contentId, it, detailInfo!!)
            playUrlList = it.playUrlList as MutableList<PlayAuthData.PlayUrl>?
            playAuthController.setPlayButton(
                dataBinding.tipsLayout.playButton,
                dataBinding.tipsLayout.playText
            )
            // Once the play button is wired and updated, the end-of-ad callback records history
            // and duration through refreshPlayInfo.
            playAuthController.updatePlayButton()
            playAuthController.setEndAdCallback {
                refreshPlayInfo()
            }
        }

        viewModel.previewPlayAuth.observe(this) {
            playAuthController.onPlayAuthResult(it)
        }

        viewModel.comments.observe(this) {
        }

        // Any result of posting a comment reloads the list for the current episode.
        viewModel.commentResult.observe(this) {
            viewModel.getComments(contentId, detailInfo!!.episodeIndex)
        }

        //预览
        viewModel.trailerPlayAuth.observe(this) {
            // Only a result code of 0 starts the trailer. Any other code leaves the trailer view
            // without a source.
            if (it.resultCode == 0) {
                playWithAuth(it)
            }
        }
    }

    /**
     * Each of the three preview tabs is removed before it may be added again, so repeated detail
     * or season loads do not pile up tabs. They are added in this order: trailers, screenshots,
     * clips.
     */
    private fun setupPreviewTabs() {
        val screenShots = contentInfo.screenShot
        val titbits = contentInfo.titbits
        val trailers = contentInfo.trailers
        viewPagerAdapter.removeFragment(trailerAdapter)
        // With trailers, the poster play image is shown and trailerId points to the first trailer.
        // Without them, trailerId keeps its earlier value.
        if (!trailers.isNullOrEmpty()) {
            setVisible(dataBinding.imageView)
            trailerAdapter = VodBottomFragment().apply {
                setCheckBox(this@VodActivity2.dataBinding.arrowCheckBox)
                setTrailers(trailers, true, this@VodActivity2)
                // Tapping a trailer shows the trailer tip, selects that trailer's id and plays it
                // in the preview view.
                setOnTrailersClickListener {
                    this@VodActivity2.dataBinding.videoView.controlView.setTips(this@VodActivity2.getString(R.string.player_control_trailer))
                    trailerId = trailers[it].contentId
                    playTrailer()
                }
            }
            viewPagerAdapter.addFragment(trailerAdapter)
            trailerId = trailers[0].contentId
        }

        viewPagerAdapter.removeFragment(screenShotAdapter)
        if (!screenShots.isNullOrEmpty()) {
            screenShotAdapter = VodBottomFragment().apply {
                setCheckBox(this@VodActivity2.dataBinding.arrowCheckBox)
                setScreenShots(screenShots, this@VodActivity2)
            }
            viewPagerAdapter.addFragment(screenShotAdapter)
        }

        viewPagerAdapter.removeFragment(titbitAdapter)
        if (!titbits.isNullOrEmpty()) {
            titbitAdapter = VodBottomFragment().apply {
                setCheckBox(this@VodActivity2.dataBinding.arrowCheckBox)
                setClips(titbits, true, this@VodActivity2)
                setOnTrailersClickListener {
                    this@VodActivity2.dataBinding.videoView.controlView.setTips(this@VodActivity2.getString(R.string.player_control_titbit))
                    trailerId = titbits[it].contentId
                    playTrailer()
                }
            }
            viewPagerAdapter.addFragment(titbitAdapter)
        }
    }

    /**
     * The old episode tab is removed before the empty check, so an empty or null list leaves no
     * episode tab at all.
     */
    private fun setupEpisodeTab(episodes: List<EpisodeInfo>?) {
        viewPagerAdapter.removeFragment(episodeAdapter)
        if (episodes.isNullOrEmpty()) return
        episodeAdapter = VodBottomFragment().apply {
            setCheckBox(this@VodActivity2.dataBinding.arrowCheckBox)
            setEpisodes(episodes, this@VodActivity2)
            selectEpisode(detailInfo!!.episodeIndex)
            // Choosing an episode from the tab resets progress to "0", so it starts from the
            // beginning.
            setPlayerListener {
                detailInfo!!.setPlayProgress("0")
                playEpisode(it)
            }
        }
        viewPagerAdapter.addFragment(episodeAdapter)
    }

    /**
     * Builds a dynamic link from the current asset, video, episode and title, then asks for a
     * short link. Sharing happens only in that asynchronous callback.
     */
    private fun shareVod() {
        LogUtil.e(
            TAG,
            "$contentId  ${detailInfo?.episodeIndex}  ${detailInfo?.controlTitleName}  ${detailInfo?.posterUrl}"
        )
        val index = detailInfo?.episodeIndex!!
        val params = LinkedHashMap<String, String?>()
        params["type"] = "vod"
        params["assetId"] = contentId
        params["videoId"] = detailInfo?.contentId
        // An episode index of -1 means nothing is selected, so it is sent as an empty sort. For
        // example, index 2 is sent as "2".
        params["sort"] = if (index != -1) "$index" else ""
        params["title"] = detailInfo?.controlTitleName
        val dynamicLink = DynamicLinksManager.buildVodDynamicLink(
            params,
            detailInfo?.controlTitleName,
            detailInfo?.posterUrl
        )
        DynamicLinksManager.createShortLink(
            this,
            dynamicLink
        ) { shortUrl: String ->
            LogUtil.e(TAG, "dynamicLink:$dynamicLink")
            LogUtil.e(TAG, "shortUrl:$shortUrl")
            ShareManager.getInstance().share(this, shortUrl, detailInfo?.controlTitleName)
        }
    }

    private fun setupViewPager() {
        viewPagerAdapter = TabFragmentAdapter(supportFragmentManager)
        dataBinding.trackViewPager.adapter = viewPagerAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.trackViewPager)
        dataBinding.tabLayout.bindData(this, true)
    }

    /**
     * Returns true when nothing was started: no detailInfo, no default URL entry, or an entry
     * without a URL. It returns false after it has configured PlayerManager and set up the preview
     * videoView.
     */
    fun playWithAuth(playAuth: PlayAuthData): Boolean {
        if (detailInfo != null) {
            val playUrlList = PlayUrlHelper.toUrlItems(playAuth.playUrlList)
            val defaultPlayInfo = PlayUrlHelper.selectDefaultUrl(playUrlList) ?: return true
            val playUrlM3U8 = defaultPlayInfo.url ?: return true
            startPlayback(
                playUrlList, defaultPlayInfo,
                defaultPlayInfo.codec,
                playAuth.drmAuthUrl,
                playUrlM3U8
            )
            dataBinding.videoView.initPlayer(this)
            dataBinding.videoView.setupPlayback(true)
            return false
        }
        return true
    }

    /**
     * Searches the URL list for the entry whose URL matches the default one, ignoring case, and
     * takes its encryptKey. The loop also stops at the first entry without a URL or when there is
     * no default entry.
     */
    private fun startPlayback(
        playUrlList: ArrayList<PlayUrl>, defaultPlayInfo: PlayUrl?,
        codec: String, drmAuthUrl: String, playUrlM3U8: String
    ) {
        var playUrlKey: String? = null
        var keyUrl: String? = null
        for (index in playUrlList.indices) {
            val urlBean = playUrlList[index]
            // Stops searching at the first entry without a URL
            if (urlBean.url == null || defaultPlayInfo == null) break
            if (urlBean.url.equals(defaultPlayInfo.url, true)) {
                keyUrl = urlBean.encryptKey
                playUrlKey = "ase128"
                break
            }
        }
        var drmUrl: String? = null
        var finalCodec: String? = codec
        // A non-empty codec is kept as it is, and only "drm" in any case passes the DRM auth URL.
        // An empty codec is replaced by playUrlKey, which stays null when no entry matched. For
        // example, codec "" with a match gives codec "ase128" plus that entry's key URL.
        if (!codec.isNullOrEmpty()) {
            drmUrl = if (codec.equals("drm", true)) drmAuthUrl else null
        } else {
            finalCodec = playUrlKey
        }
        val config = PlayerConfig().apply {
            setUrl(playUrlM3U8)
            setDrmAuthUrl(drmUrl)
            setCodec(finalCodec)
            setKeyUrl(keyUrl)
        }
        PlayerManager.getInstance().setConfig(config)
        // Auto-play is turned off here. The preview view's setupPlayback call in playWithAuth
        // comes after this configuration.
        PlayerManager.getInstance().setAutoPlay(false)
    }

    /**
     * The earlier recommendation fragment is replaced. This is the only place where the tab pager
     * and tab layout are made visible.
     */
    private fun setRecommendations(items: List<VodRecommendData.Content>) {
        recommendations.clear()
        recommendations.addAll(items)
        viewPagerAdapter.removeFragment(recommendAdapter)
        recommendAdapter = VodBottomFragment().apply {
            setCheckBox(this@VodActivity2.dataBinding.arrowCheckBox)
            setRecommends(items, this@VodActivity2)
        }
        viewPagerAdapter.addFragment(recommendAdapter)
        dataBinding.trackViewPager.visibility = View.VISIBLE
        dataBinding.tabLayout.visibility = View.VISIBLE
    }


    /**
     * Despite its name, this only requests recommendations for contentId.
     */
    private fun fetchEpisodeDetail() {
        viewModel.getVodRecommendInfo(contentId)
    }

    private fun applySeasonData(data: VodSeasonData) {
        // The season list and its asset id are stored even when detailInfo is null. The rest of
        // the steps need detailInfo.
        seasonContents = data.seasonsDetail.contents
        seasonsAssetId = data.seasonsDetail.seasonsAssetId
        if (detailInfo == null) return

        // A non-empty playId from the season response takes priority over contentInfo.contentId as
        // the id to play.
        detailInfo!!.contentId =
            if (data.playId.isNullOrEmpty()) contentInfo.contentId else data.playId

        // Finds the season whose contentId equals the detail's guid, then takes its star, index
        // and description. When nothing matches, seasonIndex keeps the value the mapper gave it.
        for (i in seasonContents.indices) {
            if (seasonContents[i].contentId == contentInfo.guid) {
                rating = seasonContents[i].star.toFloat()
                detailInfo!!.seasonIndex = i
                bindSeasonContent(seasonContents[i])
                break
            }
        }

        // playSort becomes the episode to start with. setupSeasonSelector lowers it by one, down
        // to a minimum of 0.
        setupSeasonSelector(seasonContents, data.playSort.toIntNotEmpty())
        setupPreviewTabs()
        viewModel.getVodRecommendInfo(contentId)
    }

    /**
     * 播放季度剧中某一个剧集
     */
    private fun playEpisode(episodeIndex: Int) {
        // Any running ad is stopped, the pending report is sent, and the main player is
        // reinitialised and shown before the episode is chosen. These steps happen even when
        // detailInfo is null.
        if (playAuthController.adPlayed) {
            dataBinding.playerViewAd.stopPlay()
        }
        PlayReporter.getInstance().resendReport()
        dataBinding.playerView.reinit(this)
        setVisible(dataBinding.playerView)
        if (detailInfo == null) return

        val episode: EpisodeInfo
        // With seasons, the episode comes from the season at detailInfo.seasonIndex, and that
        // season's episodes replace contentInfo.episodes. With or without seasons, an index
        // beyond the list returns without playing.
        if (seasonContents.isNotEmpty()) {
            val season = seasonContents[detailInfo!!.seasonIndex]
            if (season.episodes.size <= episodeIndex) return
            episode = season.episodes[episodeIndex]
            // In season mode the chosen season's episodes replace contentInfo.episodes, so later
            // reads follow the season being played.
            contentInfo.episodes = season.episodes
            rating = season.star.toFloat()
            dataBinding.playerView.setEpisodes(contentInfo.episodes, detailInfo!!.episodeIndex)
            bindSeasonContent(season)
        } else {
            val episodeList = detailInfo!!.contentInfo?.episodes
            if (episodeList == null || episodeList.size <= episodeIndex) return
            episode = episodeList[episodeIndex]
        }

        // The asset id takes priority, and the content id is used only when the asset id is empty.
        val id = if (episode.assetId.isNullOrEmpty()) {
            episode.contentId
        } else {
            episode.assetId
        }
        detailInfo!!.contentId = id
        detailInfo!!.setPlayProgress(episode.playProgress)
        detailInfo!!.episodeIndex = episodeIndex
        detailInfo!!.setControlTitleName(episode.name)

        dataBinding.playerView.setEpisodeIndex(episodeIndex)
        dataBinding.playerView.setVideoTitle(episode.name)
        // In season mode the play auth is requested by asset id; otherwise it is requested by
        // content id.
        if (seasonContents.isNotEmpty()) {
            loadPlayAuth(episode.assetId)
        } else {
            loadPlayAuth(episode.contentId)
        }
        // The highlight goes to the episode tab for a title without seasons, and to the season
        // selector for a title with seasons.
        if (contentInfo.seasonsAssetId.isNullOrEmpty()) {
            episodeAdapter?.selectEpisode(episodeIndex)
        } else {
            seasonSelector?.restoreSelection(episodeIndex)
        }
    }

    private fun bindPlayerListeners() {
        dataBinding.playerView
            .setOnShareClickListener { shareVod() }

        // The player is set to full-screen-only mode before the listeners are wired.
        dataBinding.playerView.setIsFullScreenOnly(true)
        // Confirming mobile-data use is saved for later, and playback then starts through
        // resumePlayback.
        dataBinding.playerView.setOnTrafficConfirmClickListener {
            UserInfoUtils.saveEachTrafficWatchState(true)
            resumePlayback()
        }
        // Next-episode playback resets progress so that the episode starts at zero.
        dataBinding.playerView.setOnPlayNextEpisodeListener { episodeIndex ->
            episodeAdapter?.selectEpisode(episodeIndex)
            detailInfo!!.setPlayProgress("0")
            playEpisode(episodeIndex)
        }

        // When a VOD finishes, history and duration are recorded through refreshPlayInfo, provided
        // detailInfo is present.
        dataBinding.playerView.setOnVodPlayEndListener {
            if (detailInfo != null) {
                detailInfo!!.adsNumThree
                refreshPlayInfo()
            }
        }

        // A mid-roll ad is requested only when detailInfo has adsNumThree set.
        dataBinding.playerView.setOnMiddleStartListener {
            if (detailInfo != null && detailInfo!!.adsNumThree)
                playAuthController.adViewModel.requestAd("VodMid")
        }
        bindPlayerCallbacks()
    }

    /**
     * When the login or parent-lock check fails, no request is sent and playAuthId keeps its
     * earlier value.
     */
    private fun loadPlayAuth(playAuthId: String) {
        if (requireLoginForPlay()) {
            this.playAuthId = playAuthId
            viewModel.getPlayAuth(playAuthId)
        }
    }

    /**
     * Does nothing without a trailer id. Otherwise it hides the poster, cover and main player,
     * removes the info background, asks for play auth of type "trailer", and stops the main and ad
     * players.
     */
    private fun playTrailer() {
        if (trailerId.isEmpty()) return
        setGone(dataBinding.imageView)
        dataBinding.cover.setInvisible()
        dataBinding.playerView.setInvisible()
        dataBinding.infoLayout.background = null
        viewModel.getPlayAuth(trailerId, "trailer")
        dataBinding.playerView.stopPlay()
        dataBinding.playerViewAd.stopPlay()
    }

    private var trailerId: String = ""
    /**
     * When mobile data needs confirming, the ad view is hidden and the traffic prompt is shown.
     * The confirm listener then calls this method again.
     */
    private fun resumePlayback() {
        // The film's player shows over the poster from here on.
        setVisible(dataBinding.playerView)
        if (NetworkHelper.needsTrafficConfirm(this)) {
            dataBinding.playerViewAd.visibility = View.GONE
            dataBinding.playerView.getControlView().showAllowTrafficState()
            return
        }

        detailInfo?.let {
            // For a title with episodes, an index past the end of the list falls back to the first
            // episode. For example, index 5 with 3 episodes becomes 0. Titles without episodes
            // load play auth for detailInfo.contentId directly.
            if (it.episodeIndex >= 0 && it.hasEpisodes && it.contentInfo != null
                && it.contentInfo?.episodes != null
            ) {
                val episodes = it.contentInfo!!.episodes
                if (it.episodeIndex >= episodes.size) {
                    it.episodeIndex = 0
                    detailInfo?.contentId = episodes[0].contentId
                }

                playEpisode(it.episodeIndex)
                return
            }
            loadPlayAuth(it.contentId)
        }
    }

    private fun refreshPlayInfo() {
        fetchPlayInfo()
    }

    /**
     * Returns true when the check was already passed, when there is no detail, or when the title
     * is not parent-locked. A locked title with no user turns the play button into a login button,
     * and a locked title with a user opens the parent-lock dialog; both return false.
     */
    private fun requireLoginForPlay(): Boolean {
        if (skipLoginCheck) return true
        if (detailInfo == null || !detailInfo!!.isParentLock) return true
        if (UserInfoUtils.userInfo() == null) {
            dataBinding.tipsLayout.playText.text = getString(R.string.vod_detail_v2_login)
            dataBinding.tipsLayout.playButton.setOnClickListener { LoginActivity.start(this) }
            return false
        }
        parentDialog.show()
        return false
    }

    private fun fetchPlayInfo() {
        // An index of -1 is stored as 0, so the history records episode "1".
        val info = detailInfo ?: return
        if (info.episodeIndex == -1) info.episodeIndex = 0
        // History is recorded only for a logged-in user and only when the controller's adPlayed
        // flag is false. At the end of playback, seconds is "0"; otherwise progress is divided by
        // 1000, so 125400 ms gives "125". The same seconds are stored back as the play progress.
        if (!UserInfoUtils.getToken().isNullOrEmpty() && !playAuthController.adPlayed) {
            val videoId = info.contentId
            val title = info.controlTitleName
            val episode = (info.episodeIndex + 1).toString()
            val seconds = if (dataBinding.playerView.isAtEnd()) "0" else {
                (dataBinding.playerView.playProgress / 1000).toString()
            }

            viewModel.addPlayHistory(contentId, videoId, title, episode, seconds, seasonsAssetId)
            detailInfo?.setPlayProgress("${dataBinding.playerView.playProgress / 1000}")
        }
        // The play duration is sent every time, even without a token, with an empty play code when
        // none was received.
        viewModel.addPlayDuration(
            contentId,
            info.playCode ?: "", PlayerDurationCounter.getSharedInstance().getDuration().toInt()
        )
    }

    /**
     * Besides preparing the horizontal cast list, this sends the detail request that starts the
     * whole loading chain.
     */
    private fun setupArtistList() {
        viewModel.getVodDetailInfo(contentId)
        artistAdapter = VideoArtistAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.epList.adapter = artistAdapter
        dataBinding.epList.layoutManager = linearLayoutManager
    }

    /**
     * Builds the season tab and, when the check passes, starts playback at one below the given
     * episode number. For example, playSort 3 plays index 2, and 0 or 1 plays index 0. This method
     * does not remove an earlier season tab.
     */
    private fun setupSeasonSelector(
        seasons: List<VodSeasonData.SeasonsDetail.Content>,
        episodeIndex: Int
    ) {
        seasonContents = seasons
        seasonSelector = BottomSeasonFragment().apply {
            setCheckBox(this@VodActivity2.dataBinding.arrowCheckBox)
            setSeasons(seasons, detailInfo!!.contentId, this@VodActivity2)
            // Picking from the selector only records the season and episode indexes; it does not
            // start playback.
            setOnBottomSelectedListener { seasonIndex, episodeIndex ->
                detailInfo!!.seasonIndex = seasonIndex
                detailInfo!!.episodeIndex = episodeIndex
            }
            // Playing into another season switches contentId to that season, refreshes the
            // player's episode dialog and description, resets progress, and then plays the
            // episode.
            setOnPlayNextSeasonEpisodeListener { seasonIndex, episodeIndex ->
                this@VodActivity2.contentId = seasons[seasonIndex].contentId
                detailInfo!!.seasonIndex = seasonIndex
                detailInfo!!.episodeIndex = episodeIndex
                this@VodActivity2.dataBinding.playerView.showEpisodesDialog(
                    seasons[seasonIndex].episodes,
                    episodeIndex,
                    seasons[seasonIndex].templateModel
                )
                bindSeasonContent(seasons[seasonIndex])
                detailInfo!!.setPlayProgress("0")
                playEpisode(episodeIndex)
            }
        }
        viewPagerAdapter.addFragment(seasonSelector)
        if (requireLoginForPlay()) {
            if (NetworkHelper.needsTrafficConfirm(this@VodActivity2)) {
                dataBinding.playerViewAd.visibility = View.GONE
                dataBinding.playerView.getControlView().showAllowTrafficState()
            } else {
                playEpisode(if (episodeIndex - 1 < 0) 0 else episodeIndex - 1)
            }
        }
    }

    /**
     * Builds detailInfo and contentInfo from the response. It then sets the player type and the
     * lock prompt, re-wires the favorite switch, and chooses between flat episodes and a season
     * lookup.
     */
    fun bindDetails(detail: VodDetailsData) {
        setVisible(dataBinding.infoLayout)
        detailInfo = VodPlayMapper.toPlayInfo(detail.contentInfo)
        contentInfo = detail.contentInfo
        // An empty star string becomes a rating of 0.
        rating = if (contentInfo.star.isNullOrEmpty()) 0f else contentInfo.star.toFloat()

        detailInfo?.let {
            if (it.hasEpisodes) {
                dataBinding.playerView.setVideoType("TVSERIES")
                dataBinding.playerView.showEpisodesDialog(
                    contentInfo.episodes, it.episodeIndex, contentInfo.templateModel
                )
            } else {
                dataBinding.playerView.setVideoType("MOVIES")
            }
            if (it.isParentLock) {
                if (UserInfoUtils.userInfo() == null) {
                    dataBinding.tipsLayout.playText.text = getString(R.string.vod_detail_v2_login)
                    dataBinding.tipsLayout.playButton.setOnClickListener {
                        LoginActivity.start(this)
                    }
                }
            }
        }
        bindFavoriteSwitch()

        val assetId = contentInfo.seasonsAssetId
        // Without a season asset id, the episode and preview tabs are built here at once. With
        // one, they wait for the season result in applySeasonData.
        if (assetId.isNullOrEmpty()) {
            setupEpisodeTab(contentInfo.episodes)
            setupPreviewTabs()
            viewModel.getVodRecommendInfo(contentId)
        } else {
            viewModel.getSeasonDetailInfo(contentInfo.seasonsAssetId)
        }

        val list:MutableList<VodDetailsData.ContentInfo.Actors> = ArrayList()
        var i=0
        do {
            i++
            list.add(VodDetailsData.ContentInfo.Actors("2","","Elizabeth"))
        }while(i<=10)
        artistAdapter.setList(list)
    }

    /**
     * Without a token, a login dialog opens and the switch is set back. With a token, the change
     * is sent for detailInfo's favoriteId, and nothing is sent when that id is null.
     */
    private fun bindFavoriteSwitch() {
        dataBinding.favorite.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (UserInfoUtils.getToken().isNullOrEmpty()) {
                DialogManager.getInstance(this).showLoginDialog()
                dataBinding.favorite.isChecked = !isChecked
            } else {
                val contendId = detailInfo?.favoriteId
                if (contendId != null) {
                    viewModel.changeFavStatus(
                        contendId, if (isChecked) 1 else 0
                    )
                }
            }
        }
    }

    private fun bindSeasonContent(content: VodSeasonData.SeasonsDetail.Content) {
        dataBinding.description.text = content.description
        setVisible(dataBinding.description)

        // The listener is cleared before the state from the data is applied, so that loading a
        // season does not send a favorite change.
        dataBinding.favorite.setOnCheckedChangeListener { _: CompoundButton?, _: Boolean -> }
        dataBinding.favorite.isChecked = content.isFavorites
        // After this, favorite changes are sent for the season's contentId instead of detailInfo's
        // favoriteId.
        dataBinding.favorite.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (UserInfoUtils.getToken().isNullOrEmpty()) {
                DialogManager.getInstance(this).showLoginDialog()
                dataBinding.favorite.isChecked = !isChecked
            } else {
                viewModel.changeFavStatus(content.contentId, if (isChecked) 1 else 0)
            }
        }
    }

    /**
     * Does nothing when no trailer is known. Otherwise it releases PlayerManager and shows the
     * poster, cover and bottom shadow again.
     */
    private fun showPosterBackground() {
        if (trailerId.isEmpty()) return
        PlayerManager.getInstance().release()
        setVisible(dataBinding.imageView)
        setVisible(dataBinding.cover)
        dataBinding.infoLayout.background = getDrawable(R.drawable.background_poster_bottom_shadow)
    }

    private fun setupLoginDialog() {
        // Confirming the parent lock lets every later check pass, then resumes playback and
        // restores the poster.
        parentDialog = ParentLockDialog(this, {
            skipLoginCheck = true
            resumePlayback()
            showPosterBackground()
        }, true)
    }


    private fun bindPlayerCallbacks() {
        dataBinding.playerView.setPlayerCollectionCallback(object : PlayerListener {
            override fun onBuffers(buffers: Buffers) {
                // Buffer records are kept as one PlayerBuffer per playcode. A new buffer is
                // appended and the count is stored as text, so 2 stored buffers become 3 and "3".
                // The child rows are saved before the parent.
                var playerBuffer = LitePal.where("playcode=?", playAuthId)
                    .findFirst(PlayerBuffer::class.java, true)
                if (playerBuffer == null) {
                    playerBuffer = PlayerBuffer(playAuthId, "0")
                    playerBuffer.buffers.add(buffers)
                    playerBuffer.totalBufferCount = playerBuffer.buffers.size.toString()
                    var entriesSaved = playerBuffer.buffers.saveAll()
                    var recordSaved = playerBuffer.save()
                    LogUtil.e(TAG, "$entriesSaved >>>> $recordSaved")
                } else {
                    playerBuffer.buffers.add(buffers)
                    playerBuffer.totalBufferCount = playerBuffer.buffers.size.toString()
                    var entriesSaved = playerBuffer.buffers.saveAll()
                    var recordSaved = playerBuffer.save()
                    LogUtil.e(TAG, "$entriesSaved >>>> $recordSaved")
                }
            }

            override fun onVodQuality(quality:VodQualityData) {
                // Quality samples build up the same way per playcode. In the existing case the
                // record is read again and given the updated list before it is saved.
                var playerQuality = LitePal.where("playcode=?", playAuthId)
                    .findFirst(VodPlayerQuality::class.java, true)
                if (playerQuality == null) {
                    playerQuality = VodPlayerQuality(playAuthId)
                    playerQuality.qualitys.add(quality)
                    LitePal.saveAll(playerQuality.qualitys)
                    playerQuality.save()
                } else {
                    playerQuality.qualitys.add(quality)
                    playerQuality.qualitys.saveAll()
                    val stored = LitePal.where("playcode=?", playAuthId)
                        .findFirst(VodPlayerQuality::class.java, true)
                    stored?.qualitys = playerQuality.qualitys
                    stored?.save()
                }
            }

            // Errors are tagged with the current playAuthId and stored locally.
            override fun onPlayerError(playerError: PlayerErrorRecord) {
                playerError.playCode = playAuthId
                playerError.save()
            }

            // Status and play records are tagged with contentId and playAuthId before they are
            // reported.
            override fun onPlayerStatus(playerStatus: PlayerStatus) {
                playerStatus.contentId = contentId
                playerStatus.playCode = playAuthId
                playerModel.reportPlayerStatus(playerStatus)
            }

            override fun onPlayerRecord(record: PlayerRecord) {
                record.contentId = contentId
                record.playCode = playAuthId
                playerModel.reportPlayerRecord(record)
            }

            override fun onLiveQuality(quality: LiveQualityData) {}
        })

        // The bus observer is tied to this activity's lifecycle. A "startPostVodEvent" message
        // reports a play record only while the player is playing.
        LiveDataBus.get()
            .with("event", String::class.java)
            .observe(this, Observer {
                LogUtil.e(TAG, "receive event $it")
                if (it == "startPostVodEvent") {
                    if (dataBinding.playerView.isPlaying()) {
                        dataBinding.playerView.reportPlayerRecord()
                    }
                }
            })
    }

    /**
     * The completion callback given to the dynamic-link resolver does nothing.
     */
    class FinishListener : DynamicLinkHandler.CompletionCallback {
        override fun onComplete() {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request codes 1 and 1009, a successful result sets the button back to "play". That
        // button then calls resumePlayback directly, without requireLoginForPlay. Other results
        // are only logged, and other codes are ignored.
        if (requestCode == 1 || requestCode == 1009) {
            if (resultCode == RESULT_OK) {
                dataBinding.tipsLayout.playText.text = getString(R.string.vod_detail_v2_play)
                dataBinding.tipsLayout.playButton.setOnClickListener {
                    resumePlayback()
                    showPosterBackground()
                }
            } else {
                LogUtil.e(TAG, "requestCode：${requestCode} >>> resultCode: $resultCode ")
            }
        }
    }
}
