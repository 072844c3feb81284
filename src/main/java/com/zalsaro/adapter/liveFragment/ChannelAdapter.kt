/*
 * Binds channel cards for one category, each showing the poster, a playing GIF that depends on the
 * skin, and a highlighted background on the card at selectPosition. Setting selectPosition copies
 * the same value into lastPosition and redraws all rows. reBackNormalState redraws only the row at
 * lastPosition.
 */
package com.zalsaro.adapter.liveFragment

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.loadImage
import app.databinding.CategoryContentItemBinding
import com.zalsaro.home.R
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.widget.GifView
import skin.support.utils.SkinPreference

class ChannelAdapter(private val categoryId: String) :
    BaseQuickAdapter<CategoryContentData.Content, BaseDataBindingHolder<CategoryContentItemBinding>>(
        R.layout.tablet_item_channel
    ) {
    var selectPosition = 0
        set(value) {
            // lastPosition is written first, so after any assignment both hold the same index;
            // setting 3 leaves both at 3.
            lastPosition = value
            field = value
            notifyDataSetChanged()
        }
    /**
     * Writable from outside; when it differs from selectPosition, convert skips the background
     * reset.
     */
    var lastPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<CategoryContentItemBinding>,
        item: CategoryContentData.Content
    ) {
        holder.dataBinding?.apply {
            setContent(item)
            setTitle(categoryId)
            executePendingBindings()
        }
        val posterImage = holder.getView<ImageView>(R.id.poster)
        posterImage.loadImage(context, item.poster)
        val playImage = holder.getView<GifView>(R.id.playing_img)
      
        // Skin "mgr" gets its own GIF; every other skin name uses the default one.
        if (SkinPreference.getInstance().skinName.equals("mgr")) {
            playImage.setGifResource(
                com.zalsaro.home.R.drawable.tablet_live_gif_mgr
            )
        } else {
            playImage.setGifResource(
                com.zalsaro.home.R.drawable.tablet_live_gif
            )
        }
        //先将上一个状态修改为默认
        if (selectPosition == lastPosition) {
            holder.getView<CardView>(R.id.card_view).background = null
        }
        // Only the selected row gets a drawable, set by skin: "news" and "mgr" get their selected
        // styles, and any other skin gets the shadow.
        if (selectPosition == holder.adapterPosition) {
            holder.getView<CardView>(R.id.card_view).background = null
            val drawable = when (SkinPreference.getInstance().skinName) {
                "news" -> context.getDrawable(R.drawable.live_related_item_selected_style_news)
                "mgr" -> context.getDrawable(R.drawable.tablet_live_related_item_selected_style_news_mgr)
                else -> context.getDrawable(R.drawable.poster_text_shadow)
            }
            holder.getView<CardView>(R.id.card_view).background = drawable
        }
    }

    /**
     * Rebinds just the row at lastPosition, so convert reapplies that row's background against the
     * current selectPosition.
     */
    fun reBackNormalState() {
        //修改上时刻一状态
        notifyItemChanged(lastPosition)
    }
}
