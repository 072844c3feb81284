/*
 * Shows one category's short videos in a pull-to-refresh list and plays the chosen item in the
 * shared VideoManager player. initView sets up the adapter and its click callbacks, then starts a
 * refresh that calls getTordaRiaContentList. onVideoListLoaded maps each result into videoDataList
 * and recomputes loadLimit, which decides whether "load more" asks for another page. A play tap
 * records the requested scheduleId and asks for play authorization. onPlayAuthLoaded then chooses
 * a URL, resolvePlayUrl sets the encryption fields, and the matching list entry is handed to the
 * player. onPause pauses playback and posts the shown-items and watch records.
 */
package app.area.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.mobile.shortvideo.ShortVideoAdapter
import com.zalsaro.mobile.player.player.signlePlayer.VideoView
import com.zalsaro.network.bean.tordaria.TordaRiaContentList
import com.zalsaro.network.viewModel.TordaRiaViewModel
import app.ui.binding4.ShortVideoBinding
import app.ui.ext.requireLogin
import app.player.gesture.WindowType
import app.player.listener.PlayUrlHelper
import app.player.manager.VideoData
import app.player.manager.VideoManager
import app.player.model.url.PlayUrl
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager

class TordaRiaShortVideoFragment : BaseVMFragment<TordaRiaViewModel, ShortVideoBinding>() {

