/*
 * Shows recommendation contents as banner pages: onCreateHolder builds each page from a banner
 * child layout that holds an ImageView, and onBindView loads the content's poster into it, passing
 * a banner placeholder drawable to loadImage.
 */
package app.news.home.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.HomeMenuRecommend
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class SpecialBannerAdapter(dataList: List<HomeMenuRecommend.Menu.Recommend.RContent>) : BannerAdapter<HomeMenuRecommend.Menu.Recommend.RContent, SpecialBannerAdapter.BannerViewHolder>(dataList) {

    override fun onBindView(holder: BannerViewHolder?, data: HomeMenuRecommend.Menu.Recommend.RContent, position: Int, size: Int) {
        val poster = data.poster
        // A null poster or null holder skips loading, so the page's image view is left untouched.
        if(poster != null && holder!= null) {
            holder.posterView.loadImage(holder.itemView.context, poster, R.drawable.placeholder_banner_1500x840)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(BannerUtils.getView(parent!!, R.layout.item_news_special_hor_banner_child))
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val posterView: ImageView = view.findViewById(R.id.poster)
    }
}
