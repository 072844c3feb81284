/*
 * Shows recommended content items as data-bound rows with LoadMoreModule paging. convert binds the
 * Content, fills the time text from TimeUtils.timeAnalysis on createTime and fills the comment
 * count, then runs pending bindings so the values appear at once.
 */
package com.zalsaro.adapter.graphic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.home.R
import app.databinding.UserHomePageBinding
import com.zalsaro.network.bean.tordaria.UserHomePage

class TabletGraphicContentRecommendAdapter :
  BaseQuickAdapter<UserHomePage.Content,
      BaseDataBindingHolder<UserHomePageBinding>>(
    R.layout.tablet_graphic_details_recommend_item,
    null
  ),LoadMoreModule {

  interface OnPraiseClickListener

  fun setOnPraiseClickListener(onPraiseClickListener: OnPraiseClickListener) {
  }


  override fun convert(
    holder: BaseDataBindingHolder<UserHomePageBinding>,
    item: UserHomePage.Content,
  ) {
    val dataBinding = holder.dataBinding
    dataBinding?.setContent(item)
    holder.setText(R.id.time, TimeUtils.timeAnalysis(item.createTime, context))
    holder.setText(R.id.comment_count, item.commentCount.toString())
    dataBinding?.executePendingBindings()
  }

  /**
   * Makes the base item count callable from outside the adapter and returns it unchanged.
   */
  public override fun getDefItemCount(): Int {
    return super.getDefItemCount()
  }
}
