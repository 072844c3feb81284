/*
 * Binds live channel content items into item_live_channel rows through data binding. It also sets
 * the playing indicator GIF, whose resource is picked from the active skin name each time a row is
 * bound.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.CategoryContentData
import app.ui.binding4.CategoryItemBinding2
import skin.support.utils.SkinPreference

class LiveChannelAdapter : BaseQuickAdapter<CategoryContentData.Content, BaseDataBindingHolder<CategoryItemBinding2>>(R.layout.item_live_channel) {

    override fun convert(holder: BaseDataBindingHolder<CategoryItemBinding2> , item: CategoryContentData.Content) {
        val binding = holder.dataBinding
        binding?.setContent(item)
        // Flushes pending bindings at once, so the row shows this channel's fields before the GIF
        // resource is set.
        binding?.executePendingBindings()

        // Playing indicator depends on the active skin
        binding?.gifView?.setGifResource(if (SkinPreference.getInstance().skinName.equals("mgr")) R.drawable.home_live_playing_icon_mgr else R.drawable.home_live_playing_icon)
    }
}
