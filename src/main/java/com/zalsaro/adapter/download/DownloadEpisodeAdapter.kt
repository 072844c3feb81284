/*
 * Binds numbered episode cells for a download picker. It highlights the row at selectedPosition
 * and shows each episode's download-state icon from downloadStates, which is keyed by adapter
 * position and must be assigned before the first bind.
 */
package com.zalsaro.adapter.download

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo

//选集下载剧集列表
class DownloadEpisodeAdapter protected constructor() : BaseQuickAdapter<EpisodeInfo, BaseViewHolder>(0) {

    var selectedPosition = 0

    lateinit var downloadStates: MutableMap<Int, Int>

    override fun convert(holder: BaseViewHolder, item: EpisodeInfo) {
        holder.setText(R.id.number, "${holder.adapterPosition + 1}")
        var selected: Boolean = holder.adapterPosition == selectedPosition
        holder.getView<TextView>(R.id.number).isSelected = selected
        val stateIcon = holder.getView<ImageView>(R.id.download_icon_state)
        var showIcon = false
        // Codes 0 and 2 share the downloading icon, 1 gets the pause icon and 3 the complete icon;
        // a missing key clears the image.
        when (downloadStates.get(holder.adapterPosition)) {
            2,
            0 -> {
                showIcon = true
                stateIcon.setImageResource(R.drawable.tablet_vod_download_tag_downloading_selector)
            }
            1 -> {
                showIcon = true
                stateIcon.setImageResource(R.drawable.tablet_vod_download_tag_pause_selector)
            }
            3 -> {
                showIcon = false
                stateIcon.setImageResource(R.drawable.vod_download_tag_complete)
            }
            else -> {
                stateIcon.setImageDrawable(null)
                showIcon = true
            }
        }
        // The icon is highlighted only for the selected row when its state is not 3; for example,
        // the selected row with state 3 stays unselected.
        stateIcon.isSelected = if (!selected || !showIcon) false else true
    }
}
