/*
 * Binds banner items to a single poster ImageView inflated from item_banner_child. The bannerStyle
 * given at construction is fixed for the adapter's life and decides, for every item, which image
 * field is loaded and which placeholder is shown. The work happens in onBind; the view holder only
 * looks up the view.
 */
package app.area.adapter

import android.view.View
import android.widget.ImageView
import com.zalsaro.common.CommonManager
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter(val bannerStyle: String):
    BaseBannerAdapter<HomeMenuRecommend.Menu.Recommend.RContent, HomeBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(view: View) :
        BaseViewHolder<HomeMenuRecommend.Menu.Recommend.RContent>(view) {

        /**
         * Looked up once per holder, so onBind can reuse it for every item the holder later shows.
         */
        val posterView: ImageView = view.findViewById(R.id.poster)

        override fun bindData(data: HomeMenuRecommend.Menu.Recommend.RContent, position: Int, pageSize: Int) {
        }
    }

    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
        return BannerViewHolder(itemView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_child
    }

    override fun onBind(holder: BannerViewHolder, data: HomeMenuRecommend.Menu.Recommend.RContent?, position: Int, pageSize: Int) {

        // Only the exact string "style_verticalBanner" selects vPoster. Any other value, including
        // a differently cased one, falls back to poster. A null data item yields a null poster
        // here.
        val poster = if (bannerStyle == "style_verticalBanner"){
            data?.vPoster
        }else data?.poster

        // The placeholder follows the same style test, so a vertical banner gets the 948x1332
        // drawable and every other style gets the 1500x840 one.
        holder.posterView.loadImage(CommonManager.context, poster, if(bannerStyle == "style_verticalBanner") R.drawable.placeholder_banner_948x1332 else R.drawable.placeholder_banner_1500x840)
    }

}
