/*
 * Each bound row hosts a nested horizontal list. convert builds 25 labels, "  0  " through "  24
 * ", and shows them with LeftEpgInfoAdapter in the row's recycler_view.
 */
package com.zalsaro.mobile.mobile.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R

class RightEpgDetailAdapter protected constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(0) {


    override fun convert(holder: BaseViewHolder, item: String) {

        val recyclerView: RecyclerView = holder.getView(R.id.recycler_view)

        //初始化数据
        val epgData: MutableList<String> = ArrayList()
        // The item string is not read; the labels, a new inner adapter and a new layout manager
        // are created on every bind.
        for (i in 0..24) {
            epgData.add("  $i  ")
        }
        val epgAdapter = LeftEpgInfoAdapter(R.layout.item_right_egp_detail_more, epgData)
        recyclerView.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        recyclerView.adapter = epgAdapter
    }
}
