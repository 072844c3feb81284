/*
 * Binds a vertical feed of recommend rows to seven layouts, picking the layout by itemType 0 to 6.
 * Types 0, 1 and 4 each hold a nested RecyclerView with its own item adapter, type 5 pages a text
 * banner in groups of three, and type 6 runs an auto-playing picture banner. Nested adapters
 * report each item as its view attaches, and the outer adapter keeps it in a pending list unless
 * it is already pending or already exported. The export methods turn a pending list into JSON and
 * copy it into the matching old list, and the clear methods empty the lists. Clicks go out through
 * newsClickListener or bannerClickListener, and the one-pic and multi-pic lists share one
 * highlighted row.
 */
package com.zalsaro.adapter.graphic

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.fragment.TabletGraphicMenuFragment
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.TordaRiaShownData
import com.youth.banner.Banner
import com.zhpan.bannerview.BannerViewPager
import home.banner.GraphicBannerAdapter
import home.banner.HotTextBannerAdapter
import app.player.model.RecommendContentItem
import app.api.DensityUtils
import app.vod.mapper.TordaRiaMapper
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration

/**
 * Outer multi-type adapter. It keeps the fragment so it can call markDataLoaded the first time a
 * one-pic or multi-pic item is collected.
 */
class TabletGraphicMenuItemAdapter(
    dataBaseList: ArrayList<RecommendContentItem>, private val fragment: TabletGraphicMenuFragment
) :
    BaseMultiItemQuickAdapter<RecommendContentItem, BaseViewHolder>(dataBaseList) {
    private var newsClickListener: OnNewsClickListener? = null // 点击回调
    private var bannerClickListener: OnBannerClickListener? = null // 图文头banner回调
    /**
     * Holds the row view with the dark highlight. It is shared by every one-pic and multi-pic
     * nested list, so a click in one list clears the highlight left in another.
     */
    private lateinit var oldClickView: View // 图文列表点击背景色
    /**
     * Pending text-banner items. They are de-duplicated by assertId rather than by equality, and
     * no old list guards them.
     */
    private val shownOtherNews = arrayListOf<TordaRiaShownData>() // 文字banner混合的图文上报
    /**
     * Pending list. An item also found in the matching old list is never added again, so each
     * pending and old pair together lists every item seen once.
     */
    private val shownNews = arrayListOf<TordaRiaShownData>() // 横向滑动图文上报
    /**
     * Receives the contents of shownNews at each export, and clearAllShown is the only place it is
     * emptied.
     */
    private val oldShownNews = arrayListOf<TordaRiaShownData>() // 老上报横向滑动图文
    /**
     * Pending one-pic items. The same pending and old scheme as shownNews holds for this list and
     * the next three.
     */
    private val onePicShown = arrayListOf<TordaRiaShownData>() // 单张图文上报
    private val oldOnePicShown = arrayListOf<TordaRiaShownData>() // 老上报单张图文
    private val multiPicShown = arrayListOf<TordaRiaShownData>() // 多张图文上报
    private val oldMultiPicShown = arrayListOf<TordaRiaShownData>() // 老上报多张图文

    /**
     * Fired with the tapped page's content when a type 6 picture banner page is clicked.
     */
    interface OnBannerClickListener {
        fun onClick(content: HomeMenuRecommend.Menu.Recommend.RContent)
    }

    /**
     * Types 0, 1 and 4 share one layout because each of them only needs its recycler_view, which
     * the nested adapters fill.
     */
    init {
        addItemType(0, R.layout.tablet_item_news_graphic_hor_scroller) // 单张图文列表
        addItemType(1, R.layout.tablet_item_news_graphic_hor_scroller) // 多张图文列表
        addItemType(2, R.layout.tablet_item_news_graphic_ver_video) // 视频
        addItemType(3, R.layout.tablet_item_graphic_source_ad) // 广告
        addItemType(4, R.layout.tablet_item_news_graphic_hor_scroller) // 横向滑动图文
        addItemType(5, R.layout.tablet_item_news_graphic_hot_banner) // 文字banner
        addItemType(6, R.layout.tablet_headview_vod_banner) // 图文banner
    }

    /**
     * Passing null turns off item clicks from the nested lists and the text banner.
     */
    fun setNewsClickListener(listener: OnNewsClickListener?) {
        this.newsClickListener = listener
    }

    fun setBannerClickListener(listener: OnBannerClickListener?) {
        this.bannerClickListener = listener
    }

    /**
     * Gives oldClickView the normal background colour, so the first click can reset it. convert
     * sets it only when it has not been set yet.
     */
    fun initClickView() {
        this.oldClickView = View(context).apply {
            setBackgroundColor(
                context.resources.getColor(R.color.skin_graphic_vertical_viewpage_bg_mgr, null)
            )
        }
    }

    /**
     * Empties the old lists as well as the pending ones, so items exported earlier can be
     * collected and reported again afterwards.
     */
    fun clearAllShown() {
        clearShownNews()
        clearOnePicShown()
        clearMultiPicShown()
        if (this.oldShownNews.isNotEmpty()) {
            this.oldShownNews.clear()
        }
        if (this.oldOnePicShown.isNotEmpty()) {
            this.oldOnePicShown.clear()
        }
        if (this.oldMultiPicShown.isNotEmpty()) {
            this.oldMultiPicShown.clear()
        }
        if (this.shownOtherNews.isNotEmpty()) {
            this.shownOtherNews.clear()
        }
    }

    fun clearMultiPicShown() {
        if (this.multiPicShown.isNotEmpty()) {
            this.multiPicShown.clear()
        }
    }

    fun clearOnePicShown() {
        if (this.onePicShown.isNotEmpty()) {
            this.onePicShown.clear()
        }
    }

    fun clearShownNews() {
        if (this.shownNews.isNotEmpty()) {
            this.shownNews.clear()
        }
    }

    /**
     * Runs on every bind of a row. Each bind of type 0, 1 or 4 builds a new nested adapter and
     * layout manager for the recycled holder.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendContentItem) {
        val rContent = item.content
        // The tracked view starts as a detached View only when it has not been set yet, so a
        // click after a rebind still resets the row highlighted earlier.
        if (!::oldClickView.isInitialized) {
            oldClickView = View(context)
        }
        // Types 2 and 3 share the title and nickname views. Time and comment count are set only
        // for the video type.
        if (item.itemType == 2 || item.itemType == 3) {
            holder.setText(R.id.tv_title, rContent.title)
            holder.setText(R.id.account_name, rContent.nickName) // 图文头像和name显示
            if (item.itemType != 3) {
                holder.setText(
                    R.id.time, TimeUtils.timeAnalysis(rContent.createTime, context)
                )
                holder.setText(R.id.comment_count, CountUtils.returnNewCount(rContent.commentCount)) // 显示的评论数
            }
        }
        when (item.itemType) {
            // 单张图文列表
            0 -> {
                // The position argument selects the list kind, 0 for one picture and 1 for
                // several, and is not an item index.
                bindNewsList(holder, item, position = 0)
            }

            // 多张图文列表
            1 -> {
                bindNewsList(holder, item, position = 1)
            }

            // 视频
            2 -> {
                holder.setText(R.id.duration, TimeUtils.stampSecondToVideoTime(rContent.duration))
                holder.getView<ImageView>(R.id.poster).loadImage(context, rContent.poster)
            }

            // 广告
            3 -> {
                // The ad label is a fixed string rather than a string resource.
                holder.setText(R.id.ad, "Ad")
                holder.getView<ImageView>(R.id.poster).loadImage(context, rContent.poster)
            }

            // 横向滑动图文
            4 -> {
                // A fresh horizontal layout manager and adapter replace whatever the recycled
                // holder held before.
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Gives 5dp in pixels; at density 2 this is 10px, used as the item gap and tripled
                // to 30px for the edge spacing.
                val onePx = DensityUtils.dp2px(context, 5f)
                val hScrollerAdapter = TabletGraphicHorScrollerAdapter(
                    R.layout.tablet_item_news_graphic_hor_scroller_child, item.recommend.rContent, item.recommend
                )
                hScrollerAdapter.setOnHorScrollerListener(object : TabletGraphicHorScrollerAdapter.OnHorScrollerListener {
                    override fun onShown(data: TordaRiaShownData) {
                        // An item is collected only if it is neither pending nor already exported.
                        // The check depends on how TordaRiaShownData compares for equality.
                        if (!shownNews.contains(data) && !oldShownNews.contains(data)) {
                            shownNews.add(data)
                        }
                    }
                })
                recyclerView.adapter = hScrollerAdapter
                // Holders are reused, so without this check every rebind would add another
                // decoration and the spacing would pile up.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(TabletLinerItemDecoration(onePx, onePx * 3, true))
                }
                // The click position indexes the adapter's data, which is the same rContent list
                // the adapter was built with.
                hScrollerAdapter.setOnItemClickListener { _, _, position ->
                    newsClickListener?.onClick(hScrollerAdapter.data[position] as HomeMenuRecommend.Menu.Recommend.RContent)
                }
            }

            // 文字banner
            5 -> {
                val textBanner = holder.getView<Banner<HomeMenuRecommend.Menu.Recommend, HotTextBannerAdapter>>(R.id.banner)
                // Pages hold up to three items each; for example, 7 contents become pages of 3, 3
                // and 1.
                val groupRecommendList = groupContentsByThree(item.recommend.rContent)
                holder.getView<ImageView>(R.id.icon).loadImage(
                    context, rContent.poster, R.drawable.placeholder_432x432
                )
                // The time line is the graphic_updated string followed directly by the analysed
                // create time.
                holder.setText(
                    R.id.time, context.getString(R.string.graphic_updated) + TimeUtils.timeAnalysis(
                        rContent.createTime, context
                    )
                )
                val hotTextBannerAdapter = HotTextBannerAdapter(groupRecommendList, context)
                hotTextBannerAdapter.setOnTextBannerClickListener(object : HotTextBannerAdapter.OnTextBannerClickListener {
                    override fun onItemClick(rContent: HomeMenuRecommend.Menu.Recommend.RContent) {
                        newsClickListener?.onClick(rContent)
                    }
                })
                // findActivity walks wrapped contexts up to the AppCompatActivity so the banner
                // can follow that activity's lifecycle.
                textBanner.addBannerLifecycleObserver(findActivity(context))
                textBanner.setBannerRound(DensityUtils.dp2px(context, 5f).toFloat())
                textBanner.setAdapter(hotTextBannerAdapter)
                // Every item in the row is recorded when the row binds, not only the ones on the
                // current banner page.
                for (i in item.recommend.rContent.indices) {
                    val shownData = TordaRiaMapper.convert(item.recommend, item.recommend.rContent[i])
                    if (shownOtherNews.none { it.assertId == shownData.assertId }) {
                        shownOtherNews.add(shownData)
                    }
                }
            }

            // 图文banner
            6 -> {
                val vpBanner: BannerViewPager<HomeMenuRecommend.Menu.Recommend.RContent, com.zhpan.bannerview.BaseViewHolder<HomeMenuRecommend.Menu.Recommend.RContent>>? =
                    holder.getView(R.id.banner2)
                // Fixes the banner at 150dp by 370dp and reveals 55dp of the neighbouring pages at
                // the sides.
                val params = vpBanner?.layoutParams
                params?.height = DensityUtils.dp2px(context, 150f)
                params?.width = DensityUtils.dp2px(context, 370f)
                vpBanner?.layoutParams = params
                vpBanner?.setRevealWidth(DensityUtils.dp2px(context, 55f))
                // The separate indicator view is hidden here, and the banner's own indicator is
                // hidden again further down.
                holder.getView<View>(R.id.indicator_view).gone()
                // The safe calls above allow banner2 to be missing. Here the whole convert returns
                // for such a row, and none of the banner setup runs.
                vpBanner ?: return
                val bannerAdapter = GraphicBannerAdapter()
                vpBanner.setAutoPlay(true)
                // The banner waits 2500 ms between pages and takes 1000 ms to scroll, both values
                // in milliseconds.
                vpBanner.setInterval(2500)
                vpBanner.setScrollDuration(1000)
                vpBanner.setAdapter(bannerAdapter)
                vpBanner.setPageMargin(10f.getDpInt())
                vpBanner.setIndicatorVisibility(View.GONE)
                vpBanner.setIndicatorSliderWidth(
                    DensityUtils.dp2px(vpBanner.context, 4f), DensityUtils.dp2px(vpBanner.context, 6f)
                )
                vpBanner.setIndicatorSliderColor(
                    vpBanner.resources.getColor(R.color.secondary_text_color, null),
                    vpBanner.resources.getColor(R.color.white, null)
                )
                // The page index it maps into rContent, which is the same list given to create, so
                // indexes match.
                vpBanner.setOnPageClickListener {
                    bannerClickListener?.onClick(item.recommend.rContent[it])
                }
                // create comes after every setter so the pages are built with the adapter and
                // settings above.
                vpBanner.create(item.recommend.rContent)
            }
        }
    }

    /**
     * Returns the context itself if it is an AppCompatActivity, unwraps a ContextWrapper through
     * baseContext recursively, and otherwise returns null. Null input gives null. For example, a
     * theme wrapper around the activity resolves in one step.
     */
    fun findActivity(context: Context?): AppCompatActivity? {
        var activity: AppCompatActivity? = null
        if (context != null) {
            activity = if (context is AppCompatActivity) {
                context
            } else if (context is ContextWrapper) {
                findActivity(context.baseContext)
            } else null
        }
        return activity
    }

    fun getFragment(): TabletGraphicMenuFragment {
        return this.fragment
    }

    /**
     * Returns an empty string when nothing is pending. Otherwise it copies the pending items into
     * the old list and returns them as a JSON array. The pending list is kept until
     * clearMultiPicShown, so a repeat export before the clear returns the same items again.
     */
    fun exportMultiPicShown(): String {
        if (multiPicShown.isEmpty()) {
            return ""
        }
        multiPicShown.iterator().forEach {
            oldMultiPicShown.add(it)
        }
        return Gson().toJson(multiPicShown)
    }

    /**
     * Same steps as exportMultiPicShown, applied to the one-pic pending and old lists.
     */
    fun exportOnePicShown(): String {
        if (onePicShown.isEmpty()) {
            return ""
        }
        onePicShown.iterator().forEach {
            oldOnePicShown.add(it)
        }
        return Gson().toJson(onePicShown)
    }

    /**
     * Same steps as exportMultiPicShown, applied to the horizontal-scroll pending and old lists.
     */
    fun exportShownNews(): String {
        if (shownNews.isEmpty()) {
            return ""
        }
        shownNews.iterator().forEach {
            oldShownNews.add(it)
        }
        return Gson().toJson(shownNews)
    }

    /**
     * Unlike the other exports, this one copies nothing into an old list. Type 5 skips items
     * that are already pending, so repeated binds of the same row do not add them again.
     */
    fun exportShownOtherNews() = if (shownOtherNews.isEmpty()) {
        ""
    } else {
        Gson().toJson(shownOtherNews)
    }

    /**
     * Walks the indices in steps of 3 and clamps each slice to the list end. With 7 items, i is 0,
     * 3 and 6, giving slices [0,3), [3,6) and [6,7). An empty input gives an empty result. Each
     * group gets its own new list holding the same content objects.
     */
    fun groupContentsByThree(originalList: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>): ArrayList<HomeMenuRecommend.Menu.Recommend> {
        val groupRecommendList = arrayListOf<HomeMenuRecommend.Menu.Recommend>()
        for (i in originalList.indices step 3) {
            val recommend = HomeMenuRecommend.Menu.Recommend()
            recommend.rContent = arrayListOf()
            val threeContents = originalList.subList(i, minOf(i + 3, originalList.size)) // 获取每次循环中的三个元素
            // 将三个元素添加到当前组中
            threeContents.forEach {
                recommend.rContent.add(it)
            }
            groupRecommendList.add(recommend)
        }
        return groupRecommendList
    }

    /**
     * Any position other than 0 or 1 binds nothing.
     */
    fun bindNewsList(holder: BaseViewHolder, item: RecommendContentItem, position: Int) {
        when (position) {
            0 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val onePicAdapter = TabletGraphicOnePicAdapter(
                    R.layout.tablet_item_graphic_normal_one_pic, item.recommend.rContent, item.recommend
                )
                recyclerView.adapter = onePicAdapter
                // holder视图加入RecyclerView之后添加上报
                onePicAdapter.setOnOnePicNewsShownListener(object : TabletGraphicOnePicAdapter.OnOnePicNewsShownListener {
                    // The fragment is told that data loaded only when an item is seen for the
                    // first time. Items seen again reach neither the call nor the list.
                    override fun onShown(data: TordaRiaShownData) {
                        if (!onePicShown.contains(data) && !oldOnePicShown.contains(data)) {
                            fragment.markDataLoaded()
                            onePicShown.add(data)
                        }
                    }
                })
                // 添加item的点击事件
                onePicAdapter.setOnItemClickListener { _, v, p ->
                    if (oldClickView == v) {
                        // Clicking the row that is already highlighted stops here, so
                        // newsClickListener is not called a second time for it.
                        return@setOnItemClickListener
                    }
                    // Restores the normal background on the previous row, darkens the clicked one,
                    // and then records it as the highlighted row.
                    oldClickView.setBackgroundColor(
                        context.resources.getColor(R.color.skin_graphic_vertical_viewpage_bg_mgr, null)
                    )
                    v.setBackgroundColor(
                        context.resources.getColor(R.color.black_60_percent, null)
                    )
                    oldClickView = v
                    newsClickListener?.onClick(onePicAdapter.data[p] as HomeMenuRecommend.Menu.Recommend.RContent)
                }
            }

            1 -> {
                // Mirrors the one-pic branch with the multi-pic adapter and layout, and shares the
                // same oldClickView highlight.
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val multiPicAdapter = TabletGraphicMultiPicAdapter(
                    R.layout.tablet_item_graphic_normal_multiple_pic, item.recommend.rContent, item.recommend
                )
                recyclerView.adapter = multiPicAdapter
                // holder视图加入RecyclerView之后添加上报
                multiPicAdapter.setOnMultiPicNewsShownListener(object : TabletGraphicMultiPicAdapter.OnMultiPicNewsShownListener {
                    override fun onShown(data: TordaRiaShownData) {
                        // As in the one-pic branch, markDataLoaded runs only for an item that is
                        // neither pending nor already exported.
                        if (!multiPicShown.contains(data) && !oldMultiPicShown.contains(data)) {
                            fragment.markDataLoaded()
                            multiPicShown.add(data)
                        }
                    }
                })
                // 添加item的点击事件
                multiPicAdapter.setOnItemClickListener { _, v, p ->
                    if (oldClickView == v) {
                        // A repeat click on the highlighted row is ignored here, the same as in
                        // the one-pic list.
                        return@setOnItemClickListener
                    }
                    oldClickView.setBackgroundColor(
                        context.resources.getColor(R.color.skin_graphic_vertical_viewpage_bg_mgr, null)
                    )
                    v.setBackgroundColor(
                        context.resources.getColor(R.color.black_60_percent, null)
                    )
                    oldClickView = v
                    newsClickListener?.onClick(multiPicAdapter.data[p] as HomeMenuRecommend.Menu.Recommend.RContent)
                }
            }

            else -> {}
        }
    }

    /**
     * Horizontal item adapter that shows a poster and title and reports each item through its
     * listener when the item's view attaches.
     */
    class TabletGraphicHorScrollerAdapter(
        layoutResId: Int, private var dataList: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>, private val recommend: HomeMenuRecommend.Menu.Recommend
    ) : BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(layoutResId, dataList) {
        /**
         * Must be set before any item attaches, or reading it throws. The outer convert sets it
         * before assigning the adapter.
         */
        private lateinit var onHorScrollerListener: OnHorScrollerListener

        override fun convert(holder: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
            holder.getView<ImageView>(R.id.poster).loadImage(
                context, item.poster, R.drawable.placeholder_448x448
            )
            holder.setText(R.id.tv_title, item.title)
        }

        fun setOnHorScrollerListener(listener: OnHorScrollerListener) {
            this.onHorScrollerListener = listener
        }

        /**
         * Attachment happens again each time an item scrolls back into view, so the same item is
         * reported many times. De-duplication is left to the outer pending and old lists.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // 视图附加到窗口时上报该条目的展示数据
            onHorScrollerListener.onShown(TordaRiaMapper.convert(recommend, dataList[holder.adapterPosition]))
        }


        interface OnHorScrollerListener {
            // 图文列表中横向滑动图文item展示回调
            fun onShown(data: TordaRiaShownData)
        }
    }

    /**
     * Vertical adapter for single-picture rows. It reports each item's shown data on attach, the
     * same way the horizontal adapter does.
     */
    class TabletGraphicOnePicAdapter(
        layoutResId: Int, private var dataList: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>, private val recommend: HomeMenuRecommend.Menu.Recommend
    ) : BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(layoutResId, dataList) {
        /**
         * Must be set before the first item attaches, because the attach callback reads it
         * unconditionally.
         */
        private lateinit var onOnePicNewsShown: OnOnePicNewsShownListener

        override fun convert(holder: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.time, TimeUtils.timeAnalysis(item.createTime, context))
            holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster, 0)
            // Account name and comment count are filled only for the article, shortvideo and
            // graphic content types; any other type hides both views.
            if (item.type == "article" || item.type == "shortvideo" || item.type == "graphic") {
                holder.setText(R.id.account_name, item.nickName)
                holder.setText(
                    R.id.comment_count, CountUtils.returnNewCount(item.commentCount)
                )
            } else {
                holder.getView<View>(R.id.account_name).gone()
                holder.getView<View>(R.id.comment_count).gone()
            }
        }

        fun setOnOnePicNewsShownListener(listener: OnOnePicNewsShownListener) {
            this.onOnePicNewsShown = listener
        }

        /**
         * The holder's position indexes dataList, which is the same list given to the base
         * adapter, so it matches the bound item.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // 视图附加到窗口时上报该条目的展示数据
            onOnePicNewsShown.onShown(TordaRiaMapper.convert(recommend, dataList[holder.position]))
        }

        interface OnOnePicNewsShownListener {
            // 图文列表中单张图文item展示回调
            fun onShown(data: TordaRiaShownData)
        }
    }

    /**
     * Vertical adapter for rows with up to three pictures. Its item reporting works the same way
     * as in the single-picture adapter.
     */
    class TabletGraphicMultiPicAdapter(
        layoutResId: Int, private var dataList: MutableList<HomeMenuRecommend.Menu.Recommend.RContent>, private val recommend: HomeMenuRecommend.Menu.Recommend
    ) : BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder>(layoutResId, dataList) {
        private lateinit var onMultiPicNewsShown: OnMultiPicNewsShownListener

        /**
         * Text fields are set for every item, whatever its images.
         */
        override fun convert(holder: BaseViewHolder, item: HomeMenuRecommend.Menu.Recommend.RContent) {
            val poster1 = holder.getView<ImageView>(R.id.poster1)
            val poster2 = holder.getView<ImageView>(R.id.poster2)
            val poster3 = holder.getView<ImageView>(R.id.poster3)

            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.account_name, item.nickName)
            holder.setText(R.id.comment_count, CountUtils.returnNewCount(item.commentCount))
            holder.setText(R.id.time, TimeUtils.timeAnalysis(item.createTime, context))

            // A null or empty images list hides the whole poster container.
            if (item.images != null && item.images!!.size > 0) {
                //有图
                holder.getView<View>(R.id.poster_container).visibility = View.VISIBLE
                // All three posters start invisible so that a reused holder shows no leftover
                // images, while their space in the row stays reserved.
                poster1.visibility = View.INVISIBLE
                poster2.visibility = View.INVISIBLE
                poster3.visibility = View.INVISIBLE
                val pics: List<String>? = item.images
                val picCount = pics!!.size
                if (picCount > 0) {
                    // Only the first three images are shown. For example, 2 images make poster1
                    // and poster2 visible and leave poster3 invisible, and a fourth image matches
                    // no branch.
                    for (i in 0 until picCount) {
                        when (i) {
                            0 -> {
                                poster1.loadImage(context, item.images!![i], 0)
                                poster1.visibility = View.VISIBLE
                            }

                            1 -> {
                                poster2.loadImage(context, item.images!![i], 0)
                                poster2.visibility = View.VISIBLE
                            }

                            2 -> {
                                poster3.loadImage(context, item.images!![i], 0)
                                poster3.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            } else {
                //无图
                holder.getView<View>(R.id.poster_container).visibility = View.GONE
            }
        }

        fun setOnMultiPicNewsShownListener(listener: OnMultiPicNewsShownListener) {
            this.onMultiPicNewsShown = listener
        }

        /**
         * Reports on every attach, the same as the other nested adapters. Repeats are filtered by
         * the outer multiPicShown and oldMultiPicShown lists.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // 视图附加到窗口时上报该条目的展示数据
            onMultiPicNewsShown.onShown(TordaRiaMapper.convert(recommend, dataList[holder.position]))
        }

        interface OnMultiPicNewsShownListener {
            // 图文列表中多张图文item展示回调
            fun onShown(data: TordaRiaShownData)
        }
    }

    /**
     * Receives clicks from all three nested lists and from the text banner.
     */
    interface OnNewsClickListener {
        // 图文列表中item点击回调
        fun onClick(content: HomeMenuRecommend.Menu.Recommend.RContent)
    }
}
