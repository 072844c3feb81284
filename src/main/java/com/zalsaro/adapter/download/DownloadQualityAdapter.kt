/*
 * Lists playback qualities for download and marks the row at selectedPosition; with
 * hideDownloadIcon set, only the name is marked.
 */
package com.zalsaro.adapter.download

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.home.R

//下载清晰度列表
class DownloadQualityAdapter protected constructor() : BaseQuickAdapter<PlayAuthData.PlayUrl, BaseViewHolder>(
    0) {

    var selectedPosition = 0

    var hideDownloadIcon = false


    override fun convert(holder: BaseViewHolder, item: PlayAuthData.PlayUrl) {
        holder.setText(R.id.quality_name, item.qualityName)

        val selected: Boolean = selectedPosition == holder.adapterPosition

        if (!hideDownloadIcon) {
            holder.getView<TextView>(R.id.quality_name).isSelected = selected

            val stateIcon = holder.getView<View>(R.id.download_icon_state)
            // The state icon appears only on the selected row and is shown as selected there.
            stateIcon.visibility = if (selected) View.VISIBLE else View.GONE
            stateIcon.isSelected = selected
        } else {
            // This branch leaves the icon's visibility and selection as the view already has them.
            holder.getView<TextView>(R.id.quality_name).isSelected = selected
        }
    }
}
