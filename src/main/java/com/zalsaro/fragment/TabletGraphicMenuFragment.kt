/*
 * Drives a tablet screen with a pull-to-refresh list of recommended articles and videos, a
 * vertical auto-playing header banner and a separate article pane. A refresh reads pageNumber and
 * asks HomeViewModel for menu recommendations and VOD categories. LiveData observers then rebuild
 * the list adapter, fill the banner and load the first asset into the sibling
 * TabletGraphicContentFragment. Clicks from the list, the banner and the category chips all go to
 * openContent, which routes by content type to a detail activity, the article pane, the live
 * handler or a browser. Shown-item records gathered by the adapter and by shownDataList are posted
 * through TordaRiaViewModel when the fragment pauses, gated by two flags that onResume resets.
 */
package com.zalsaro.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabletGraphicMenuFragmentBinding
import app.vod.mapper.TordaRiaMapper
import app.player.model.RecommendContentItem
import app.player.model.RecommendMenuItem
import home.banner.VerticalBannerAdapter
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.google.gson.Gson
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.activity.TabletCategoryActivity
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.mobile.activity.home.YoutubePlayerActivity
import com.zalsaro.adapter.graphic.TabletGraphicMenuItemAdapter
import com.zalsaro.adapter.vodFragment.VodCategoryAdapter
import com.zalsaro.category.TabletCategoryFilterActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.FlowLayout
import com.zalsaro.common.views.RefreshHeaderView
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryX
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.zalsaro.network.bean.TordaRiaShownData
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zhpan.bannerview.BannerViewPager
import java.util.regex.Pattern
import skin.support.widget.SkinCompatImageView

/**
 * HomeViewModel, returned by initVM, backs the observers; TordaRiaViewModel is created separately
 * in initView and is used here only to post shown records.
 */
class TabletGraphicMenuFragment : BaseVMFragment<HomeViewModel, TabletGraphicMenuFragmentBinding>() {
    private lateinit var tordariaViewModel: TordaRiaViewModel

    /**
     * Recreated by setupMenuAdapter on every non-empty menuRecommendList emission, so its
     * listeners and header are attached again each time; it stays null until the first such
     * emission.
     */
    private var menuItemAdapter: TabletGraphicMenuItemAdapter? = null

    /**
     * Holds the latest recommendData value; the recommendContents observer dereferences it with
     * !!, so recommendData must emit before any contents arrive.
     */
    private var recommend: Recommend? = null

    private var categoryRecyclerView: RecyclerView? = null
    private lateinit var categoryAdapter: VodCategoryAdapter
    private var flowLayout: FlowLayout? = null

    private var headerLayout: LinearLayout? = null
    private lateinit var headerView: RefreshHeaderView
    private lateinit var iconView: SkinCompatImageView
    private var bannerViewPager: BannerViewPager<RContent, VerticalBannerAdapter.VerticalViewHolder>? = null

    /**
     * dataLoaded gates posting the adapter's exported records in onPause, and shouldReport gates
     * posting shownDataList and the other-news records. Both are cleared in onResume and set when
     * either recommendation observer fires, so a pause reports only data that arrived during the
     * current resumed span.
     */
    private var dataLoaded = false
    private var shouldReport = false

    /**
     * Sibling pane found by tag in initRefresh; it must already be in the parent fragment manager
     * when initView runs, or the cast fails.
     */
    private lateinit var contentFragment: TabletGraphicContentFragment

    /**
     * Entries behind the category chips; the chip click handlers read this list by index at click
     * time.
     */
    private val categoryList = mutableListOf<RContent>()

    /**
     * Page id supplied by the host; while it is null, a pull-to-refresh finishes at once without
     * loading anything.
     */
    var pageNumber: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Shared with the banner: initBanner creates the banner from this list and the banner click
     * indexes into it, so its order must match what the banner shows.
     */
    private val contentList = mutableListOf<RContent>()
    /**
     * One record per banner item, appended on each recommendContents emission and cleared only
     * when a refresh starts.
     */
    private val shownDataList = ArrayList<TordaRiaShownData>()

    private val menuItems: MutableList<RecommendMenuItem> = mutableListOf()

    // 创建一个列表来存储数据
    private var itemList: ArrayList<RecommendContentItem> = arrayListOf()

    /**
     * Every resAssetId across all recommendation rows, in row order; when it is empty the refresh
     * is simply finished.
     */
    private val resAssetIds = mutableListOf<String>()

