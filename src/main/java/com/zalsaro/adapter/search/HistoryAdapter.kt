/*
 * Binds each search-history keyword through the SearchKeywordBinding layout and keeps no state.
 */
package com.zalsaro.adapter.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchHistoryData
import app.databinding.SearchKeywordBinding

/** The keywords searched before, one per row. */
class HistoryAdapter :
    BaseQuickAdapter<SearchHistoryData.Keyword, BaseDataBindingHolder<SearchKeywordBinding>>(R.layout.tablet_item_search_history) {

    override fun convert(holder: BaseDataBindingHolder<SearchKeywordBinding>, item: SearchHistoryData.Keyword) {
        // With a null binding the row is left unbound. Otherwise bindings run at once, so a
        // recycled row shows the new keyword.
        holder.dataBinding?.apply {
            setKeyword(item)
            executePendingBindings()
        }
    }
}
