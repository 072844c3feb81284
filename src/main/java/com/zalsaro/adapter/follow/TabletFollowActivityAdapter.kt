/*
 * Lists followed users with avatar, nickname, about-me text and a follow button, paged through
 * LoadMoreModule. Unlike the search adapter, updateFollowState here only draws isSubscribe. The
 * click handler is the one place that flips the flag; it then redraws the button and reports the
 * new state to OnFollowClickListener, so the stored flag and the button stay in step when rows are
 * rebound.
 */
package com.zalsaro.adapter.follow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.FansDate
import skin.support.utils.SkinPreference
import java.util.ArrayList

class TabletFollowActivityAdapter(
  layout: Int,
  dataList: ArrayList<FansDate.Subscribes>,
) :
  BaseQuickAdapter<FansDate.Subscribes, BaseViewHolder>(
    layout, dataList
  ), LoadMoreModule {
  /**
   * The host implements this to act on the change, and it gets the adapter position as it was at
   * click time.
   */
  interface OnFollowClickListener {
    fun onFollowClick(position: Int, isFollowClick: Boolean)
  }

  /**
   * setOnFollowClickListener must run before the first click, because reading an unset lateinit
   * throws.
   */
  private lateinit var onFollowClickListener: OnFollowClickListener
  private fun onFollowClicked(
    follow: TextView,
    followerBean: FansDate.Subscribes,
    holder: BaseViewHolder,
    it: View,
  ) {
    // The flag is flipped before drawing so the button shows the state the click produced; for
    // example, "N" becomes "Y" and the button switches to Followed.
    followerBean.isSubscribe = if(followerBean.isSubscribe=="Y") "N" else "Y"
    updateFollowState(follow, followerBean)
    // After the flip, "Y" means the click just rendered "followed". So true reports a follow and
    // false an unfollow.
    onFollowClickListener.onFollowClick(holder.adapterPosition, followerBean.isSubscribe=="Y")

  }

  override fun convert(holder: BaseViewHolder, item: FansDate.Subscribes) {
    holder.setText(R.id.user_name, item.nickName)
    holder.setText(R.id.desc, item.aboutMe)
    val avatarIv = holder.getView<ImageView>(R.id.avatar)
    loadImage(avatarIv, context, item.avatar, R.drawable.placeholder_448x448)
    val follow = holder.getView<TextView>(R.id.follow)
    // Binding only renders isSubscribe. The stored value matches what the button shows.
    updateFollowState(follow, item)
    follow.setOnClickListener { onFollowClicked(follow, item, holder, it) }
  }

  // Renders the button for the current state
  fun updateFollowState(
    follow: TextView,
    subscribes: FansDate.Subscribes,
  ) {
    if (subscribes.isSubscribe=="Y") {
      follow.setBackgroundResource(R.drawable.tablet_person_center_stroke_oval_default_bg_news)
      follow.text = context.getString(R.string.home_pager_followed)
      follow.setTextColor(ContextCompat.getColor(context, R.color.third_text_color_mgr))
      follow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
      follow.setBackgroundResource(R.drawable.tablet_graphic_follow_icon_style_news_mgr)
      // Only the text colour depends on the skin: black for the "mgr" skin and white otherwise,
      // while both branches load the same icon.
      val drawable =if(SkinPreference.getInstance().skinName.equals("mgr")){
        follow.setTextColor(ContextCompat.getColor(context, R.color.black))
        context.getDrawable(R.drawable.tablet_follow_mgr)!!
      }else{
        follow.setTextColor(ContextCompat.getColor(context, R.color.white))
        context.getDrawable(R.drawable.tablet_follow_mgr)!!
      }
      follow.text = context.getString(R.string.short_video_follow)
      follow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }


  }

  fun setOnFollowClickListener(onFollowClickListener: OnFollowClickListener) {
    this.onFollowClickListener = onFollowClickListener
  }
}
