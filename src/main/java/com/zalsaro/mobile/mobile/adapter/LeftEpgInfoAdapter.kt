/*
 * Feeds a list of strings to a RecyclerView using the row layout passed in; convert writes nothing
 * into the row views.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LeftEpgInfoAdapter(layoutResId: Int, dataList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(holder: BaseViewHolder, item: String) {

    }
}
