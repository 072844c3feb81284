/*
 * Feeds a banner with RContent pages, each showing a poster image and a title. The banner library
 * builds holders through onCreateHolder and then fills each one in onBindView.
 */
package app.home.banner2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class GraphicHorBannerAdapter(dataList: List<RContent>) :
    BannerAdapter<RContent, GraphicHorBannerAdapter.GraphicHorHolder>(dataList) {

    override fun onBindView(
        holder: GraphicHorHolder?,
        data: RContent?,
        position: Int,
        size: Int
    ) {
        // The image load runs only when the content has a poster.
        data?.poster?.let { poster ->
            holder?.poster?.loadImage(
                holder.itemView.context,
                poster,
                R.drawable.placeholder_banner_1500x840
            )
        }
        // Null data or a null title still leaves the title view visible, with its text set to
        // null.
        holder?.title?.text = data?.title
        holder?.title?.visible()
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GraphicHorHolder {
        // The not-null assertion makes a null parent throw here.
        val itemView =
            BannerUtils.getView(parent!!, R.layout.item_news_graphic_hor_banner_child)
        return GraphicHorHolder(itemView)
    }

    /**
     * Views are found once when the holder is built, and onBindView reuses them for each page.
     */
    class GraphicHorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: ImageView = view.findViewById(R.id.poster)
        val title: TextView = view.findViewById(R.id.tv_title)
    }

}
