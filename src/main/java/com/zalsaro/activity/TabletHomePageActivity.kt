/*
 * Shows the signed-in member's home page, with an avatar, profile figures drawn through data
 * binding, and a three-tab pager. onCreate reads the stored user info, wires click handlers that
 * open other screens with the member id, builds the pager and requests the profile. startObserve
 * hands each profile the view model emits to the binding. The profile is requested again in every
 * onResume, and the status bar colour is chosen there from the current skin name.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.tablet.history.TrendsFragment
import app.tablet.history.UserHomePageFragment
import app.databinding.TabletActivityHomePageBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.StateBarTextColor
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.tordaria.UserProfileData
import com.zalsaro.network.viewModel.HomePagerViewModel
import skin.support.utils.SkinPreference
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class TabletHomePageActivity : BaseVMActivity<HomePagerViewModel, TabletActivityHomePageBinding>() {
    lateinit var fragmentList: ArrayList<Fragment>
    lateinit var titleList : ArrayList<String>
    lateinit var homepageAdapter: HomePageAdapter
    /**
     * The signed-in member's data, set in onCreate before anything reads it; the click handlers
     * and onResume all use its memberId.
     */
    lateinit var info: LoginData.UserInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.backButton.setImageDrawable(getDrawable(R.drawable.nav_back))
        // The "mgr" skin swaps in its own top background; every other skin keeps the layout's
        // default.
        if (SkinPreference.getInstance().skinName.equals("mgr"))
            dataBinding.topBackground.setBackgroundResource(R.drawable.activity_third_top_bg)
        // The !! throws if no user is stored or it has no userInfo, so this screen needs a
        // signed-in member.
        info = UserInfoUtils.userInfo()?.userInfo!!
        dataBinding.avatar.loadImage(this, info.avatar)
        bindClickListeners()
        setupViewPager()
        // On first launch onResume runs right after this and requests the profile again, so two
        // requests go out.
        viewModel.fetchUserProfile(info.memberId);
    }

    override fun onResume() {
        super.onResume()
        // Fetching here again updates the figures when the user comes back from a screen this
        // activity opened, such as the edit screen.
        viewModel.fetchUserProfile(info.memberId);
        initStatBar(StateBarTextColor.BLACK)
        // The status bar colour follows the skin: theme_color_mgr for "mgr", record_progress for
        // any other name.
        if (SkinPreference.getInstance().skinName.equals("mgr"))
            window.statusBarColor = resources.getColor(R.color.theme_color_mgr)
        else
            window.statusBarColor = resources.getColor(R.color.record_progress)
    }
    private fun bindProfile(profile: UserProfileData.Profile) {
        // Setting the binding variable lets the layout's expressions redraw the profile fields.
        dataBinding.profile = profile
    }
    fun bindClickListeners() {
        dataBinding.apply {
            followersView.setOnClickListener {
                openFollowers(it)
            }
            praisesView.setOnClickListener {
                openPraises(it)
            }
            fansView.setOnClickListener {
                openFans(it)
            }
            editInfoView.setOnClickListener {
                openEditInfo(it)
            }
        }
    }
    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_home_page
    }

    private fun openFollowers(view: View) {
        val bundle = Bundle()
        bundle.putString("member_id", info.memberId)
        // TabletFanActivity serves both lists: true here opens this member's followers (fans),
        // and openFans passes false for the accounts this member follows.
        bundle.putBoolean(TabletFanActivity.getFansKey(), true)
        val intent = Intent(this, TabletFanActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Unlike the fan list, the praise screen receives only the member id and no flag.
     */
    private fun openPraises(view: View) {
        val bundle = Bundle()
        bundle.putString("member_id", info.memberId)
        val intent = Intent(this, TabletGetPraiseActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openFans(view: View) {
        val bundle = Bundle()
        bundle.putString("member_id", info.memberId)
        bundle.putBoolean(TabletFanActivity.getFansKey(), false)
        val intent = Intent(this, TabletFanActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Sends no extras; edited data comes back to this screen through the fetch in onResume.
     */
    private fun openEditInfo(view: View) {
        startActivity(Intent(this, TabletEditInfoActivity::class.java))
    }

    override fun startObserve() {
        // The observer is tied to this activity's lifecycle; each profile it receives goes
        // straight to bindProfile.
        viewModel.profile.observe(this) {profileData ->
            bindProfile(profileData)
        }
    }
    /**
     * Serves pages and titles from two parallel lists by position. The count comes only from
     * fragments, so titles needs at least as many entries or getPageTitle throws. A null manager
     * makes the !! throw.
     */
    class HomePageAdapter(manager: FragmentManager?, list: List<Fragment>, dateList: List<String>) : FragmentPagerAdapter(manager!!) {
        var fragments: List<Fragment> = list
        var titles: List<String> = dateList
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are kept; nothing is destroyed here
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }

    /**
     * 设置ViewPager
     */
    fun setupViewPager() {
        // Both lists are rebuilt, and their order pairs each title with the fragment at the same
        // index: navigation, activity, comments.
        titleList = arrayListOf()
        fragmentList = arrayListOf()
        //标题
        titleList.add(getString(R.string.home_pager_navigation))
        titleList.add(getString(R.string.home_pager_activity))
        titleList.add(getString(R.string.home_pager_comments))
        // If the stored member id is null, toString() passes the text "null" to the fragment.
        fragmentList.add(
            UserHomePageFragment.newInstance(memberId = UserInfoUtils.userInfo()?.userInfo?.memberId.toString())
        )
        // The two trends tabs differ only in the boolean passed to TrendsFragment.
        fragmentList.add(TrendsFragment(true))
        fragmentList.add(TrendsFragment(false))
        homepageAdapter = HomePageAdapter(
            supportFragmentManager,
            fragmentList,
            titleList
        )
        dataBinding.viewPager.adapter = homepageAdapter
        // Tabs take their labels from the adapter's getPageTitle, so this call must follow setting
        // the adapter.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }
    override fun initVM(): HomePagerViewModel {
        return HomePagerViewModel()
    }
}
