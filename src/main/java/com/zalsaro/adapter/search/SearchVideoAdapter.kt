/*
 * Binds VOD and live search results through data binding. It implements LoadMoreModule so more
 * results can be paged in.
 */
package com.zalsaro.adapter.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import app.databinding.SearchResultItemBinding

/** One VOD or live search result: poster and name. */
class SearchVideoAdapter :
    BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseDataBindingHolder<SearchResultItemBinding>>(
        R.layout.tablet_item_search_result_video
    ), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<SearchResultItemBinding>, item: SearchResultData.Content.SearchInfo) {
        holder.dataBinding?.apply {
            setSearchInfo(item)
            executePendingBindings()
        }
        // Set after the bindings have run, so this text replaces whatever the binding put in
        // tv_title, until the next binding pass.
        holder.setText(R.id.tv_title, item.name)
    }
}
