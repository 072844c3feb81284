/*
 * Shows clips as poster-and-title rows in a layout chosen by the caller, starting from the given
 * mutable list. LoadMoreModule lets the adapter take further pages appended to that list.
 */
package com.zalsaro.mobile.common.newVod.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.VodDetailsData

class VideoBottomClipsAdapter(layoutResId: Int, data: MutableList<VodDetailsData.ContentInfo.Titbit>) : BaseQuickAdapter<VodDetailsData.ContentInfo.Titbit, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * Runs on every bind and replaces both poster and title, so a recycled row never keeps the
     * previous clip's content.
     */
    override fun convert(holder: BaseViewHolder, item: VodDetailsData.ContentInfo.Titbit) {
        val poster = holder.getView<ImageView>(R.id.poster)
        poster.loadImage(context, item.poster)
        val name = holder.getView<TextView>(R.id.tv_title)
        name.text = item.name
    }
}
