/*
 * Drives a multi-type news feed: each RecommendItem row gets a layout by its itemType, and convert
 * binds the row's recommend contents into a nested list, a banner, a horizontal scroller or a
 * single ad card. Taps in these are routed to onRecommendItemClick with the content index, which
 * opens a target chosen by the content's type string. Three lists hold reporting data: convert
 * appends to exposedData, nested-list shown callbacks queue into pendingShown, and getShownJson
 * copies queued entries into shownData. Callers read getShownJson or getExposedJson, then call the
 * clear methods, and clearAll resets all three.
 */
package com.zalsaro.mobile.news.home.graphic.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.MoreVideoActivity
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.activity.home.YoutubePlayerActivity
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.widget.BannerIndicator
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.TordaRiaShownData
import com.youth.banner.Banner
import app.home.banner2.GraphicHorBannerAdapter
import app.home.banner2.HotGraphicBannerAdapter
import app.home.banner2.VerGraphicBannerAdapter
import app.player.model.RecommendContentItem
import app.home.item.RecommendItem
import news.graphic.ui.GraphicContentFragment
import app.api.DensityUtils
import app.player.manager.VideoManager
import app.vod.loadmore.SpaceItemDecoration
import app.tordaria.shown.TordaRiaShownListener
import java.util.regex.Pattern

/**
 * The fragment is kept for the shown callbacks, which cast it to GraphicContentFragment; dataList
 * is handed to the base adapter as its backing data.
 */
