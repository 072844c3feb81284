/*
 * Shows user search results with avatar, nickname and a follow button, and toggles follow state
 * locally when the button is tapped. Whether the button appears depends on comparing each row's
 * memberId with the logged-in user's. updateFollowButton styles it from isSubscribe.
 * onFollowClickListener must be assigned before any tap, because it is lateinit and is called on
 * both the logged-out and follow paths.
 */
package com.zalsaro.mobile.mobile.search.adapter

import android.graphics.drawable.Drawable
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
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.search.SearchResultData
import skin.support.utils.SkinPreference
import java.util.ArrayList

class SearchUserAdapter(layoutResId: Int, dataList: ArrayList<SearchResultData.Content.SearchInfo>)
    : BaseQuickAdapter<SearchResultData.Content.SearchInfo, BaseViewHolder>(layoutResId, dataList), LoadMoreModule {

    /**
     * Follow-button callbacks: onLoginRequired when no token is stored, and onFollowClick with the
     * row position and true to follow or false to unfollow.
     */
    interface OnFollowClickListener {
        fun onLoginRequired()
        fun onFollowClick(position: Int, subscribe: Boolean)
    }

    lateinit var onFollowClickListener: OnFollowClickListener

    override fun convert(holder: BaseViewHolder, item: SearchResultData.Content.SearchInfo) {
        holder.setText(R.id.user_name, item.nickName)

        // The description view is hidden on every row of this list.
        gone(holder.getView(R.id.desc))

        val avatarImg = holder.getView<ImageView>(R.id.avatar)

        loadImage(avatarImg, context, item.avatar, R.drawable.placeholder_448x448)

        val followBtn = holder.getView<TextView>(R.id.follow)

        // Hides the button on the current user's own entry and shows it again otherwise, because
        // holders are recycled between rows.
        if (item.memberId == UserInfoUtils.userInfo().userInfo.memberId) {
            gone(followBtn)
        } else {
            followBtn.visibility = View.VISIBLE
        }

        updateFollowButton(followBtn, item)

        followBtn.setOnClickListener {
            // Without a token the subscription state stays unchanged and only the login callback
            // runs.
            if (UserInfoUtils.getToken().isNullOrEmpty()) {
                onFollowClickListener.onLoginRequired()
            } else {
                onFollowClickListener.onFollowClick(
                    holder.adapterPosition,
                    item.isSubscribe == "N"
                )
                // Flips the state locally right after notifying, so the button updates at once.
                // Example: "N" sends true, becomes "Y" and shows the followed style.
                item.isSubscribe = if (item.isSubscribe == "N") "Y" else "N"
                updateFollowButton(followBtn, item)
            }
        }
    }

    /**
     * Any value other than "Y", including null, gets the follow style with a plus icon; "Y" gets a
     * stroke background, themed text color and no icon.
     */
    fun updateFollowButton(followBtn: TextView, item: SearchResultData.Content.SearchInfo) {
        if (item.isSubscribe != "Y") {
            followBtn.setBackgroundResource(R.drawable.person_center_solid_oval_selected_bg_news)
            var drawable: Drawable
            // When the skin name is "mgr", the button uses black text with the mgr plus icon;
            // otherwise it uses white text with the default plus icon.
            if (SkinPreference.getInstance().skinName == "mgr") {
                followBtn.setTextColor(ContextCompat.getColor(context, R.color.black))
                drawable = context.getDrawable(R.drawable.new_person_center_plus_mgr)!!
            } else {
                followBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
                drawable = context.getDrawable(R.drawable.new_person_center_plus)!!
            }

            followBtn.text = context.getString(R.string.short_video_follow)
            // Places the plus icon left of the text at its intrinsic size, and the followed branch
            // clears it so recycled buttons lose the icon.
            followBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            followBtn.setBackgroundResource(R.drawable.person_center_stroke_oval_default_bg_news)
            followBtn.text = context.getString(R.string.home_pager_followed)
            followBtn.setTextColor(ContextCompat.getColor(context, R.color.skin_third_text_color_news))
            followBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
