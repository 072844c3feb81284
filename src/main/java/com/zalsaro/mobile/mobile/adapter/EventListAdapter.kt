/*
 * Renders event list rows through data binding, loads each event poster and, when both timestamps
 * are set, writes a start-to-end date line. The LoadMoreModule interface lets this adapter use the
 * library's load-more paging support.
 */
package com.zalsaro.mobile.mobile.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.event.EventListData
import app.ui.binding4.EventListItemBinding

class EventListAdapter : BaseQuickAdapter<EventListData.EventData, BaseDataBindingHolder<EventListItemBinding>>(
    R.layout.item_event_list
), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<EventListItemBinding>, item: EventListData.EventData) {
        val binding = holder.dataBinding
        binding?.setEventData(item)
        // Flushes the binding now, so a recycled holder shows this item's values before the poster
        // and date line below are set.
        binding?.executePendingBindings()
        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster, R.drawable.placeholder_1372x560)

        // Both timestamps must be positive; the line reads start date, the localized event_to
        // string, then end date.
        if(item.effectiveTime > 0 && item.expiredTime > 0){
            val start = DateUtils.convertLongToTime(item.effectiveTime,"yyyy-MM-dd")
            val end = DateUtils.convertLongToTime(item.expiredTime,"yyyy-MM-dd")
            holder.setText(R.id.time,"$start ${context.getString(R.string.event_to)} $end")
        }
    }
}
