/*
 * Shows the VOD tabs for one menu. newInstance stores menuId in the arguments, initView reads it
 * and asks HomeViewModel to load the menu data, and each menuData emission rebuilds the tab titles
 * and VodFragment pages and attaches a new pager adapter. A position requested through
 * setCurrentTab is remembered and applied again after each rebuild, and tab selections are
 * reported to AnalyticsHub.
 */
package app.vod.parent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.area.adapter.DatePagerAdapter
import app.player.playback.AnalyticsHub
import app.ui.binding4.FragmentVodParentBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.HomeViewModel

class VodParentFragment : BaseVMFragment<HomeViewModel, FragmentVodParentBinding>() {

    companion object {
        fun newInstance(menuId: Int): VodParentFragment {
            val fragment = VodParentFragment()
            val bundle = Bundle()
            bundle.putInt("menuId", menuId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var menuId = 0
    /**
     * -1 means no tab has been requested, so the pager keeps its default page.
     */
    private var selectedTab = -1

    private val tabTitles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_vod_parent
    }

    override fun initVM(): HomeViewModel? {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initView() {
        menuId = requireArguments().getInt("menuId")
        viewModel.loadMenuData(true, menuId)
    }

    override fun startObserve() {
        // The fragment is the lifecycle owner, so emissions are delivered only while it is active.
        viewModel.menuData.observe(this, { onMenuDataChanged(it) })
    }

    private fun onMenuDataChanged(homeData: HomeMenuData) {
        // Clearing both lists first makes each emission replace the tabs instead of appending to
        // them.
        tabTitles.clear()
        tabFragments.clear()
        for (i in homeData.menus.indices) {
            val menu = homeData.menus[i]
            tabTitles.add(menu.menuName)
            // Each page gets its menu's id and its category id as a string.
            tabFragments.add(VodFragment.newInstance(menu.menuId, menu.categoryId.toString(), true))
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        val pagerAdapter = DatePagerAdapter(childFragmentManager, tabFragments, tabTitles)
        dataBinding.viewPager.adapter = pagerAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setTitleIsNotAllCaps(true)
        dataBinding.tabLayout.bindData(requireActivity(), true)
        dataBinding.tabLayout.setTabletSelectListener {
            reportTabSelected(it)
        }
        // Reapplies the remembered tab, since the rebuilt adapter starts on its first page.
        if (selectedTab != -1) {
            dataBinding.viewPager.currentItem = selectedTab
        }
    }

    private fun reportTabSelected(position: Int) {
        // The menu id and count are read from the current menuData; the !! throws if the menu data
        // or its menus are null.
        AnalyticsHub.getInstance().trackMenuClick(position, viewModel.menuData.value?.menus?.get(position)?.menuId!!, tabTitles[position], viewModel.menuData.value?.menus?.size!!, menuId.toString())
    }

    /**
     * Stores the position so it survives the next rebuild, then moves the pager now.
     */
    fun setCurrentTab(position: Int) {
        selectedTab = position
        if (selectedTab != -1) {
            dataBinding.viewPager.currentItem = selectedTab
        }
    }
}