    companion object {
        fun newInstance(categoryId: String): TordaRiaShortVideoFragment {
            val fragment = TordaRiaShortVideoFragment()
            val args = Bundle()
            args.putString("categoryId", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var shortVideoAdapter: ShortVideoAdapter
    /**
     * This is the item count up to which more pages may be requested. It stays 0 until the first
     * load, so "load more" finishes at once before any data arrives.
     */
    private var loadLimit = 0
    /**
     * This is the zero-based page index. It is set to 0 on refresh and raised only when another
     * page is actually requested.
     */
    private var page = 0
    /**
     * Cleared on every resume and set when a list arrives. onPause posts the shown-items record
     * only when it is set.
     */
    private var dataLoaded = false
    /**
     * The three encryption fields are written by resolvePlayUrl and copied into the VideoData that
     * is being played.
     */
    private var drmLicense: String? = null
    private var encryptType: String? = null
    private var encryptKey: String? = null
    private var videoDataList = ArrayList<VideoData>()
    /**
     * This is the scheduleId of the latest play request. It lets onPlayAuthLoaded ignore a reply
     * whose position no longer points at that item.
     */
    private var requestedScheduleId: String? = null
    private var categoryId = ""
    private val pageSize = 20
    private val drmUrl: String = ""
    private val playUrl: String = ""

    private fun onPlayAuthLoaded(playAuthData: PlayAuthData) {
        // A reply with no URL list is dropped, and the player keeps its current state.
        playAuthData.playUrlList ?: return

        val urlList = PlayUrlHelper.toUrlItems(playAuthData.playUrlList)
        val defaultUrl = PlayUrlHelper.selectDefaultUrl(urlList)

        resolvePlayUrl(urlList, defaultUrl)

        // This local value comes from the selected default entry and hides the class field of the
        // same name.
        val playUrl = defaultUrl.url
        // position is the one passed to getPlayAuth in onPlayClicked; the entry is used only if
        // it still holds the item that was requested.
        val data: VideoData = videoDataList.getOrNull(playAuthData.position)
            ?.takeIf { it.scheduleId == requestedScheduleId } ?: return
        data.url = playUrl
        data.drmLicenseUrl = this.drmLicense
        data.setEncryptionType(encryptType)
        data.setAesCookie(encryptKey)
        VideoManager.getInstance().setVideoData(data)
        // The player receives the data, initializes, and reopens its window, in that order.
        val videoView: VideoView = VideoManager.getInstance().getVideoView()
        videoView.setData(data)
        videoView.initPlayer()
        videoView.resumePlayerWindow()
        // If the reply arrives while the fragment is hidden, the player is set up but paused at
        // once.
        if (!isVisible) {
            videoView.pausePlayback()
        }
    }

    private fun onItemClicked(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter position indexes videoDataList directly, because the adapter is built on the
        // same list.
        val scheduleId = videoDataList[position].scheduleId
        SmallVideoDetailActivity.launch(context, scheduleId)
    }

    private fun onPlayClicked(position: Int) {
        // A position beyond the current list is ignored. This can happen after a refresh has
        // shrunk the list.
        if (videoDataList.size <= position) {
            return
        }
        // Any picture-in-picture activity is closed before inline playback is requested.
        ActivityStackManager.getInstance().finishPIPActivity()
        requestedScheduleId = videoDataList[position].scheduleId
        viewModel.getPlayAuth(videoDataList[position].scheduleId, "tordaria", position)
    }

    private fun onShareClicked(position: Int) {
        showShareDialog(position)
    }

    /**
     * Builds a link with the type and the item's scheduleId, shortens it through
     * DynamicLinksManager, and shares it only when the short link arrives in the callback.
     */
    fun showShareDialog(position: Int) {
        val parameters: java.util.LinkedHashMap<String, String> = java.util.LinkedHashMap()
        val entity = videoDataList[position]
        parameters["type"] = "tordaria"
        parameters["contentId"] = entity.scheduleId
        val dynamicLink = DynamicLinksManager.buildVodDynamicLink(parameters, entity.videoName, entity.poster)
        DynamicLinksManager.createShortLink(context, dynamicLink) { shortLink ->
            shareVideo(entity, shortLink)
        }
    }

    private fun shareVideo(videoData: VideoData, shortLink: String) {
        ShareManager.getInstance().share(getActivity(), shortLink, videoData.videoName)
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_short_video
    }

    override fun initView() {
        categoryId = requireArguments().getString("categoryId", "")
        val mgr = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = mgr
        shortVideoAdapter = ShortVideoAdapter(R.layout.item_short_video, videoDataList, activity, this)
        // All item callbacks receive adapter positions that map one-to-one onto videoDataList.
        shortVideoAdapter.setOnItemClickListener({ adapter, view, position ->
            onItemClicked(adapter, view, position)
        })
        shortVideoAdapter.setOnPraiseClickListener(object : ShortVideoAdapter.OnPraiseClickListener {
            override fun onPraiseChanged(pos: Int) {
                val videoData = videoDataList[pos]
                viewModel.thumbsUp(videoData.scheduleId, videoData.language, videoData.isLive, type = "tordaria")
            }

            override fun onLoginRequired() {
                requireLogin(this@TordaRiaShortVideoFragment)
            }
        })
        shortVideoAdapter.setOnPlaceholderClickListener(ShortVideoAdapter.OnPlaceholderClickListener { position ->
            onPlayClicked(position)
        })
        shortVideoAdapter.setOnMoreClickListener { position ->
            onShareClicked(position)
        }
        shortVideoAdapter.setOnShareClickListener(ShareClickListener(this))
        dataBinding.recyclerView.adapter = shortVideoAdapter
        dataBinding.swipeRefresh.enableFootView()
        dataBinding.swipeRefresh.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // The request goes ahead only while the next page start stays below loadLimit. For
                // example, after a full first page of 20 items, loadLimit is 40, and 20 < 40, so
                // page 1 is requested. If that page returns 12 items, loadLimit becomes 32, and 40
                // >= 32 stops further loading.
                if ((page + 1) * pageSize >= loadLimit) {
                    refreshLayout.finishLoadmore()
                } else {
                    page++
                    viewModel.getTordaRiaContentList(categoryId, page, pageSize)
                }
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Refresh discards the adapter's shown-item tracking and restarts at page 0.
                // onVideoListLoaded clears the old list when that page arrives.
                shortVideoAdapter.clearAllShownData()
                page = 0
                viewModel.getTordaRiaContentList(categoryId, page, pageSize)
            }
        })
        // Starting the refresh here triggers onRefresh, which makes the first content request.
        dataBinding.swipeRefresh.startRefresh()
    }

    /**
     * Scrolling is stopped before the jump to position 0, so an ongoing fling cannot carry the
     * list away from the top while the refresh runs.
     */
    fun scrollToTopAndRefresh() {
        val binding = this.dataBinding
        binding.recyclerView.stopScroll()
        val layoutManager = binding.recyclerView.layoutManager
        layoutManager?.scrollToPosition(0)
        binding.swipeRefresh.startRefresh()
    }

    /**
     * Scans urlList for the first entry whose URL equals the default URL, ignoring case, and
     * copies that entry's key into encryptKey. For example, with three entries where only the
     * second matches, the key comes from the second entry. An empty list, a null default, or an
     * entry with a null URL ends the scan and leaves the previous key in place.
     */
    fun resolvePlayUrl(urlList: ArrayList<PlayUrl>, defaultUrl: PlayUrl?) {
        // Take the key of the entry whose URL matches the default one
        var i = 0
        val size = urlList.size - 1
        while (i <= size) {
            val playUrl = urlList[i]
            if (playUrl.url == null || defaultUrl == null) {
                break
            }
            if (playUrl.url.equals(defaultUrl.url, ignoreCase = true)) {
                encryptKey = playUrl.encryptKey
                encryptType = "ase128"
                break
            }

            if (i == size) {
                break
            }
            i++
        }
        // When the class-level playUrl field is not empty, it replaces encryptType from the scan.
        // A value of "drm" also sets drmLicense.
        if (playUrl.isNotEmpty()) {
            if (playUrl.equals("drm", ignoreCase = true)) {
                drmLicense = drmUrl
            }
            encryptType = playUrl
        }
    }

