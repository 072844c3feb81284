/*
 * Shows one category's short videos as a paged, pull-to-refresh list and plays the tapped video
 * inline through the shared PlayerManager. initView wires the adapter callbacks and the refresh
 * layout. Its closing startRefresh requests the first page. startObserve sends the view model's
 * content pages to onVideoListLoaded and play-auth replies to onPlayAuthLoaded. Tapping a poster
 * stores pendingPlayConfig and requests play auth with the row index, and the reply is applied
 * only to that same row object. onPause and onResume pause the shared player and post shown and
 * watch records, with hasLoaded deciding whether shown records are sent.
 */
package app.tablet.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.adapter.graphic.TabletShortVideoAdapter
import com.zalsaro.common.ActivityStackManager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.VerticalItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.TordaRiaContentList
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zalsaro.tablet_login.LoginActivity
import app.databinding.TordaRiaBinding
import app.firebase.link.DynamicLinksManager
import app.firebase.link.ShareManager
import app.player.listener.PlayUrlHelper
import app.player.model.url.PlayUrl
import app.tordaria.shown.PlayerConfig
import app.tordaria.shown.PlayerManager
import app.player.gesture.WindowType
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter

/**
 * we_media list
 */
class ShortVideoFragment : BaseVMFragment<TordaRiaViewModel, TordaRiaBinding>() {

    /**
     * Estimated item total, read only by onLoadMore to decide whether another page exists;
     * onVideoListLoaded sets it one above the loaded count whenever the last page came back full.
     */
    private var totalCount: Int = 0
    /**
     * Zero-based page index: onRefresh resets it to 0, onLoadMore advances it before requesting,
     * and onVideoListLoaded replaces the list only when it is 0.
     */
    private var pageNo: Int = 0
    private val pageSize = 20

    /**
     * Key data for the tapped video, filled by resolvePlayUrl and copied into the PlayerConfig by
     * onPlayAuthLoaded right after; the values stay in these fields between calls.
     */
    private var licenseUrl: String? = null
    private var encryptType: String? = null
    private var encryptKey: String? = null


    /**
     * Set when a page arrives and cleared in onResume, so onPause posts shown-video records only
     * if a page loaded since the last resume.
     */
    private var hasLoaded = false // default load状态

