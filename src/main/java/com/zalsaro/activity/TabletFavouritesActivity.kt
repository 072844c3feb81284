/*
 * Hosts four watch-history pages (vod, news, videos, live) in a tabbed ViewPager and drives one
 * toolbar cancel/delete button for their edit mode. setupViewPager fills the fragment and title
 * lists in matching order, so a tab or page index picks the same fragment from fragmentList. The
 * cancel button's text also serves as the edit-mode flag: updateCancelButton sets it to the cancel
 * string in edit mode and clears it otherwise. The back button reads that text to decide between
 * finishing and only leaving edit mode. Fragment callbacks hide or show the button, and leaving a
 * tab clears the selection on the page left behind.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HistoryViewModel
import home.tabs.DateTitledPagerAdapter
import app.tablet.history.TabletWatchHistoryFragment
import app.tablet.history.WatchHistoryFragment
import app.tablet.history.TabletWatchHistoryFragment2
import app.databinding.ActivityTabletFavouritesBinding
import skin.support.utils.SkinPreference

class TabletFavouritesActivity : BaseVMActivity<HistoryViewModel, ActivityTabletFavouritesBinding>(){

    /**
     * Filled only by initFragmentList; entry i is the page behind tab i, so its order must stay in
     * step with titleList.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var titleList: ArrayList<String>
    private lateinit var historyAdapter: DateTitledPagerAdapter

    override fun provideContentViewId() = R.layout.tablet_activity_favourites

    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    /**
     * True sets GONE, so the button is taken out of the layout and not just made invisible.
     */
    private fun setCancelVisibility(hide:Boolean){
        dataBinding.cancel.visibility = if(hide) View.GONE else View.VISIBLE
    }

    /**
     * Switches the button between its two looks; the text it leaves behind is what the back
     * handler tests.
     */
    fun updateCancelButton(isEdit:Boolean) {
        if(isEdit){
            // Edit mode shows a text label with no icon.
            dataBinding.cancel.setText(R.string.dialog_cancel)
            dataBinding.cancel.drawableNull()
        } else {
            // Outside edit mode the text is cleared, and the back handler reads empty text as not
            // editing.
            dataBinding.cancel.text = ""
            // The "mgr" and "news" themes use the small delete icon
            val drawable = if(SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news") {
                resources.getDrawable(R.drawable.tablet_search_delete_mgr_small, null)
            } else{
                resources.getDrawable(R.drawable.tablet_search_delete, null)
            }
            // The icon goes on the left side at its own intrinsic size.
            dataBinding.cancel.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        }
    }

    override fun startObserve() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.favourites))
        // Back either closes the screen or, while a page is in edit mode, only hides that page's
        // bottom menu and clears its selection.
        dataBinding.back.clickDelay {
            val cancelText = dataBinding.cancel.text
            if(cancelText.isEmpty()){
                finish()
            }else{
                // The selected tab index is used against fragmentList, which works because the
                // tabs were built from the same pager.
                val selectPosition = dataBinding.tabLayout.selectedTabPosition
                val currentFragment = fragmentList[selectPosition]
                // The three page classes are tested one by one, each through its own type check.
                if(currentFragment is TabletWatchHistoryFragment2){
                    currentFragment.hideBottomMenu()
                    currentFragment.clearSelection()
                }
                if(currentFragment is TabletWatchHistoryFragment){
                    currentFragment.hideBottomMenu()
                    currentFragment.clearSelection()
                }
                if(currentFragment is WatchHistoryFragment){
                    currentFragment.hideBottomMenu()
                    currentFragment.clearSelection()
                }
            }
        }
        // The button toggles edit mode on the page now on show, found by the pager's current item.
        dataBinding.cancel.setOnClickListener {
            val selectPosition = dataBinding.viewPager.currentItem
            val currentFragment = fragmentList[selectPosition]
            if(currentFragment is TabletWatchHistoryFragment2){
                currentFragment.toggleEditMode()
            }
            if(currentFragment is TabletWatchHistoryFragment){
                currentFragment.toggleEditMode()
            }
            if(currentFragment is WatchHistoryFragment){
                currentFragment.toggleEditMode()
            }
        }
        // Both click handlers index fragmentList, which is filled here; they only run on a click,
        // after this call.
        setupViewPager()
    }

    /**
     * Titles and fragments are added in the same order: 0 vod, 1 news, 2 videos, 3 live.
     */
    private fun initFragmentList() {
        val newsHistoryFragment = TabletWatchHistoryFragment()
        val videoHistoryFragment = WatchHistoryFragment()
        // The vod and live pages share one class and are told apart by the string passed to
        // newInstance.
        val vodHistoryFragment= TabletWatchHistoryFragment2.newInstance("vod")
        val liveHistoryFragment = TabletWatchHistoryFragment2.newInstance("live")

        titleList.add(getString(R.string.watch_history_vod))
        titleList.add(getString(R.string.search_category_news))
        titleList.add(getString(R.string.search_category_videos))
        titleList.add(getString(R.string.watch_history_live))
        fragmentList.add(vodHistoryFragment)
        fragmentList.add(newsHistoryFragment)
        fragmentList.add(videoHistoryFragment)
        fragmentList.add(liveHistoryFragment)

        // The callback's boolean is passed straight through as the hide flag, so true hides the
        // cancel button. Only the page on show (the one resumed) sets it: a neighbour page loading
        // its list in the background leaves it alone.
        vodHistoryFragment.setCallback { isEdit ->
            if (vodHistoryFragment.isResumed) setCancelVisibility(isEdit)
        }

        liveHistoryFragment.setCallback { isEdit ->
            if (liveHistoryFragment.isResumed) setCancelVisibility(isEdit)
        }

        // The video and news pages report whether their list is empty instead of an edit flag;
        // true (empty) hides the button.
        videoHistoryFragment.setEmptyCallback { isEmpty ->
            if (videoHistoryFragment.isResumed) setCancelVisibility(isEmpty)
        }

        newsHistoryFragment.setEmptyCallback { isEmpty ->
            if (newsHistoryFragment.isResumed) setCancelVisibility(isEmpty == true)
        }
    }

    /**
     * Fresh lists are made before initFragmentList adds to them, then the adapter, pager and tab
     * layout are wired to those lists.
     */
    private fun setupViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()
        initFragmentList()
        historyAdapter = DateTitledPagerAdapter(
            supportFragmentManager, fragmentList, titleList
        )
        findViewById<ViewPager>(R.id.view_pager).adapter = historyAdapter
        // setupWithViewPager creates one tab per page, so tab positions match fragmentList
        // indexes.
        findViewById<SuperTabLayoutView>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<SuperTabLayoutView>(R.id.tab_layout).bindData(this, true)
        findViewById<SuperTabLayoutView>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Clears the selection on the page being left, found by the tab's position.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val currentFragment = fragmentList[tab.position]
                    if(currentFragment is TabletWatchHistoryFragment2){
                        currentFragment.clearSelection()
                    }
                    if(currentFragment is TabletWatchHistoryFragment){
                        currentFragment.clearSelection()
                    }
                    if(currentFragment is WatchHistoryFragment){
                        currentFragment.clearSelection()
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

            }
        })
    }

}
