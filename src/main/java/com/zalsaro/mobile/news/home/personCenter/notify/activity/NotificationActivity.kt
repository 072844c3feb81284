/*
 * Shows a two-tab notification screen. onCreate sets the toolbar title and then builds the pager.
 * initViewPager fills a title list and a fragment list in matching order, wraps them in a
 * DatePagerAdapter over the support fragment manager, and binds the tab layout to the pager. The
 * view model is created through ViewModelProvider, and startObserve registers nothing.
 */
package com.zalsaro.mobile.news.home.personCenter.notify.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.NotificationBinding
import app.personcenter.pager.DatePagerAdapter
import app.personcenter.notify.InteractiveNotificationFragment
import app.personcenter.notify.NotificationListFragment
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.NotificationViewModel

class NotificationActivity :
    BaseVMActivity<NotificationViewModel, NotificationBinding>() {
    /**
     * These lateinit lists are assigned only in initViewPager, so reading them before onCreate has
     * run throws.
     */
    lateinit var fragmentList: ArrayList<Fragment>
    lateinit var titleList: ArrayList<String>
    lateinit var homepageAdapter: DatePagerAdapter

    override fun provideContentViewId(): Int  = R.layout.news_person_center_activity_notification

    override fun startObserve() {
    }

    override fun initVM(): NotificationViewModel =
        ViewModelProvider(this)[NotificationViewModel::class.java]


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.notification_title))
        initViewPager()
    }

    /**
     * titleList and fragmentList must stay index-aligned: tab 0 is the interactive fragment and
     * tab 1 is the notification list. Adding to only one list would mislabel the tabs.
     */
    fun initViewPager() {
        titleList = arrayListOf()
        fragmentList = arrayListOf()
        titleList.add(getString(R.string.news_message_activity))
        titleList.add(getString(R.string.news_message))
        fragmentList.add(InteractiveNotificationFragment())
        fragmentList.add(NotificationListFragment())

        homepageAdapter = DatePagerAdapter(
            supportFragmentManager,
            fragmentList,
            titleList
        )
        dataBinding.viewPager.offscreenPageLimit = 0
        // The adapter is set before setupWithViewPager because the tab layout builds its tabs from
        // the adapter's page titles.
        dataBinding.viewPager.adapter = homepageAdapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.bindData(this, true)
    }
}
