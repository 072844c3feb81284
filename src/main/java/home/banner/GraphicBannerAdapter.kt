/*
 * Shows a banner of RContent items in which each page has a poster image, a title and a shadow
 * view. The banner library builds each holder from the layout returned by getLayoutId through
 * createViewHolder, then calls onBind for each page. onBind loads the poster with a placeholder
 * when one exists, sets the title (null content leaves it empty) and sets the shadow's visibility
 * from the current skin name.
 */
package home.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsaro.common.CommonManager
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import skin.support.utils.SkinPreference

class GraphicBannerAdapter : BaseBannerAdapter<RContent, GraphicBannerAdapter.GraphicViewHolder>() {

    override fun createViewHolder(itemView: View, viewType: Int): GraphicViewHolder {
        return GraphicViewHolder(itemView)
    }

    /**
     * A null poster skips the image load, so the ImageView is not touched for that page.
     */
    override fun onBind(holder: GraphicViewHolder, content: RContent?, position: Int,pageSize:Int) {
        val poster = content?.poster
        if (poster != null) {
            holder.poster.loadImage(CommonManager.context,poster, R.drawable.placeholder_banner_1500x840)
        }
        holder.title.text = content?.title
        // The shadow is made visible here for "mgr" and hidden for other skins.
        if (SkinPreference.getInstance().skinName.equals("mgr")) {//the title shadow is shown only for "mgr"
            holder.shadow.visible()
        } else {
            holder.shadow.visibility = View.GONE
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.tablet_item_graphic_banner_child
    }

    class GraphicViewHolder(view: View) : BaseViewHolder<RContent>(view) {
        var poster: ImageView = view.findViewById(R.id.poster)
        var title: TextView = view.findViewById(R.id.tv_title)
        var shadow: View = view.findViewById(R.id.shadow)
        /**
         * Loads only the poster, with no placeholder; the title and shadow are set only in onBind.
         */
        override fun bindData(data: RContent, position: Int, pageSize: Int) {
            poster.loadImage(CommonManager.context,data.poster)
        }
    }

}
