/*
 * Shows user home page contents as data-bound rows in a list with load-more support, each row
 * binding one content item.
 */
package com.zalsaro.mobile.news.home.graphic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.tordaria.UserHomePage
import app.ui.binding4.ContentItemBinding

class GraphicDetailsRecommendAdapter : BaseQuickAdapter<UserHomePage.Content, BaseDataBindingHolder<ContentItemBinding>>(R.layout.news_graphic_details_recommend_item), LoadMoreModule {

    /**
     * The holder's binding may be null, in which case nothing is bound; executePendingBindings
     * applies the new content at once rather than on the next frame.
     */
    override fun convert(holder: BaseDataBindingHolder<ContentItemBinding>, item: UserHomePage.Content) {
        val dataBinding = holder.dataBinding
        dataBinding?.setContent(item)
        dataBinding?.executePendingBindings()
    }

    interface OnPraiseClickListener {
    }

    fun setOnPraiseClickListener(onPraiseClickListener: OnPraiseClickListener) {
    }

}
