/*
 * Shows a pull-to-refresh list of recommendation rows for one menu and opens the content a user
 * taps. A refresh asks HomeViewModel for the menu's recommendations and category. When the
 * recommendations arrive, updateMenuList rebuilds menuRecommendList, the same list instance the
 * adapter holds, and records where the watch-history and favorites rows sit. The history and
 * favorites streams from HistoryViewModel then fill those two rows in place, so they depend on the
 * indexes set by the last rebuild. Child taps are reported to AnalyticsHub and then dispatched by
 * content type, while title taps and tab switches go through LiveData on the host HomeActivity.
 */
package app.vod.parent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alnora.collection.bean.RecommendActionData
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.HomeActivity
import com.zalsaro.mobile.activity.home.MoreVideoActivity
import com.zalsaro.mobile.activity.home.SearchActivity
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.activity.home.YoutubePlayerActivity
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.mobile.vod.VodRecommendRvAdapter
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.viewModel.HistoryViewModel
import com.zalsaro.network.viewModel.HomeViewModel
import app.home.entity.RecommendMultiItem
import app.ui.binding4.VodFragmentBinding
import app.player.playback.AnalyticsHub
import java.util.regex.Pattern

/**
 * Implements both adapter callbacks, so taps on a child item land in onItemClick and taps on a row
 * title land in onTitleClick.
 */
