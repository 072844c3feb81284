/*
 * Shows the signed-in member's own profile page. onCreate reads the logged-in user from
 * UserInfoUtils, wires the fans, praise, follow and edit buttons, and builds a three-tab pager.
 * Each onResume asks HomePagerViewModel for that member's profile. The observer registered in
 * startObserve then pushes each returned profile into the data binding. The name and intro text
 * come from the locally stored login data, not from the fetched profile, and the relation screens
 * get the member id under the "member_id" extra key.
 */
package com.zalsaro.mobile.news.home.personCenter.homepage.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.news.home.personCenter.relation.activity.FansActivity
import com.zalsaro.mobile.news.home.personCenter.relation.activity.FollowerActivity
import com.zalsaro.mobile.news.home.personCenter.relation.activity.GetPraiseActivity
import com.zalsaro.network.bean.tordaria.UserProfileData
import com.zalsaro.network.viewModel.HomePagerViewModel
import app.ui.binding4.HomePageBinding
import app.personcenter.pager.DatePagerAdapter
import news.personcenter.fragment.HomePageFragment
import news.personcenter.fragment.TrendsFragment
import skin.support.utils.SkinPreference

class HomePageActivity : BaseVMActivity<HomePagerViewModel, HomePageBinding>() {

    /**
     * Set once in onCreate and read later by onResume and the click handlers, so onCreate has to
     * run before either of them.
     */
    private lateinit var userInfo: LoginData.UserInfo
    private lateinit var titleList: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var homepageAdapter: DatePagerAdapter

    override fun provideContentViewId(): Int {
        return R.layout.news_person_center_activity_homepage
    }

    override fun initVM(): HomePagerViewModel {
        return ViewModelProvider(this).get(HomePagerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.backButton.setImageDrawable(getDrawable(R.drawable.nav_back))
        // The "mgr" skin swaps in a different header background; every other skin keeps the layout
        // default.
        if (SkinPreference.getInstance().skinName == "mgr") {
            dataBinding.topBackground.setBackgroundResource(R.drawable.activity_third_top_bg)
        }
        // checkNotNull throws IllegalStateException when no user or user info is stored, so this
        // screen cannot open without a logged-in user.
        userInfo = checkNotNull(UserInfoUtils.userInfo()?.userInfo)

        bindClickListeners()

        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        // A fresh fetch starts each time the screen returns to the front, for example after coming
        // back from the edit screen. The result reaches the UI only through the profile observer.
        viewModel.fetchUserProfile(userInfo.memberId)
        // These fields are read from UserInfoUtils at each resume, so they track whatever the
        // login data holds at that moment.
        dataBinding.nameView.text = UserInfoUtils.userInfo().userInfo.nickName
        dataBinding.introView.text = UserInfoUtils.userInfo().userInfo.aboutMe
        initStatBar(StateBarTextColor.BLACK)
        // The status bar colour is reapplied on every resume and depends only on whether the skin
        // name is "mgr".
        if (SkinPreference.getInstance().skinName == "mgr") {
            window.statusBarColor = resources.getColor(R.color.theme_color_mgr)
        } else {
            window.statusBarColor = resources.getColor(R.color.record_progress)
        }
    }

    override fun startObserve() {
        // Each emission of the profile LiveData replaces the bound profile, and only while this
        // activity is at least started.
        viewModel.profile.observe(this, Observer { profile ->
            updateProfile(profile)
        })
    }

    private fun updateProfile(profile: UserProfileData.Profile) {

        dataBinding.profile = profile

    }

    private fun bindClickListeners() {
        dataBinding.fansView.setOnClickListener(::openFans)
        dataBinding.praiseView.setOnClickListener(::openGetPraise)
        dataBinding.followView.setOnClickListener(::openFollowers)
        dataBinding.editView.setOnClickListener(::openEditInfo)
    }

    /**
     * The fans, praise and followers screens all get the same bundle shape: this member's id under
     * "member_id".
     */
    private fun openFans(it: View) {
        val bundle = Bundle()
        bundle.putString("member_id", userInfo.memberId)
        val intent = Intent(this, FansActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openGetPraise(it: View) {
        val bundle = Bundle()
        bundle.putString("member_id", userInfo.memberId)
        val intent = Intent(this, GetPraiseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openFollowers(it: View) {
        val bundle = Bundle()
        bundle.putString("member_id", userInfo.memberId)
        val intent = Intent(this, FollowerActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openEditInfo(it: View) {
        startActivity(Intent(this, EditInfoActivity::class.java))
    }

    private fun initViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()
        // Titles and fragments are added in the same order, so both lists have three entries.
        // Index 0 pairs the navigation title with HomePageFragment, and indexes 1 and 2 pair the
        // activity and comments titles with the TrendsFragment(true) and TrendsFragment(false)
        // instances.
        titleList.add(getString(R.string.home_pager_navigation))
        titleList.add(getString(R.string.home_pager_activity))
        titleList.add(getString(R.string.home_pager_comments))

        val memberId = UserInfoUtils.userInfo()?.userInfo?.memberId

        fragmentList.add(HomePageFragment.newInstance(memberId.toString()))
        fragmentList.add(TrendsFragment(true))
        fragmentList.add(TrendsFragment(false))
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }
}
