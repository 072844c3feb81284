/*
 * Binds one user row per FansDate.Subscribes, with an avatar, a name and a follow button whose
 * look comes from isSubscribe == "Y". convert draws the button from the item's flag on every bind.
 * A click goes to onFollowClick, which reports the opposite state to the OnFollowListener, redraws
 * the button and flips the flag on the item. The button and flag change at once, whatever the
 * listener does. setOnFollowListener must be called before the first click.
 */
package com.zalsaro.mobile.news.home.personCenter.relation.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.FansDate
import skin.support.utils.SkinPreference

/**
 * description: 粉丝页item的adapter
 */
class FansAdapter(layoutResId: Int, datalist: ArrayList<FansDate.Subscribes>) :
    BaseQuickAdapter<FansDate.Subscribes, BaseViewHolder>(layoutResId, datalist)
    , LoadMoreModule {
    /**
     * lateinit with no default: a click before setOnFollowListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onFollowListener: OnFollowListener

    override fun convert(holder: BaseViewHolder, item: FansDate.Subscribes) {
        // 给item布局里面的控件赋值
        holder.getView<ImageView>(R.id.avatar).loadImage(context, item.avatar, R.drawable.placeholder_448x448)
        holder.setText(R.id.user_name, item.nickName)
        holder.setText(R.id.desc, item.aboutMe)
        // aboutMe is written into desc, but the view is hidden on every bind, so the text never
        // shows.
        holder.getView<View>(R.id.desc).gone()

        val followView = holder.getView<TextView>(R.id.follow)
        // The button is redrawn from the item on every bind, so a recycled row never keeps the
        // previous row's look.
        updateFollowView(item.isSubscribe == "Y", followView, holder.adapterPosition)
        followView.setOnClickListener { onFollowClick(item, followView, holder, it) }
    }

    /**
     * Toggles one row: the listener gets the new state, for example "Y" leads to onFollow(id,
     * false), then the button and the stored flag follow.
     */
    private fun onFollowClick(
        item: FansDate.Subscribes, followView: TextView, holder: BaseViewHolder, it: View,
    ) {
        if (item.isSubscribe == "Y") {
            onFollowListener.onFollow(item.memberId, false)
            updateFollowView(false, followView, holder.adapterPosition)
            // In this branch the flag was "Y", so it always becomes "N"; in the else branch any
            // non-"Y" value, null included, becomes "Y".
            item.isSubscribe = if (item.isSubscribe == "Y") "N" else "Y"
        } else {
            onFollowListener.onFollow(item.memberId, true)
            updateFollowView(true, followView, holder.adapterPosition)
            item.isSubscribe = if (item.isSubscribe == "Y") "N" else "Y"

        }
    }

    /**
     * false draws the filled "follow" button with a plus icon; true draws the outlined "followed"
     * button with no icon.
     */
    public fun updateFollowView(followed: Boolean, view: TextView, position: Int) {
        if (followed.not()) {
            val followTextColor: Int
            val backgroundRes: Int
            val followIcon: Drawable
            // Only the "mgr" skin changes the unfollowed look, to black text and its own plus
            // icon; both skins use the same background.
            if (SkinPreference.getInstance().skinName.equals("mgr")) {
                followTextColor = R.color.black
                followIcon = context.getDrawable(R.drawable.new_person_center_plus_mgr)!!
                backgroundRes = R.drawable.person_center_solid_oval_selected_bg_news
            } else {
                followTextColor = R.color.white
                followIcon = context.getDrawable(R.drawable.new_person_center_plus)!!
                backgroundRes = R.drawable.person_center_solid_oval_selected_bg_news
            }
            view.setBackgroundResource(backgroundRes)
            view.text = context.getString(R.string.short_video_follow)
            view.setTextColor(ContextCompat.getColor(context, followTextColor))
            view.setCompoundDrawablesWithIntrinsicBounds(followIcon, null, null, null)
        } else {
            view.setBackgroundResource(R.drawable.person_center_stroke_oval_default_bg_news)
            view.text = context.getString(R.string.home_pager_followed)
            view.setTextColor(
                ContextCompat.getColor(context, R.color.skin_third_text_color_news)
            )
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    public fun setOnFollowListener(onFollowListener: OnFollowListener) {
        this.onFollowListener = onFollowListener
    }

    /**
     * description: 关注回调
     */
    interface OnFollowListener {
        /**
         * @param memberId 点击关注的用户id
         * @param follow 是否关注
         */
        fun onFollow(memberId: String, follow: Boolean)
    }
}
