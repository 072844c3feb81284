/*
 * Binds each event item into a grid cell. Data binding sets the event and applies it at once, the
 * poster loads from padHorpic with a placeholder, and the time text shows a date range or stays
 * blank. LoadMoreModule supplies the loadMoreModule that the list activity configures.
 */
package com.zalsaro.event

import android.widget.ImageView
import app.databinding.EventItemBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.event.EventListData

class TabletEventListAdapter :
    BaseQuickAdapter<EventListData.EventData, BaseDataBindingHolder<EventItemBindingBase>>(R.layout.tablet_item_event_list),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<EventItemBindingBase>,
        item: EventListData.EventData
    ) {
        val binding = holder.dataBinding
        binding?.let {
            it.setEvent(item)
        }
        // Applies the bound values now instead of on the next frame, so a recycled cell does not
        // briefly show the previous item.
        binding?.executePendingBindings()
        holder.getView<ImageView>(R.id.poster)
            .loadImage(
                context,
                item.padHorpic,
                R.drawable.placeholder_1372x560,
            )
        // Show the date range only when both ends are known
        if (item.effectiveTime > 0 && item.expiredTime > 0) {
            // Builds the start date, the event_to string and the end date. Both dates use the
            // yyyy-MM-dd format.
            holder.setText(
                R.id.time,
                "${
                    DateUtils.convertLongToTime(
                        item.effectiveTime,
                        "yyyy-MM-dd"
                    )
                } ${context.getString(R.string.event_to)} ${
                    DateUtils.convertLongToTime(
                        item.expiredTime,
                        "yyyy-MM-dd"
                    )
                }"
            )
        } else {
            // Cleared explicitly because cells are recycled. Without this, a cell could keep
            // another item's date range.
            holder.setText(R.id.time, "")
        }
    }
}
