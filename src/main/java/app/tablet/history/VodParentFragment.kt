/*
 * Builds a ViewPager of ShortVideoFragment tabs, one per home menu entry, and handles the shared
 * player and analytics when tabs change. initView requests menu data only if selectedTabLiveData
 * already holds a value. The menuData observer set in startObserve then rebuilds the tab lists and
 * pager adapter on every emission. Selecting a tab pauses the shared player, leaves tiny mode and
 * reports the click with the menu's id, name and count.
 */
package app.tablet.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomeViewModel
import app.databinding.VodParentBinding
import app.player.playback.AnalyticsHub
import app.tordaria.shown.PlayerManager
import app.player.gesture.WindowType
import home.tabs.DateTitledFragmentAdapter

class VodParentFragment : BaseVMFragment<HomeViewModel, VodParentBinding>() {
    /**
     * -1 means no tab requested; setupTabLayout re-applies a set index after each rebuild of the
     * pager adapter.
     */
    private var selectedIndex = -1
    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_vod_parent
    }

    /**
     * Passed to loadMenuData and reported as the analytics type; it must hold a value before
     * initView or no menus load, and it is reported as "null" when empty.
     */
    val selectedTabLiveData = MutableLiveData<Int>()

    private val menuNames: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()


    fun onMenuLoaded(it: HomeMenuData) {
        buildTabs(it)
        setupTabLayout()
    }

    /**
     * Both lists are cleared first so a repeated menu load replaces the tabs instead of appending;
     * list positions match the order of it.menus, which reportTabSelected relies on.
     */
    private fun buildTabs(it: HomeMenuData) {

        menuNames.clear()
        fragments.clear()

        for (menu in it.menus) {
            menuNames.add(menu.menuName)

            val fragment = ShortVideoFragment.newInstance(menu.categoryId.toString())
            fragments.add(fragment)
        }
    }

    private fun setupTabLayout() {
        val adapter = DateTitledFragmentAdapter(childFragmentManager, fragments, menuNames)
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        val tabLayout = requireView().findViewById<SuperTabLayoutView>(R.id.tab_layout)
        tabLayout.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
        tabLayout.setTitleIsNotAllCaps(true);
        tabLayout.bindData(requireActivity(), true)
        // Pauses and marks the shared player as user-paused before reporting, so the video from
        // the previous tab stops when the tab changes.
        tabLayout.setTabletSelectListener { position: Int ->
            setPlayerVisible(true)
            PlayerManager.getInstance().activeVideoView?.run {
                pausePlay()
            }
            if (PlayerManager.getInstance().activeVideoView?.windowType == WindowType.TINY){
                PlayerManager.getInstance().activeVideoView?.exitTinyMode()
            }
            PlayerManager.getInstance().activeVideoView?.userPaused = true
            reportTabSelected(position)
        }
        if (selectedIndex != -1){
            getDataBinding().viewPager.currentItem = selectedIndex
        }
    }

    override fun initView() {
        selectedTabLiveData.value?.run {
            viewModel.loadMenuData(true, this)
        }
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    private fun reportTabSelected(index: Int) {
        val type = this.selectedTabLiveData.value.toString()
        // The tab position indexes the view model's menus, the same order buildTabs used for
        // menuNames.
        val menuId =
            viewModel.menuData.value?.menus?.get(index)?.menuId!!
        val menuName: String = menuNames[index]
        val totalCount = viewModel.menuData.value?.menus?.size!!

        AnalyticsHub.getInstance().trackMenuClick(index, menuId, menuName, totalCount, type)
    }

    /**
     * Moves the pager at once, so the view binding must already exist; the stored index is applied
     * again after the next menu rebuild.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
        if (index != -1){
            getDataBinding().viewPager.currentItem = selectedIndex
        }
    }

    fun setPlayerVisible(visible: Boolean) {
    }

    override fun startObserve() {
        // Bound to the view lifecycle, so the observer stops with the view and a recreated view
        // registers a fresh one.
        viewModel.menuData.observe(viewLifecycleOwner, Observer {
            onMenuLoaded(it)
        })

    }
}
