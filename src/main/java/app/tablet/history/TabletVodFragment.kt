/*
 * Shows a tablet video-on-demand menu page. Pulling to refresh starts loading the current menu's
 * recommendation rows and a category list through the home view model, and the results come back
 * through observed LiveData. handleRecommendList turns the raw rows into typed list items and
 * records where the favorites and watch-history rows sit, so that later history data can be
 * written into those two rows in place. Favorites and history are fetched through an
 * activity-scoped view model only when a user token exists, and are cleared otherwise. An item
 * click first sends an analytics report and then opens a screen chosen by the content type.
 */
package app.tablet.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.model.RecommendMenuItem
import app.player.playback.AnalyticsHub
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.alnora.collection.bean.RecommendActionData
import com.zalsaro.activity.TabletCategoryActivity
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletLiveActivity
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.mobile.activity.home.YoutubePlayerActivity
import com.zalsaro.adapter.vodFragment.VodCategoryAdapter
import com.zalsaro.adapter.vodFragment.VodRecommendRvAdapter
import com.zalsaro.category.TabletCategoryFilterActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.FlowLayout
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryX
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.zalsaro.network.bean.VodCategory
import com.zalsaro.network.bean.WatchHistoryData
import com.zalsaro.network.viewModel.HistoryViewModel
import com.zalsaro.network.viewModel.HomeViewModel
import app.databinding.VodFragmentBinding
import kotlinx.android.synthetic.main.tablet_fragment_vod.*
import java.util.regex.Pattern

/**
 * Also receives title clicks from the recommend adapter and forwards them to the hosting activity.
 */
class TabletVodFragment : BaseVMFragment<HomeViewModel, VodFragmentBinding>(), VodRecommendRvAdapter.TitleClickListener {

