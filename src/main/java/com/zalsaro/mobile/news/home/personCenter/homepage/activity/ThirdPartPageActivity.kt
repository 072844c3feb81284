/*
 * Shows another member's page, chosen by the "member_id" intent extra. onCreate stores that id,
 * requests its profile from HomePagerViewModel, wires the follow button and builds a one-tab pager
 * for it. When the profile arrives, the observer binds it, caches it in the profile field and
 * styles the follow button from its isSubscribe flag. A tap, allowed only when requireLogin
 * returns false and a profile is cached, sends the cached flag to followUser and restyles the
 * button.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.tordaria.UserProfileData
import com.zalsaro.network.viewModel.HomePagerViewModel
import app.ui.binding4.UserProfileBinding
import app.ui.ext.requireLogin
import app.personcenter.pager.DatePagerAdapter
import news.personcenter.fragment.HomePageFragment
import skin.support.utils.SkinPreference

class ThirdPartPageActivity : BaseVMActivity<HomePagerViewModel, UserProfileBinding>() {

    /**
     * Assigned in loadMemberProfile; initViewPager reads it, so that call has to come first.
     */
    private lateinit var memberId: String
    private lateinit var titleList: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    /**
     * Null until the first profile emission, so taps made before then do nothing.
     */
    private var profile: UserProfileData.Profile? = null
    private lateinit var homepageAdapter: DatePagerAdapter

    override fun provideContentViewId(): Int {
        return R.layout.activity_third_part_page
    }

    override fun initVM(): HomePagerViewModel {
        return ViewModelProvider(this).get(HomePagerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.close.setImageDrawable(getDrawable(R.drawable.nav_back))
        if (SkinPreference.getInstance().skinName == "mgr") {
            dataBinding.contentFragment.setBackgroundResource(R.drawable.activity_third_top_bg)
        }
        // Order matters here: memberId is lateinit, and initViewPager would throw if it ran before
        // loadMemberProfile.
        loadMemberProfile()
        bindFollowClick()
        initViewPager()
    }

    private fun loadMemberProfile() {
        memberId = intent.getStringExtra("member_id").toString()
        viewModel.fetchUserProfile(memberId)
    }

    private fun bindFollowClick() {
        dataBinding.tvEmail.setOnClickListener { view ->
            onFollowClicked(view)
        }
    }

    private fun onFollowClicked(view: View?) {
        // The follow action runs only when requireLogin returns false.
        if (!requireLogin(this)) {
            profile?.let {
                // The cached flag was left by updateFollowButton as the opposite of what the
                // button shows. Example: a button showing "followed" holds "N", so "N" is sent,
                // the button switches to follow style and the flag becomes "Y".
                viewModel.followUser(memberId, it.isSubscribe)
                val isSubscribe = it.isSubscribe == "Y"
                updateFollowButton(isSubscribe, dataBinding.tvEmail)
            }
        }
    }


    /**
     * The status bar colour is reapplied on every resume, using the "mgr" skin check.
     */
    override fun onResume() {
        super.onResume()
        initStatBar(StateBarTextColor.BLACK)

        if (SkinPreference.getInstance().skinName == "mgr") {
            window.statusBarColor = resources.getColor(R.color.theme_color_mgr)
        } else {
            window.statusBarColor = resources.getColor(R.color.record_progress)
        }
    }

    override fun startObserve() {
        viewModel.profile.observe(this, Observer {
            onProfileChanged(it)
        })
    }

    private fun onProfileChanged(profile: UserProfileData.Profile) {
        dataBinding.setProfile(profile)
        this.profile = profile
        // Only the exact string "Y" counts as subscribed; any other value, including null, shows
        // the follow style.
        val isSub = profile.isSubscribe == "Y"
        updateFollowButton(isSub, dataBinding.tvEmail)
    }

    /**
     * Styles the button for isSub, then writes the opposite flag into the cached profile. Passing
     * true shows the followed look and stores "N"; passing false shows the follow look with a
     * skin-specific plus icon and stores "Y".
     */
    private fun updateFollowButton(isSub: Boolean, view: TextView) {
        if (isSub) {
            view.setBackgroundResource(R.drawable.person_center_stroke_oval_default_bg_news)
            view.text = getString(R.string.home_pager_followed)
            view.setTextColor(ContextCompat.getColor(this, R.color.skin_third_text_color_news))
            // Clears the compound drawables so the plus icon from the follow state does not stay
            // beside the followed text.
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            profile?.isSubscribe = "N"
        } else {
            view.setBackgroundResource(R.drawable.person_center_solid_oval_selected_bg_news)
            val drawable: Drawable
            // The "mgr" skin pairs black text with its own plus icon; other skins use white text
            // and the default icon.
            if (SkinPreference.getInstance().skinName == "mgr") {
                view.setTextColor(ContextCompat.getColor(this, R.color.black))
                drawable = getDrawable(R.drawable.new_person_center_plus_mgr)!!
            } else {
                view.setTextColor(ContextCompat.getColor(this, R.color.white))
                drawable = getDrawable(R.drawable.new_person_center_plus)!!
            }
            view.text = getString(R.string.short_video_follow)
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            profile?.isSubscribe = "Y"
        }
    }

    private fun initViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()
        // Only one title and one fragment are added, which keeps the two lists the same length for
        // the adapter.
        titleList.add(getString(R.string.home_pager_navigation))


        fragmentList.add(HomePageFragment.newInstance(memberId))
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }
}
