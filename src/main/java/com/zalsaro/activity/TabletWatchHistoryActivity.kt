/*
 * Shows the watch history in four tabs, in this order: on-demand, news, videos and live. The
 * on-demand and live tabs share one fragment type built with different arguments. The cancel view
 * doubles as the mode flag: empty text means normal mode, while cancel text means a selection is
 * under way. Tapping it toggles edit mode on the current page. The back button and the back key
 * either close the screen or leave selection mode, depending on that text. Leaving a tab clears
 * its selection and returns the cancel view to its icon, so each newly shown page starts outside
 * selection mode.
 */
package com.zalsaro.activity

import android.os.Bundle
import android.view.KeyEvent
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
import app.tablet.history.WatchHistoryFragment3
import app.tablet.history.WatchHistoryFragment4
import app.tablet.history.WatchHistoryFragment5
import app.databinding.TabletWatchHistoryBinding
import skin.support.utils.SkinPreference

class TabletWatchHistoryActivity : BaseVMActivity<HistoryViewModel, TabletWatchHistoryBinding>() {

    private lateinit var titleList: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var historyAdapter: DateTitledPagerAdapter

    /**
     * Reads the page from the pager's current item, which indexes fragmentList because the tabs
     * and the pager were built from the same list; only the three known fragment types react.
     */
    private fun onCancelClicked(view: View) {
        val position = dataBinding.viewPager.currentItem
        val fragment = fragmentList[position]

        if (fragment is WatchHistoryFragment3) {
            fragment.toggleEditMode()
        }

        if (fragment is WatchHistoryFragment4) {
            fragment.toggleEditMode()
        }

        if (fragment is WatchHistoryFragment5) {
            fragment.toggleEditMode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.watch_history))
        dataBinding.back.clickDelay {
            // Empty cancel text means no selection is in progress, so back closes the screen;
            // otherwise it only hides the bottom menu and drops the selection on the selected
            // tab's page.
            if (dataBinding.cancel.text.isEmpty()) {
                finish()
            } else {
                val position = dataBinding.tabLayout.selectedTabPosition
                val fragment = fragmentList[position]
                if (fragment is WatchHistoryFragment3) {
                    fragment.hideBottomMenu()
                    fragment.clearSelection()
                }

                if (fragment is WatchHistoryFragment4) {
                    fragment.hideBottomMenu()
                    fragment.clearSelection()
                }

                if (fragment is WatchHistoryFragment5) {
                    fragment.hideBottomMenu()
                    fragment.resetSelection()
                }
            }
        }
        dataBinding.cancel.setOnClickListener { onCancelClicked(it) }
        setupTabs()
    }

    /**
     * Mirrors the toolbar back handling for the hardware back key and returns true, so the key is
     * consumed and the activity stays open while a selection is being cleared.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataBinding.cancel.text.isEmpty()) {
                finish()
            } else {
                val position = dataBinding.tabLayout.selectedTabPosition
                val fragment = fragmentList[position]
                if (fragment is WatchHistoryFragment3) {
                    fragment.hideBottomMenu()
                    fragment.clearSelection()
                }

                if (fragment is WatchHistoryFragment4) {
                    fragment.hideBottomMenu()
                    fragment.clearSelection()
                }

                if (fragment is WatchHistoryFragment5) {
                    fragment.hideBottomMenu()
                    fragment.resetSelection()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun provideContentViewId() = R.layout.tablet_activity_watch_history

    /**
     * Titles and fragments are appended in the same order, giving index 0 on-demand, 1 news, 2
     * videos and 3 live; the two lists must stay aligned because the adapter pairs them by index.
     */
    fun setupFragments() {
        val historyFragmentNews = WatchHistoryFragment4()
        val historyFragmentVideos = WatchHistoryFragment5()
        val historyFragmentVod = WatchHistoryFragment3.factory.newInstance("vod")
        val historyFragmentLive = WatchHistoryFragment3.factory.newInstance("live")

        titleList.add(getString(R.string.watch_history_vod))
        titleList.add(getString(R.string.search_category_news))
        titleList.add(getString(R.string.search_category_videos))
        titleList.add(getString(R.string.watch_history_live))

        fragmentList.add(historyFragmentVod)
        fragmentList.add(historyFragmentNews)
        fragmentList.add(historyFragmentVideos)
        fragmentList.add(historyFragmentLive)

        historyFragmentNews.setCallback { visible -> setCancelVisibility(visible) }
        // The comparison with true treats a null value from this callback the same as false.
        historyFragmentVideos.setCallback { visible -> setCancelVisibility(visible == true) }

        // Only the page on show (the one resumed) sets the edit mark: a neighbour page loading its
        // list in the background leaves it alone.
        historyFragmentVod.setEmptyStateCallback { visible -> if (historyFragmentVod.isResumed) setCancelVisibility(visible) }
        historyFragmentLive.setEmptyStateCallback { visible -> if (historyFragmentLive.isResumed) setCancelVisibility(visible) }

        historyFragmentNews.setCallback { visible ->
            if (historyFragmentNews.isResumed) setCancelVisibility(visible)
        }

        historyFragmentVideos.setCallback { visible ->
            if (historyFragmentVideos.isResumed) setCancelVisibility(visible == true)
        }

    }

    /**
     * ViewModelProvider scopes the view model to this activity, so the same instance is returned
     * while the activity's store lives.
     */
    override fun initVM(): HistoryViewModel {
        return ViewModelProvider(this).get(HistoryViewModel::class.java)
    }

    fun setupTabs() {
        // Both lists are created here, before setupFragments appends to them; calling
        // setupFragments first would hit uninitialized lateinit properties.
        titleList = arrayListOf()
        fragmentList = arrayListOf()

        setupFragments()

        val fragmentManager = supportFragmentManager

        historyAdapter = DateTitledPagerAdapter(fragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.view_pager).adapter = historyAdapter
        findViewById<SuperTabLayoutView>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<SuperTabLayoutView>(R.id.tab_layout).bindData(this, true)

        findViewById<SuperTabLayoutView>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {}

            // When a tab is left, its page's selection is cleared and the cancel view is reset to
            // icon mode with empty text, so back on the next page closes the screen until a new
            // selection begins.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    val fragment = fragmentList[it]
                    if (fragment is WatchHistoryFragment3) {
                        fragment.clearSelection()
                        updateCancelButton(false)
                    }

                    if (fragment is WatchHistoryFragment4) {
                        fragment.clearSelection()
                        updateCancelButton(false)
                    }

                    if (fragment is WatchHistoryFragment5) {
                        fragment.resetSelection()
                        updateCancelButton(false)
                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * A true argument hides the cancel view and false shows it.
     */
    private fun setCancelVisibility(visible: Boolean) {
        dataBinding.cancel.visibility = if (visible) View.GONE else View.VISIBLE
    }


    /**
     * False puts the view into icon mode with empty text, which the back handlers read as "not
     * selecting"; the "mgr" and "news" skins get the small delete icon and every other skin the
     * standard one. True shows the cancel text and removes the icon.
     */
    fun updateCancelButton(isChecked: Boolean) {
        if (!isChecked) {
            dataBinding.cancel.text = ""

            val icon = if (SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news"){
                resources.getDrawable(R.drawable.tablet_search_delete_mgr_small, null)
            }else{
                resources.getDrawable(R.drawable.tablet_search_delete, null)
            }

            dataBinding.cancel.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)



        } else {
            dataBinding.cancel.setText(R.string.dialog_cancel)
            dataBinding.cancel.drawableNull()
        }
    }

    /**
     * No view model data is observed on this screen.
     */
    override fun startObserve() {

    }
}
