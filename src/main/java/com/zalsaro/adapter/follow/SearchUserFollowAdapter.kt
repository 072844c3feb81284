/*
 * Shows user search results as rows with avatar, nickname, signature and a follow button, paged
 * through LoadMoreModule. convert binds each row and calls updateFollowState, which draws the
 * button and then flips the item's isSubscribe, so between binds the stored value is the opposite
 * of what the button shows. A click first checks the login token, then draws the stored state,
 * which flips it again, and reports the change through OnFollowClickListener.
 */
package com.zalsaro.adapter.follow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchResultData
import skin.support.utils.SkinPreference
import java.util.ArrayList

class SearchUserFollowAdapter(
  layout: Int,
  dataList: ArrayList<SearchResultData.Content.SearchInfo>,
) :
  BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseViewHolder>(
    layout, dataList
  ), LoadMoreModule {
  /**
   * The host implements this: onFollowClick gets the row position and true for a follow or false
   * for an unfollow, while onLoginRequired fires instead when no token is stored.
   */
  interface OnFollowClickListener {
    fun onFollowClick(position: Int, isFollowClick: Boolean)
    fun onLoginRequired()
  }

  /**
   * This is lateinit, so setOnFollowClickListener must run before the first click, or the access
   * throws.
   */
  private lateinit var onFollowClickListener: OnFollowClickListener
  private fun onFollowClicked(
    follow: TextView,
    followerBean: SearchResultData.Content.SearchInfo,
    holder: BaseViewHolder,
    it: View,
  ) {
    val authToken = UserInfoUtils.getToken()
    if (authToken.isNullOrEmpty()) {
      onFollowClickListener.onLoginRequired()
    } else {
      // The stored value is already the inverse of the shown state, so drawing it shows the new
      // state. For example, the server sends "Y" and binding shows Followed and stores "N"; the
      // click then shows Follow, stores "Y", and reports "Y" == "N", which is false, an unfollow.
      updateFollowState(follow, followerBean)
      onFollowClickListener.onFollowClick(
        holder.adapterPosition,
        followerBean.isSubscribe == "N"
      )
    }
  }

  override fun convert(holder: BaseViewHolder, item: SearchResultData.Content.SearchInfo) {
    holder.setText(R.id.user_name, item.nickName)
    holder.setText(R.id.desc, item.signature)
    val avatarIv = holder.getView<ImageView>(R.id.avatar)
    loadImage(avatarIv, context, item.avatar, R.drawable.placeholder_448x448)
    val follow = holder.getView<TextView>(R.id.follow)
    // The current user cannot follow themselves
    if (item.memberId == UserInfoUtils.userInfo().userInfo.memberId) {
      follow.gone()
    } else {
      // Visibility is set explicitly because a recycled view may still be hidden from the user's
      // own row.
      follow.visibility = View.VISIBLE
    }
    updateFollowState(follow, item)
    follow.setOnClickListener { onFollowClicked(follow, item, holder, it) }
  }

  // Renders the button for the current state, then flips isSubscribe
  fun updateFollowState(
    follow: TextView,
    searchInfo: SearchResultData.Content.SearchInfo,
  ) {
    if (searchInfo.isSubscribe == "Y") {
      follow.setBackgroundResource(R.drawable.tablet_person_center_stroke_oval_default_bg_news)
      follow.text = context.getString(R.string.home_pager_followed)
      follow.setTextColor(ContextCompat.getColor(context, R.color.third_text_color_mgr))
      follow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
      follow.setBackgroundResource(R.drawable.tablet_graphic_follow_icon_style_news_mgr)
      val drawable = if (SkinPreference.getInstance().skinName.equals("mgr")) {
        follow.setTextColor(ContextCompat.getColor(context, R.color.black))
        context.getDrawable(R.drawable.tablet_follow_mgr)!!
      } else {
        follow.setTextColor(ContextCompat.getColor(context, R.color.white))
        context.getDrawable(R.drawable.tablet_follow_mgr)!!
      }
      follow.text = context.getString(R.string.short_video_follow)
      follow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
    // Each call flips the flag, so two calls on the same item without a click bring it back to
    // where it started.
    searchInfo.isSubscribe = if (searchInfo.isSubscribe == "Y") "N" else "Y"

  }

  fun setOnFollowClickListener(onFollowClickListener: OnFollowClickListener) {
    this.onFollowClickListener = onFollowClickListener
  }
}
