/*
 * Builds a tabbed pager of GraphicMenuItemFragment pages from menu data loaded through
 * HomeViewModel. When the view is set up, a menu id already placed in selectedMenuId starts
 * loadMenuData. Each menuData emission rebuilds the page and title lists in applyMenus, then
 * rebinds the pager adapter and tab layout in setupTabs; that order matters because the adapter is
 * handed those lists. selectTab and filterMenu let a caller move the pager or pass a filter name
 * to the first page.
 */
package app.tablet.history

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomeViewModel
import app.databinding.GraphicBinding
import home.tabs.DateTitledFragmentAdapter

class GraphicFragment : BaseVMFragment<HomeViewModel, GraphicBinding>() {

    private val selectedMenuIdLive = MutableLiveData<Int>()

    /**
     * Exposes the MutableLiveData itself so a caller can set the id before the view exists; if it
     * is still unset when initView runs, no menus load and the pager stays empty.
     */
    val selectedMenuId get() = selectedMenuIdLive

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    /**
     * -1 means no tab chosen; the index is kept so setupTabs can reapply a selection made before
     * the menus arrived, e.g. selectTab(2) then a later emission still lands on page 2.
     */
    private var selectedIndex = -1

    override fun createViewLayoutId(): Int = R.layout.tablet_fragment_graphic

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun initView() {
        selectedMenuIdLive.value?.let { viewModel.loadMenuData(true, it) }
    }

    private fun applyMenus(data: HomeMenuData) {
        // Clearing first makes every emission replace the pages rather than append to them.
        titles.clear()
        fragments.clear()
        // With no menus the tab strip is hidden and a single untitled page is shown, carrying this
        // fragment's own menu id instead of a per-menu id.
        if (data.menus.isEmpty()) {
            requireView().findViewById<View>(R.id.tab_layout).gone()
            titles.add("")
            val fragment = GraphicMenuItemFragment()
            fragment.selectedMenuId.value = selectedMenuIdLive.value
            fragments.add(fragment)
        } else {
            for (menu in data.menus) {
                titles.add(menu.menuName)
                val fragment = GraphicMenuItemFragment()
                fragment.selectedMenuId.value = menu.menuId
                fragments.add(fragment)
            }
        }
    }

    private fun setupTabs() {
        requireView().findViewById<ViewPager>(R.id.graphic_main_viewpager).adapter =
            DateTitledFragmentAdapter(childFragmentManager, fragments, titles)
        requireView().findViewById<SuperTabLayoutView>(R.id.tab_layout).setTitleIsNotAllCaps(true)
        requireView().findViewById<SuperTabLayoutView>(R.id.tab_layout).bindData(requireActivity(),false)
        requireView().findViewById<SuperTabLayoutView>(R.id.tab_layout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.graphic_main_viewpager))
        requireView().findViewById<SuperTabLayoutView>(R.id.tab_layout).setTabletSelectListener { }
        if (selectedIndex != -1) {
            dataBinding.graphicMainViewpager.currentItem = selectedIndex
        }
    }

    fun selectTab(index: Int) {
        selectedIndex = index
        if (selectedIndex != -1) {
            dataBinding.graphicMainViewpager.currentItem = selectedIndex
        }
    }

    fun filterMenu(menuName: String?){
        // A null name does nothing; any other name always goes to page 0, whatever tab is showing.
        menuName?.run {
            (fragments[0] as GraphicMenuItemFragment).applyFilter(menuName)
        }
    }

    override fun startObserve() {
        viewModel.menuData.observe(this) {
            applyMenus(it)
            setupTabs()
        }
    }
}
