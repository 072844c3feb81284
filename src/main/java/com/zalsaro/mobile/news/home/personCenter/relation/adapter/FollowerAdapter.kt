/*
 * Binds the rows of a followed-users list from FansDate.Subscribes: an avatar, a name and a follow
 * button drawn from isSubscribe == "Y". Its code matches FansAdapter line for line. convert sets
 * the button from the item each time a row is bound. onFollowClick reports the inverted state
 * through OnFollowListener, repaints the button and flips the flag stored on the item. A recycled
 * row therefore shows the new state, and nothing waits on the listener's result.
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
 * description: 关注页item的adapter
 */
class FollowerAdapter(layoutResId: Int, dataList: ArrayList<FansDate.Subscribes>) :
    BaseQuickAdapter<FansDate.Subscribes, BaseViewHolder>(layoutResId, dataList)
    , LoadMoreModule {
    /**
     * Must be set through setOnFollowListener before any follow click, as the lateinit has no
     * fallback and throws when read unset.
     */
    private lateinit var onFollowListener: OnFollowListener

    override fun convert(holder: BaseViewHolder, item: FansDate.Subscribes) {
        // 给item布局里面的控件赋值
        holder.getView<ImageView>(R.id.avatar).loadImage(context, item.avatar, R.drawable.placeholder_448x448)
        holder.setText(R.id.user_name, item.nickName)
        holder.setText(R.id.desc, item.aboutMe)
        // The desc view gets aboutMe and is then hidden on each bind, so the text is not visible.
        holder.getView<View>(R.id.desc).gone()

        val followView = holder.getView<TextView>(R.id.follow)
        // Drawing from the item's flag on each bind keeps recycled rows from showing another
        // user's button state.
        updateFollowView(item.isSubscribe == "Y", followView, holder.adapterPosition)
        followView.setOnClickListener { onFollowClick(item, followView, holder, it) }
    }

    /**
     * Sends the new state to the listener first, then repaints and stores it; a row that was "Y"
     * becomes "N" and reports follow = false.
     */
    private fun onFollowClick(
        item: FansDate.Subscribes, followView: TextView, holder: BaseViewHolder, it: View,
    ) {
        if (item.isSubscribe == "Y") {
            onFollowListener.onFollow(item.memberId, false)
            updateFollowView(false, followView, holder.adapterPosition)
            // The flag was "Y" here, so the expression always yields "N"; in the else branch every
            // non-"Y" value, null too, becomes "Y".
            item.isSubscribe = if (item.isSubscribe == "Y") "N" else "Y"
        } else {
            onFollowListener.onFollow(item.memberId, true)
            updateFollowView(true, followView, holder.adapterPosition)
            item.isSubscribe = if (item.isSubscribe == "Y") "N" else "Y"
        }
    }

    /**
     * Unfollowed rows get the filled background, the follow text and a left plus icon; followed
     * rows get the outlined background and the followed text, with the icon cleared.
     */
    fun updateFollowView(followed: Boolean, view: TextView, position: Int) {
        if (followed.not()) {
            val followTextColor: Int
            val backgroundRes: Int
            val followIcon: Drawable
            // The "mgr" skin swaps the text to black and uses its own plus icon; the background is
            // the same in both skins.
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

    fun setOnFollowListener(onFollowListener: OnFollowListener) {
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
