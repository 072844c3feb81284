/*
 * Hosts seven ChannelEpgFragment pages, from three days before today to three days after, in a
 * tabbed pager with today selected. initView builds one LivePlayerController for the host
 * LiveActivity and hands it to every page, so all pages share it. When the controller reports the
 * end of a catch-up, every page's selection is cleared; on a return to live, the pager also jumps
 * back to today and refreshes that page. setupPages must run before setupTabs, because setupTabs
 * reads the tabs and dates that setupPages creates.
 */
package app.live.epg.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import live.player.LivePlayerController
import app.live.epg.adapter.EpgDateAdapter
import app.ui.binding4.BaseTabPagerBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.network.bean.EpgTimeData
import com.zalsaro.network.viewModel.LiveViewModel

class EpgContainerFragment : BaseVMFragment<LiveViewModel, BaseTabPagerBinding>() {

    private var playAuthController: LivePlayerController? = null

    private lateinit var liveActivity: LiveActivity

    /**
     * fragmentList and dateList are filled in step, so index i pairs a page with its date; index 3
     * holds offset 0, today.
     */
    private val fragmentList: ArrayList<ChannelEpgFragment> = ArrayList()
    private val dateList: ArrayList<EpgTimeData> = ArrayList()

    override fun createViewLayoutId(): Int = R.layout.new_fragment_live_epg_container

    fun getFragmentList(): ArrayList<ChannelEpgFragment> = fragmentList

    fun getPlayAuthController(): LivePlayerController? = playAuthController

    private fun notifyFragments() {
        fragmentList.forEach { it.clearAdapter() }
    }

    fun setupTabs() {
        dataBinding.tabLayout.background
        for (i in 0..6) {
            val tab = dataBinding.tabLayout.getTabAt(i)
            // Each tab gets a custom view that shows the weekday above the date.
            tab?.setCustomView(R.layout.item_program_schdule_menu)
            val customView = tab?.customView
            val tabTop = customView!!.findViewById<TextView>(R.id.tab_week)
            val tabDate = tab!!.customView!!.findViewById<TextView>(R.id.tab_date)
            tabTop.text = dateList[i].week
            tabDate.text = dateList[i].date
        }
        dataBinding.tabLayout.getTabAt(3)?.select()
    }

    fun setupPages() {
        // Offsets -3..3 give seven pages; for example, offset -3 becomes index 0 and offset 0
        // lands at index 3.
        for (offset in -3..3) {
            val finalDate = EpgTimeUtils.getFetureDate(offset, "dd/M")
            val week = EpgTimeUtils.dateToWeek(
                EpgTimeUtils.getFetureDate(offset, "yyyy-MM-dd"),
                getContext()
            )
            val timeData = EpgTimeData(finalDate, week, offset)
            val bundle = Bundle().apply {
                putInt("offset", timeData.offset)
                putString("channelId", liveActivity.channelId)
            }

            val epgFragment = ChannelEpgFragment()
            // playAuthController is created in initView before this runs, so the assert holds.
            epgFragment.setPlayAuthController(playAuthController!!)
            epgFragment.arguments = bundle
            fragmentList.add(epgFragment)
            dateList.add(timeData)
        }
        val adapter = EpgDateAdapter(childFragmentManager, fragmentList, dateList)
        // A limit of 7 keeps all seven pages alive whichever tab is shown.
        dataBinding.viewPager.offscreenPageLimit = 7
        dataBinding.viewPager.adapter = adapter
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    override fun initVM(): LiveViewModel {
        return ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun initView() {
        liveActivity = activity as LiveActivity
        playAuthController = LivePlayerController(
            liveActivity,
            viewModel
        )
        playAuthController?.setCatchUpEndListener { mode ->
            when (mode) {
                LivePlayerController.PlaybackMode.Live -> {
                    notifyFragments()
                    // Index 3 is both today's tab and today's page.
                    dataBinding.tabLayout.getTabAt(3)?.select()
                    fragmentList[3].refreshSchedules()
                }

                LivePlayerController.PlaybackMode.CatchUp -> {
                    notifyFragments()
                }

                else -> {}
            }
        }

        setupPages()
        setupTabs()

    }

    override fun startObserve() {

    }
}
