/*
 * Builds a seven-day programme guide from a ViewPager of EpgDayFragment pages, with day offsets
 * -3..3 from today, linked to custom date tabs. initView resolves the skin colours and takes
 * LiveFragment as the parent. It then runs setupEpgPager, which creates the pages, date labels and
 * adapter, before setupTabViews decorates the tabs and selects today; this order matters because
 * the tab setup reads fragmentEpgTimeList and the pager's tabs. Selecting a tab requests that
 * day's EPG from the view model unless epgListMap already marks the page as loaded. startObserve
 * sends each response to its page's scheduleLiveData and passes a simplified copy to
 * PlaybackTracker.
 */
package app.tablet.history

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.HomeFragmentBinding
import app.home.epg.EpgPagerAdapter
import app.player.playback.PlaybackTracker
import com.google.android.material.tabs.TabLayout
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.fragment.LiveFragment
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelListData
import com.zalsaro.network.bean.EpgTimeData
import com.zalsaro.network.viewModel.HomeViewModel
import kotlinx.android.synthetic.main.tablet_fragment_live_epg_info.*
import skin.support.utils.SkinPreference

/**
 * Seven-day EPG page: one date tab and one day page per day, today is index 3.
 */
class LiveEpgInfoFragment : BaseVMFragment<HomeViewModel, HomeFragmentBinding>() {
    /**
     * Holds only the listener added by attachTabListener; setupTabViews adds its own listener
     * instance without storing it.
     */
    private lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener
    private var selectedTabColor = 0
    private var unselectedTabColor = 0

    // linkedHashMap will maintain insertion order
    lateinit var epgListMap: LinkedHashMap<Int, Boolean?>
    /**
     * One entry per page, holding the label date, weekday and day offset, index-aligned with
     * fragmentList.
     */
    lateinit var fragmentEpgTimeList: MutableList<EpgTimeData>

    lateinit var epgViewPagerAdapter: EpgPagerAdapter
    /**
     * The seven day pages in pager order; startObserve indexes into it by page number.
     */
    lateinit var fragmentList: MutableList<EpgDayFragment>