    /**
     * Keyword passed to loadVodCategory; a null value is sent as an empty string.
     */
    val keywordLiveData: MutableLiveData<String> = MutableLiveData()

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_graphic_menu_fragment
    }

    /**
     * Order matters: initRefresh resolves contentFragment and installs the refresh listener, and
     * initHeaderView creates headerLayout, which setupMenuAdapter attaches later; both happen
     * before the first refresh starts.
     */
    override fun initView() {
        tordariaViewModel = TordaRiaViewModel()

        initRefresh()
        initHeaderView()
        initCategoryAdapter()
        dataBinding.refreshLayout.startRefresh()
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun startObserve() {
        (requireActivity() as TabletHomeActivity).resumeLiveData.observe(this) {
            // The host activity emits on resume; only a fragment that is currently resumed scrolls
            // back to the top and reloads.
            if (isResumed) {
                refreshToTop()
            }
        }

        viewModel.recommendData.observe(this) {
            recommend = it
        }

        viewModel.recommendContents.observe(this) { contents ->
            headerLayout!!.visible()
            // The flags are set before the emptiness check, so onPause reports even when the list
            // comes back empty.
            dataLoaded = true
            shouldReport = true
            contentList.clear()
            contentList.addAll(contents)
            // An empty list returns before the icon, the refresh spinner and the banner are
            // touched.
            if (contentList.isEmpty()) return@observe
            //统计上报的数据切换
            for (item in contentList) {
                // Each banner item is paired with its parent row for reporting; recommend must be
                // non-null at this point.
                shownDataList.add(TordaRiaMapper.convert(recommend!!, item))
            }
            iconView.loadImage(requireContext(), recommend?.poster)
            dataBinding.refreshLayout.finishRefreshing()
            // The banner is refreshed with the same list its click handler indexes into.
            bannerViewPager?.refreshData(contentList)
        }

        viewModel.menuRecommendList.observe(this) {
            dataLoaded = true
            shouldReport = true
            // A null result still counts as loaded, which is why the flags are set before this
            // check.
            if (it == null) {
                dataBinding.refreshLayout.finishRefreshing()
                return@observe
            }

            // Collects all asset ids. For example, rows with 2 and 3 items give 5 ids, and the
            // first item of the first row opens in the article pane.
            resAssetIds.clear()
            for (list in it) {
                for (item in list.rContent) {
                    resAssetIds.add(item.resAssetId)
                }
            }
            if (resAssetIds.isEmpty()) {
                dataBinding.refreshLayout.finishRefreshing()
                return@observe
            }
            contentFragment.loadArticle(resAssetIds[0])

            itemList = buildItems(it)
            // Detaches headerLayout from the previous adapter before the new adapter adds it,
            // because a View can have only one parent.
            menuItemAdapter?.removeAllHeaderView()
            setupMenuAdapter()
            buildMenuItems(it)
            dataBinding.refreshLayout.finishRefreshing()
        }
        viewModel.vodCategory.observe(this) { result ->
            categoryRecyclerView?.gone()
            // Flattens the grouped categories into one list, so groups of 3 and 2 give a list of
            // 5.
            val tempList = arrayListOf<CategoryX>()
            result.categorys.forEach {
                tempList.addAll(it.categorys)
            }
            categoryAdapter.setList(tempList)
        }
        dataBinding.refreshLayout.startRefresh()
    }

    /**
     * Builds a fresh adapter over itemList, adds the banner header again as its first row, and
     * wires the item, banner and news clicks.
     */
    private fun setupMenuAdapter() {
        menuItemAdapter =
            TabletGraphicMenuItemAdapter(
                itemList,
                this@TabletGraphicMenuFragment
            )
        headerLayout?.let { menuItemAdapter?.addHeaderView(it) }

        val layoutManager = LinearLayoutManager(activity)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = menuItemAdapter

        menuItemAdapter?.setOnItemClickListener { _, view, _ ->
            if (resAssetIds.isEmpty()) return@setOnItemClickListener
            view.setBackgroundColor(
                resources.getColor(
                    R.color.black_70_percent,
                    null
                )
            )
            menuItemAdapter?.notifyDataSetChanged()
        }
        menuItemAdapter?.setBannerClickListener(object :
            TabletGraphicMenuItemAdapter.OnBannerClickListener {
            override fun onClick(data: RContent) {
                openContent(data)
            }
        })
        menuItemAdapter?.setNewsClickListener(object :
            TabletGraphicMenuItemAdapter.OnNewsClickListener {
            override fun onClick(data: RContent) {
                openContent(data)
            }
        })
    }

    /**
     * Maps each row style to an item type. Single-card styles (0, 1, 4, 5, 6) use only the first
     * content item. List styles add one item per content item. For example, "tordaria" with 3 items
     * gives three type-2 entries. Unknown styles produce nothing.
     */
    private fun buildItems(recommendList: List<Recommend>?): ArrayList<RecommendContentItem> {
        val contentList = arrayListOf<RecommendContentItem>()
        if (recommendList == null) return contentList

        // 遍历 Recommend 数据并根据 style 添加到对应的区域
        for (menuRecommendInfo in recommendList) {
            // Logs the style of every row, including styles that produce no entry.
            Log.e(">>>>>>>>>>", "menuRecommendInfo.style : ${menuRecommendInfo.style}")
            val style = menuRecommendInfo.style
            val rContents = menuRecommendInfo.rContent
            // Type codes used here: 0 for single-picture or vertical-list entries, 1 for
            // multi-picture, 2 for short video, 3 for image-text ad, 4 for horizontal, 5 for
            // cycling text and 6 for cycling pictures.
            when (style) {
                "M_SinglePictureArticle" -> {
                    if (!rContents.isNullOrEmpty())
                        contentList.add(
                            RecommendContentItem(
                                0,
                                rContents[0],
                                menuRecommendInfo
                            )
                        )
                }

                "M_MultiplePicturesArticle" -> {
                    if (!rContents.isNullOrEmpty())//多图
                        contentList.add(
                            RecommendContentItem(
                                1,
                                rContents[0],
                                menuRecommendInfo
                            )
                        )
                }

                "M_NormalHorizontalArticle" -> {
                    if (!rContents.isNullOrEmpty()) {
                        contentList.add(
                            RecommendContentItem(
                                4,
                                rContents[0],
                                menuRecommendInfo
                            )
                        )
                    }
                }

                "NormalVerticalListArticle" -> {
                    // Unlike M_SinglePictureArticle, this style adds one type-0 entry per item, so
                    // 4 items give 4 rows.
                    for (item in rContents) {
                        contentList.add(
                            RecommendContentItem(
                                0,
                                item,
                                menuRecommendInfo
                            )
                        )
                    }
                }

                "M_CycleHorizontalTextArticle", "M_CycleVerticalTextArticle" -> {//无限循环图文
                    if (!rContents.isNullOrEmpty())
                        contentList.add(
                            RecommendContentItem(
                                5,
                                rContents[0],
                                menuRecommendInfo
                            ))
                }

                "M_NormalVerticalVideo", "tordaria" -> {//短视频
                    for (item in rContents) {
                        contentList.add(
                            RecommendContentItem(
                                2,
                                item,
                                menuRecommendInfo
                            )
                        )
                    }
                }

                "M_BigBothImageTextSourceAd" -> {
                    for (item in rContents) {
                        contentList.add(
                            RecommendContentItem(
                                3,
                                item,
                                menuRecommendInfo
                            )
                        )
                    }
                }

                "M_CycleHorizontalPicturesArticle" -> {//无限循环图片
                    if (!rContents.isNullOrEmpty())
                        contentList.add(
                            RecommendContentItem(
                                6,
                                rContents[0],
                                menuRecommendInfo
                            )
                        )
                }
            }
        }
        return contentList
    }

    /**
     * Rebuilds menuItems from the rows. History and favorite rows are kept with their content
     * emptied, other rows without content are skipped, and the style_category row fills the flow
     * layout instead of becoming a menu item.
     */
    private fun buildMenuItems(recommendList: List<Recommend>) {
        menuItems.clear()
        for (recommend in recommendList) {
            if (recommend.style != "style_history" && recommend.style != "style_favorite") {
                if (recommend.rContent.isEmpty()) {
                    continue
                }
            } else {
                // The list is replaced on the Recommend object itself, not on a copy.
                recommend.rContent = arrayListOf() // 确保 rContent 是空列表
            }

            val menuItem = RecommendMenuItem()
            menuItem.recommend = recommend // 设置 Recommend 对象

            if (recommend.style == "style_category") {
                flowLayout?.let {
                    it.visibility = View.VISIBLE
                    categoryList.clear()
                    categoryList.addAll(recommend.rContent)
                    // 清理旧的子视图
                    it.removeAllViews()
                    addCategoryViews(it)
                }
            } else {
                Log.e(
                    ">>>>>>>>>>",
                    "menuRecommendInfo.style = ${recommend.style}"
                ) // 输出 menuRecommendInfo.style
                // Any style not listed maps to type 1; for example, an unknown "grid" style
                // becomes 1.
                menuItem.itemType = when (recommend.style) {
                    "vertical" -> 2
                    "style_favorite" -> 1
                    "ad" -> 0
                    "gad" -> 3
                    "horizontal" -> 1
                    "style_history" -> 1
                    "style_category" -> 4
                    else -> 1
                }
                menuItems.add(menuItem)
            }
        }
    }

    /**
     * Each export that returns non-null is posted. The adapter's shown sets are then cleared so
     * the next pause does not send them again.
     */
    override fun onPause() {
        super.onPause()
        if (dataLoaded) {
            val shownData = menuItemAdapter?.exportShownNews()
            if (shownData != null) tordariaViewModel.postTordaRiaShownRecord(shownData)

            menuItemAdapter?.exportOnePicShown()?.let {
                tordariaViewModel.postTordaRiaShownRecord(it)
            }

            menuItemAdapter?.exportMultiPicShown()?.let {
                tordariaViewModel.postTordaRiaShownRecord(it)
            }

            menuItemAdapter?.clearShownNews()
            menuItemAdapter?.clearOnePicShown()
            menuItemAdapter?.clearMultiPicShown()
        }

        if (shouldReport) {
            // shownDataList is serialised by Gson as a JSON array and posted. It is not cleared
            // here, so only a refresh empties it before later pauses.
            val arrayJson = Gson().toJson(shownDataList)
            tordariaViewModel.postTordaRiaShownRecord(arrayJson)

            val otherShownData = menuItemAdapter?.exportShownOtherNews()
            if (otherShownData != null) tordariaViewModel.postTordaRiaShownRecord(otherShownData)
        }
    }

    /**
     * The flags are cleared before super.onResume so they start false for this resumed span.
     */
    override fun onResume() {
        dataLoaded = false
        shouldReport = false
        super.onResume()
    }

    /**
     * Lets the adapter or host show an article in the side pane; a null id is ignored.
     */
    fun loadArticle(resAssetId: String?) {
        if (resAssetId != null) {
            contentFragment.loadArticle(resAssetId)
        }
    }

    /**
     * Enables onPause posting of the adapter's exported records without waiting for a fresh load.
     */
    fun markDataLoaded() {
        dataLoaded = true
    }

    private fun refreshToTop() {
        val binding = dataBinding
        // Stops any fling first so an ongoing scroll does not carry the list away from the top,
        // then starts a refresh that reloads the page data.
        binding.recyclerView.stopScroll()
        binding.recyclerView.layoutManager?.scrollToPosition(0)
        dataBinding.refreshLayout.startRefresh()
    }

    private fun initRefresh() {
        val fragment = parentFragmentManager.findFragmentByTag("graphic_content")
        contentFragment = fragment as TabletGraphicContentFragment

        headerView = RefreshHeaderView(getContext())
        dataBinding.refreshLayout.setEnableLoadmore(false)
        dataBinding.refreshLayout.setHeaderView(headerView)

        dataBinding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                //统计上报的数据切换
                shownDataList.clear()
                if (itemList.isNotEmpty()) {
                    menuItemAdapter?.clearAllShown()
                }
                // The run block finishes the spinner and returns from onRefresh when no page id
                // has been set.
                val number: Int = pageNumber.value ?: run {
                    dataBinding.refreshLayout.finishRefreshing()
                    return
                }
                viewModel.loadMenuRecommend(number)
                // Both loads are asynchronous; their results arrive through the observers
                // registered in startObserve.
                viewModel.loadVodCategory(keywordLiveData.value ?: "")
            }
        })
        dataBinding.refreshLayout.setEnableOverScroll(false)
    }

    private fun initHeaderView() {
        iconView = SkinCompatImageView(requireContext())
        // The header is inflated without a parent so the adapter can add it later; it stays hidden
        // until recommendContents arrive.
        headerLayout = LayoutInflater.from(context)
            .inflate(R.layout.tablet_item_graphic_hor_banner, null) as LinearLayout
        bannerViewPager = headerLayout?.findViewById(R.id.banner)
        iconView = headerLayout?.findViewById<SkinCompatImageView>(R.id.icon)!!
        initBanner()
        headerLayout!!.gone()
    }

    private fun initBanner() {
        // Auto-plays vertically with a new page every 2500 ms and a 500 ms slide, with the
        // indicator hidden; the fragment lifecycle is registered so the banner can follow it.
        bannerViewPager?.run {
            val itemAdapter = VerticalBannerAdapter()
            setAutoPlay(true)
            setInterval(2500)
            setScrollDuration(500)
            // vertical orientation
            setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            setLifecycleRegistry(lifecycle)
            setAdapter(itemAdapter)
            setIndicatorVisibility(View.GONE)
            // The page position indexes contentList directly; the adapter's click state is reset
            // before the content opens.
            setOnPageClickListener {
                menuItemAdapter?.initClickView()
                openContent(contentList[it])
            }
            create(contentList)
        }
    }

    private fun openContent(content: RContent) {
        // Types not listed fall through with no action.
        when (content.type) {
            "tordaria" -> {
                TabletShortVideoDetailsActivity.start(
                    context,
                    content.resAssetId
                )
            }
            "article", "graphic" -> {
                contentFragment.loadArticle(content.resAssetId)
            }
            "youtube_content" -> {
                YoutubePlayerActivity.start(context, content.url)
            }
            "youtube_category" -> {
                YoutubePlayerActivity.start(context, content.url)
            }
            "live" -> {
                // Live content carries the schedule id in url, and channelId is passed as a
                // string; the host activity decides how to open it.
                val intent = Intent()
                intent.putExtra("scheduleId", content.url)
                intent.putExtra("channelId", content.channelId.toString())
                (activity as TabletHomeActivity).handleLiveIntent(intent)
            }
            "vod" -> {
                // For vod, the url field holds the id and sort is passed as a string; a null url
                // becomes an empty string.
                TabletVodDetailsActivity.start(
                    context,
                    content.url.orEmpty(),
                    content.sort.toString()
                )
            }
            "url", "ad" -> {
                val url = content.url
                if (url != null && isUrl(url)) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri = Uri.parse(url)
                    intent.data = uri
                    // Skipped when the fragment is detached and context is null.
                    context?.run {
                        startActivity(intent)
                    }
                }
            }
        }
    }


    private fun initCategoryAdapter() {
        categoryAdapter = VodCategoryAdapter()
        // 12 and 24 are dp values converted to pixels for the spacing decoration; the list scrolls
        // horizontally.
        categoryRecyclerView?.addItemDecoration(
            TabletLinerItemDecoration(
                12f.getDpInt(),
                24f.getDpInt(),
                true
            )
        )
        categoryRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        categoryRecyclerView?.adapter = categoryAdapter

        // Each tap opens the filter screen with the tapped category's name and its id as a string.
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            TabletCategoryFilterActivity.start(
                context,
                (categoryAdapter.data[position] as CategoryX).categoryName,
                (categoryAdapter.data[position] as CategoryX).categoryId.toString()
            )
        }
    }

    /**
     * Adds one inflated chip per category entry; inflating with attachToRoot false gives each chip
     * the flow layout's params before addView attaches it.
     */
    private fun addCategoryViews(flowLayout: FlowLayout) {
        val inflater = layoutInflater
        for (i in categoryList.indices) {
            val textView = inflater.inflate(
                R.layout.tablet_view_vod_category,
                flowLayout,
                false
            ) as TextView
            textView.text = categoryList[i].title
            textView.setOnClickListener {
                val bundle = Bundle()
                // The entry's url is passed as category_id. categoryList is read at click time, so
                // after a rebuild a chip opens whatever entry is now at its index.
                bundle.putString("category_id", categoryList[i].url)
                bundle.putString("category_title", categoryList[i].title)
                val context = context ?: return@setOnClickListener
                val intent = Intent(context, TabletCategoryActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            flowLayout.addView(textView)
        }
    }

    private fun isUrl(url: String): Boolean {
        // matches requires the whole string to fit the pattern, not just one part of it.
        val pattern = Pattern.compile("[a-zA-z]+://[^\\s]*")
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }
}
