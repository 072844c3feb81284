/*
 * Shows a tab strip over a pager of short-video category lists, built from the menu data that
 * HomeViewModel loads for the menu id passed to newInstance. initView reads that id and requests
 * the menus. startObserve forwards each menu result to bindMenus and then setupViewPager, which
 * rebuild the titles and child fragments and attach them to the pager. When the user picks a tab,
 * the shared VideoManager player is paused and any tiny window is closed before the choice is sent
 * to AnalyticsHub.
 */
package app.area.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.mobile.R
import com.zalsaro.mobile.player.player.signlePlayer.VideoView
import com.zalsaro.network.viewModel.HomeViewModel
import app.ui.binding4.ShortVideoParentBinding
import app.area.adapter.DatePagerAdapter
import app.player.gesture.WindowType
import app.player.manager.VideoManager
import app.player.playback.AnalyticsHub

class ShortVideoParentFragment : BaseVMFragment<HomeViewModel, ShortVideoParentBinding>() {

    companion object {
        /**
         * The menu id travels in the arguments Bundle, so initView can read it back even after the
         * fragment is recreated.
         */
        fun newInstance(menuId: Int): ShortVideoParentFragment {
            val fragment = ShortVideoParentFragment()
            val args = Bundle()
            args.putInt("menuId", menuId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A value of -1 means no tab has been requested. Any other value is applied to the pager as
     * soon as an adapter exists.
     */
    private var selectedIndex = -1
    /**
     * This holds the menu id from the arguments, not a tab position. reportTabSelected sends it as
     * the original tab id.
     */
    private val selectedIndexData = MutableLiveData<Int>()
    private val titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    private fun onMenuDataLoaded(data: HomeMenuData) {
        bindMenus(data)
        setupViewPager()
    }
    override fun createViewLayoutId(): Int {
        return R.layout.fragment_short_video_parent
    }

    /**
     * Both lists are cleared and rebuilt from the same menus in the same order, so titles[i] and
     * fragments[i] describe menus[i]. reportTabSelected relies on this when it indexes the menus
     * by tab position.
     */
    fun bindMenus(menuData: HomeMenuData) {
        titles.clear()
        fragments.clear()
        for (menu in menuData.menus) {
            titles.add(menu.menuName)
            fragments.add(TordaRiaShortVideoFragment.newInstance(menu.categoryId.toString()))
        }
    }

    fun setupViewPager() {
        val adapter = DatePagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )
        dataBinding.viewPager.adapter = adapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setTitleIsNotAllCaps(true)
        val activity: FragmentActivity = requireActivity()
        dataBinding.tabLayout.bindData(activity, true)
        // Before reporting, the listener pauses whatever the shared player is showing, closes a
        // tiny floating window if one is open, and enables orientation changes again.
        dataBinding.tabLayout.setTabletSelectListener { position: Int ->
            onTabSwitchStarted(true)
            val baseVideoView: VideoView? = VideoManager.getInstance().getVideoView()
            if (baseVideoView != null) {
                baseVideoView.pausePlayback()
            }
            val baseVideoView1: VideoView? = VideoManager.getInstance().getVideoView()
            if (baseVideoView1?.getWindowType() === WindowType.TINY) {
                VideoManager.getInstance().removeTinyWindow()
            }
            VideoManager.getInstance().setOrientationEnabled(true)
            reportTabSelected(position)
        }
        // A setSelectedIndex call that came before the menus loaded is applied here, once the new
        // adapter is in place.
        if (selectedIndex != -1) {
            dataBinding.viewPager.currentItem = selectedIndex
        }
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun initView() {
        val menuId: Int = requireArguments().getInt("menuId")
        selectedIndexData.value = menuId
        viewModel.loadMenuData(true, menuId)
    }

    private fun reportTabSelected(pos: Int) {
        val originalTabId = selectedIndexData.getValue().toString()
        // The !! throws if the menu data or the menu list is null. A null entry at pos throws as
        // well.
        val menuId: Int = viewModel.menuData.value?.menus?.get(pos)?.menuId!!
        val title = titles[pos]
        val tabSize: Int = viewModel.menuData.value?.menus?.size!!
        AnalyticsHub.getInstance().trackMenuClick(pos, menuId, title, tabSize, originalTabId)
    }

    /**
     * The index is stored first, so setupViewPager can apply it again when the menus are rebuilt
     * later.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        if (selectedIndex != -1) {
            dataBinding.viewPager.currentItem = this.selectedIndex
        }
    }

    override fun startObserve() {
        viewModel.menuData.observe(this) { data -> onMenuDataLoaded(data) }
    }

    fun onTabSwitchStarted(state: Boolean) {
    }
}
