/*
 * Tablet notification screen with a toolbar and two tabs. Each tab title is paired by index with a
 * fragment: the first tab holds the watch-history fragment and the second holds the notification
 * fragment. The nested pager adapter only maps positions to the fragment and title lists it is
 * given. The view model performs no observing here.
 */
package com.zalsaro.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.NotificationActivityBinding
import app.tablet.history.WatchHistoryFragment2
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.fragment.TabletNotificationFragment
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.NotificationViewModel
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class TabletNotificationActivity : BaseVMActivity<NotificationViewModel, NotificationActivityBinding>() {

    /**
     * Built in initViewPager; the fragment and title lists it receives must stay the same length,
     * because one position indexes both.
     */
    private lateinit var pagerAdapter: NotificationPagerAdapter

    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var titleList: ArrayList<String>

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_notification
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.notification_title))
        initViewPager()
    }

    override fun startObserve() {
    }

    override fun initVM(): NotificationViewModel {
        return NotificationViewModel()
    }

    private fun initViewPager() {
        titleList = ArrayList()
        fragmentList = ArrayList()
        // Titles are added in the same order as the fragments below, because getPageTitle and
        // getItem share one position index.
        titleList.add(getString(R.string.news_message_activity))
        titleList.add(getString(R.string.news_message))
        fragmentList.add(WatchHistoryFragment2())
        fragmentList.add(TabletNotificationFragment())
        val manager = supportFragmentManager
        pagerAdapter = NotificationPagerAdapter(manager, fragmentList, titleList)
        dataBinding.viewPager.offscreenPageLimit = 0
        dataBinding.viewPager.adapter = pagerAdapter
        // Binding the tab layout to the pager creates one tab per adapter page, labelled with
        // getPageTitle.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }

    class NotificationPagerAdapter(
        manager: FragmentManager?,
        list: List<Fragment>,
        dateList: List<String>
    ) : FragmentPagerAdapter(manager!!, 1) {
        private var fragments: List<Fragment>
        private var titles: List<String>
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        init {
            fragments = list
            titles = dateList
        }
    }


}
