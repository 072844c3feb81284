package com.sdmc.zalsaro.common.vod.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo

/**
 * The tablet VOD screen's episode row and dialog grid: each episode by name (or number), the
 * playing one highlighted.
 */
class TabletEpisodeTextAdapter(layoutResId: Int, data: MutableList<EpisodeInfo>) :
    BaseQuickAdapter<EpisodeInfo, BaseViewHolder>(layoutResId, data) {

    /** The playing episode; -1 for none. */
    var selectPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: EpisodeInfo) {
        val position = getItemPosition(item)
        val view: TextView = holder.getView(R.id.episode_name)
        view.text = if (item.name.isNullOrEmpty()) (position + 1).toString() else item.name
        val selected = position == selectPosition
        view.isSelected = selected
        view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /** Marks [position] as the playing episode and redraws the rows. */
    fun refresh(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    /** Draws every row unselected. */
    fun reBackNormalState() {
        selectPosition = -1
        notifyDataSetChanged()
    }
}
