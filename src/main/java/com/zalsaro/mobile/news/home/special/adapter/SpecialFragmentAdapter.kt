/*
 * Builds the topic recommendation feed, where each SpecialRecommendItem becomes one of four row
 * layouts chosen by its itemType: a banner carousel, a two-column grid under a poster and title, a
 * four-column grid, or a titled vertical list. Every non-banner row holds its own nested
 * RecyclerView with a child adapter over the item's rContent list, and the banner's adapter is
 * built over that same list. Taps from the banner and from the nested grids and lists resolve to
 * an RContent and go through openRecommendContent. That method picks the video, article or topic
 * list screen by content type.
 */
package com.zalsaro.mobile.news.home.special.adapter

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.mobile.news.home.special.SpecialListActivity
import com.zalsaro.mobile.news.widget.BannerIndicator
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.youth.banner.Banner
import app.news.home.banner.SpecialBannerAdapter
import app.news.home.special.entity.SpecialRecommendItem
import app.api.DensityUtils
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration

class SpecialFragmentAdapter(dataList: ArrayList<SpecialRecommendItem>) :
    BaseMultiItemQuickAdapter<SpecialRecommendItem, BaseViewHolder>(dataList) {

    companion object {
        /**
         * These values are the item types matched in convert, and init registers each one with a
         * row layout.
         */
        const val HOLDER_HOR_BANNER = 0
        const val HOLDER_THE_LASTED = 1
        const val HOLDER_SQUARE = 2
        const val HOLDER_NORMAL = 3
    }

    init {
        addItemType(
            HOLDER_HOR_BANNER,
            R.layout.item_news_special_hor_banner
        )
        addItemType(
            HOLDER_THE_LASTED,
            R.layout.item_news_special_the_lasted
        )
        addItemType(
            HOLDER_SQUARE,
            R.layout.item_news_special_square
        )
        addItemType(
            HOLDER_NORMAL,
            R.layout.item_news_special_normal
        )
    }

    override fun convert(helper: BaseViewHolder, item: SpecialRecommendItem) {
        // Every row type reads this one recommendInfo. Its rContent list backs the banner or the
        // nested grid or list.
        val recommendInfo = item.recommendInfo
        when (item.itemType) {
            HOLDER_HOR_BANNER -> {
                val banner = helper.getView<Banner<HomeMenuRecommend.Menu.Recommend.RContent, SpecialBannerAdapter>>(
                    R.id.banner
                )

                // A new banner adapter and listener are made on every bind, so a recycled banner
                // row shows the rContent of the item bound now.
                val bannerAdapter = SpecialBannerAdapter(recommendInfo.rContent)
                bannerAdapter.setOnBannerListener { data, position ->
                    onBannerClick(data, position)
                }
                // findActivity walks the context chain to an AppCompatActivity so the banner can
                // follow that activity's lifecycle. It yields null if the chain contains no such
                // activity.
                banner.addBannerLifecycleObserver(findActivity(context))
                banner.setIndicator(BannerIndicator(context))
                banner.setAdapter(bannerAdapter)
            }
            HOLDER_THE_LASTED -> {
                helper.getView<ImageView>(R.id.icon).loadImage(
                    context, recommendInfo.poster,
                    R.drawable.placeholder_banner_1500x840
                )

                helper.setText(R.id.tv_title, recommendInfo.title)

                val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = GridLayoutManager(context, 2)

                // Gap between the two columns: 13 dp converted to pixels by DensityUtils.
                val rightPadding = DensityUtils.dp2px(context, 13f)

                // A recycled row keeps its RecyclerView's decorations, so adding one on every bind
                // would stack the spacing. The count check adds it only the first time this view
                // is bound.
                if (recyclerView.itemDecorationCount == 0) {
                    val gridSpaceDecoration =
                        GridSpacingItemDecoration(2, rightPadding, false)

                    recyclerView.addItemDecoration(gridSpaceDecoration)
                }

                recyclerView.adapter =
                    SpecialTheLastedAdapter(
                        R.layout.item_news_special_the_lasted_child,
                        recommendInfo.rContent
                    ).apply {
                        // The child adapter is built over recommendInfo.rContent, so the clicked
                        // position indexes that same list in the click handlers.
                        setOnItemClickListener { adapter, view, position ->
                            onTheLastedItemClick(
                                recommendInfo,
                                adapter,
                                view,
                                position
                            )
                        }
                    }
            }

            HOLDER_SQUARE -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                recyclerView.adapter =
                    SpecialSquareAdapter(R.layout.item_news_special_square_child, recommendInfo.rContent)
                        .apply {
                            setOnItemClickListener { adapter, view, position ->
                                onSquareItemClick(
                                    recommendInfo,
                                    adapter,
                                    view,
                                    position
                                )
                            }
                        }
            }

            HOLDER_NORMAL -> {
                helper.setText(R.id.tv_title, recommendInfo.title)
                val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)

                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView.adapter = SpecialNormalAdapter(R.layout.item_news_special_normal_child, recommendInfo.rContent)
                    .apply {
                        setOnItemClickListener { adapter, view, position ->
                            onNormalItemClick(
                                recommendInfo,
                                adapter,
                                view,
                                position
                            )
                        }
                    }
            }
        }
    }

    /**
     * Banner data arrives as Any? and is cast to RContent, the element type of the list the banner
     * adapter was built from.
     */
    private fun onBannerClick(data: Any?, position: Int) {
        openRecommendContent(data as Recommend.RContent)
    }

    private fun onTheLastedItemClick(
        recommend: Recommend,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position comes from the nested child adapter, whose data is recommend.rContent, so
        // it picks the tapped entry.
        openRecommendContent(recommend.rContent[position])
    }

    private fun onSquareItemClick(
        recommend: Recommend,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        openRecommendContent(recommend.rContent[position])
    }

    private fun onNormalItemClick(
        recommend: Recommend,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        openRecommendContent(recommend.rContent[position])
    }



    /**
     * 打开 content 指向的页面
     **/
    fun openRecommendContent(content: Recommend.RContent) {
        // Each branch returns without navigating when the field it needs is null. Example: a
        // "special" item with url "x" opens SpecialListActivity with "x" as the topic ID and
        // ignores resAssetId. A "tordaria" item with a null resAssetId opens nothing.
        when (content.type) {
            "tordaria" -> {
                val resAssetId = content.resAssetId ?: return
                SmallVideoDetailActivity.launch(context, videoId = resAssetId)
            }
            "article", "graphic" -> {
                val resAssetId = content.resAssetId ?: return
                ArticleDetailActivity.start(context, resAssetId)
            }
            "special" -> {
                val url = content.url ?: return

                SpecialListActivity.start(context, url)
            }
            else -> {
                // Any other type falls back to the article screen and passes the ID as the named
                // graphicId argument, where the "article"/"graphic" branch passes it by position.
                val resAssetId = content.resAssetId ?: return
                ArticleDetailActivity.start(context, graphicId = resAssetId)
            }
        }
    }

    // 通过上下文获取 Activity
    fun findActivity(context: Context?): androidx.appcompat.app.AppCompatActivity? {
        // Recurses through ContextWrapper.baseContext until it reaches an AppCompatActivity. It
        // returns null for a null context, or when the chain ends in a context that is neither.
        // Example: a ContextThemeWrapper around an activity yields that activity after one step.
        var activity: androidx.appcompat.app.AppCompatActivity? = null
        if (context != null) {
            if (context is androidx.appcompat.app.AppCompatActivity) {
                activity = context
            } else if (context is ContextWrapper) {
                activity = findActivity(context.baseContext)
            }
        }
        return activity
    }
}
