/*
 * Shows a refreshable list of recommendation items for one menu and plays video through the shared
 * VideoManager. initView first runs setupAdapter, which creates dataList and hands it to
 * GraphicContentAdapter, and then start, which reads the menu id and starts a refresh. The refresh
 * listener clears the adapter and asks HomeViewModel for the menu's recommendations. The
 * menuRecommendList observer rebuilds dataList in place and notifies the adapter, so the fragment
 * and the adapter share one list object. The playAuth observer gives the default play URL to the
 * video player, and onPause sends the adapter's shown and exposed records to TordaRiaViewModel.
 */
package news.graphic.ui

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.item.RecommendItem
import app.player.listener.PlayUrlHelper
import app.player.manager.VideoManager
import app.player.model.url.PlayUrl
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import com.zalsaro.mobile.news.home.graphic.adapter.GraphicContentAdapter
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import app.ui.binding4.NewsFragmentGraphicContentBinding

/**
 * 图文内容
 */
class GraphicContentFragment : BaseVMFragment<HomeViewModel, NewsFragmentGraphicContentBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider, so each page keeps its own HomeViewModel
     * instead of sharing the container's.
     */
    override fun initVM() = ViewModelProvider(this).get(HomeViewModel::class.java)
    override fun createViewLayoutId(): Int = R.layout.news_fragment_graphic_content
    /**
     * setupAdapter must run first because start triggers a refresh, and the listener for that
     * refresh uses the adapter and refresh listener that setupAdapter installs.
     */
    override fun initView() {
        setupAdapter()
        start()
    }

    private lateinit var dataList: ArrayList<RecommendItem>
    private var menuId = 0
    private lateinit var graphicContentAdapter: GraphicContentAdapter
    /**
     * Both flags are reset to false on resume. They become true when recommendations arrive, and
     * videoVisible also becomes true through markVideoVisible. onPause posts records only for the
     * kinds flagged since the last resume.
     */
    private var articleVisible = false
    private var videoVisible = false


    private lateinit var tordaRiaViewModel: TordaRiaViewModel
    private var drmCode = ""
    private var playUrl = ""

    private fun selectPlayUrl(
        urlList: ArrayList<PlayUrl>,
        defaultPlayUrl: PlayUrl?
    ) {
        // Stops at the first entry whose url is null, when defaultPlayUrl is null, or at the first
        // entry whose url matches the default ignoring case.
        val iter = urlList.iterator()
        while (iter.hasNext()) {
            val currentUrl = iter.next()
            if (currentUrl.url == null || defaultPlayUrl == null) {
                break
            }
            if (currentUrl.url.equals(defaultPlayUrl.url, ignoreCase = true)) {
                // The matched URL must carry a sign code.
                val signCode: String = currentUrl.encryptKey
                break
            }
        }
        if (drmCode.isNotEmpty()) {
            drmCode.equals("drm", ignoreCase = true)
        }
    }

    private fun start() {
        tordaRiaViewModel = TordaRiaViewModel()
        // The key "menu_id" must match the one the companion newInstance writes; it differs from
        // the container's "menuId" key.
        menuId = requireArguments().getInt("menu_id")
        getDataBinding().refreshLayout.startRefresh()
    }

    /**
     * A null list leaves dataList empty, because the loop condition fails on its first check.
     * Entries with null or empty rContent are skipped. Example: styles
     * [M_CycleHorizontalPicturesArticle, an unlisted style, M_NormalVerticalVideo], all with
     * content, give item types 1, 0 and 7.
     */
    private fun buildDataList(menuRecommendList: List<HomeMenuRecommend.Menu.Recommend>?) {
        dataList.clear()
        var position = 0
        while (menuRecommendList != null && position < menuRecommendList.size) {
            val menuRecommendInfo = menuRecommendList[position]
            //不展示的不添加
            val rContent = menuRecommendInfo.rContent
            if (rContent == null || rContent.isEmpty()) {
                position++
                continue
            }
            Log.e(">>>>>>>>", "menuRecommendInfo.style: " + menuRecommendInfo.style )
            // Maps each style name to the number passed to RecommendItem; any style not listed
            // falls back to 0, the same as M_NormalVerticalListArticle.
            when (menuRecommendInfo.style) {
                "M_NormalVerticalListArticle" -> //竖版文章
                    dataList.add(RecommendItem(0, menuRecommendInfo))
                "M_CycleVerticalTextArticle" -> //滚动文章
                    dataList.add(RecommendItem(2, menuRecommendInfo))
                "M_CycleHorizontalPicturesArticle" -> //滚动图片
                    dataList.add(RecommendItem(1, menuRecommendInfo))
                "M_NormalHorizontalArticle" -> //单列文章
                    dataList.add(RecommendItem(3, menuRecommendInfo))
                "M_CycleHorizontalTextArticle" -> //滚动标题
                    dataList.add(RecommendItem(4, menuRecommendInfo))
                "M_BigBothImageTextSourceAd" -> //文章广告
                    dataList.add(RecommendItem(5, menuRecommendInfo))
                "M_NormalPlayVideo" -> //视频
                    dataList.add(RecommendItem(6, menuRecommendInfo))
                "M_NormalVerticalVideo" -> //视频
                    dataList.add(RecommendItem(7 , menuRecommendInfo))
                  "M_MultiplePicturesArticle" -> //多图文章
                    dataList.add(RecommendItem(8 , menuRecommendInfo))

                else -> dataList.add(RecommendItem(0, menuRecommendInfo))
            }
            // The position is advanced here and in the skip branch, so every path through the loop
            // moves forward.
            position++
        }


    }

    private fun setupAdapter() {
        dataList = ArrayList()
        graphicContentAdapter = GraphicContentAdapter(dataList, this)
        graphicContentAdapter.setOnVideoClickListener(object : GraphicContentAdapter.OnVideoClickListener {
            override fun onGetVideoJ(id: Int) {
            }

        })
        graphicContentAdapter.setOnPosterClickListener(object : GraphicContentAdapter.OnPosterClickListener {
            override fun onPosterClick(id: Int) {
            }

        })

        getDataBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        getDataBinding().recyclerView.adapter = graphicContentAdapter

        // Setup refresh layout
        getDataBinding().refreshLayout.setOnRefreshListener(object: RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Clears the adapter, then requests recommendations for menuId; the result arrives
                // through menuRecommendList in startObserve.
                graphicContentAdapter.clearAll()
                viewModel.loadMenuRecommend(menuId)
            }
        })
    }

    override fun startObserve() {
        // The cast throws ClassCastException unless the host is HomeActivity. A tab switch
        // refreshes only the page that is currently resumed, so the other pages in the pager do
        // not all reload.
        with(requireActivity() as HomeActivity) {
            tabSwitchLiveData.observe(this@GraphicContentFragment) {
                if (isResumed) scrollToTopAndRefresh()
            }
        }
        viewModel.playAuth.observe(this) {
            // Any non-zero resultCode goes to handlePlayError instead of setting up playback.
            if (it.resultCode == 0 ) {
                val urlList: ArrayList<PlayUrl>? =
                    PlayUrlHelper.toUrlItems(it.playUrlList)
                // A null or empty URL list returns without touching the player.
                if (urlList.isNullOrEmpty()) {
                    return@observe
                }
                val defaultPlayUrl: PlayUrl =
                    PlayUrlHelper.selectDefaultUrl(urlList)
                selectPlayUrl(urlList, defaultPlayUrl)
                val videoPlayer = VideoManager.getInstance().videoView
                // Reuses the player's existing data object and replaces only its URL, and
                // orientation is disabled before the player is initialised and resumed.
                val videoData = videoPlayer.getData()
                videoData.setUrl(defaultPlayUrl.url)
                VideoManager.getInstance().setVideoData(videoData)
                VideoManager.getInstance().setOrientationEnabled(false)
                videoPlayer.initPlayer()
                videoPlayer.resumePlayerWindow()
            } else {
                VideoManager.getInstance().videoView.handlePlayError()
            }
        }
        viewModel.menuRecommendList.observe(this) {
            // The flags are set and the refresh indicator is stopped before the null check, so a
            // null result still ends the refresh.
            videoVisible = true
            articleVisible = true
            getDataBinding().refreshLayout.finishRefreshing()
            if (it == null) return@observe

            buildDataList(it)
            graphicContentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Releases the shared player, then posts each non-empty record JSON once and clears it, so the
     * next pause does not send the same records again.
     */
    override fun onPause() {
        super.onPause()
        VideoManager.getInstance().release()
        if (videoVisible) {
            graphicContentAdapter.getShownJson().takeIf { it.isNotEmpty() }?.also {
                tordaRiaViewModel.postTordaRiaShownRecord(it)
            }
            graphicContentAdapter.clearPendingShown()
        }
        if (articleVisible) {
            graphicContentAdapter.getExposedJson().takeIf { it.isNotEmpty() }?.also {
                tordaRiaViewModel.postTordaRiaShownRecord(it)
            }
            graphicContentAdapter.clearExposed()
        }
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onResume() {
        super.onResume()
        videoVisible = false
        articleVisible = false
    }

    /**
     * Lets a caller flag video as shown, so the next onPause posts shown records even if no
     * recommendations have arrived since the last resume.
     */
    fun markVideoVisible() {
        videoVisible = true
    }

    private fun scrollToTopAndRefresh() {
        // Scrolling is stopped before layoutManager.scrollToPosition, so a fling in progress does
        // not carry the list away from the top.
        getDataBinding().recyclerView.let { recyclerView ->
            // First stop scrolling.
            recyclerView.stopScroll()
            // Scroll to top.
            recyclerView.layoutManager?.scrollToPosition(0)
            // Begin to refresh.
            getDataBinding().refreshLayout.startRefresh()
        }
    }

    companion object GraphicContentFactory{
        /**
         * Creates the page with menuId stored under "menu_id", which start reads back.
         */
        fun newInstance(menuId: Int): GraphicContentFragment {
            val fragment = GraphicContentFragment()
            val bundle = Bundle()
            bundle.putInt("menu_id", menuId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
