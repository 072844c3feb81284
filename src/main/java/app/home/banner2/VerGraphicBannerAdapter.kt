/*
 * Feeds a banner with RContent pages that each show only a title line, built by onCreateHolder and
 * filled by onBindView.
 */
package app.home.banner2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class VerGraphicBannerAdapter(dataList: List<RContent>) :
    BannerAdapter<RContent, VerGraphicBannerAdapter.VerGraphicHolder>(dataList) {

    override fun onBindView(
        holder: VerGraphicHolder?,
        data: RContent?,
        position: Int,
        size: Int
    ) {
        // Null data sets the text to null, which clears any title left from an earlier page.
        holder?.title?.text = data?.title
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): VerGraphicHolder {
        // The not-null assertion makes a null parent throw here.
        val itemView =
            BannerUtils.getView(parent!!, R.layout.item_news_graphic_ver_banner_child)
        return VerGraphicHolder(itemView)
    }

    class VerGraphicHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
    }

}