@Route(path = "/mobile/fragment/vod")
class VodFragment : BaseVMFragment<HomeViewModel, VodFragmentBinding>(),
    VodRecommendRvAdapter.OnItemClickListener2, VodRecommendRvAdapter.OnItemTitleClickListener {

    /**
     * Menu id sent with every recommendation load; it comes from the menu_id argument and is 0
     * when that argument is absent.
     */
    var menuId = 0


    /**
     * Category passed to loadVodCategory on each refresh; it is empty when the argument is
     * missing.
     */
    var categoryId = ""

    lateinit var headerView: RefreshHeaderView

    lateinit var recyclerViewAdapter: VodRecommendRvAdapter
    /**
     * Positions of the favorites and history rows inside menuRecommendList, or -1 when the current
     * list has no such row; updateMenuList resets both on every rebuild.
     */
    var favoritesIndex = -1
    var historyIndex = -1
    override fun createViewLayoutId(): Int = R.layout.fragment_vod


    /**
     * Created lazily on first access and scoped to this fragment, not to the activity.
     */
    private val historyViewModel: HistoryViewModel by lazy {
        ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    // 推荐菜单数量
    private var itemCount = 0

    // 菜单推荐列表
    private val menuRecommendList = ArrayList<RecommendMultiItem>()

    /**
     * Only written to the log when recommendations arrive.
     */
    var debugTag = ""
    override fun initView() {
        requireArguments().getBoolean("isChildFragment", false)
        categoryId = requireArguments().getString("categoryId", "")
        menuId = requireArguments().getInt("menu_id", 0)



        setupListeners()
        setupRefreshLayout()
        // setupRecyclerView initializes recyclerViewAdapter, which every data observer uses, so it
        // has to run before any data is delivered.
        setupRecyclerView()
        // Must follow setupRefreshLayout, because starting the refresh is what calls onRefresh and
        // triggers the first load.
        getDataBinding().refreshLayout.startRefresh()
    }


    fun setupListeners() {
        getDataBinding().ivSearch.setOnClickListener {
            val intent = Intent(getActivity(), SearchActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupRefreshLayout() {
        headerView = RefreshHeaderView(context)
        getDataBinding().refreshLayout.setEnableLoadmore(false)
        getDataBinding().refreshLayout.setHeaderView(headerView)
        // Each pull, and each startRefresh call, loads both the menu recommendations and the
        // category. The indicator is stopped by the menuRecommendList observer, including when
        // that observer receives null.
        getDataBinding().refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                viewModel.loadMenuRecommend(menuId)
                viewModel.loadVodCategory(categoryId)
            }

        })
        getDataBinding().refreshLayout.setEnableOverScroll(false)

    }


    private fun setupRecyclerView() {
        // The adapter receives the same ArrayList that updateMenuList clears and refills, so the
        // rows change in place before setList is called.
        recyclerViewAdapter = VodRecommendRvAdapter(menuRecommendList, requireActivity())
        val layoutManager = LinearLayoutManager(getActivity())
        getDataBinding().rcv.layoutManager = layoutManager
        // Keeps up to ten scrolled-off rows cached so that scrolling back to them does not rebind.
        getDataBinding().rcv.setItemViewCacheSize(10)
        getDataBinding().rcv.adapter = recyclerViewAdapter
        recyclerViewAdapter.setItemClickListener(this)
        recyclerViewAdapter.setOnItemTitleClickListener(this)

    }


    /**
     * Called on tab switches: jumps back to the top and starts a refresh, which reloads through
     * onRefresh.
     */
    fun refreshList() {
        getDataBinding().rcv.stopScroll() // 先停止可能的滚动
        getDataBinding().rcv.layoutManager?.scrollToPosition(0)
        getDataBinding().refreshLayout.startRefresh()
    }

    // 按样式把推荐菜单转换为列表项
    private fun updateMenuList(recommendList: List<HomeMenuRecommend.Menu.Recommend>) {
        menuRecommendList.clear()
        historyIndex = -1
        favoritesIndex = -1
        val len = recommendList.size
        // The guard makes sure recommendList[0] exists before the do-while runs.
        if (len > 0) {
            // Example: the styles horizontal (no content), style_history and vertical (two items)
            // give two rows. History lands at index 0 with itemType 7, so historyIndex becomes 0,
            // and vertical lands at index 1 with itemType 8.
            var i = 0
            do {
                val menuRecommend = recommendList[i]
                // History and favorites rows are kept even with no content, and their content is
                // filled later by the HistoryViewModel observers. Any other recommendation whose
                // rContent is empty gets no row.
                if (menuRecommend.style == "style_history" || menuRecommend.style == "style_favorite") {
                    menuRecommend.rContent = ArrayList()  // 确保初始为空列表
                } else {
                    if (menuRecommend.rContent.isEmpty()) {
                        // When the skipped item is the last one the loop ends here; otherwise the
                        // loop advances without adding a row.
                        if (i + 1 >= len) {
                            break
                        }
                        i++
                        continue
                    }
                }

                val info = RecommendMultiItem()
                info.recommend = menuRecommend
                Log.e(">>>>>>>>>>", "menuRecommendInfo.style =   " + menuRecommend.style)
                // Style names map to adapter view types; history, favorites and any unknown style
                // share type 7 with horizontal.
                when (menuRecommend.style) {
                    "b_horizontal" -> {
                        info.itemType = 2
                    }

                    "b_vertical" -> {
                        info.itemType = 1
                    }
                    "vertical" -> {
                        info.itemType = 8
                    }

                    "horizontal" -> {
                        info.itemType = 7
                    }


                    "style_history" -> {
                        info.itemType = 7
                        // The size is read before the add further down, so it equals the position
                        // this row takes.
                        historyIndex = menuRecommendList.size // 记录历史项的索引
                    }

                    "style_favorite" -> {
                        info.itemType = 7
                        favoritesIndex = menuRecommendList.size // 记录收藏项的索引
                    }

                    "style_category" -> {
                        info.itemType = 9
                    }

                    "ad" -> {
                        info.itemType = 0

                    }

                    // 广告
                    "gad" -> {
                        info.itemType = 10
                    }

                    "style_Banner" -> {
                        info.itemType = 11
                    }

                    else -> {
                        info.itemType = 7
                    }
                }
                menuRecommendList.add(info)
                // The loop has no end condition of its own and exits here after the last
                // recommendation.
                if (i + 1 >= len) {
                    break
                }
                i++
            } while (true)
        }
    }


    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    // 打开特定的界面
    override fun onItemClick(
        view: View?,
        info: HomeMenuRecommend.Menu.Recommend.RContent,
        data: HomeMenuRecommend.Menu.Recommend,
        position: Int,
        childPosition: Int
    ) {
        // Reports the click first. A RecommendActionData is built from the tapped child, its
        // parent recommendation and this fragment's menuId, then passed to AnalyticsHub before any
        // navigation happens.
        run {
            val url = info.url
            val menuId = this.menuId
            val id = (data.id).toString()
            val rContentList = data.rContent
            val parentIndex = position
            val childIndex = childPosition
            val sourceType = info.type
            run {
                // menu_index：列表项数量加一
                val mIndex = menuRecommendList.size + 1
                val menuTitle = data.title
                RecommendActionData(
                    url,
                    menuId,
                    childIndex,
                    id,
                    rContentList.size,
                    sourceType,
                    parentIndex,
                    mIndex,
                    menuTitle,
                    info.type
                )
            }.apply {
                AnalyticsHub.getInstance().report(this)
            }
        }
        // 操作
        when (info.type) {
            "article" -> {
                ArticleDetailActivity.start(requireContext(), info.resAssetId)
            }

            "youtube_content" -> {
                YoutubePlayerActivity.start(context, info.url)

            }

            "youtube_category" -> {

                YoutubePlayerActivity.start(context, info.url)

            }
            // 小视频
            "tordaria" -> {
                SmallVideoDetailActivity.launch(requireContext(), info.resAssetId)
            }
            // 直播节目
            "live" -> {
                // channelId is an Int on the content and is converted to text for LiveActivity.
                LiveActivity.start(requireContext(), info.channelId.toString(), info.url)
            }

            // 点播
            "vod" -> {
                VodActivity2.start(requireContext(), info.url, info.sort)
            }
            // 广告打开链接
            "ad", "url"-> {
                if (info.url != null && isUrl(info.url)) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    val uri = Uri.parse(info.url)
                    intent.data = uri
                    startActivity(intent)
                }
            }
            // 分类
            "category" -> {
                MoreVideoActivity.start(requireContext(), info.url, info.title)
            }
            "huanju_live" -> {
                // Launches the release build of a mini program through the WeChat SDK, with
                // info.url as the roomID query parameter in its path.
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                val request: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                request.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始ID
                request.path = "pages/common/page/createPreview/createPreview?roomID=" + info.url
                request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(request)
            }

            else -> {

            }
        }
    }

    /**
     * The whole string must match, so leading spaces or embedded whitespace make the result false.
     */
    private fun isUrl(url: String?): Boolean {
        val p = Pattern.compile("[a-zA-z]+://[^\\s]*")
        val m = p.matcher(url)
        return m.matches()
    }


    // 打开更多页面
    override fun onTitleClick(
        menuId: String,
        childMenuId: String

    ) {
        // Joins the two ids with a comma, so menuId 12 and childMenuId 34 become 12,34. The result
        // is posted to HomeActivity, which requires the host activity to be a HomeActivity.
        // postValue delivers later on the main thread, so only the latest value is seen if several
        // are posted first.
        val buffer = StringBuffer()
        buffer.append(menuId)
        buffer.append(",")
        buffer.append(childMenuId)
        (requireActivity() as HomeActivity).menuSelectLiveData.postValue(buffer.toString())

    }

    override fun startObserve() {

        (requireActivity() as HomeActivity).tabSwitchLiveData.observe(this) {
            // Only the resumed instance reacts, so fragments not in the foreground ignore tab
            // switches.
            if (isResumed) {
                refreshList()
            }
        }

        // 推荐菜单
        viewModel.menuRecommendList.observe(this) { recommends ->
            if (recommends == null) {
                // A null result still ends the refresh indicator and leaves the previous rows on
                // screen.
                getDataBinding().refreshLayout.finishRefreshing()
                return@observe
            }
            Log.e(">>>>>>>>>>>>>>>", "startObserve: $debugTag")
            getDataBinding().refreshLayout.finishRefreshing()
            // itemCount holds the raw count, including recommendations that updateMenuList skips.
            itemCount = recommends.size
            updateMenuList(recommends)
            getDataBinding().refreshLayout.finishRefreshing()
            recyclerViewAdapter.setList(menuRecommendList)
        }

        // Fills the favorites row found by the last rebuild; data arriving while favoritesIndex is
        // -1 or out of range changes nothing.
        historyViewModel.favoritesData.observe(this) { response ->
            val list = response.contents
            if (list == null || list.isEmpty()) {
                // getOrNull keeps an index of -1 from throwing; the row is emptied but stays in
                // the list.
                menuRecommendList.getOrNull(favoritesIndex)?.recommend?.rContent?.clear()
                recyclerViewAdapter.setList(menuRecommendList)
            } else {

                if (favoritesIndex >= 0 && menuRecommendList.size > favoritesIndex) {
                    val rcontentList =
                        ArrayList<HomeMenuRecommend.Menu.Recommend.RContent>()
                    list.forEach { it ->
                        val name: String?
                        val icon: String?
                        val url: String?
                        val channelId: Int
                        // vod entries use name, poster and contentId with channel 0. Any other
                        // type is treated as a channel entry, using channel name, logo, schedule
                        // id and channelId.
                        if (it.type == "vod") {
                            name = it.name
                            icon = it.poster
                            url = it.contentId
                            channelId = 0
                        } else {
                            name = it.channelName
                            icon = it.logo
                            url = it.scheduleId
                            channelId = it.channelId
                        }
                        // A missing or empty playSort becomes sort 0; any other value goes through
                        // toInt, so a non-numeric value throws.
                        val rContent = HomeMenuRecommend.Menu.Recommend.RContent(
                            title = name,
                            icon = icon,
                            type = it.type,
                            url = url,
                            sort = if (it.playSort.isNullOrEmpty()) 0 else it.playSort!!.toInt(),
                            channelId = channelId
                        )

                        rcontentList.add(rContent)
                    }

                    // The row's existing list is emptied and refilled rather than replaced, so the
                    // adapter keeps referring to the same object.
                    menuRecommendList[favoritesIndex].recommend?.rContent?.clear()
                    menuRecommendList[favoritesIndex].recommend?.rContent?.addAll(rcontentList)
                    recyclerViewAdapter.setList(menuRecommendList)
                }

            }
        }

        // Same mapping as favorites, except that historyIndex is checked before the empty case and
        // null titles and urls become empty strings.
        historyViewModel.watchHistoryData.observe(this) { response ->
            val list = response.contents

            if (historyIndex >= 0 && menuRecommendList.size > historyIndex) {
                if (list == null || list.isEmpty()) {
                    menuRecommendList[historyIndex].recommend?.rContent?.clear()
                    recyclerViewAdapter.setList(menuRecommendList)
                } else {

                    val rcontentList =
                        ArrayList<HomeMenuRecommend.Menu.Recommend.RContent>()
                    list.forEach { it ->
                        val name: String?
                        val icon: String?
                        val url: String?
                        val channelId: Int
                        if (it.type == "vod") {
                            name = it.name
                            icon = it.poster
                            url = it.contentId
                            channelId = 0
                        } else {
                            name = it.channelName
                            icon = it.logo
                            url = it.scheduleId
                            channelId = it.channelId
                        }
                        val rContent = HomeMenuRecommend.Menu.Recommend.RContent(
                            title = name ?: "",
                            icon = icon,
                            type = it.type,
                            url = url ?: "",
                            sort = if (it.playSort.isNullOrEmpty()) 0 else it.playSort!!.toInt(),
                            channelId = channelId
                        )

                        rcontentList.add(rContent)
                    }
                    menuRecommendList[historyIndex].recommend?.rContent?.clear()
                    menuRecommendList[historyIndex].recommend?.rContent?.addAll(rcontentList);
                    recyclerViewAdapter.setList(menuRecommendList)
                }

            }

        }


    }

    /**
     * The bundle keys here must match the ones initView reads: menu_id, categoryId and
     * isChildFragment.
     */
    companion object {
        fun newInstance(menuId: Int,categoryId:String,isChildFragment:Boolean): VodFragment {
            val fragment = VodFragment()
            val args = Bundle()
            args.putInt("menu_id", menuId)
            args.putString("categoryId", categoryId)
            args.putBoolean("isChildFragment", isChildFragment)
            fragment.arguments = args
            return fragment
        }
    }
}
