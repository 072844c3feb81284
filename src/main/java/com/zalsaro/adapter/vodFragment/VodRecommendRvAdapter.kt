/*
 * Builds the recommendation feed as a multi-type list in which each row is one recommend section
 * of a RecommendMenuItem, and the view type picks the layout and the binding. convert hides
 * sections with no content, binds the title, then hands the section to a poster, a nested
 * horizontal list, a banner pager or a Google ad view. Clicks from the poster, the nested list and
 * the banner all go to the single ItemClickListener with the content item, its section, the outer
 * row position and the index inside the section. Title clicks go to TitleClickListener when the
 * section allows a menu jump. Both listeners are read at click time.
 */
package com.zalsaro.adapter.vodFragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.DensityUtils
import app.home.banner.HomeBannerAdapter
import app.player.model.RecommendMenuItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zhpan.bannerview.BannerViewPager

class VodRecommendRvAdapter(dataList: MutableList<RecommendMenuItem>) :
    BaseMultiItemQuickAdapter<RecommendMenuItem, BaseViewHolder>(dataList) {
    private var titleClickListener: TitleClickListener? = null
    private var itemClickListener: ItemClickListener? = null
    /**
     * One ad view serves the whole adapter; it is created on the first bind of a type 3 row and
     * never recreated.
     */
    private var adView: PublisherAdView? = null
    private val TAG = VodRecommendRvAdapter::class.java.simpleName

    // View types: 0 poster ad, 1 and 4 horizontal list, 2 vertical list, 3 Google ad, 5 banner
    init {
        // Types 1, 2 and 4 share one container layout, and bindRecycler chooses the child item
        // layout for each.
        addItemType(
            1,
            R.layout.tablet_item_vod_video_scroll_container
        )
        addItemType(
            2,
            R.layout.tablet_item_vod_video_scroll_container
        )
        addItemType(
            4,
            R.layout.tablet_item_vod_video_scroll_container
        )
        addItemType(0, R.layout.tablet_item_vod_ad)
        addItemType(3, R.layout.tablet_item_recommend_google_ad)
        addItemType(5, R.layout.tablet_headview_vod_banner)
    }

    override fun convert(helper: BaseViewHolder, item: RecommendMenuItem) {
        val recommend = item.recommend
        val params = helper.itemView.layoutParams
        // A null recommend or an empty rContent collapses the row to zero height and hides it. The
        // else branch restores WRAP_CONTENT and visibility because a reused holder may have been
        // collapsed earlier.
        if (recommend?.rContent.isNullOrEmpty()) {
            params.height = 0
            helper.itemView.visibility = View.GONE
            helper.itemView.layoutParams = params
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            helper.itemView.visibility = View.VISIBLE
            helper.itemView.layoutParams = params
            // This runs for every view type; any exception raised while looking up the title view
            // is swallowed inside bindTitle.
            bindTitle(helper, recommend)
            if (recommend != null) {
                when (helper.itemViewType) {
                    5 -> {
                        bindBanner(helper, recommend)
                    }

                    0 -> {
                        val poster = helper.getView<ImageView>(R.id.poster)
                        // Only the first content item is used: its poster is shown, and a click
                        // reports it with inner index 0.
                        recommend.let {
                            if (it.rContent.isNotEmpty()) {
                                loadImage(poster, context, it.rContent[0].poster, R.drawable.placeholder_1280x200)
                                poster.setOnClickListener {
                                    itemClickListener?.onItemClick(
                                        recommend.rContent[0],
                                        recommend,
                                        helper.adapterPosition,
                                        0
                                    )
                                }
                            }
                        }
                    }

                    1, 4 -> {
                        bindRecycler(helper, recommend, R.layout.tablet_item_vod_video_horizontal, false)
                    }

                    2 -> {
                        bindRecycler(helper, recommend, R.layout.tablet_item_vod_video_vertical, true)
                    }

                    3 -> {
                        val rootView = helper.itemView.findViewById<ViewGroup>(R.id.google_ad_parent)
                        // Later binds of a type 3 row skip this block, so the ad is added only to
                        // the parent bound first. Its ad unit id comes from the url of the
                        // section's first content item.
                        if (adView == null) {
                            val adRequest: PublisherAdRequest = PublisherAdRequest.Builder().build()
                            adView = PublisherAdView(context)
                            adView?.setAdSizes(AdSize.BANNER)
                            adView?.adUnitId = recommend.rContent[0].url
                            adView?.loadAd(adRequest)
                            rootView.addView(adView)
                        }
                    }
                }
            }

        }
    }

    fun bindRecycler(
        helper: BaseViewHolder, recommend: HomeMenuRecommend.Menu.Recommend, layoutId: Int, isPortrait: Boolean
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        // A new horizontal LinearLayoutManager and a new child adapter are set on every bind.
        // isPortrait is only passed on to the child adapter and does not change the scroll
        // direction.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        // The decoration is added only once per reused RecyclerView; adding it on every bind would
        // stack the spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                TabletLinerItemDecoration(
                    12.0f.getDpInt(), 24.0f.getDpInt(), true
                )
            )
        }
        val horizontalAdapter =
            VodRecommendScrollHorAdapter(layoutId, recommend.rContent, isPortrait)
        // The outer position is read when the click happens, so it reflects the row's current
        // place in the list.
        horizontalAdapter.setOnItemClickListener { adapter, view, position ->
            itemClickListener?.onItemClick(
                recommend.rContent[position], recommend, helper.adapterPosition, position
            )
        }
        recyclerView.adapter = horizontalAdapter
    }

    fun bindTitle(holder: BaseViewHolder, recommend: HomeMenuRecommend.Menu.Recommend?) {
        if (recommend != null) {
            try {
                val title: TextView = holder.getView(R.id.tv_title)
                // The title is hidden when it is empty or when isDisplayTitle is "N"; any other
                // value shows it.
                if (recommend.title.isEmpty() || recommend.isDisplayTitle == "N") {
                    title.visibility = View.GONE
                } else {
                    title.text = recommend.title
                    title.visibility = View.VISIBLE
                    title.setOnClickListener {
                        // A title click notifies the listener only when jumpMenu is "Y" and both
                        // menu ids are non-empty; otherwise the click does nothing.
                        if ("Y" == recommend.jumpMenu && recommend.menuId.isNotEmpty() && recommend.childMenuId.isNotEmpty()) {
                            LogUtil.e(TAG, recommend.title + " " + recommend.menuId + " " + recommend.childMenuId)
                            titleClickListener?.onTitleClick(recommend.menuId, recommend.childMenuId)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    fun bindBanner(holder: BaseViewHolder, recommend: HomeMenuRecommend.Menu.Recommend) {
        // getViewOrNull leaves layouts without banner2 unbound instead of failing.
        val banner: BannerViewPager<HomeMenuRecommend.Menu.Recommend.RContent, HomeBannerAdapter.BannerViewHolder>? =
            holder.getViewOrNull(R.id.banner2)
        banner?.let {
            val adapter: HomeBannerAdapter = HomeBannerAdapter()
            it.setAutoPlay(true)
            it.setAdapter(adapter)
            it.setPageMargin(12.0f.getDpInt())
            // Pages advance every 2500 ms, with a 1000 ms scroll animation.
            it.setInterval(2500)
            it.setScrollDuration(1000)
            it.setIndicatorSliderWidth(
                DensityUtils.dp2px(it.context, 6f),
                DensityUtils.dp2px(it.context, 8f)
            )
            it.setIndicatorSliderColor(it.resources.getColor(R.color.secondary_text_color), it.resources.getColor(R.color.main_text_color))
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
            // Page positions index straight into rContent, the same list passed to create.
            it.setOnPageClickListener {position ->
                itemClickListener?.onItemClick(recommend.rContent[position], recommend, holder.bindingAdapterPosition, position)
            }
            it.create(recommend.rContent)
        }
    }

    fun setItemClickListener(clickListener: ItemClickListener?) {
        itemClickListener = clickListener
    }

    /**
     * menuDataPosition is the outer section row, and position is the index within that section's
     * rContent.
     */
    interface ItemClickListener {
        fun onItemClick(rContent: HomeMenuRecommend.Menu.Recommend.RContent, recommend: HomeMenuRecommend.Menu.Recommend, menuDataPosition: Int, position: Int)
    }

    fun setOnItemTitleClickListener(clickListener: TitleClickListener?) {
        titleClickListener = clickListener
    }

    /**
     * Receives the menu id and child menu id of a section whose title allows a jump.
     */
    interface TitleClickListener {
        fun onTitleClick(menuId: String, childMenuId: String)
    }
}
