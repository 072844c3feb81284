/*
 * Hosts a tabbed pager of pages for one menu id. initView sets up the search icon for the current
 * skin, reads the menu id from the arguments and asks the view model to load menu data.
 * startObserve hands each result to onMenusLoaded, which replaces the menu list and rebuilds every
 * tab. Results are expected only after initData has created the lists, since onMenusLoaded clears
 * them. Hiding the fragment releases video playback and clears the keep-screen-on flag, and
 * showing it sets that flag again.
 */
package news.home.find.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.binding4.TabPagerBinding2
import app.ui.ext.setGone
import news.home.find.container.adapter.FindContainerAdapter
import news.graphic.ui.GraphicContentFragment
import app.player.manager.VideoManager
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SearchActivity
import com.zalsaro.network.viewModel.HomeViewModel
import skin.support.utils.SkinPreference

class FindContainerFragment : BaseVMFragment<HomeViewModel, TabPagerBinding2>() {
    /**
     * menuNameList and fragmentList are rebuilt together from menuInfoList, and all three lists
     * are created in initData.
     */
    private lateinit var menuInfoList: MutableList<HomeMenuData.Menu>
    private lateinit var menuNameList: ArrayList<String>
    private lateinit var findContainerAdapter: FindContainerAdapter

    private lateinit var fragmentList: ArrayList<Fragment>
    private var menuId: Int = 0

    companion object {
        /**
         * Stores the id under the "menu_id" key, which initData reads back with requireArguments,
         * so an instance built without this factory throws there.
         */
        fun createFragment(menuId: Int): Fragment {
            val fragment = FindContainerFragment()
            val data = Bundle()
            data.putInt("menu_id", menuId)
            fragment.arguments = data
            return fragment
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.news_fragment_find_container
    }

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    override fun initView() {
        initData()
    }

    private fun initData() {
        val themeMode = SkinPreference.getInstance().skinName
        // Under the "mgr" or "news" skins the search icon is hidden and gets no click listener;
        // any other skin name keeps it clickable.
        if (themeMode == "mgr" || themeMode == "news") {
            dataBinding.pageIcon.setGone()
        } else {
            dataBinding.pageIcon.setOnClickListener { v -> onSearchClick(v) }
        }
        menuInfoList = mutableListOf()
        menuNameList = arrayListOf()
        fragmentList = arrayListOf()
        menuId = requireArguments().getInt("menu_id")
        viewModel.loadMenuData(menuId = menuId)
    }

    private fun onSearchClick(v: View) {

        // Returns quietly when detached; starting an activity from a context that is not an
        // Activity needs FLAG_ACTIVITY_NEW_TASK.
        val context = context ?: return
        val intent = Intent(context, SearchActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun startObserve() {
        viewModel.menuData.observe(this) { data ->
            onMenusLoaded(data)
        }
    }

    private fun onMenusLoaded(data: HomeMenuData) {
        // Replaces rather than appends, so repeated emissions leave only the latest menus.
        menuInfoList.clear()
        menuInfoList.addAll(data.menus)
        populateTabs()
    }

    /**
     * Fills fragments and titles index by index, so tab i shows fragment i with title i. Example:
     * menus [A, B, C] give the tabs hot list, B and C, and A's own content is never shown. Each
     * call creates a new adapter and new page fragments.
     */
    private fun populateTabs() {
        menuNameList.clear()
        fragmentList.clear()
        for (index in menuInfoList.indices) {
            val menuInfo = menuInfoList[index]

            // The first tab always shows the hot list instead of the menu's own content
            if (index == 0) {
                fragmentList.add(HotListFragment.createFragment())
                menuNameList.add(getString(R.string.find_hot_list))
            } else {
                fragmentList.add(GraphicContentFragment.newInstance(menuInfo.menuId))
                menuNameList.add(menuInfo.menuName)
            }
        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        findContainerAdapter = FindContainerAdapter(childFragmentManager, fragmentList, menuNameList)

        dataBinding.viewPager.adapter = findContainerAdapter
        dataBinding.viewPager.offscreenPageLimit = 0
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)

        // bindData is skipped when the fragment has no activity.
        activity?.let { dataBinding.tabLayout.bindData(it, true) }
    }

    /**
     * Called only when show/hide changes, not when the fragment is first added, so the
     * keep-screen-on flag is not set on first appearance.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            VideoManager.getInstance().release()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
