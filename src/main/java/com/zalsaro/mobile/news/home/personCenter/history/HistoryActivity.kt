/*
 * Hosts a tabbed watch-history screen whose four pages share one toolbar edit button and one back
 * control. initViewPager builds the title and fragment lists, initFragments fills them in matching
 * index order, and both go to DatePagerAdapter with the tab bar linked to the pager, so a tab
 * position indexes fragmentList directly. The edit button's label also serves as the edit-mode
 * flag: updateCancelButton clears it outside edit mode and sets a cancel label inside it. The
 * toolbar back arrow and the hardware back key both read that label to choose between leaving the
 * screen and closing the current page's edit controls, while pages report empty lists through
 * callbacks that hide the button.
 */
package com.zalsaro.mobile.news.home.personCenter.history

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.BaseTopBarTabLayoutBinding
import app.history.smallvideo.fragment.HistoryFragment
import app.history.smallvideo.fragment.HistorySmallVideoFragment
import app.history.smallvideo.fragment.WatchHistoryFragment
import app.personcenter.pager.DatePagerAdapter
import app.tv.mobile.news.ui.ext.clearDrawables
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.EmptyViewModel
import skin.support.utils.SkinPreference

class HistoryActivity : BaseVMActivity<EmptyViewModel, BaseTopBarTabLayoutBinding>() {

    private lateinit var homepageAdapter: DatePagerAdapter
    private lateinit var titleList: ArrayList<String>
    /**
     * Pages in tab order; the page at index i pairs with titleList[i] and with tab position i.
     */
    private lateinit var fragmentList: ArrayList<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.watch_history))
        initViewPager()
        dataBinding.cancel.setOnClickListener { onCancelClick(it) }
        // The back arrow mirrors the hardware back handling in onKeyDown, but leaves through
        // super.onBackPressed instead of finish.
        dataBinding.back.clickDelay {
            // An empty cancel label means no edit mode is active
            if (dataBinding.cancel.text.isEmpty()) {
                super.onBackPressed()
            } else {
                // Edit mode is on, so the current page closes its edit controls instead of the
                // screen closing; the type check picks the close method that each page class
                // offers.
                when (val f = fragmentList[dataBinding.tabLayout.selectedTabPosition]) {
                    is HistoryFragment -> {
                        f.hideBottomBar()
                    }

                    is HistorySmallVideoFragment -> {
                        f.hideEditBar()
                    }

                    is WatchHistoryFragment -> {
                        f.hideBottomMenu()
                    }
                }
            }
        }
    }

    /**
     * Toggles edit mode on the page the pager shows; each page class names its toggle differently,
     * and a page of any other type is ignored.
     */
    private fun onCancelClick(view: View) {
        when (val f = fragmentList[dataBinding.viewPager.currentItem]) {
            is HistoryFragment -> f.toggleEditMode()
            is HistorySmallVideoFragment -> f.triggerEditMode()
            is WatchHistoryFragment -> f.toggleEditMode()
        }
    }

    /**
     * Handles the hardware back key the same way as the toolbar back arrow and returns true so
     * nothing else acts on it; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (dataBinding.cancel.text.isEmpty()) {
                    finish()
                } else {
                    when (val f = fragmentList[dataBinding.tabLayout.selectedTabPosition]) {
                        is HistoryFragment -> {
                            f.hideBottomBar()
                        }

                        is HistorySmallVideoFragment -> {
                            f.hideEditBar()
                        }

                        is WatchHistoryFragment -> {
                            f.hideBottomMenu()
                        }
                    }
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun provideContentViewId() = R.layout.news_person_center_activity_history

        /**
         * Creates the four pages and their tab titles; the two lists must be filled in the same
         * order because the adapter and the tab positions pair them by index.
         */
        private fun initFragments() {

            // One page class serves both the first and the last tab, told apart only by the type
            // string passed to newInstance.
            val watchHistoryFragment = WatchHistoryFragment.newInstance("vod")
            val watchHistoryLiveFragment = WatchHistoryFragment.newInstance("live")
            val smallVideoFragment = HistorySmallVideoFragment()
            val historyFragment = HistoryFragment()
            titleList.add(getString(R.string.search_category_vod_all_caps))
            titleList.add(getString(R.string.search_category_news))
            titleList.add(getString(R.string.search_category_videos))
            titleList.add(getString(R.string.search_category_live_all_caps))
            fragmentList.add(watchHistoryFragment)
            fragmentList.add(historyFragment)
            fragmentList.add(smallVideoFragment)
            fragmentList.add(watchHistoryLiveFragment)
            // Each page reports when its list becomes empty or non-empty, which shows or hides the
            // shared edit button. Only the page on show (the one resumed) sets it: a neighbour page
            // loading its list in the background leaves it alone.
            watchHistoryFragment.setOnEmptyChangedListener {
                if (watchHistoryFragment.isResumed) setCancelVisibility(it)
            }
            watchHistoryLiveFragment.setOnEmptyChangedListener {
                if (watchHistoryLiveFragment.isResumed) setCancelVisibility(it)
            }

            smallVideoFragment.setCallback {
                if (smallVideoFragment.isResumed) setCancelVisibility(it)
            }
            historyFragment.setEmptyCallback { isEmpty ->
                if (historyFragment.isResumed) setCancelVisibility(isEmpty)
            }

        }

    override fun initVM(): EmptyViewModel {
        return ViewModelProvider(this)[EmptyViewModel::class.java]
    }

    override fun startObserve() {
    }

    /**
     * Both lists are created here before initFragments fills them, since the fields are lateinit
     * and reading them earlier throws.
     */
    private fun initViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()
        initFragments()
        homepageAdapter = DatePagerAdapter(supportFragmentManager, fragmentList, titleList)
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.run {
            setupWithViewPager(dataBinding.viewPager)
            bindData(this@HistoryActivity, true)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                }

                // Leaving a tab closes that page's edit controls
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        when (val f = fragmentList[it.position]) {
                            is HistoryFragment -> {
                                f.hideBottomBar()
                            }

                            is HistorySmallVideoFragment -> {
                                f.hideEditBar()
                            }

                            is WatchHistoryFragment -> {
                                f.hideBottomMenu()
                            }

                            else -> {}
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    /**
     * An empty list hides the edit button entirely, since that page has nothing to edit.
     */
    private fun setCancelVisibility(isEmpty: Boolean) {
        dataBinding.cancel.isGone = isEmpty
    }

    // Outside edit mode the button shows a delete icon, inside it a cancel label
    fun updateCancelButton(inEditMode: Boolean) {
        // The empty label is what both back handlers read as not being in edit mode, so it has to
        // be cleared here.
        if (!inEditMode) {
            dataBinding.cancel.text = ""
            // Skins named mgr or news get their own delete icon; any other skin uses the default
            // one.
            val image = if (SkinPreference.getInstance().skinName == "mgr" ||
                SkinPreference.getInstance().skinName == "news"
            ) {
                resources.getDrawable(R.drawable.me_main_recording_del_news, null)
            } else resources.getDrawable(R.drawable.me_main_recording_del, null)
            dataBinding.cancel.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null)
        } else {
            dataBinding.cancel.setText(R.string.dialog_cancel)
            dataBinding.cancel.clearDrawables()
        }
    }
}
