/*
 * Shows recommended content as pages of a carousel from the bannerview library. Every page uses
 * one layout. createViewHolder builds a holder that finds the poster, title and divider views
 * once. onBind then fills those views on every bind, because the holder's own bindData does
 * nothing.
 */
package app.home.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsaro.common.CommonManager
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import skin.support.utils.SkinPreference

/**
 * 轮播图适配器
 */
class HomeBannerAdapter() :
    BaseBannerAdapter<HomeMenuRecommend.Menu.Recommend.RContent, HomeBannerAdapter.BannerViewHolder>() {

    /**
     * viewType is ignored, so all pages share this layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.tablet_item_banner_child
    }

    override fun onBind(
        holder: BannerViewHolder,
        content: HomeMenuRecommend.Menu.Recommend.RContent?,
        position: Int,
        pageSize: Int
    ) {
        // If content or its poster is null, no image load starts. The placeholder is used only
        // while a load is running.
        content?.poster?.let {
            holder.posterView.loadImage(
                CommonManager.context,
                it,
                R.drawable.placeholder_banner_1500x840
            )
        }
        // "mgr" hides title and divider, and content is ignored then; other skins show them again.
        if (SkinPreference.getInstance().skinName.equals("mgr")) {
            holder.titleView.gone()
            holder.divider.gone()
        } else {
            holder.titleView.visible()
            holder.divider.visible()
            // If content is null, the title is set to null, which shows an empty text.
            holder.titleView.text = content?.title
        }
    }

    override fun createViewHolder(itemView: View, viewType: Int): BannerViewHolder {
        return BannerViewHolder(itemView)
    }

    /**
     * The three lookups run once per item view. Each id must exist in the layout, or findViewById
     * returns null and the non-null property fails at creation.
     */
    class BannerViewHolder(itemView: View):BaseViewHolder<HomeMenuRecommend.Menu.Recommend.RContent>(itemView) {

        val posterView: ImageView = itemView.findViewById(R.id.poster)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val divider: View = itemView.findViewById(R.id.view)
        override fun bindData(
            data: HomeMenuRecommend.Menu.Recommend.RContent,
            position: Int,
            pageSize: Int
        ) {}
    }
}
