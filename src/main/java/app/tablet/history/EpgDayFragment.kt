/*
 * Shows one day's programme schedule in a list and turns taps on its rows into live or catch-up
 * playback. The owning page posts schedules into scheduleLiveData, and startObserve passes each
 * list to the adapter, then scrolls to the playing row. setPlayAuthController must be called
 * before any tap, because the click handler uses that lateinit presenter. A time broadcast
 * receiver is registered in onResume and removed in onPause or onDestroyView; its listener calls
 * the adapter's backToLive unless isCatchUp is set, which the catch-up branch sets and
 * refreshDisplay clears.
 */
package app.tablet.history

import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeFragmentBinding
import app.player.live.LivePlayerPresenter
import app.player.playback.PlaybackTracker
import com.zalsaro.adapter.liveFragment.EpgInfoAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.broadcast.RefreshReceiver
import com.zalsaro.common.views.adapterItemDecoration.ItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.viewModel.HomeViewModel
import kotlinx.android.synthetic.main.tablet_fragment_epg.*

class EpgDayFragment : BaseVMFragment<HomeViewModel, HomeFragmentBinding>() {

    // Public so the owning page can post this day's schedules; an observer attached in
    // startObserve consumes it.
    val scheduleLiveData: MutableLiveData<List<ChannelEpgListData.Schedule>> = MutableLiveData()
    private lateinit var livePlayAuthController: LivePlayerPresenter
    private var epgAdapter: EpgInfoAdapter?=null
    private var isCatchUp = false

    // Set on register and cleared on unregister, so unregisterTimeReceiver acts only when a
    // registration is outstanding.
    private var receiverRegistered = false
    private val refreshReceiver by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        RefreshReceiver()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_epg
    }

    override fun initVM(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initView() {
        // Page index 3 is today, so position 1 is marked as a day before and position 5 as a day
        // after.
        val dayPos = when {
            viewpagerPosition==3 -> EpgInfoAdapter.DayPosition.IsToday
            viewpagerPosition<3 -> EpgInfoAdapter.DayPosition.IsBefore
            else -> {
                EpgInfoAdapter.DayPosition.IsAfter
            }
        }
        epgAdapter= EpgInfoAdapter(dayPos)
        val linearLayoutManager = LinearLayoutManager(context)
        recycler_view.addItemDecoration(ItemDecoration(requireContext(), linearLayoutManager))
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.adapter = epgAdapter


        epgAdapter?.setItemClickListener { position, playType ->
            val item = epgAdapter?.data?.get(position)
            // The programId comes from the adapter's selected row when selectedPosition is not -1,
            // otherwise from the tapped row; a missing scheduleId becomes an empty string.
            PlaybackTracker.getInstance().programId = if (epgAdapter!!.selectedPosition!= -1){
                epgAdapter?.data?.get(epgAdapter!!.selectedPosition)?.scheduleId.orEmpty()
            }else{
                item?.scheduleId.orEmpty()
            }
            when(playType){
                LivePlayerPresenter.PlayType.Live ->{
                    isCatchUp = false
                    livePlayAuthController.switchToLive()
                }

                LivePlayerPresenter.PlayType.CatchUp ->{
                    item?.let {
                        PlaybackTracker.getInstance().setCatchupStartTime(item.startTime, item.endTime)
                        PlaybackTracker.getInstance().setCatchupTimes(item.date.toString(),item.startTime,item.endTime)
                        livePlayAuthController.playCatchUp(item)
                    }
                    // While this is true, the time-tick listener leaves the list alone, so a past
                    // program being played is not pulled back to live. Set after playCatchUp,
                    // whose play-type change refreshes every day page and so clears it.
                    isCatchUp = true
                }
                else ->{

                }
            }

            // Runs for every play type, including the empty else branch, so the tapped row is
            // always marked as playing and scrolled to the top.
            epgAdapter?.setPlayingPosition(position)
            scrollRecyclerTo(recycler_view, position)
        }

    }

    fun setPlayAuthController(livePlayAuthController: LivePlayerPresenter) {
        this.livePlayAuthController = livePlayAuthController
    }

    fun refreshDisplay() {
        // Catch-up mode is cleared first, so later time ticks may move the list back to live
        // again.
        isCatchUp = false
        epgAdapter?.clearSelection()
        epgAdapter?.backToLive()
    }

    override fun onPause() {
        super.onPause()
        unregisterTimeReceiver()
    }

    private fun unregisterTimeReceiver() {
        if (refreshReceiver != null && receiverRegistered) {
            receiverRegistered = false
            activity?.unregisterReceiver(refreshReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        registerTimeReceiver()
    }

    //注册接收系统时间变化的广播
    private fun registerTimeReceiver() {
        val timeFilter = IntentFilter()
        timeFilter.addAction(Intent.ACTION_TIME_TICK)
        timeFilter.addAction(Intent.ACTION_DATE_CHANGED)
        activity?.registerReceiver(refreshReceiver,timeFilter)
        receiverRegistered = true
        // The listener is set on each resume, after registration, and reads isCatchUp when it
        // fires rather than when it is set.
        refreshReceiver.setOnTimeChangeListener(object : RefreshReceiver.OnTimeChangeListener {
            override fun onTimeChange() {
                if (isCatchUp) {
                    return
                }
                epgAdapter?.backToLive()
            }
        })
    }

    override fun startObserve() {
        viewModel.run {
            // Each new list replaces the adapter data and resets the selection to -1, so the next
            // tap takes its programId from the tapped row.
            scheduleLiveData.observe(this@EpgDayFragment) {
                epgAdapter?.setList(it)
                // 重置选中状态
                epgAdapter?.selectedPosition = -1
                epgAdapter?.let {
                    scrollRecyclerTo(recycler_view, it.playingPosition)
                }
            }
        }
    }

    /**
     *    还是得使用RecyclerView 的 scrollTo。
     *    但是单纯的scrollTo还不行。
     *    需要配合 recyclerView.layoutManager 的 scrollToPositionWithOffset 方法。
     */
    private fun scrollRecyclerTo(recyclerView: RecyclerView, position: Int) {
        // Returns for out-of-range positions such as -1 or any position in an empty list; the
        // adapter must already be set or the !! throws.
        if (position < 0 || position >= recyclerView.adapter!!.itemCount) return
        recyclerView.scrollToPosition(position)
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // scrollToPosition alone only brings the row into view; scrollToPositionWithOffset with
        // offset 0 then pins it to the top edge.
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterTimeReceiver()
    }

}
