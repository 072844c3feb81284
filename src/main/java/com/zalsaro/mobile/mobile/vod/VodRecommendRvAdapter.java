/*
 * Binds a vertical list of recommendation sections, where each RecommendMultiItem's view type
 * picks the row's layout: a big poster over a grid, a plain grid, a horizontal scroller, an
 * auto-playing banner, an image ad or a network banner ad. convert collapses any section with no
 * content, then sets the section title and hands off by view type to helpers that build a nested
 * RecyclerView or the banner pager. Taps on posters, cells, banner pages and image ads all reach
 * the one OnItemClickListener2 with the section, the tapped content, the row's adapter position
 * and an index within the section. Title taps go to OnItemTitleClickListener instead. Both
 * listeners are read at click time, so set them before the list is shown.
 */
package com.zalsaro.mobile.mobile.vod;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.views.MarkedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.ott.vod.VodRecommendNormalAdapter;
import com.zalsaro.mobile.mobile.ott.vod.VodRecommendScrollHorAdapter;
import com.zalsaro.network.bean.HomeMenuRecommend;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import app.area.adapter.HomeBannerAdapter;
import app.home.entity.RecommendMultiItem;
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration;
import app.vod.loadmore.SpaceItemDecoration;
import app.player.listener.ScreenUtils2;
import skin.support.utils.SkinPreference;

import java.util.ArrayList;
import java.util.List;

