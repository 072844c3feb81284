/*
 * Binds each actor of a video's details into a data-binding row from item_vod_detail_artist, so
 * the layout's binding expressions handle all field display.
 */
package com.zalsaro.mobile.common.newVod.adapter

import app.ui.binding4.ActorBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.VodDetailsData

class VideoArtistAdapter : BaseQuickAdapter<VodDetailsData.ContentInfo.Actors, BaseDataBindingHolder<ActorBindingBase>>(R.layout.item_vod_detail_artist) {

    override fun convert(holder: BaseDataBindingHolder<ActorBindingBase>, item: VodDetailsData.ContentInfo.Actors) {
        val itemBinding = holder.dataBinding
        // executePendingBindings applies the new actor at once rather than on the next frame; if
        // the holder has no binding, both calls are skipped.
        itemBinding?.actors = item
        itemBinding?.executePendingBindings()
    }

}