class GraphicContentAdapter(dataList: java.util.ArrayList<RecommendItem>, val fragment: Fragment) : BaseMultiItemQuickAdapter<RecommendItem, BaseViewHolder>(
    dataList,
), LoadMoreModule {

    /**
     * Each itemType constant is mapped to the layout that BaseMultiItemQuickAdapter inflates for
     * rows of that type, and convert then finds views by the ids in these layouts.
     */
    init {
        addItemType(ITEM_TYPE_GRAPHIC, R.layout.item_news_graphic_normal)
        addItemType(ITEM_TYPE_BANNER_HOR, R.layout.item_news_graphic_hor_banner)
        addItemType(ITEM_TYPE_BANNER_VER, R.layout.item_news_graphic_ver_banner)
        addItemType(ITEM_TYPE_HOT, R.layout.item_news_graphic_hot_banner)
        addItemType(ITEM_TYPE_HOT_RECOMMEND, R.layout.item_news_graphic_hor_scroller)
        addItemType(ITEM_TYPE_AD_BANNER, R.layout.item_news_graphic_ad)
        // Tordaria and YouTube rows reuse the normal graphic layout; convert binds them through the
        // same child list.
        addItemType(ITEM_TYPE_TORDARIA, R.layout.item_news_graphic_normal)
        addItemType(ITEM_TYPE_VIDEO, R.layout.item_news_graphic_play_video)
        addItemType(ITEM_TYPE_YOUTUBE, R.layout.item_news_graphic_normal)
    }

    /**
     * Resolves a tap at a content index within the recommend's rContent; a null list or an index
     * at or past its end does nothing. The content's type string picks the destination: for
     * example "vod" opens VodActivity2 with its url and sort, and an unknown type falls to the
     * empty else branch.
     */
    fun onRecommendItemClick(recommend: HomeMenuRecommend.Menu.Recommend, position: Int) {
        recommend.rContent?.let { list ->
            if (list.size > position) {
                val rContent = recommend.rContent[position]
                when (rContent.type) {
                    TYPE_YOUTUBE_CATEGORY -> YoutubePlayerActivity.start(context, rContent.url)
                    TYPE_YOUTUBE_CONTENT -> YoutubePlayerActivity.start(context, rContent.url)
                    TYPE_ARTICLE -> ArticleDetailActivity.start(context, rContent.resAssetId)
                    TYPE_TORDARIA -> SmallVideoDetailActivity.launch(context, rContent.resAssetId)
                    TYPE_VOD -> VodActivity2.start(context, rContent.url.orEmpty(), rContent.sort)
                    TYPE_LIVE -> LiveActivity.start(context, rContent.channelId.toString(), rContent.url)
                    TYPE_CATEGORY -> MoreVideoActivity.start(context, rContent.url, rContent.title)
                    TYPE_GRAPHIC -> ArticleDetailActivity.start(context, rContent.resAssetId)
                    TYPE_AD, TYPE_URL -> {
                        val pageUrl = rContent.url
                        if (!pageUrl.isNullOrEmpty() && isUrl(pageUrl)) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.data = Uri.parse(pageUrl)
                            try {
                                // If no installed app handles the URI, the exception is logged and
                                // the tap has no visible effect.
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Log.w("GraphicContentAdapter", "No activity to open url", e)
                            }
                        }
                    }
                    TYPE_MINI_PROGRAM_LIVE -> {
                        val wxUserName = "YOUR_MINI_PROGRAM_ID"

                        // The content's url field is used here as the room id, inserted as a query
                        // parameter of the mini program page path.
                        val sendPath = "pages/common/page/createPreview/createPreview?roomID=${rContent.url}"
                        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                        val rq = WXLaunchMiniProgram.Req()
                        rq.userName = wxUserName
                        rq.path = sendPath
                        rq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        api.sendReq(rq)

                    }
                    else -> {}
                }
            }
        }
    }

    fun isUrl(pageUrl: String): Boolean {
        return Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(pageUrl).matches()
    }

    private var onPosterClickListener: OnPosterClickListener? = null

    interface OnPosterClickListener {
        fun onPosterClick(id: Int)
    }

    fun setOnPosterClickListener(onPosterClickListener: OnPosterClickListener) {
        this.onPosterClickListener = onPosterClickListener
    }

    // 待上报的视窗状态的推荐内容集合
    private val pendingShown = ArrayList<TordaRiaShownData>()

    // 触发过曝光事件的推荐内容集合
    private val exposedData = ArrayList<TordaRiaShownData>()

    /**
     * Entries already serialized by getShownJson, used only for the duplicate check in
     * onTordaRiaShown.
     */
    private val shownData = ArrayList<TordaRiaShownData>()


    /**
     * Flattens a recommend and one of its contents into one reporting entry; a null title or type
     * becomes "", and a null or empty memberId or nickName also becomes "", so Gson writes those
     * fields as empty strings instead of leaving them out.
     */
    fun createShownData(recommend: HomeMenuRecommend.Menu.Recommend, rContent: HomeMenuRecommend.Menu.Recommend.RContent): TordaRiaShownData {
        val shown = TordaRiaShownData()
        shown.assertId = rContent.resAssetId
        shown.title = rContent.title.orEmpty()
        shown.categoryId = recommend.categoryId
        shown.type = rContent.type.orEmpty()
        shown.memberId = if (rContent.memberId.isNullOrEmpty()) "" else rContent.memberId
        shown.nickName = if (rContent.nickName.isNullOrEmpty()) "" else rContent.nickName
        return shown
    }

    /**
     * The empty check only skips the clear call, and either way the list ends empty. Call it after
     * getShownJson, whose copy into shownData keeps these entries from being queued again.
     */
    fun clearPendingShown() {
        if (pendingShown.isEmpty()) {
            return
        }
        pendingShown.clear()
    }

    /**
     * Empties the entries convert gathered; getExposedJson does not clear them itself, so without
     * this each read repeats the earlier ones.
     */
    fun clearExposed() {
        if (exposedData.isEmpty()) {
            return
        }
        exposedData.clear()
    }

    /**
     * Emptying shownData as well lets onTordaRiaShown queue entries that were already reported.
     */
    fun clearAll( ) {
        clearPendingShown()
        clearExposed()
        if (shownData.isNotEmpty()) {
            shownData.clear()
        }
    }

    /**
     * Binds by itemType; each branch sets a fresh inner adapter or banner adapter on every bind,
     * since holders are reused for other rows of the same type.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendItem) {
        val recommend = item.recommendInfo
        when (item.itemType) {
            ITEM_TYPE_GRAPHIC, ITEM_TYPE_TORDARIA, ITEM_TYPE_YOUTUBE -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                // buildChildItems yields one child per rContent in order, so a child's click
                // position is also its rContent index for onRecommendItemClick.
                val childItems = buildChildItems(recommend)
                recyclerView.layoutManager = LinearLayoutManager(context)
                val adapter = GraphicChildContentAdapter(childItems)
                // Each row gets its own listener holding the row item, so shown events can be
                // filtered by that row's itemType.
                adapter.setOnShortVideoShownListener(ShortVideoShownListener(item, this))
                adapter.setOnItemClickListener { _, _, position ->
                    onRecommendItemClick(recommend, position)
                }
                recyclerView.adapter = adapter
            }
            ITEM_TYPE_HOT -> {
                val banner = holder.getView<Banner<HomeMenuRecommend.Menu.Recommend, HotGraphicBannerAdapter>>(R.id.banner)
                // Contents are cut into banner pages of up to three; seven contents give pages of
                // 3, 3 and 1.
                val recommendList = groupIntoRecommends(recommend.rContent)
                holder.getView<ImageView>(R.id.icon).loadImage(context, recommend.poster, R.drawable.placeholder_432x432)
                holder.setText(R.id.time, context.getString(R.string.graphic_updated) + TimeUtils.timeAnalysis(recommend.createTime, context))
                val adapter = HotGraphicBannerAdapter(recommendList, context)
                // The banner's lifecycle is tied to the hosting activity found by unwrapping the
                // context.
                banner.addBannerLifecycleObserver(findActivity(context))
                banner.setIndicator(BannerIndicator(context))
                banner.setBannerRound(DensityUtils.dp2px(context, 5f).toFloat())
                banner.setAdapter(adapter)
                // Every content of the row goes into exposedData at each bind with no duplicate
                // check, so rebinding the row after a scroll appends its contents again.
                for (i in recommend.rContent.indices) {
                    exposedData.add(createShownData(recommend, recommend.rContent[i]))
                }
            }
            ITEM_TYPE_BANNER_HOR -> {
                val banner = holder.getView<Banner<HomeMenuRecommend.Menu.Recommend.RContent, GraphicHorBannerAdapter>>(R.id.banner)
                val adapter = GraphicHorBannerAdapter(recommend.rContent)
                // The banner's page position is used directly as the rContent index.
                adapter.setOnBannerListener { _: HomeMenuRecommend.Menu.Recommend.RContent?, position: Int ->
                    onRecommendItemClick(recommend, position)
                }
                banner.addBannerLifecycleObserver(findActivity(context))
                banner.removeIndicator()
                banner.setBannerGalleryEffect(12, 8)
                banner.setBannerRound(DensityUtils.dp2px(context, 5f).toFloat())
                banner.setAdapter(adapter)
                for (i in recommend.rContent.indices) {
                    exposedData.add(createShownData(recommend, recommend.rContent[i]))
                }
            }
            ITEM_TYPE_BANNER_VER -> {
                val banner = holder.getView<Banner<HomeMenuRecommend.Menu.Recommend.RContent, VerGraphicBannerAdapter>>(R.id.banner)
                val poster = holder.getView<ImageView>(R.id.icon)
                poster.loadImage(context, recommend.poster, R.drawable.placeholder_432x432)
                val adapter = VerGraphicBannerAdapter(recommend.rContent)
                banner.addBannerLifecycleObserver(findActivity(context))
                banner.setAdapter(adapter)
                adapter.setOnBannerListener { _: HomeMenuRecommend.Menu.Recommend.RContent?, position: Int -> onRecommendItemClick(recommend, position) }
                for (i in recommend.rContent.indices) {
                    exposedData.add(createShownData(recommend, recommend.rContent[i]))
                }
            }
            ITEM_TYPE_HOT_RECOMMEND -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val space = DensityUtils.dp2px(context, 8f)
                // The holder's RecyclerView is reused between binds; the count check keeps a
                // single spacing decoration instead of stacking another one on each bind.
                if(recyclerView.itemDecorationCount == 0){
                    recyclerView.addItemDecoration(SpaceItemDecoration(space, space*2, true))
                }
                val horScrollerAdapter = GraphicHorScrollerAdapter(R.layout.item_news_graphic_hor_scroller_child, recommend.rContent)
                recyclerView.adapter = horScrollerAdapter
                horScrollerAdapter.setOnItemClickListener { _, _, position ->
                    onRecommendItemClick(recommend, position)
                }
                for (i in recommend.rContent.indices) {
                    exposedData.add(createShownData(recommend, recommend.rContent[i]))
                }
            }

            ITEM_TYPE_AD_BANNER -> {
                // Only the first content is shown; a null or empty rContent leaves the views with
                // whatever a previous bind of this holder set.
                recommend.rContent?.let {
                    if(it.isNotEmpty()) {
                        val content = it[0]
                        val imageView = holder.getView<ImageView>(R.id.poster)
                        imageView.loadImage(context, content.poster, R.drawable.placeholder_banner_1500x840)
                        holder.setText(R.id.tv_title, content.title)
                        holder.setText(R.id.account_name, content.nickName)
                        holder.setText(R.id.ad,"Ad")
                    }
                }
                // 设置点击事件
                holder.itemView.setOnClickListener {
                    // rContent is read at tap time, and the first content's url is opened with a
                    // VIEW intent; a null or empty url does nothing, and any exception from the
                    // launch is caught and ignored.
                    recommend.rContent?.let { rContents ->
                        if (rContents.isNotEmpty()) {
                            val rContent = rContents[0]
                            try {
                                if (!rContent.url.isNullOrEmpty()) {
                                    val intent = Intent("android.intent.action.VIEW", Uri.parse(rContent.url))
                                    context.startActivity(intent)
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // VideoManager is reached through getInstance, so this release applies to that single
        // shared instance rather than to anything owned by this adapter.
        VideoManager.getInstance().release()
    }

    /**
     * Walks down ContextWrapper base contexts until it reaches an AppCompatActivity; for example a
     * theme wrapper around the activity resolves in one step. Returns null when the chain ends
     * without one, including for a null context.
     */
    fun findActivity(context: Context?): AppCompatActivity? {
        var act: AppCompatActivity?
        if (context is AppCompatActivity) {
            act = context
        } else {
            act = (context as? ContextWrapper?)?.baseContext?.let { findActivity(it) }
        }
        return act
    }


    /**
     * Returns "" when nothing was gathered, otherwise a Gson JSON array of exposedData; the list
     * is left as is.
     */
    fun getExposedJson(): String {
        val shownListJson = if (exposedData.isEmpty()) {
            ""
        } else {
            val gson = Gson()
            gson.toJson(exposedData)
        }

        return shownListJson
    }

    /**
     * Bridges shown events from one nested list row into the adapter's pendingShown;
     * onIndexChanged and onShown do nothing here.
     */
    class ShortVideoShownListener(private val item: RecommendItem, private val adapter: GraphicContentAdapter) : TordaRiaShownListener {
        override fun onIndexChanged(index: Int) {
        }

        override fun onShown() {
        }

        /**
         * Only non-tordaria rows queue entries. An entry already pending or already serialized by
         * getShownJson is skipped. The fragment must be a GraphicContentFragment, or the cast
         * throws.
         */
        override fun onTordaRiaShown(data: TordaRiaShownData) {
            if (item.itemType != ITEM_TYPE_TORDARIA) {
                // 去重判断, 避免重复添加
                if (!adapter.pendingShown.contains(data) && !adapter.shownData.contains(data)) {
                    (adapter.fragment as GraphicContentFragment).markVideoVisible()

                    // 添加至待上报集合中
                    adapter.pendingShown.add(data)
                }
            }

            Log.e(">>>>>>>>>>>>>>>>>>", "onNewsShown: ${adapter.pendingShown.size}")
        }
    }

    private var onVideoClickListener: OnVideoClickListener? = null


    interface OnVideoClickListener {
        fun onGetVideoJ(id: Int)
    }

    fun setOnVideoClickListener(onVideoClickListener: OnVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener
    }

    /**
     * Copies the pending entries into shownData so that onTordaRiaShown will not queue them again.
     * pendingShown itself is left as it is, and clearPendingShown empties it. Returns "" when
     * nothing is pending, otherwise a JSON array.
     */
    fun getShownJson(): String {
        val shownListJson = if (this.pendingShown.isEmpty()) {
            ""
        } else {
            // shownData keeps every reported entry until clearAll, so it grows across reports.
            pendingShown.forEach {
                shownData.add(it)
            }

            val gson = Gson()
            gson.toJson(this.pendingShown)
        }

        return shownListJson
    }

    /**
     * The row's style is checked before each content's type. Child type 0 is single-picture and
     * the fallback, 1 is multiple-picture, and 2 is tordaria. A null recommend or null rContent
     * gives an empty list.
     */
    fun buildChildItems(recommend: HomeMenuRecommend.Menu.Recommend?): ArrayList<RecommendContentItem> {
        val configItems = ArrayList<RecommendContentItem>()
        val size = recommend?.rContent?.size ?: return configItems

        for (i in 0 until size) {
            val rContent = recommend.rContent[i]
            Log.e(">>>>>>>>1", "handleGraphicContentMultipleData: ${recommend.style}")
            val style = recommend.style
            // Because style is tested first, a "tordaria" content in an "M_SinglePictureArticle"
            // row becomes type 0, and type 2 is reached only in rows with neither style.
            when {
                style == "M_SinglePictureArticle" -> configItems.add(
                    RecommendContentItem(
                        0,
                        rContent, recommend
                    )
                )
                style == "M_MultiplePicturesArticle" -> {
                    configItems.add(
                        RecommendContentItem(
                            1,
                            rContent, recommend
                        )
                    )
                }
                rContent.type == TYPE_TORDARIA -> {
                    configItems.add(
                        RecommendContentItem(
                                2,
                                rContent, recommend
                        )
                    )
                }
                else -> configItems.add(
                    RecommendContentItem(
                        0,
                        rContent, recommend
                    )
                )
            }
        }
        return configItems
    }

    /**
     * Splits a flat content list, in order, into new Recommend objects of up to three contents
     * each; the last one holds the remainder, and an empty list gives no groups. Only rContent is
     * filled on each group.
     */
    fun groupIntoRecommends(list: List<HomeMenuRecommend.Menu.Recommend.RContent>): java.util.ArrayList<HomeMenuRecommend.Menu.Recommend> {
        val recommendRes = java.util.ArrayList<HomeMenuRecommend.Menu.Recommend>()
        for (d in list.indices step 3) {
            val recommend = HomeMenuRecommend.Menu.Recommend()
            recommend.rContent = ArrayList()
            var i = 0
            // The post-increment tests d + i before raising i, so i - 1 is the offset just tested,
            // and the break after the third add caps a group at three. For d = 6 and size 7, only
            // list[6] is added.
            while (i++ + d < list.size) {
                recommend.rContent.add(list[d + (i - 1)])
                if (i > 2) {
                    break
                }
            }
            recommendRes.add(recommend)
        }
        return recommendRes
    }

    /**
     * The ITEM_TYPE values are matched against RecommendItem.itemType and keyed to layouts in
     * init; the TYPE strings are matched against each content's type in onRecommendItemClick and
     * buildChildItems.
     */
    companion object {
        const val ITEM_TYPE_GRAPHIC = 0
        const val ITEM_TYPE_VIDEO = 6
        const val ITEM_TYPE_YOUTUBE = 8
        const val ITEM_TYPE_HOT = 4
        const val ITEM_TYPE_AD_BANNER = 5
        const val ITEM_TYPE_HOT_RECOMMEND = 3

        const val ITEM_TYPE_BANNER_HOR = 1
        const val ITEM_TYPE_BANNER_VER = 2
        const val ITEM_TYPE_TORDARIA = 7

        private const val TYPE_MINI_PROGRAM_LIVE = "huanju_live"
        private const val TYPE_YOUTUBE_CONTENT = "youtube_content"
        private const val TYPE_YOUTUBE_CATEGORY = "youtube_category"
        private const val TYPE_ARTICLE = "article"
        private const val TYPE_AD = "ad"
        private const val TYPE_URL = "url"
        private const val TYPE_VOD = "vod"
        private const val TYPE_LIVE = "live"
        private const val TYPE_CATEGORY = "category"
        private const val TYPE_GRAPHIC = "graphic"
        private const val TYPE_TORDARIA = "tordaria"
    }
}
