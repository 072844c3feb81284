/*
 * Shows one tabbed pager page per menu entry that HomeViewModel loads for this fragment's own menu
 * id. initView requests the data only if menuIdLive already holds an id, so callers must set it
 * first. Each menuData emission runs buildTabs and then setupViewPager, rebuilding the child pages
 * and re-attaching the tab layout. Tab selections are reported to AnalyticsHub, and a requested
 * selectedIndex is applied once the pager has pages.
 */
package app.tablet.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.VodParentBinding
import app.player.playback.AnalyticsHub
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomeViewModel
import home.tabs.DateTitledFragmentAdapter

// ① 数据：大分类（父 Tab）
class VodParentFragment2 : BaseVMFragment<HomeViewModel, VodParentBinding>() {

    /**
     * -1 means no selection was requested; setupViewPager re-applies the value, so a call to
     * setSelectedIndex made before the menu data arrives still takes effect.
     */
    private var selectedIndex: Int = -1
    private val menuIdLive: MutableLiveData<Int> = MutableLiveData()
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Exposed so the owner can set the menu id before initView runs; if it is still empty then, no
     * menu data is ever loaded.
     */
    fun getMenuIdLive() = menuIdLive


    /**
     * Both lists are cleared and refilled together, so titles[i] and fragments[i] always match
     * data.menus[i]; each child page gets its menu id through its menuIdLiveData.
     */
    fun buildTabs(data: HomeMenuData) {
        titles.clear()
        fragments.clear()
        data.menus.forEach { menu ->
            titles.add(menu.menuName)
            fragments.add(
                TabletVodFragment().apply {
                    this.menuIdLiveData.value = menu.menuId
                }
            )
        }
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_vod_parent

    fun setupViewPager() {
        // The adapter wraps the same lists that buildTabs just filled, so it shows exactly the
        // current menus.
        val pagerAdapter = DateTitledFragmentAdapter(childFragmentManager, fragments, titles)
        dataBinding.viewPager.adapter = pagerAdapter

        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setTitleIsNotAllCaps(true)
        dataBinding.tabLayout.bindData(requireActivity(), true)
        dataBinding.tabLayout.setTabletSelectListener {
            // The listener passes the selected tab index, which is the page and menu index used by
            // reportTabClick.
            reportTabClick(it)
        }
        if (selectedIndex != -1) {
            dataBinding.viewPager.currentItem = selectedIndex
        }
    }

    override fun initView() {
        menuIdLive.value?.let {
            getViewModel().loadMenuData(true, it)
        }
    }

    override fun initVM(): HomeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

    override fun startObserve() {
        getViewModel().menuData.observe(this) {
            buildTabs(it)
            setupViewPager()
        }
    }
    fun reportTabClick(index: Int) {
        // Kotlin's toString on a null Int gives "null", so an unset parent id is reported as that
        // text.
        val preMenuId = menuIdLive.value.toString()
        // The index is valid for both menuData.menus and titles because buildTabs built titles
        // from that same list.
        val menuId = getViewModel().menuData.value?.menus?.get(index)?.menuId!!
        val menuName = titles[index]
        val count = getViewModel().menuData.value?.menus?.size!!
        AnalyticsHub.Companion.getInstance().trackMenuClick(index, menuId, menuName, count, preMenuId)
    }


    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // This reads dataBinding, so it must be called after the view binding exists.
        if (this.selectedIndex != -1) {
            dataBinding.viewPager.currentItem = this.selectedIndex
        }
    }


}
