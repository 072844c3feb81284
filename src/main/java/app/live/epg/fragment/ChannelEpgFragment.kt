/*
 * Shows one day's programme schedule for a channel in a list and turns taps into catch-up or live
 * playback. The day comes from the offset argument: initView reads it, builds the adapter and asks
 * the view model for that day's EPG, and the observer fills the list when the result arrives. Taps
 * go through the adapter's click listener to the shared LivePlayerController, which must be handed
 * in with setPlayAuthController before initView runs. While the fragment is resumed, a time-tick
 * receiver refreshes row states every minute unless a catch-up is playing, as tracked by
 * isCatchUp.
 */
package app.live.epg.fragment

import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.playback.PlaybackTracker
import live.player.LivePlayerController
import app.ui.binding4.RecyclerBinding
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.broadcast.RefreshReceiver
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.adapterItemDecoration.ItemDecoration
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.adapter.EpgInfoAdapter
import com.zalsaro.network.bean.ChannelListData
import com.zalsaro.network.viewModel.LiveViewModel

class ChannelEpgFragment : BaseVMFragment<LiveViewModel, RecyclerBinding>() {

    /**
     * Day offset from today, read from the arguments; 0 means today and decides whether programs
     * are passed to PlaybackTracker.
     */
    private var offset = 0
    private var adapter: EpgInfoAdapter? = null
    private lateinit var livePlayAuthController: LivePlayerController
    /**
     * Set when a catch-up starts and cleared on live or by refreshSchedules; while it is true,
     * time ticks leave row states alone.
     */
    private var isCatchUp: Boolean = false
    private var channelId: String = ""

    /**
     * A single instance, so the receiver registered in onResume is the same one unregistered in
     * onPause.
     */
    private val receiver: RefreshReceiver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RefreshReceiver() }

    override fun createViewLayoutId(): Int = R.layout.fragment_live_catch_up

    override fun initView() {
        offset = requireArguments().getInt("offset")
        channelId = requireArguments().getString("channelId", "")
        setupAdapter()
        // The adapter is built before the load starts, so results land in a list that is ready for
        // them.
        viewModel.loadChannelEpg(channelId, offset)
        livePlayAuthController.setProgressText(channelId.toIntOrNull())
    }

    override fun initVM(): LiveViewModel {
        return ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun startObserve() {
        // Observed with the fragment as owner, so updates stop once the fragment is destroyed.
        viewModel.getChannelEpgLiveData().observe(this) { channelEpg ->
            adapter?.setList(channelEpg.schedules)
            // 构建 PlaybackTracker 中的节目
            val todayPrograms = channelEpg.schedules.mapNotNull { schedule ->
                if (schedule == null) null
                else ChannelListData.Channel.TodayProgram(
                    schedule.date,
                    schedule.description,
                    schedule.endTime,
                    schedule.live,
                    schedule.scheduleId,
                    schedule.scheduleName,
                    schedule.startTime
                )
            }
            // Null schedules are dropped. Only today's page (offset 0) hands its programs to
            // the tracker when its load finishes.
            if (offset == 0) {
                PlaybackTracker.getInstance().setTodayPrograms(todayPrograms)
            }
        }
    }

    fun setPlayAuthController(livePlayAuthController: LivePlayerController) {
        this.livePlayAuthController = livePlayAuthController
    }

    /**
     * Drops the selected row; the container calls this on every page when a catch-up ends.
     */
    fun clearAdapter() {
        adapter?.clearSelection()
    }

    /**
     * Clears the catch-up flag and redraws row states; the container calls this on today's page
     * when playback returns to live.
     */
    fun refreshSchedules() {
        isCatchUp = false
        adapter?.refreshState()
    }

    private fun setupAdapter() {
        adapter = EpgInfoAdapter(offset)
        adapter?.setItemClickListener { position, mode ->
            val item = adapter?.data?.get(position)
            when (mode) {
                LivePlayerController.PlaybackMode.CatchUp -> {
                    isCatchUp = true
                    if (item != null) {
                        // If a row was already selected, that earlier program is recorded before
                        // the new row is selected at the end of this branch. Its scheduleId
                        // becomes programId, and the type is LIVE when it was the adapter's live
                        // row.
                        if (adapter!!.getSelectedPosition() != RecyclerView.NO_POSITION) {
                            val selected = adapter?.data?.get(adapter!!.getSelectedPosition())
                            PlaybackTracker.getInstance().programId = selected?.scheduleId ?: ""
                            val playType =
                                if (adapter!!.getSelectedPosition() == adapter!!.getLiveIndex()) "LIVE" else "CATCH UP"
                            PlaybackTracker.getInstance()
                                .recordPlayback(playType, UserInfoUtils.userInfo()?.userInfo?.memberId.toString())
                        }
                        PlaybackTracker.getInstance().setCatchupStartTime(
                            item.startTime, item.endTime
                        )
                        PlaybackTracker.getInstance()
                            .setCatchupTimes(item.date.toString(), item.startTime, item.endTime)
                        livePlayAuthController.playCatchUp(item)
                        // The selection moves only after playback starts, so the check above still
                        // saw the old row.
                        adapter?.selectSchedule(position)
                    }
                }
                // Live resumes the stream and lets time ticks refresh rows again; any other mode
                // does nothing.
                LivePlayerController.PlaybackMode.Live -> {
                    isCatchUp = false
                    livePlayAuthController.resumeLive()
                }
                else -> {}
            }
        }
        val mLayoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.layoutManager = mLayoutManager
        dataBinding.recyclerView.addItemDecoration(ItemDecoration(requireContext(), mLayoutManager))
        dataBinding.recyclerView.adapter = adapter
    }

    override fun onPause() {
        super.onPause()
        unregisterTimeReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerTimeReceiver()
    }

    fun registerTimeReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        activity?.registerReceiver(receiver, filter)
        receiver.setOnTimeChangeListener(object : RefreshReceiver.OnTimeChangeListener {
            override fun onTimeChange() {
                // While a catch-up plays, ticks are ignored, so row states stay as they are.
                if (isCatchUp) return
                adapter?.refreshState()
            }
        })
    }

    fun unregisterTimeReceiver() {
        if (receiver != null) {
            activity?.unregisterReceiver(receiver)
        }
    }

}