    override fun initVM(): TordaRiaViewModel {
        return TordaRiaViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On destroy, the player is detached from the shared VideoView, but the VideoManager
        // instance is left in place.
        val videoView: VideoView? = VideoManager.getInstance().getVideoView()
        videoView?.detachPlayer()
    }

    override fun onPause() {
        super.onPause()
        val videoView: VideoView? = VideoManager.getInstance().getVideoView()
        videoView?.pausePlayback()
        // Pausing mirrors the tab-switch handling in the parent: the player is paused, a tiny
        // window is closed, and orientation changes are enabled again.
        val baseVideoView: VideoView? = VideoManager.getInstance().getVideoView()
        if (baseVideoView?.getWindowType() == WindowType.TINY) {
            VideoManager.getInstance().removeTinyWindow()
        }
        VideoManager.getInstance().setOrientationEnabled(true)
        // The shown-item list is cleared only after the post succeeds. Any exception from either
        // call is swallowed, so the pause continues.
        if (dataLoaded) {
            try {
                viewModel.postShortVideoShownRecord(shortVideoAdapter.collectShownDataJson())
                shortVideoAdapter.clearShownList()
            } catch (ignored: Exception) {
            }
        }

        if (VideoManager.getInstance().videoData != null) {
            val scheduleId: String = VideoManager.getInstance().videoData.scheduleId
            // The player position is divided by 1000, so the watch record is sent in whole
            // seconds.
            viewModel.postTordaRiaWatchRecord(scheduleId, VideoManager.getInstance().currentPosition / 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming disables orientation changes. onPause turns them back on.
        dataLoaded = false
        VideoManager.getInstance().setOrientationEnabled(false)
    }

    override fun startObserve() {
        (requireActivity() as HomeActivity).tabSwitchLiveData
            .observe(this) { requested -> onRefreshRequested(requested) }
        viewModel.contents.observe(this) { contents -> onVideoListLoaded(contents) }
        viewModel.playAuth.observe(this) { playAuthData -> onPlayAuthLoaded(playAuthData) }
    }

    private fun onRefreshRequested(requested: Boolean?) {
        // The request is acted on only by the resumed fragment, so hidden category pages do not
        // reload.
        if (isResumed) {
            scrollToTopAndRefresh()
        }
    }

    private fun onVideoListLoaded(contents: List<TordaRiaContentList.Content>) {
        dataLoaded = true
        // On page 0 the old items are dropped before the new ones are added, so a refresh replaces
        // the list instead of extending it.
        if (page == 0) {
            videoDataList.clear()
            dataBinding.swipeRefresh.finishRefreshing()
        }
        // The load-more indicator is finished on every result, including refreshes.
        dataBinding.swipeRefresh.finishLoadmore()
        for (themeInfo in contents) {
            val entity = VideoData()
            entity.videoName = themeInfo.title
            entity.poster = themeInfo.poster
            entity.scheduleId = themeInfo.assetId
            entity.drmType = themeInfo.avatar
            entity.bitrate = CountUtils.returnNewCount(themeInfo.commentCount).toInt()
            entity.subtitleName = themeInfo.nickName
            entity.qualityLabel = CountUtils.returnNewCount(themeInfo.hitCount)
            entity.isLive = themeInfo.isLikes == "Y"
            entity.quality = CountUtils.returnNewCount(themeInfo.likes).toInt()
            entity.language = themeInfo.memberId
            entity.thumbnailUrl = themeInfo.categoryIds
            entity.type = themeInfo.type
            entity.duration = TimeUtils.stampSecondToVideoTime(themeInfo.duration)
            videoDataList.add(entity)
        }
        // After every load the limit allows one more page only when a full page arrived.
        loadLimit = if (contents.size >= pageSize) (page + 2) * pageSize else videoDataList.size

        // The adapter receives the same list object it was built on, now holding the accumulated
        // pages.
        shortVideoAdapter.setList(videoDataList)
    }

    /**
     * Sets the same flag that onVideoListLoaded sets, so the next onPause posts the shown-items
     * record.
     */
    fun markDataLoaded() {
        dataLoaded = true
    }
}