    lateinit var liveFragment: LiveFragment

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_live_epg_info
    }

    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initView() {
        // The skin name picks the colour pair: "mgr", "news" or the default. These
        // are resource ids, resolved when a tab changes state.
        selectedTabColor = if (SkinPreference.getInstance().skinName == "mgr"){
            R.color.theme_color_mgr
        }else if (SkinPreference.getInstance().skinName == "news") {
            R.color.menu_selected_news
        }else{
            R.color.menu_selected
        }
        unselectedTabColor = if (SkinPreference.getInstance().skinName == "mgr"){
            R.color.menu_unselected_mgr
        }else if (SkinPreference.getInstance().skinName == "news") {
            R.color.menu_unselected_news
        }else{
            R.color.menu_unselected
        }
        // The cast throws if this fragment is not hosted in a LiveFragment, and it must come
        // before setupEpgPager, which reads liveFragment.playAuthController.
        liveFragment = parentFragment as LiveFragment
        epgListMap = LinkedHashMap()
        setupEpgPager()
        setupTabViews()
    }

    /**
     * Attaches the tab listener and selects today's tab.
     */
    fun attachTabListener() {
        tabSelectedListener = createTabListener()
        tab_layout.addOnTabSelectedListener(tabSelectedListener)

        // Select current day tab (index 3 represents today)
        tab_layout.getTabAt(3)?.select()
    }


    override fun startObserve() {
        viewModel.run {
            channelEpg.observe(this@LiveEpgInfoFragment) {
                // The response is stored against the day page whose date its schedules carry; an
                // empty response goes to the current page.
                val date = it.schedules.firstOrNull()?.date
                // Compares the first schedule's date against each page's date; a date one day
                // before today yields page 2, and an empty or unmatched response falls back to the
                // visible page.
                val page = (0..6).firstOrNull { i -> EpgTimeUtils.getFetureDate(i - 3, "yyyy-MM-dd") == date } ?: epg_viewpager.currentItem
                // Marking the page as loaded stops later selections of its tab from fetching
                // again.
                epgListMap[page] = true
                //更新schedule
                fragmentList[page].scheduleLiveData.value = it.schedules
                if (it.schedules.isNotEmpty()){
                    // Only a non-empty list for today is passed to the presenter.
                    if (page==3){//today
                        liveFragment.playAuthController.setSchedules(it.schedules)
                    }
                }
                val todayProgramList: MutableList<ChannelListData.Channel.TodayProgram?> = ArrayList()
                // 遍历原始的ChannelEpgListData的schedule数据，将其转换为ChannelListData的TodayProgram对象。
                // ChannelListData的TodayProgram对象是ChannelEpgListData的schedule对象的简化版
                for (i in it.schedules) {
                    // Null schedules are skipped, so the list handed on may be shorter than the
                    // response.
                    if (i == null) continue
                    val todayProgram = ChannelListData.Channel.TodayProgram(
                        i.date,
                        i.description,
                        i.endTime,
                        i.live,
                        i.scheduleId,
                        i.scheduleName,
                        i.startTime
                    )
                    todayProgramList.add(todayProgram)
                }
                // This runs for every response, whichever day it belongs to, replacing the
                // tracker's programme list each time.
                PlaybackTracker.getInstance().setTodayPrograms(todayProgramList)
            }
        }

    }

    private fun setupTabViews() {
        // Tabs exist only after setupWithViewPager in setupEpgPager, and getTabAt returning null
        // would throw at the customView!! access.
        for (i in 0..6) {
            val tabAt = tab_layout.getTabAt(i)
            tabAt?.setCustomView(R.layout.tablet_tablayout_item_date)
            val tab_week = tabAt?.customView!!.findViewById<TextView>(R.id.tab_week)
            val tab_date = tabAt.customView!!.findViewById<TextView>(R.id.tab_date)
            tab_week.text = fragmentEpgTimeList[i].week
            tab_date.text = fragmentEpgTimeList[i].date
            tab_week.isAllCaps = true
            tab_date.isAllCaps = true
        }

        // This listener is the one that loads data when the first tab is selected.
        tab_layout.addOnTabSelectedListener(createTabListener())

        // Select initial tab and trigger the first day's EPG
        tab_layout.getTabAt(3)?.select()
    }

    private fun setupEpgPager() {
        epgListMap = LinkedHashMap()
        fragmentList = ArrayList()
        fragmentEpgTimeList = ArrayList()
        // Rebuilds all three lists, so any earlier pages are dropped before seven new ones are
        // created.
        for (i in 0..6) { // one page per day, 7 days
            val epgDayFragment = EpgDayFragment()
            epgDayFragment.setPlayAuthController(liveFragment.playAuthController)
            epgDayFragment.viewpagerPosition = i
            fragmentList.add(epgDayFragment)
            // day offset from today, -3..3
            val dayIndex = i -3
            // The tab label uses "dd/M", while the weekday and response matching use the full
            // "yyyy-MM-dd" form of the same offset.
            val date = EpgTimeUtils.getFetureDate(dayIndex, "dd/M")
            val week = EpgTimeUtils.dateToWeek(EpgTimeUtils.getFetureDate(dayIndex, "yyyy-MM-dd"),context)
            val epgTime = EpgTimeData(date, week, dayIndex)
            fragmentEpgTimeList.add(epgTime)
        }
        epgViewPagerAdapter = EpgPagerAdapter(childFragmentManager, fragmentList, fragmentEpgTimeList)
        // A limit of 7 covers every page, so no day fragment is destroyed when the user swipes
        // away and each keeps its list and observer.
        epg_viewpager.offscreenPageLimit = 7
        epg_viewpager.adapter = epgViewPagerAdapter
        tab_layout.setupWithViewPager(epg_viewpager)
        // The tab background has only a "mgr" variant and a default one; other skins use the
        // default.
        tab_layout.setBackgroundColor(resources.getColor(if (SkinPreference.getInstance().skinName == "mgr"){
            R.color.epg_tab_layout_bg_mgr
        }else{
            R.color.epg_tab_layout_bg
        }, null))
    }

    private fun createTabListener(): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView ?: return
                val week = customView.findViewById<TextView>(R.id.tab_week)
                val date = customView.findViewById<TextView>(R.id.tab_date)
                // activity!! throws if the tab changes after detach; the colour ids are resolved
                // here because initView stored resource ids.
                week.setTextColor(ContextCompat.getColor(activity!!, selectedTabColor))
                date.setTextColor(ContextCompat.getColor(activity!!, selectedTabColor))
                epg_viewpager.currentItem = tab.position
                // A null entry means no response has arrived for this page yet; the request offset
                // is the position minus 3, so tab 5 loads day +2.
                if (epgListMap[epg_viewpager.currentItem]==null){
                    viewModel.loadChannelEpg(liveFragment.selectedChannelId,epg_viewpager.currentItem-3)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView!!
                val week = customView.findViewById<TextView>(R.id.tab_week)
                val date = customView.findViewById<TextView>(R.id.tab_date)
                week.setTextColor(ContextCompat.getColor(activity!!, unselectedTabColor))
                date.setTextColor(ContextCompat.getColor(activity!!, unselectedTabColor))
                // Unselecting resets both labels to the normal typeface, but selecting does not
                // change the typeface.
                week.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                date.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }
        }
    }

    /**
     * Resets every day page's list back to its live state.
     */
    fun refreshDayFragments() {
        // Resets selection and catch-up mode on every day page, not only the visible one.
        for (fragment in fragmentList) {
            fragment.refreshDisplay()
        }
    }

}