public class VodRecommendRvAdapter extends
        BaseMultiItemQuickAdapter<RecommendMultiItem, BaseViewHolder> {

    /**
     * Used for Glide loads, the nested adapters, dp conversion and creating ad views.
     */
    public final Context context;
    /**
     * Log tag for title taps.
     */
    public final String simpleName = getClass().getSimpleName();
    public VodRecommendRvAdapter.OnItemTitleClickListener itemTitleClickListener;
    public VodRecommendRvAdapter.OnItemClickListener2 itemClickListener;

    /**
     * Maps each view type to its row layout. The grid and scroller helpers look up
     * vod_video_recycler_view, so every layout bound through them must contain that id.
     */
    public VodRecommendRvAdapter(List<RecommendMultiItem> data, Context context) {
        super(data);
        this.context = context;

        // Type 9 uses the scroll container layout but convert binds it as a two-column grid with
        // text above the picture.
        addItemType(9, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(11, R.layout.headview_vod_banner);
        addItemType(5, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(6, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(7, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(8, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(4, R.layout.vod_video_recycleview_container_item);
        addItemType(3, R.layout.vod_video_recycleview_container_item);
        addItemType(-1, R.layout.vod_video_recycleview_scroll_container_item);
        addItemType(2, R.layout.vod_video_recycleview_onebig_container_item);
        addItemType(1, R.layout.vod_video_recycleview_onebig_container_item);
        // Types 0 and 10 are ad rows: an image from the first content, and a network banner ad.
        addItemType(0, R.layout.vod_video_ad_item);
        addItemType(10, R.layout.vod_video_google_ad_item);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendMultiItem item) {
        HomeMenuRecommend.Menu.Recommend c=item.getRecommend();
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Holders are recycled, so an empty section sets height 0 and GONE here, and the next
        // three steps restore WRAP_CONTENT and VISIBLE. Without that restore a reused holder that
        // once held an empty section would stay hidden.
        if (c.getRContent() == null || c.getRContent().isEmpty()) {
            layoutParams.height = 0;
            helper.itemView.setVisibility(View.GONE);
            helper.itemView.setLayoutParams(layoutParams);
            return;
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.itemView.setVisibility(View.VISIBLE);
        helper.itemView.setLayoutParams(layoutParams);
        // Runs for every type. Layouts without a title view end quietly inside bindTitle.
        bindTitle(helper, c);
        Log.e(">>>>>>>11>>>>>>>>","convert: "+helper.getItemViewType());
        // A Java switch picks its case by value, so default catching any unlisted type works even
        // though it sits before cases 11, 0, 10 and -1. It binds exactly like case 7.
        switch (helper.getItemViewType()) {
            // The first content becomes the big poster, and the rest go into a three-column grid
            // of vertical cells. With 5 items the poster shows item 0 and the grid shows items 1
            // to 4, so grid cell 0 reports content index 0 while holding the section's item 1.
            // With one item the nested adapter is cleared, so a reused holder does not keep
            // another section's grid.
            case 1:
                bindBigBanner(helper, c);
                if (c.getRContent().size() > 1) {
                    // Works on a copy so removing the poster item leaves the section's own content
                    // list unchanged.
                    ArrayList<HomeMenuRecommend.Menu.Recommend.RContent> list = new ArrayList<>();
                    list.addAll(c.getRContent());
                    list.remove(0);
                    setupGridRecycler(helper, list, c, R.layout.vod_video_normal_vertical_item, true, true, false);
                } else {
                    ((RecyclerView) helper.getView(R.id.vod_video_recycler_view)).setAdapter(null);
                }
                break;
            // Same as type 1, but the remaining items use horizontal cells in two columns.
            case 2:
                bindBigBanner(helper, c);
                if (c.getRContent().size() > 1) {
                    ArrayList<HomeMenuRecommend.Menu.Recommend.RContent> list = new ArrayList<>();
                    list.addAll(c.getRContent());
                    list.remove(0);
                    setupGridRecycler(helper, list, c, R.layout.vod_video_normal_horizontal_item, false, true, false);
                } else {
                    ((RecyclerView) helper.getView(R.id.vod_video_recycler_view)).setAdapter(null);
                }
                break;

            // The whole content goes into a two-column grid of horizontal cells with no big
            // poster.
            case 3:
                setupGridRecycler(helper, c.getRContent(), c, R.layout.vod_video_normal_horizontal_item, false, false, false);
                break;
            // The whole content goes into a three-column grid of vertical cells.
            case 4:
                setupGridRecycler(helper, c.getRContent(), c, R.layout.vod_video_normal_vertical_item, true, false, false);
                break;


            // Types 5 to 8 are horizontal scrollers that differ only in the cell layout and in
            // whether cells are vertical.
            case 5:
                setupScrollRecycler(helper, c, R.layout.item_ott_vod_video_horizontal, false);
                break;

            case 6:
                setupScrollRecycler(helper, c, R.layout.item_ott_vod_video_vertical, true);
                break;

            case 7:
                setupScrollRecycler(helper, c, R.layout.vod_video_normal_horizontal_item, false);
                break;
            case 8:
                setupScrollRecycler(helper, c, R.layout.vod_video_normal_vertical_item, true);
                break;

            case 9:
                setupGridRecycler(helper, c.getRContent(), c, R.layout.vod_video_normal_horizontal_item, false, false, true);
                break;
            default:
                setupScrollRecycler(helper, c, R.layout.vod_video_normal_horizontal_item, false);
                break;
            case 11:
                bindBanner(helper, c.getRContent(), c);
                break;
            // Shows only the first content's poster, with a placeholder until Glide loads it. A
            // tap reports that first content with index 0.
            case 0:
                ImageView imageView = helper.getView(R.id.img_ad);
                List<HomeMenuRecommend.Menu.Recommend.RContent> RContent = item.getRecommend().getRContent();
                if (RContent != null && RContent.size() > 0) {
                    String url = RContent.get(0).getPoster();
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_1280x200);
                    RequestManager requestManager = Glide.with(context);
                    requestManager.load(url).apply(options).into(imageView);
                }


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(view, RContent.get(0), item.getRecommend(), helper.getAdapterPosition(), 0);
                    }
                });
                break;
            case 10:
                // A new ad view is built and requested on every bind, and the previous one is
                // destroyed and removed. It is shown only after it loads, and a failed request
                // just logs and leaves the container empty.
                ViewGroup adParent = helper.itemView.findViewById(R.id.google_ad_parent);
                // The container's tag holds the ad view made on the previous bind, so it can be
                // destroyed before a new one replaces it.
                Object oldAd = adParent.getTag();
                if (oldAd instanceof PublisherAdView) {
                    ((PublisherAdView) oldAd).destroy();
                }
                adParent.removeAllViews();
                PublisherAdView adView = new PublisherAdView(context);
                // Tagged before the request starts, so onAdLoaded can check whether this view is
                // still the current one.
                adParent.setTag(adView);
                adView.setAdSizes(AdSize.BANNER);
                // The first content's url field supplies the ad unit id.
                adView.setAdUnitId(c.getRContent().get(0).getUrl());
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(errorCode);
                        LogUtil.e("onAdFailedToLoad", "error " + errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        ViewGroup adContainer = helper.itemView.findViewById(R.id.google_ad_parent);
                        // If the holder was bound again while this request was loading, the tag
                        // now points to a newer ad view. This older view is then dropped instead
                        // of replacing it.
                        if (adContainer.getTag() != adView) {
                            return;
                        }
                        // Clearing first keeps exactly one ad view in the container.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);

                    }


                });
                adView.loadAd(adRequest);
                break;

            // Type -1 binds like type 5.
            case -1:
                setupScrollRecycler(helper, c, R.layout.item_ott_vod_video_horizontal, false);
                break;

        }

    }

    /**
     * Fills the poster from the first content: its title text, corner mark URL and position, and
     * its poster image loaded into the inner image view. A tap reports that content with index 0.
     */
    public final void bindBigBanner(BaseViewHolder helper, HomeMenuRecommend.Menu.Recommend c) {
        MarkedImageView imageView = helper.getView(R.id.vod_video_big_poster);
        TextView tvTitle = helper.getView(R.id.content_title);
        tvTitle.setText(c.getRContent().get(0).getTitle());
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_banner_1500x840);
        imageView.setMarkUrl(c.getRContent().get(0).getMarkUrl());
        imageView.setMarkPosition(c.getRContent().get(0).getMarkPosition());
        Glide.with(context).load(c.getRContent().get(0).getPoster()).apply(options).into(imageView.getImageView());
        imageView.setOnClickListener(view -> onBigBannerClick(c, helper, view));
    }

    /**
     * Configures the banner pager and fills it with every content of the section. The page index
     * from a tap is used directly to index RContent, and the view passed on is null.
     */
    public final void bindBanner(BaseViewHolder helper, List<HomeMenuRecommend.Menu.Recommend.RContent> RContent, HomeMenuRecommend.Menu.Recommend c) {
        BannerViewPager mViewPager = helper.findView(R.id.banner2);
        IndicatorView indicator_view = helper.findView(R.id.indicator_view);
        indicator_view.setVisibility(View.GONE);
        // The pager's own indicator is hidden only for the "mgr" skin; the separate
        // IndicatorView is always hidden.
        if (SkinPreference.getInstance().getSkinName().equals("mgr")) {
            mViewPager.setIndicatorVisibility(View.GONE);
        }
        mViewPager.setAutoPlay(true);
        mViewPager.setPageStyle(8);
        mViewPager.setAdapter(new HomeBannerAdapter("style_Banner"));
        mViewPager.setPageMargin(20);
        // Reveal width and slider widths are given in dp and turned into pixels with
        // ScreenUtils2.dp2px: 6 dp for the reveal and the normal slider, and 8 dp for the checked
        // slider.
        mViewPager.setRevealWidth(ScreenUtils2.dp2px(context, 6));
        mViewPager.setPageStyle(8);
        mViewPager.setInterval(2500);
        mViewPager.setScrollDuration(1000);
        mViewPager.setIndicatorSliderWidth(ScreenUtils2.dp2px(context, 6), ScreenUtils2.dp2px(context, 8));
        mViewPager.setIndicatorSliderColor(context.getResources().getColor(R.color.secondary_text_color), context.getResources().getColor(R.color.main_text_color));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        mViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int i) {
                itemClickListener.onItemClick(null, RContent.get(i), c, helper.getAdapterPosition(), i);
            }
        });
        // create comes last so the adapter and every setting above are in place when the data list
        // is handed over.
        mViewPager.create(RContent);
    }

    /**
     * Uses 3 columns when cells are vertical and 2 otherwise. A new layout manager and adapter are
     * made on each bind, but spacing is added only while the RecyclerView has no decoration,
     * because decorations pile up on a reused view and would widen the gaps each time. The
     * decoration's flag is the negation of isBigThumb, so grids under a big poster get false.
     */
    public final void setupGridRecycler(BaseViewHolder helper, List<HomeMenuRecommend.Menu.Recommend.RContent> list, HomeMenuRecommend.Menu.Recommend c, int layout, boolean isVertical, Boolean isBigThumb, Boolean isTextAbovePic) {
        RecyclerView recyclerView = helper.getView(R.id.vod_video_recycler_view);
        int spanCount = isVertical ? 3 : 2;
        final GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(manager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils2.dp2px(getContext(), 8), !isBigThumb));
        }
        VodRecommendNormalAdapter adapter = new VodRecommendNormalAdapter(layout, list, context, isVertical, isBigThumb, isTextAbovePic);
        // Reports cells from the list given here, which for types 1 and 2 is the copy without the
        // poster item.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onGridItemClick(list, c, helper, baseQuickAdapter, view, i));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Always reports the section's first content, the one shown as the poster.
     */
    private void onBigBannerClick(HomeMenuRecommend.Menu.Recommend c, BaseViewHolder helper, View view) {
        itemClickListener.onItemClick(view, c.getRContent().get(0), c, helper.getAdapterPosition(), 0);
    }

    /**
     * The raw List is cast back to RContent; the index i is the cell's position in the grid's own
     * list.
     */
    private void onGridItemClick(List list, HomeMenuRecommend.Menu.Recommend c, BaseViewHolder helper, BaseQuickAdapter adapter, View view, int i) {
        itemClickListener.onItemClick(view, (HomeMenuRecommend.Menu.Recommend.RContent) list.get(i), c, helper.getAdapterPosition(), i);
    }

    /**
     * A horizontal LinearLayoutManager over the section's full content list, with 8 dp spacing
     * added only once per RecyclerView, for the same reason as in the grid helper.
     */
    public final void setupScrollRecycler(BaseViewHolder helper, HomeMenuRecommend.Menu.Recommend c, int layout, boolean isVertical) {
        RecyclerView recyclerView = helper.getView(R.id.vod_video_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils2.dp2px(getContext(), 8), true));
        }
        VodRecommendScrollHorAdapter adapter = new VodRecommendScrollHorAdapter(layout, c.getRContent(), context, isVertical);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onScrollItemClick(c, helper, baseQuickAdapter, view, i));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Scroller cells map one-to-one onto the section's content list, so i indexes it directly.
     */
    private void onScrollItemClick(HomeMenuRecommend.Menu.Recommend c, BaseViewHolder helper, BaseQuickAdapter adapter, View view, int i) {
        itemClickListener.onItemClick(view, c.getRContent().get(i), c, helper.getAdapterPosition(), i);
    }

    /**
     * Any exception raised here is caught and ignored, leaving the title view as it was.
     */
    public final void bindTitle(BaseViewHolder helper, HomeMenuRecommend.Menu.Recommend c) {
        try {
            TextView tvTitle = helper.getView(R.id.tv_title);
            if (tvTitle == null || c.getRContent() == null || c.getRContent().isEmpty())
                return;
            // The title is hidden when it is empty or when isDisplayTitle is "N". Any other value,
            // including an empty one, shows it.
            if (c.getTitle().isEmpty() || c.isDisplayTitle().equals("N")) {
                tvTitle.setVisibility(View.GONE);
                return;
            }


            tvTitle.setText(c.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Navigation happens only when jumpMenu is "Y" and the menu id is not empty.
                    // Otherwise the tap does nothing.
                    if ("Y".equals(c.getJumpMenu()) && !c.getMenuId().isEmpty()) {
                        LogUtil.e(simpleName, c.getTitle() + "-" + c.getMenuId() + "-" + c.getChildMenuId());
                        itemTitleClickListener.onTitleClick(c.getMenuId(), c.getChildMenuId());
                    }
                }
            });
        } catch (Exception exp) {
        }
    }

    /**
     * Read when a section title is tapped.
     */
    public void setOnItemTitleClickListener(OnItemTitleClickListener itemTitleClickListener) {
        this.itemTitleClickListener = itemTitleClickListener;
    }

    /**
     * Read on every content tap in any row type.
     */
    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * position2 is the row's adapter position at tap time. content_position is the index within
     * the list behind the tapped view: the grid's trimmed list for types 1 and 2, the page for
     * banners, and 0 for posters and image ads.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, HomeMenuRecommend.Menu.Recommend.RContent rContent, HomeMenuRecommend.Menu.Recommend item, int position2, int content_position);
    }


    /**
     * Receives the section's menu id and child menu id, given only for sections marked to jump to
     * a menu.
     */
    public interface OnItemTitleClickListener {
        void onTitleClick(String menuId, String childMenuId);
    }


}