    private lateinit var categoryAdapter:VodCategoryAdapter
    private lateinit var headerView: RefreshHeaderView
    /**
     * Holds the contents of the last style_category row. The flow layout's text views read titles
     * and urls from it by index at click time, so it has to stay in step with the views that
     * addCategoryViews builds.
     */
    private val categoryList: MutableList<RContent> = ArrayList()
    private var categoryLayout: FlowLayout? = null
    private var recyclerView: RecyclerView? = null
    private var recommendAdapter: VodRecommendRvAdapter? = null
    /**
     * Number of rows in the last response, counted before empty rows are dropped; it goes into
     * every analytics report.
     */
    private var recommendCount = 0
    private var recommendList: MutableList<RecommendMenuItem> = mutableListOf()
    /**
     * Set from outside this class. A refresh with no menu id stops at once, and the item click
     * handler reads it with !!, so it needs a value by then.
     */
    val menuIdLiveData: MutableLiveData<Int> = MutableLiveData()
    val keywordLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Position of the favorites row in recommendList, or -1 when the latest response had none.
     * handleRecommendList resets and recomputes it on every call, and historyWatchIndex works the
     * same way.
     */
    private var historyFavoriteIndex: Int = -1
    private var historyWatchIndex: Int = -1
    /**
     * Scoped to the hosting activity, so other fragments of that activity share the same favorites
     * and history data.
     */
    private val historyViewModel: HistoryViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HistoryViewModel::class.java)
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_vod
    }

    /**
     * Resume events are observed first. The refresh layout and both adapters are built before
     * startRefresh, because the refresh listener and the response handlers use them.
     */
    override fun initView() {
        this.observeEventResume()

        initRefreshLayout()
        initCategoryAdapter()
        initRecommendAdapter()
        swipe_refresh.startRefresh()
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    /**
     * Observers use the fragment as lifecycle owner. The cast requires the host to be
     * TabletHomeActivity; any other host throws ClassCastException.
     */
    override fun startObserve() {
        (requireActivity() as TabletHomeActivity).resumeLiveData.observe(this, Observer(::refreshOnResume ))
        viewModel.menuRecommendList.observe(this, Observer(::onRecommendsChanged))

        viewModel.vodCategory.observe(this, Observer(::onCategoriesChanged))

        historyViewModel.run {
            this.favoritesData.observe(this@TabletVodFragment, Observer(::onFavoritesChanged))
            this.watchHistoryData.observe(this@TabletVodFragment, Observer(::onWatchHistoryChanged))
        }
        swipe_refresh.startRefresh()
    }

    /**
     * Each time the fragment becomes visible, favorites and history are fetched or cleared again,
     * depending on login state.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            refreshRecommendContent()
        }
    }

    private fun initRecommendAdapter() {
        recommendAdapter = VodRecommendRvAdapter(recommendList)
        val manager = LinearLayoutManager(this.activity)
        recycler_view.layoutManager = manager
        recycler_view.adapter = recommendAdapter
        recommendAdapter?.setItemClickListener(object : VodRecommendRvAdapter.ItemClickListener {
            // The report is built and sent before the type is checked, so a click is reported even
            // when its type matches no branch below. getOrNull keeps an out-of-range position from
            // throwing, and the total passed is the row count plus one.
            override fun onItemClick(info: RContent, data: Recommend, position: Int, subPosition: Int) {

                //上报数据
                val data = RecommendActionData(
                    info.url,
                    menuIdLiveData.value!!,
                    subPosition,
                    recommendList.getOrNull(position)?.recommend?.id.toString(),
                    recommendCount,
                    info.type,
                    position,
                    recommendList.size + 1,
                    data.title,
                    info.type
                )
                AnalyticsHub.getInstance()
                    .report(data )


                // Types not listed here, and url or ad items whose url fails isUrl, do nothing
                // beyond the analytics report.
                when(info.type){
                    "category"->{
                        val bundle = Bundle()
                        bundle.putString("category_id", info.url)
                        bundle.putString("category_title", info.title)
                        context?.let {
                            val intent = Intent(it, TabletCategoryActivity::class.java)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }

                    "vod"->{
                        // A null url is passed as an empty string, and the sort value is passed as
                        // text.
                        TabletVodDetailsActivity.start(context, info.url.orEmpty(), info.sort.toString())

                    }

                    "live"->{
                        TabletLiveActivity.start(requireContext(), info.url.orEmpty(), info.channelId.toString())
                    }

                    "article"->{
                        TabletNewsDetailsActivity.launch(context, info.resAssetId)
                    }

                    "tordaria"->{

                        TabletShortVideoDetailsActivity.start(context, info.resAssetId)
                    }

                    "youtube_content" -> {
                       // This branch and youtube_category both open the same player with the
                       // item's url.
                       YoutubePlayerActivity.start(context, info.url)
                    }

                    "youtube_category" -> {
                        YoutubePlayerActivity.start(context, info.url)
                    }

                    "url", "ad" -> {
                        if (info.url!=null && isUrl(info.url)){
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            val contentUrl: Uri = Uri.parse(info.url)
                            intent.setData(contentUrl)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
        // Title clicks arrive in onTitleClick below.
        recommendAdapter?.setOnItemTitleClickListener(this)
    }

    /**
     * Runs only while the fragment is resumed, so a resume signal from the activity does not
     * reload a paused fragment.
     */
    private fun refreshOnResume(b: Boolean?) {
        if (isResumed) refreshAndScrollToTop()
    }

    /**
     * Flattens the two-level category groups into one list: groups [[A,B],[C]] become [A,B,C]. A
     * null argument throws at the !!.
     */
    private fun onCategoriesChanged(category: VodCategory?) {
        recyclerView?.gone()
        val categories: MutableList<CategoryX> = ArrayList()
        for (group in category!!.categorys) {
            categories.addAll(group.categorys)
        }
        categoryAdapter.setList(categories)
    }

    /**
     * A null list only ends the refresh animation. Otherwise the rows are rebuilt and given to the
     * adapter, and then favorites and history are requested again, because handleRecommendList has
     * just left those two rows empty.
     */
    private fun onRecommendsChanged(recommendList: List<Recommend>?) {
        if (recommendList == null) {
            swipe_refresh.finishRefreshing()
            return
        }
        swipe_refresh.finishRefreshing()
        recommendCount = recommendList.size
        handleRecommendList(recommendList)

        swipe_refresh.finishRefreshing()
        recommendAdapter?.setList(this.recommendList)

        refreshRecommendContent()
    }

    /**
     * Ignored unless the latest response had a favorites row that is still inside the list. Data
     * arriving before any rows exist is dropped, because the index is then -1. Null or empty
     * contents empty the row; otherwise each favorite is mapped to an RContent.
     */
    private fun onFavoritesChanged(data: FavoritesData) {
        val contents = data.contents
        if (historyFavoriteIndex != -1 && this.recommendList.size > historyFavoriteIndex) {
            if (contents.isNullOrEmpty()) {
                this.recommendList[historyFavoriteIndex].recommend?.rContent?.clear()
                recommendAdapter?.setList(this.recommendList)
            } else {
                val list: MutableList<RContent> = ArrayList()
                for (content in contents) {
                    // 收藏的内容为vod或直播节目
                    val isVod = content.type == "vod"
                    // A vod uses its own name, poster and content id with channel id 0. Any other
                    // type is read as a live programme and takes the channel name, logo, schedule
                    // id and channel id.
                    val name = if (isVod) content.name else content.channelName
                    val poster = if (isVod) content.poster else content.logo
                    val contentId = if (isVod) content.contentId else content.scheduleId
                    val channelId = if (isVod) 0 else content.channelId
                    // A null or empty playSort becomes 0; a non-numeric one makes toInt throw
                    // NumberFormatException.
                    list.add(
                        RContent(
                            name,
                            poster,
                            content.type,
                            contentId,
                            if (content.playSort.isNullOrEmpty()) 0 else content.playSort.toInt(),
                            channelId
                        )
                    )
                }
                // The row's content list is cleared and refilled rather than replaced, so the same
                // RecommendMenuItem stays at the same index.
                this.recommendList[historyFavoriteIndex].recommend?.rContent?.clear()
                this.recommendList[historyFavoriteIndex].recommend?.rContent?.addAll(list)
                recommendAdapter?.setList(this.recommendList)
            }
        }
    }

    /**
     * Same mapping as onFavoritesChanged, except that a missing name or content id becomes an
     * empty string here.
     */
    private fun onWatchHistoryChanged(data: WatchHistoryData) {
        val contents = data.contents
        if (historyWatchIndex != -1 && this.recommendList.size > historyWatchIndex) {
            if (contents.isNullOrEmpty()) {
                this.recommendList[historyWatchIndex].recommend?.rContent?.clear()
                recommendAdapter?.setList(this.recommendList)
            } else {
                val list: MutableList<RContent> = ArrayList()
                for (content in contents) {
                    // 观看记录的内容为vod或直播节目
                    val isVod = content.type == "vod"
                    val name = (if (isVod) content.name else content.channelName) ?: ""
                    val poster = if (isVod) content.poster else content.logo
                    val contentId = (if (isVod) content.contentId else content.scheduleId) ?: ""
                    val channelId = if (isVod) 0 else content.channelId
                    list.add(
                        RContent(
                            name,
                            poster,
                            content.type,
                            contentId,
                            if (content.playSort.isNullOrEmpty()) 0 else content.playSort.toInt(),
                            channelId
                        )
                    )
                }
                this.recommendList[historyWatchIndex].recommend?.rContent?.clear()
                this.recommendList[historyWatchIndex].recommend?.rContent?.addAll(list)
                recommendAdapter?.setList(this.recommendList)
            }
        }
    }

    @JvmName("historyViewModelOf") // the lazy property historyViewModel has a getter of the same JVM name
    final fun getHistoryViewModel():HistoryViewModel{
        return this.historyViewModel
    }

    /**
     * With a token, only rows present in the current list are requested, each with the arguments
     * 0, 10 and "vod,live"; the results arrive later in onFavoritesChanged and
     * onWatchHistoryChanged. Without a token, both rows are emptied at once, and nothing happens
     * if the adapter is not built yet.
     */
    final fun refreshRecommendContent(){
        if (UserInfoUtils.userInfo().token.isNotEmpty()) {
            if (historyFavoriteIndex >= 0)  getHistoryViewModel().getFavorites("vod,live", 0, 10)
            if (historyWatchIndex >= 0)   getHistoryViewModel().loadHistory(0, 10, "vod,live")

        } else {
            if (recommendAdapter == null) return
            if (historyFavoriteIndex >= 0 && this.recommendList.size > historyFavoriteIndex) this.recommendList[historyFavoriteIndex].recommend?.rContent?.clear()
            if (historyWatchIndex >= 0 && this.recommendList.size > historyWatchIndex)  this.recommendList[historyWatchIndex].recommend?.rContent?.clear()
            recommendAdapter?.setList(this.recommendList)
        }
    }

    /**
     * Rebuilds recommendList from a response and finds the favorites and history rows again. Those
     * two styles always get a fresh empty content list and are kept, while other rows with no
     * content are skipped. For example, styles [style_Banner, horizontal with no content,
     * style_favorite, vertical] give itemTypes 5, 1, 2, and historyFavoriteIndex becomes 1.
     */
    private fun handleRecommendList(recommendList: List<Recommend>) {
        this.recommendList.clear()
        historyFavoriteIndex = -1
        historyWatchIndex = -1
        var i = 0

        for (recommend in recommendList) {
            if (recommend.style.equals("style_history") || recommend.style.equals("style_favorite")) {
                recommend.rContent = ArrayList()
            } else if (recommend.rContent.isEmpty()) continue

            val recommendItem = RecommendMenuItem()
            recommendItem.recommend = recommend
            // A category row never enters recommendList. Its contents refill categoryList and are
            // drawn as text views in the flow layout, but only when that layout exists.
            if(recommend.style =="style_category"){
                categoryLayout?.let {
                    it.visibility = View.VISIBLE
                    categoryList.clear()
                    categoryList.addAll(recommend.rContent)
                    it.removeAllViews()
                    addCategoryViews(it)
                }
            }else{
                Log.e(">>>>>>>>>>>>>", "handleVodRecommendInfo: " + recommend.style)
                // 按style确定列表项的itemType
                when (recommend.style) {
                    "style_Banner" -> {
                        recommendItem.itemType = 5
                    }

                    "style_category" -> {
                        recommendItem.itemType = 4
                    }

                    "horizontal" -> {
                        recommendItem.itemType = 1
                    }

                    "vertical" -> {
                        recommendItem.itemType = 2
                    }

                    "gad" -> {
                        recommendItem.itemType = 3
                    }

                    "ad" -> {
                        recommendItem.itemType = 0
                    }

                    "style_favorite" -> {
                        recommendItem.itemType = 1
                        // i always equals the list size, so the size before adding is exactly the
                        // index this item is about to take.
                        historyFavoriteIndex = this.recommendList.size
                    }

                    "style_history" -> {
                        recommendItem.itemType = 1
                        historyWatchIndex = this.recommendList.size
                    }

                    else -> recommendItem.itemType = 1
                }
                this.recommendList.add(i, recommendItem)
                i += 1
            }
        }
    }

    /**
     * Clicking a category opens the filter screen with that category's name and its id as a
     * string.
     */
    private fun initCategoryAdapter() {
        categoryAdapter = VodCategoryAdapter()
        recyclerView?.addItemDecoration(
            TabletLinerItemDecoration(
               12f.getDpInt(), 24f.getDpInt(), true
            )
        )

        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                TabletCategoryFilterActivity.start(
                    context,
                    (categoryAdapter.data.get(position) as CategoryX).categoryName, categoryAdapter.data.get(position).categoryId.toString()
                )
            }
        }

    }

    /**
     * Stops any fling before jumping to the first row, then starts the refresh, which reloads
     * through the listener set in initRefreshLayout.
     */
    private fun refreshAndScrollToTop() {
        val binding = dataBinding
        binding.recyclerView.stopScroll()
        binding.recyclerView.layoutManager?.scrollToPosition(0)
        binding.swipeRefresh.startRefresh()
    }

    /**
     * 观察app resume事件
     * */
    private fun observeEventResume() {
        // Listens on the shared bus key "event_resume". The posted string is not used; any post
        // refetches or clears favorites and history.
        LiveDataBus.get()
            .with("event_resume", String::class.java)
            .observe(this) { s: String -> onEventResume(s) }
    }

    private fun onEventResume(value: String) {
        refreshRecommendContent()
    }

    /**
     * Adds one text view per categoryList entry. Each click handler reads categoryList at its
     * index when clicked, so it sees the list as it is at click time, not at build time.
     */
    private fun addCategoryViews(flowLayout: FlowLayout) {
        val inflater = layoutInflater
        for(i in categoryList.indices){
            val textView = inflater.inflate(R.layout.tablet_view_vod_category, flowLayout, false) as TextView
            textView.text = categoryList[i].title
            textView.setOnClickListener{view ->
                val bundle = Bundle()
                bundle.putString("category_id", categoryList[i].url)
                bundle.putString("category_title", categoryList[i].title)
                context?.let {
                    val intent = Intent(it, TabletCategoryActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            flowLayout.addView(textView)
        }
    }

    /**
     * Load-more and over-scroll are turned off, which leaves pull-down refresh as the only
     * gesture.
     */
    private fun initRefreshLayout() {
        headerView= RefreshHeaderView(context)
        swipe_refresh.setEnableLoadmore(false)
        swipe_refresh.setHeaderView(headerView)
        swipe_refresh.setOnRefreshListener(object : com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {

            // With no menu id, no load starts, so the spinner is stopped here; otherwise
            // onRecommendsChanged stops it. Both loads are started, and the category load uses the
            // keyword, or an empty string when none is set.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                val menuId = menuIdLiveData.value
                if (menuId == null) {
                    swipe_refresh.finishRefreshing()
                    return
                }

                viewModel.loadMenuRecommend(menuId)

                viewModel.loadVodCategory(keywordLiveData.value ?: "")
            }
        })
        swipe_refresh.setEnableOverScroll(false)
    }

    /**
     * Posts "clickStr,clickPos", for example "title,3", to the host's schedule LiveData. postValue
     * accepts calls from any thread, and the cast requires TabletHomeActivity as host.
     */
    override fun onTitleClick(clickStr: String, clickPos: String) {
        (requireActivity() as TabletHomeActivity).scheduleLiveData
            .postValue(StringBuffer().append(clickStr).append(",").append(clickPos).toString())
    }
    private fun isUrl(text: String): Boolean {
        val regex = "[a-zA-Z]+://[^\\s]*"
        val p: Pattern = Pattern.compile(regex)
        val m: java.util.regex.Matcher = p.matcher(text)
        return m.matches()
    }
}
