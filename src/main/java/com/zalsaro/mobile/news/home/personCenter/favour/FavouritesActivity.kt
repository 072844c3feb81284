/*
 * Hosts four tabbed list pages (VOD watch history, news, short videos and live watch history) in a
 * ViewPager, with one shared edit/cancel control in the toolbar. Tapping the control toggles edit
 * mode on the page on show. updateCancelIcon switches the control between a delete icon with empty
 * text and a cancel label. Whether that text is empty is the shared state that tells back handling
 * either to leave the screen or only to leave edit mode. Pages report through callbacks whether
 * the control should be hidden, and unselecting a tab takes that page out of edit mode.
 */
package com.zalsaro.mobile.news.home.personCenter.favour

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.HistoryViewModel
import app.ui.binding4.BaseTopBarTabPagerBinding
import app.favourites.video.FavouritesGraphicFragment
import app.favourites.video.WatchHistoryFragment
import app.favourites.video.FavouritesSmallVideoFragment
import app.personcenter.pager.DatePagerAdapter
import skin.support.utils.SkinPreference

/**
 * activity_favorites
 */
class FavouritesActivity : BaseVMActivity<HistoryViewModel, BaseTopBarTabPagerBinding>() {

    /**
     * Tab titles, paired by index with fragmentList. Both lists are filled in initFragments before
     * the adapter receives them.
     */
    private lateinit var titleList: ArrayList<String>
    /**
     * Pages in tab order: 0 VOD history, 1 news, 2 short videos, 3 live history. Tab and pager
     * positions index straight into this list.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var homepageAdapter: DatePagerAdapter

    override fun provideContentViewId(): Int {
        return R.layout.activity_favorites
    }

    override fun startObserve() {

    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.favourites))

        // Assigns the lateinit lists that the click and key handlers below index into.
        initViewPager()

        dataBinding.titleView.setOnClickListener {
            // Picks the page from the pager's current item. setupWithViewPager keeps this in step
            // with the selected tab position that the back handlers use. A page of any other type
            // is ignored.
            when (val fragment = fragmentList[dataBinding.viewPager.currentItem]) {
                is FavouritesGraphicFragment -> fragment.toggleEditMode()
                is FavouritesSmallVideoFragment -> fragment.toggleEditMode()
                is WatchHistoryFragment -> fragment.toggleEditMode()
            }
        }
        dataBinding.back.clickDelay {
            // Follows the same rule as onKeyDown. Empty text leaves the screen; otherwise the
            // selected page only exits edit mode.
            if (dataBinding.titleView.text.isEmpty()) {
                super.onBackPressed()
            } else {
                val fragment = fragmentList[dataBinding.tabLayout.selectedTabPosition]
                if (fragment is FavouritesGraphicFragment) {
                    fragment.hideEditBar()
                }
                if (fragment is FavouritesSmallVideoFragment) {
                    fragment.exitEditMode()
                }
                if (fragment is WatchHistoryFragment) {
                    fragment.dismissEditBar()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both branches return true, so the back key is consumed and the default handling never
        // runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An empty cancel text means no fragment is in edit mode
            if (dataBinding.titleView.text.isEmpty()) {
                finish()
            } else {
                val fragment = fragmentList[dataBinding.tabLayout.selectedTabPosition]
                if (fragment is FavouritesGraphicFragment) {
                    fragment.hideEditBar()
                }
                if (fragment is FavouritesSmallVideoFragment) {
                    fragment.exitEditMode()
                }
                if (fragment is WatchHistoryFragment) {
                    fragment.dismissEditBar()
                }
            }
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * titleList and fragmentList must already exist as empty lists. The order of the add calls
     * decides which title sits over which page.
     */
    private fun initFragments() {
        // Two instances of the same history page, told apart only by the argument passed to
        // newInstance.
        val videoVodWatchHistoryFragment = WatchHistoryFragment.newInstance("vod")
        val videoLiveWatchHistoryFragment = WatchHistoryFragment.newInstance("live")
        val graphicFragment = FavouritesGraphicFragment()
        val smallVideoFragment = FavouritesSmallVideoFragment()

        titleList.apply {
            add(getString(R.string.search_category_vod_all_caps))
            add(getString(R.string.search_category_news))
            add(getString(R.string.search_category_videos))
            add(getString(R.string.search_category_live_all_caps))
        }

        fragmentList.apply {
            add(videoVodWatchHistoryFragment)
            add(graphicFragment)
            add(smallVideoFragment)
            add(videoLiveWatchHistoryFragment)
        }

        // Only the page on show (the one resumed) sets the edit button: a neighbour page loading its
        // list in the background leaves it alone.
        graphicFragment.setCallback {
            if (graphicFragment.isResumed) setCancelVisibility(it)
        }

        smallVideoFragment.setEmptyCallback {
            if (smallVideoFragment.isResumed) setCancelVisibility(it)
        }

        videoVodWatchHistoryFragment.setEmptyCallback {
            if (videoVodWatchHistoryFragment.isResumed) setCancelVisibility(it)
        }

        videoLiveWatchHistoryFragment.setEmptyCallback {
            if (videoLiveWatchHistoryFragment.isResumed) setCancelVisibility(it)
        }

        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Takes the page being left out of edit mode, so an off-screen page does not stay in
            // editing. tab.position matches fragmentList because tabs and pages were built in the
            // same order.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val fragment = fragmentList[tab.position]
                    if (fragment is FavouritesGraphicFragment) {
                        fragment.hideEditBar()
                    }
                    if (fragment is FavouritesSmallVideoFragment) {
                        fragment.exitEditMode()
                    }
                    if (fragment is WatchHistoryFragment) {
                        fragment.dismissEditBar()
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initViewPager() {
        titleList = arrayListOf()
        fragmentList = arrayListOf()

        initFragments()

        // Built after initFragments so the adapter receives the filled lists.
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }

    /**
     * Only an explicit true hides the control. Both false and null show it, so
     * setCancelVisibility(null) leaves it visible.
     */
    private fun setCancelVisibility(isShow: Boolean?) {
        dataBinding.titleView.visibility = if (isShow == true) View.GONE else View.VISIBLE
    }

    /**
     * Passing false clears the text and shows a delete icon, using a separate drawable when the
     * skin name is mgr or news. Passing true shows the cancel label and removes the icon. The text
     * set here is what the back handlers check.
     */
    fun updateCancelIcon(isCancel: Boolean) {
        if (!isCancel) {
            dataBinding.titleView.text = ""
            val drawable =
                if (SkinPreference.getInstance().skinName == "mgr" ||
                    SkinPreference.getInstance().skinName == "news") {
                    resources.getDrawable(R.drawable.me_main_recording_del_news, null);
                } else {
                    resources.getDrawable(R.drawable.me_main_recording_del, null)
                }
            dataBinding.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            dataBinding.titleView.setText(R.string.dialog_cancel)
            dataBinding.titleView.drawableNull()
        }
    }

}
