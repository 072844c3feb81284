/*
 * Shows comments under graphic content as data-bound rows with an avatar and a praise counter,
 * paged through LoadMoreModule. convert binds the comment, loads the avatar and wires two clicks.
 * An avatar click is passed by position to OnAvatarClickListener. A praise click changes the
 * comment's thumbUpStatus and count in place, then reports to OnPraiseClickListener. Without a
 * stored login token, a praise click opens LoginActivity instead and changes nothing.
 */
package com.zalsaro.adapter.graphic

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.CountUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import app.databinding.TabletItemSmallVideoDetailCommentBinding
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.tablet_login.LoginActivity

/**
 * The adapter is built with no initial list and a fixed row layout.
 */
class TabletGraphicContentCommentAdapter :
  BaseQuickAdapter<CommentsData.Comment, BaseDataBindingHolder<TabletItemSmallVideoDetailCommentBinding>>(
    R.layout.tablet_item_small_video_detail_comment, null
  ), LoadMoreModule {
  fun interface OnPraiseClickListener {
    fun onPraiseClick( isSelected: Boolean, position: Int)
  }

  interface OnAvatarClickListener {
    fun onAvatarClick(position: Int)
  }

  /**
   * Both listeners are lateinit, so each setter must run before its matching click, or the access
   * throws.
   */
  private lateinit var onPraiseClickListener: OnPraiseClickListener
  private lateinit var onAvatarListener: OnAvatarClickListener

  private fun onAvatarClicked(holder: BaseDataBindingHolder<TabletItemSmallVideoDetailCommentBinding>, it: View) {
    onAvatarListener.onAvatarClick(holder.adapterPosition)
  }

  private fun onPraiseClicked(
    commentsData: CommentsData.Comment,
    praiseCount: TextView,
    holder: BaseDataBindingHolder<TabletItemSmallVideoDetailCommentBinding>,
    it: View,
  ) {
    val authToken = UserInfoUtils.getToken()
    if (authToken.isNullOrEmpty()) {
      // Not logged in: open the login screen instead of toggling the praise
      val intent = Intent(this.context, LoginActivity::class.java)
      // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
      // not an Activity.
      if (this.context !is Activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      this.context.startActivity(intent)
      (this.context as? Activity)
        ?.overridePendingTransition(
          R.anim.dialog_anim_in,
          R.anim.dialog_anim_out
        )
    } else {
      // The model and the view change first so the row shows the tap at once, and the host is told
      // afterwards.
      commentsData.thumbUpStatus = !commentsData.thumbUpStatus
      praiseCount.isSelected = commentsData.thumbUpStatus
      if (commentsData.thumbUpStatus)
        commentsData.thumbUp += 1
      else
        commentsData.thumbUp -= 1

      // For example, a count of 1 that is un-praised drops to 0, and the check below blanks the
      // text instead of showing zero.
      praiseCount.text = CountUtils.returnNewCount(commentsData.thumbUp)
      if (commentsData.thumbUp <= 0)
        praiseCount.text = ""

      Log.e("holder.adapterPosition", "${holder.adapterPosition} ")
      Log.e("holder.adapterPosition", "${holder.adapterPosition} ")
      // The listener gets the new selected state, which matches thumbUpStatus, and the holder's
      // current position.
      onPraiseClickListener.onPraiseClick( praiseCount.isSelected, holder.adapterPosition)
    }
  }

  override fun convert(holder: BaseDataBindingHolder<TabletItemSmallVideoDetailCommentBinding>, item: CommentsData.Comment) {
    val dataBinding = holder.dataBinding
    // dataBinding may be null, hence the safe calls; executePendingBindings applies the new
    // comment now, so a recycled row does not briefly show the previous one.
    dataBinding?.setComment(item)
    dataBinding?.executePendingBindings()
    val avatarIv = holder.getView<ImageView>(R.id.avatar)
    loadImage(avatarIv, context, item.avatar, R.drawable.placeholder_448x448)
    val praiseCount = holder.getView<TextView>(R.id.praise_count)
    // Selection is set again on each bind because holders are reused across comments.
    praiseCount.isSelected = item.thumbUpStatus
    praiseCount.setOnClickListener {
      onPraiseClicked(item, praiseCount, holder, it)
    }
    avatarIv.setOnClickListener{
      onAvatarClicked(holder,it)
    }
  }

  fun setOnAvatarListener(onAvatarListener: OnAvatarClickListener) {
    this.onAvatarListener = onAvatarListener
  }

  fun setOnPraiseClickListener(onPraiseClickListener: OnPraiseClickListener) {
    this.onPraiseClickListener = onPraiseClickListener
  }
}
