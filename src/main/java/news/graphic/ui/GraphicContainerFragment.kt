/*
 * Shows a tab strip over a view pager, with one GraphicContentFragment page for each menu that
 * HomeViewModel returns. initView runs start, which creates the empty lists, reads the menuId
 * argument written by newInstance and asks the view model to load menu data. The menuData observer
 * then refills the lists, builds a new pager adapter and binds the tabs to the pager. selectMenu
 * can run before or after that data arrives, because the chosen index is stored and applied again
 * once the pager is rebuilt. Hiding the fragment releases the shared video player and clears
 * keep-screen-on, and showing it sets that flag again.
 */
package news.graphic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.home.banner2.DateFragmentPagerAdapter
import app.player.manager.VideoManager
import app.ui.binding4.GraphicContainerBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SearchActivity
import com.zalsaro.network.viewModel.HomeViewModel

/**
 * 图文模块
 */
class GraphicContainerFragment :
    BaseVMFragment<HomeViewModel, GraphicContainerBinding>() {
    /**
     * These lists are created in start, so reading them before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuInfoList: ArrayList<HomeMenuData.Menu>
    private lateinit var menuNameList: ArrayList<String>
    private lateinit var graphicContainerAdapter: DateFragmentPagerAdapter
    private lateinit var fragmentList: ArrayList<Fragment>
    private var menuId = 0
    /**
     * -1 means no tab has been requested, so neither selectMenu nor the observer moves the pager.
     */
    private var menuIndex = -1

    override fun createViewLayoutId(): Int = R.layout.news_fragment_graphic_container

    override fun initVM() = HomeViewModel()

    override fun initView() {
        start()
    }

    /**
     * Keeps fragmentList and menuNameList parallel: entry i of each comes from menuInfoList[i], so
     * tab title i labels page i. Clearing first stops pages from doubling when menu data is
     * emitted a second time.
     */
    private fun rebuildMenuLists() {
        menuNameList.clear()
        fragmentList.clear()
        for (menu in menuInfoList) {
            fragmentList.add(
                GraphicContentFragment.newInstance(menu.menuId)
            )
            menuNameList.add(menu.menuName)
        }
    }

    /**
     * The position is stored even if the pager has no adapter yet, so startObserve can apply it
     * later. For example, selectMenu(2) before loading shows page 2 once the menus arrive.
     */
    fun selectMenu(position: Int) {
        menuIndex = position
        if(menuIndex != -1){
            getDataBinding().viewPager.currentItem = menuIndex
        }

    }

    private fun openSearch(view: View?) {
        val context = context ?: return
        Intent(context, SearchActivity::class.java).also {
            if (context !is Activity) {
                // A non-Activity context needs a new task to start an Activity
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }.let(context::startActivity)
    }

    override fun startObserve() {
        viewModel.menuData.observe(this) {
            menuInfoList.clear()
            menuInfoList.addAll(it.menus)
            rebuildMenuLists()
            // A fresh adapter is built on every emission because both lists were just rebuilt in
            // place.
            graphicContainerAdapter = DateFragmentPagerAdapter(childFragmentManager, fragmentList, menuNameList)
            getDataBinding().viewPager.adapter = graphicContainerAdapter
            getDataBinding().tabLayout.setupWithViewPager(getDataBinding().viewPager)
            getDataBinding().tabLayout.setTitleIsNotAllCaps(true)
            getDataBinding().tabLayout.bindData(requireActivity(), true)
            // Applies the index stored by selectMenu now that the pager holds the new adapter.
            if (menuIndex != -1) {
                getDataBinding().viewPager.currentItem = menuIndex
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            activity?.apply {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else {
            VideoManager.getInstance().release()
            activity?.apply {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

        }
    }

    private fun start() {
        getDataBinding().searchButton.setOnClickListener(::openSearch)
        menuInfoList = ArrayList()
        menuNameList = ArrayList()
        fragmentList = ArrayList()
        // The key must match the one newInstance writes, and requireArguments throws if the
        // fragment was created without arguments.
        menuId = requireArguments().getInt("menuId")
        viewModel.loadMenuData(false, menuId)
    }

    companion object GraphicContainerFactory {

        /**
         * Creates the fragment with menuId in its arguments, which start reads back later.
         */
        fun newInstance(menuId: Int): GraphicContainerFragment {
            val fragment = GraphicContainerFragment()
            val bundle = Bundle()
            bundle.putInt("menuId", menuId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