    private lateinit var adapter: TabletShortVideoAdapter
    private val videoDataList = ArrayList<PlayerConfig>()
    private var defaultDrmKey: String = ""
    private var drmType: String = ""
    /**
     * Row object whose poster was tapped last; onPlayAuthLoaded compares by identity, so a reply
     * for an earlier tap, or for a row replaced by a refresh, changes nothing.
     */
    private var pendingPlayConfig: PlayerConfig? = null

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_short_video
    }

    private var categoryId = ""

    companion object {
        /**
         * initView reads the id back from this bundle; without the argument categoryId stays
         * empty.
         */
        fun newInstance(categoryId: String): ShortVideoFragment {
            val fragment = ShortVideoFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        arguments?.getString("categoryId")?.let {
            categoryId = it
        }

        val linearLayoutManager = LinearLayoutManager(context)
        getDataBinding().recyclerView.layoutManager = linearLayoutManager
        getDataBinding().recyclerView.addItemDecoration(
            VerticalItemDecoration(
                10f.getDpInt(),
                false
            )
        )

        adapter = TabletShortVideoAdapter(
            R.layout.tablet_short_video_list_item,
            videoDataList,
            requireActivity(),
            this
        )
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            onItemClick(adapter, position)
        }

        adapter.setOnPraiseClickListener(object :
            TabletShortVideoAdapter.OnPraiseClickListener {
            override fun onPraise(position: Int) {
                // videoDataList is the list handed to the adapter, so the adapter position indexes
                // it directly.
                val bean = videoDataList[position]
                viewModel.thumbsUp(
                    bean.contentId,
                    bean.memberId,
                    bean.liked,
                    type = "tordaria"
                )
            }

            override fun onPraiseNotLoggedIn() {
                // Opens login only when the stored user info has no token; because the activity
                // starts it, request code 1009 returns to the activity's onActivityResult, not to
                // this fragment.
                if (UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
                    activity?.let {
                        it.startActivityForResult(
                            Intent(
                                it,
                                LoginActivity::class.java
                            ), 1009
                        )
                        it.overridePendingTransition(0, 0)
                    }
                }
            }
        })

        adapter.setOnPosterClickListener(object :
            TabletShortVideoAdapter.OnPosterClickListener {
            override fun onItemClick(position: Int) {
                // Ignores a position past the end, such as a tap arriving after a refresh shrank
                // the list.
                if (videoDataList.size <= position){
                    return;
                }
                // Closes any picture-in-picture activity before inline playback starts here.
                ActivityStackManager.getInstance().finishPIPActivity()
                pendingPlayConfig = videoDataList[position]
                // The row index goes with the request and comes back as PlayAuthData.position for
                // the check in onPlayAuthLoaded.
                viewModel.getPlayAuth(videoDataList[position].contentId, "tordaria", position)
            }
        })

        adapter.setOnShareClickListener(object : TabletShortVideoAdapter.OnShareClickListener {

        })
        adapter.setOnMoreClickListener(object :
            TabletShortVideoAdapter.OnMoreClickListener {
            override fun onItemClick(position: Int) {
                shareVideo(position)
            }

        })
        getDataBinding().recyclerView.adapter = adapter
        getDataBinding().refreshLayout.enableFootView()
        getDataBinding().refreshLayout.setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                adapter.clearAllShownData()
                // With pageNo back at 0, onVideoListLoaded clears videoDataList and closes the
                // refresh header when the page arrives.
                pageNo = 0
                viewModel.getTordaRiaContentList(
                    categoryId,
                    pageNo, pageSize
                )
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Example: page 0 returns 20 items, so totalCount is 21 and 1 * 20 < 21 loads page
                // 1; if that page returns 5, totalCount is 25 and 2 * 20 >= 25 closes the footer
                // without a request.
                if ((pageNo + 1) * pageSize >= totalCount) {
                    refreshLayout.finishLoadmore()
                } else {
                    pageNo++
                    viewModel.getTordaRiaContentList(
                        categoryId,
                        pageNo, pageSize
                    )
                }
            }
        })
        // Shows the refresh header and fires onRefresh, which requests page 0 for this category.
        getDataBinding().refreshLayout.startRefresh()
    }

    /**
     * Stops any fling and jumps to the top before the refresh, so the reloaded first page is shown
     * from its start.
     */
    fun refreshList() {
        getDataBinding().run {
            recyclerView.stopScroll()
            recyclerView.layoutManager?.scrollToPosition(0)
            refreshLayout.startRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.getInstance().activeVideoView?.run {
            stopPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when the player is not in picture-in-picture mode and the activity is not in
        // the STARTED state, so a PIP window keeps playing.
        if (!(PlayerManager.getInstance().activeVideoView?.isPipModel
                ?: false) && requireActivity().lifecycle.currentState != Lifecycle.State.STARTED
        ) {
            PlayerManager.getInstance().activeVideoView?.pausePlay()
        }
        if (hasLoaded) {
            // Sends the adapter's shown-video list, then clears it so the next pause sends only
            // items shown since.
            viewModel.postTordaRiaShownRecord(adapter.saveShownVideosAsJson()!!)
            adapter.clearShownShortVideos()
        }

        if (PlayerManager.getInstance().activeVideoView?.windowType == WindowType.TINY) {
            PlayerManager.getInstance().activeVideoView?.exitTinyMode()
        }
        // The userPaused flag is cleared again in onResume.
        PlayerManager.getInstance().activeVideoView?.userPaused = true

        // Records progress for whatever config onPlayAuthLoaded last gave the player; the position
        // is divided by 1000, so 65000 is sent as 65.
        PlayerManager.getInstance().config?.let {
            viewModel.postTordaRiaWatchRecord(
                it.contentId,
                PlayerManager.getInstance().position / 1000
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts a new load window; onPause posts shown records only if a page arrives after this.
        hasLoaded = false // onResume后，重置为最初始的状态
        PlayerManager.getInstance().activeVideoView?.userPaused = false
    }

    override fun initVM(): TordaRiaViewModel {
        return TordaRiaViewModel()
    }

    /**
     * The host must be TabletHomeActivity, since its resumeLiveData is read through a cast; each
     * emission refreshes the list only while this fragment is resumed.
     */
    override fun startObserve() {
        (requireActivity() as TabletHomeActivity).resumeLiveData.observe(
            this
        ) { onLiveMenuChanged(it) }
        // These observers are tied to the fragment's lifecycle.
        viewModel.contents.observe(this) { onVideoListLoaded(it) }
        viewModel.playAuth.observe(this) {
            onPlayAuthLoaded(
                it
            )
        }
    }

    private fun onLiveMenuChanged(
        vipLiveMenuVisible: Boolean?
    ) {
        if (isResumed) {
            refreshList()
        }
    }

    private fun onVideoListLoaded(list: List<TordaRiaContentList.Content>) {
        hasLoaded = true

        // Only the first page replaces existing rows and ends the pull-down refresh; every page
        // ends the load-more footer.
        if (pageNo == 0) {
            videoDataList.clear()
            getDataBinding().refreshLayout.finishRefreshing()
        }
        getDataBinding().refreshLayout.finishLoadmore()
        for (item in list) {
            val bean = PlayerConfig().apply {
                title = item.title
                image = item.poster
                contentId = item.assetId
                avatar = item.avatar
                commentCount = item.commentCount
                nickName = item.nickName
                hitCount = CountUtils.returnNewCount(item.hitCount)
                // Liked only when isLikes is exactly "Y"; any other value, null included, gives
                // false.
                liked = item.isLikes == "Y"
                likeCount = item.likes
                memberId = item.memberId
                categoryIds = item.categoryIds
                contentType = item.type
                duration = TimeUtils.stampSecondToVideoTime(item.duration)
            }
            videoDataList.add(bean)
        }
        // A full page (list.size >= 20) adds one phantom item so onLoadMore asks again; a short
        // page makes totalCount equal the real count and ends paging.
        totalCount = videoDataList.size + if (list.size >= pageSize) 1 else 0
        adapter.setList(videoDataList)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Assumes every adapter item is a PlayerConfig, as onVideoListLoaded builds them.
        val bean = adapter.data[position] as PlayerConfig
        TabletShortVideoDetailsActivity.start(context, bean.contentId)
    }

    fun shareVideo(position: Int) {

        // LinkedHashMap keeps contentId before type in the link parameters.
        val extensionParams = LinkedHashMap<String, String>()
        val info = videoDataList[position]
        extensionParams["contentId"] = info.contentId
        extensionParams["type"] = "tordaria"

        val shareDynamicLink = DynamicLinksManager.buildVodDynamicLink(
            extensionParams, "", info.image
        )

        // The short link is built asynchronously; sharing happens only in this callback, after the
        // fragment may have changed state.
        DynamicLinksManager.createShortLink(context, shareDynamicLink) { dynamicShortLink ->
            onShareLinkReady(shareDynamicLink, dynamicShortLink)
        }
    }

    private fun onShareLinkReady(dynamicLink: String, dynamicShortLink: String) {
        LogUtil.e(TAG, "dynamicLink:$dynamicLink")
        LogUtil.e(TAG, "shortUrl:$dynamicShortLink")
        ShareManager.instance.share(activity, dynamicShortLink, "")
    }

    /**************************************** Play Lifecycle Control ****************************************/

    private fun onPlayAuthLoaded(data: PlayAuthData) {
        val playerView = PlayerManager.getInstance().activeVideoView
        val urls = data.playUrlList
        // With no URLs the player only runs error recovery; no config or key data is touched.
        if (urls.isNullOrEmpty()) {
            playerView.handleErrorRecover(); return
        }
        val availableUrls: ArrayList<PlayUrl> = PlayUrlHelper.toUrlItems(data.playUrlList)
        // resolvePlayUrl must run before the config is filled, since it sets the key fields copied
        // below.
        val selected = PlayUrlHelper.selectDefaultUrl(availableUrls)
        resolvePlayUrl(availableUrls, selected)
        val playUrl = selected.url

        // data.position is the index passed to getPlayAuth. The row is used only if it still
        // holds the video that was tapped.
        val config = videoDataList.getOrNull(data.position)
        if (config == null || config !== pendingPlayConfig) return
        config.url = playUrl
        config.drmAuthUrl = licenseUrl
        config.codec = encryptType
        config.keyUrl = encryptKey

        // Registering the config here is what lets onPause post a watch record for this video.
        PlayerManager.getInstance().config = config
        playerView.setData(config)
        playerView.setupPlaybackDefault()
        playerView.resumeFromPause()
        // If the fragment is hidden by the time the reply arrives, for example after switching
        // tabs, playback is paused right after it resumes.
        if (!isVisible) {
            playerView.pausePlay()
        }
    }

    /**
     * Sets encryptKey and encryptType from the first row whose URL matches the selected one
     * case-insensitively; the scan stops early at a row with a null URL or when nothing was
     * selected. A non-empty drmType then overrides encryptType, and the value "drm" also sets
     * licenseUrl to defaultDrmKey.
     */
    private fun resolvePlayUrl(
        list: ArrayList<PlayUrl>,
        selected: PlayUrl?
    ) {
        for (item in list) {
            if (item.url == null || selected == null) {
                break
            }
            if (item.url.equals(selected.url, ignoreCase = true)) {
                encryptKey = item.encryptKey
                encryptType = "ase128"
                break
            }
        }

        if (drmType.isNotEmpty()) {
            if (drmType.equals("drm", true)) {
                licenseUrl = defaultDrmKey
            }
            encryptType = drmType
        }
    }

}
