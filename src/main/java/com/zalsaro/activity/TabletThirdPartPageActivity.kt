/*
 * Shows another member's profile page, with avatar, profile fields and a follow button, plus a
 * one-tab pager holding that member's home page fragment. onCreate reads the member id from the
 * intent and asks the view model for the profile; startObserve routes each loaded profile into
 * onProfileLoaded, which fills the bound views and sets the follow button. The member id must be
 * set before setupViewPager, because the pager fragment is built from it. A click on the follow
 * button sends the user to login when no token is held, or otherwise calls the view model and
 * redraws the button.
 */
package com.zalsaro.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.UserProfileData
import com.zalsaro.network.viewModel.HomePagerViewModel
import com.zalsaro.tablet_login.LoginActivity
import app.databinding.TabletThirdPartPageBinding
import app.tablet.history.UserHomePageFragment
import androidx.fragment.app.FragmentPagerAdapter
import skin.support.utils.SkinPreference

class TabletThirdPartPageActivity : BaseVMActivity<HomePagerViewModel, TabletThirdPartPageBinding>() {


    private var profile: UserProfileData.Profile? = null

    private lateinit var memberId: String

    private lateinit var titleList: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var homepageAdapter: HomepageAdapter

    /**
     * Pager adapter that maps position i to list[i] with the title dateList[i], so both lists must
     * have the same length and order; a null manager throws at construction because of the
     * non-null assertion.
     */
    class HomepageAdapter(
        manager: FragmentManager?,
        private val list: List<Fragment>,
        private val dateList: List<String>
    ) :
        FragmentPagerAdapter(manager!!) {
        override fun getCount() = list.size

        override fun getItem(position: Int) = list[position]

        override fun getPageTitle(position: Int): CharSequence? {
            return dateList[position]
        }

        /**
         * Empty override skips the base detach, so a page scrolled out of view keeps its fragment
         * attached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }


    override fun provideContentViewId() = R.layout.tablet_activity_third_part_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.back.setImageDrawable(getDrawable(R.drawable.nav_back))
        // The "mgr" skin gets its own header background; other skins keep the layout default.
        if(SkinPreference.getInstance().skinName == "mgr"){
            dataBinding.container.setBackgroundResource(R.drawable.activity_third_top_bg)
        }
        // Order matters: loadMemberId sets the lateinit memberId that setupViewPager reads, and
        // calling them the other way round would throw an uninitialized property error.
        loadMemberId()
        setupListeners()
        setupViewPager()

    }

    /**
     * Status bar text and colour are set again on every resume, with the colour chosen by the
     * active skin name.
     */
    override fun onResume() {
        super.onResume()
        initStatBar(StateBarTextColor.BLACK)
        if(SkinPreference.getInstance().skinName == "mgr"){
            this.window.statusBarColor = resources.getColor(R.color.theme_color_mgr)
        }else{
            this.window.statusBarColor = resources.getColor(R.color.record_progress)
        }
    }

    fun updateFollowState(isFollowing: Boolean) {
        if (!isFollowing) {
            dataBinding.followState.setBackgroundResource(R.drawable.tablet_graphic_follow_icon_style_news)
            val drawable: Drawable
            if(SkinPreference.getInstance().skinName == "mgr"){
                dataBinding.followState.setTextColor(ContextCompat.getColor(this, R.color.black))
                drawable = getDrawable(R.drawable.tablet_follow_mgr)!!
            }else{
                dataBinding.followState.setTextColor(ContextCompat.getColor(this, R.color.white))
                drawable = getDrawable(R.drawable.tablet_follow_mgr)!!
            }
            dataBinding.followState.text = getString(R.string.short_video_follow)
            dataBinding.followState.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            profile?.isSubscribe = "Y"
        } else {
            dataBinding.followState.setBackgroundResource(R.drawable.tablet_graphic_no_follow_icon_style_news_mgr)
            dataBinding.followState.text = getString(R.string.home_pager_followed)
            dataBinding.followState.setTextColor(ContextCompat.getColor(this, R.color.third_text_color_mgr))
            dataBinding.followState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            profile?.isSubscribe = "N"
        }
    }

    /**
     * Binds the whole profile to the layout, keeps it for later follow clicks, loads the avatar
     * with a placeholder and draws the follow button from isSubscribe, where only "Y" counts as
     * subscribed.
     */
    private fun onProfileLoaded(profile: UserProfileData.Profile) {
        dataBinding.profile = profile
        // 更新数据
        this.profile = profile
        dataBinding.avatar.loadImage(
            this,
            profile.avatar,
            R.drawable.placeholder_448x448
        )
        updateFollowState(profile.isSubscribe == "Y")
    }

    /**
     * With no stored user, or a user whose token is null or empty, this opens the login screen for
     * a result with request code 1009 and no transition animation; before any profile has loaded,
     * a logged-in click does nothing.
     */
    private fun onFollowClicked(view: View) {
        if (UserInfoUtils.userInfo() == null || UserInfoUtils.userInfo()?.token.isNullOrEmpty()) {
            //跳转登录页
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                1009
            )
            this.overridePendingTransition(0, 0)
        } else {
            profile?.let {
                // The stored isSubscribe value is passed to the view model as it stands, and the
                // button is then redrawn from that same value.
                viewModel.followUser(memberId, it.isSubscribe)
                updateFollowState(it.isSubscribe == "Y")
            }
        }

    }

    fun setupListeners() {
        dataBinding.followState.setOnClickListener { onFollowClicked(it) }
    }

    fun loadMemberId() {
        // A missing "member_id" extra comes back as null, and toString turns it into the text
        // "null", which is then sent as the id.
        memberId = intent.getStringExtra("member_id").toString()
        viewModel.fetchUserProfile(memberId)
    }

    override fun initVM() = HomePagerViewModel()

    override fun startObserve() {
        // The observer is tied to this activity's lifecycle, so profiles are only delivered while
        // it is started and stop after it is destroyed.
        viewModel.profile.observe(this) {
            onProfileLoaded(it)
        }
    }
    fun setupViewPager() {
        titleList = arrayListOf()
        fragmentList = arrayListOf()

        titleList.add(getString(R.string.home_pager_navigation))

        fragmentList.add(UserHomePageFragment.newInstance(memberId))
        val fragmentManager = supportFragmentManager
        homepageAdapter = HomepageAdapter(fragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)

    }


}
