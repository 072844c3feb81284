/*
 * Lists episodes as plain numbers and colors the one at selectedPosition. isNewsStyle chooses
 * between the news and standard color sets.
 */
package com.zalsaro.mobile.common.newVodStyle3.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.xmedia.elements.ElementEpisodeInfo
import com.zalsaro.mobile.R

class EpisodeTextAdapter protected constructor () : BaseQuickAdapter<ElementEpisodeInfo, BaseViewHolder>(R.layout.item_episode_text){
   /**
    * Zero-based index of the highlighted episode, so row 0 starts highlighted. Colors are set only
    * in convert, so after changing this or isNewsStyle the affected rows must be rebound.
    */
   var selectedPosition = 0
   var isNewsStyle = false
    override fun convert(holder: BaseViewHolder, item: ElementEpisodeInfo) {
        val numTv = holder.getView<TextView>(R.id.episode_number)
        // The label comes from position alone, not from item; for example, position 0 shows "1".
        numTv.text = (holder.adapterPosition + 1).toString()
        if (selectedPosition == holder.adapterPosition) {
            if (isNewsStyle) {
                numTv.setTextColor(ContextCompat.getColor(context, R.color.skin_vod_text_selected_news))
            } else {
                numTv.setTextColor(ContextCompat.getColor(context, R.color.skin_theme_color))
            }

        } else {
            if (isNewsStyle) {
                numTv.setTextColor(ContextCompat.getColor(context, R.color.skin_vod_text_title_news))
            } else {
                numTv.setTextColor(ContextCompat.getColor(context, R.color.skin_vod_text_title))
            }

        }
    }
}
