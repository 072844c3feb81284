/*
 * Shows a banner of RContent items in which each page displays only the item's title. The library
 * inflates the layout from getLayoutId, wraps it in createViewHolder, then calls onBind with each
 * page's content.
 */
package home.banner

import android.view.View
import android.widget.TextView
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VerticalBannerAdapter : BaseBannerAdapter<RContent,VerticalBannerAdapter.VerticalViewHolder>() {

    override fun createViewHolder(itemView: View, viewType: Int): VerticalViewHolder {
        return VerticalViewHolder(itemView)
    }

    /**
     * A null content clears the title instead of leaving the text from a reused holder.
     */
    override fun onBind(holder: VerticalViewHolder, content: RContent?, position: Int,pageSize:Int) {

        holder.title.text = content?.title
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.tablet_item_ver_banner_child
    }

    class VerticalViewHolder(view: View) : BaseViewHolder<RContent>(view) {
        var title: TextView = view.findViewById(R.id.ver_banner_item_title)
        /**
         * Sets the same title as onBind, from a non-null item.
         */
        override fun bindData(data: RContent, position: Int, pageSize: Int) {
            title.text = data.title
        }
    }

}
