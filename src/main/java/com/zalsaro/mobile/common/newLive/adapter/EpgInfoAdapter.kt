/*
 * A RecyclerView adapter that shows one day's EPG schedule and decides, for each row, its icon,
 * its highlight and what a tap does. The day state comes from the constructor's timeState. Three
 * indices drive every bind: playingPosition, liveIndex and catchUpBoundary. setList and
 * refreshState compute them from the schedule times, and selectSchedule and clearSelection move
 * the playing row from outside. convert reads the indices on each bind, and the click handlers
 * report a position and playback mode through the listener given to setItemClickListener.
 * selectedPosition is written by both convert and the handlers, so a second tap on the highlighted
 * row is ignored.
 */
package com.zalsaro.mobile.common.newLive.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.views.viewExpand.inVisible
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.network.bean.ChannelEpgListData
import app.player.playback.PlaybackTracker
import live.player.LivePlayerController
import app.ui.binding4.ScheduleItemBinding
import skin.support.utils.SkinPreference
import java.text.SimpleDateFormat

/**
 * Only the sign of timeState matters: init maps it onto epgTimeState, and the value is not stored.
 */
class EpgInfoAdapter(
    timeState: Int
) : BaseQuickAdapter<ChannelEpgListData.Schedule, BaseDataBindingHolder<ScheduleItemBinding>>(
    R.layout.item_live_catch_up
    ) {
    /**
     * These hold color resource IDs, not color values; convert turns them into colors with
     * ContextCompat.getColor on every bind.
     */
    private var selectedColor = R.color.white
    private var normalColor = R.color.epg_tab_layout_bg_mgr

    /**
     * The skin name is read once, when the adapter is built, so a later skin change does not swap
     * the icons of an existing adapter.
     */
    private var playingIcon =
        if (SkinPreference.getInstance().skinName == "mgr") R.drawable.home_live_playing_icon_mgr else R.drawable.home_live_playing_icon
    private var reviewIcon =
        if (SkinPreference.getInstance().skinName == "mgr") R.drawable.live_review_mgr else R.drawable.live_review

    private var selectedPosition = -1 // 选中item position
    /**
     * init sets this to 1 for a negative timeState, 2 for zero and 3 for a positive one. Only
     * state 2 makes setList and refreshState compute indices against the current time.
     */
    private var epgTimeState = 0 // 节目单状态
    private var playingPosition = 0 // 直播进行中ITEM下标(时移状态时：时移item下标); 若为Int.MAX_VALUE，代表播放的是下一日的第一个
    private var liveIndex = 0 // 直播进行中ITEM下标; 若为Int.MAX_VALUE，代表播放的是下一日的第一个
    private var mItemClickListener: ((position: Int, playbackMode: LivePlayerController.PlaybackMode) -> Unit)? = null // item点击事件
    /**
     * This stays -1 unless setList or refreshState found no live item. It is then the index of the
     * first schedule whose start time fails EpgTimeUtils.timeCompare, and rows below it are
     * treated as catch-up.
     */
    private var catchUpBoundary = 0 // 可回看区间下标(0 ～ catchUpBoundary)

    fun setItemClickListener(onItemClick: (position: Int, playbackMode: LivePlayerController.PlaybackMode) -> Unit) {
        this.mItemClickListener = onItemClick
    }

    /**
     * 外部切换播放条目，更新播放项，并滚动至该位置
     * selectedPosition == -1 时取liveIndex
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectSchedule(selectedPosition: Int) {
        // Example: selectSchedule(-1) with liveIndex 4 makes row 4 the playing row. If liveIndex
        // is Int.MAX_VALUE, getOrNull returns null and programId becomes "".
        playingPosition = if (selectedPosition == -1) liveIndex else selectedPosition
        // 记录当前播放节目ID
        PlaybackTracker.getInstance().programId = data.getOrNull(playingPosition)?.scheduleId ?: ""

        notifyDataSetChanged()
        recyclerView.scrollToPosition(playingPosition)
    }

    /**
     * 清空当前选中项
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // liveIndex and catchUpBoundary are kept, so the live and catch-up rows still render; only
        // the highlight goes away.
        selectedPosition = -1
        playingPosition = -1
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun getLiveIndex(): Int = liveIndex

    init {
        // Examples: timeState -3 gives 1, 0 gives 2, and 7 gives 3.
        epgTimeState = when {
            timeState == 0 -> {
                2
            }
            timeState < 0 -> {
                1
            }
            timeState > 0 -> {
                3
            }
            else -> {
                0
            }
        }
        // All indices start at -1, so no row is highlighted or treated as live until setList
        // computes them.
        playingPosition = -1
        liveIndex = -1
        catchUpBoundary = -1
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ScheduleItemBinding>, item: ChannelEpgListData.Schedule) {
        Log.e("+++++++++++++", "convert:  epgTimeState = $epgTimeState")
        holder.dataBinding?.apply {
            setSchedule(item)
            executePendingBindings()
        }
        val title: TextView = holder.getView(R.id.title)
        val info: TextView = holder.getView(R.id.info)
        val time: TextView = holder.getView(R.id.time)
        val epgStateIcon: ImageView = holder.getView(R.id.epg_state_icon)
        val rlRoot: View = holder.getView(R.id.root_view)
        // Rows are recycled, so the background and the selected flags are reset on every bind.
        // Without this, an old highlight would carry over to another row.
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
        // This position is captured at bind time and baked into the click lambdas below; they use
        // it until the row is bound again.
        val position = holder.adapterPosition
        title.isSelected = false
        info.isSelected = false
        time.isSelected = false
        if (LiveActivity.isTimeShiftLive()) { // 时移状态
            when (epgTimeState) {
                // In state 1 the row at playingPosition shows the playing icon and swallows taps,
                // while every other row offers catch-up playback.
                1 -> {
                    rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                    if (playingPosition == position) {
                        epgStateIcon.visible()
                        epgStateIcon.loadImage(context, playingIcon)
                        rlRoot.setOnClickListener { v: View? ->
                            ignoreUnavailableClick(v)
                        }
                        title.isSelected = true
                        info.isSelected = true
                        time.isSelected = true
                    } else {
                        epgStateIcon.visible()
                        epgStateIcon.loadImage(context, reviewIcon)
                        rlRoot.setOnClickListener { v: View? ->
                            onCatchUpItemClick(title, info, time, position, rlRoot, v)
                        }
                    }
                }
                2 -> {
                    rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                    // catchUpBoundary is only set when no live item was found, so this branch
                    // covers past rows in that case. Among them, the one at playingPosition is the
                    // programme being played.
                    if (catchUpBoundary != -1 && position < catchUpBoundary) {
                        if (playingPosition == position) { // 直播时间
                            epgStateIcon.visible()
                            epgStateIcon.loadImage(context, playingIcon)
                            rlRoot.setOnClickListener { v: View? ->
                                onLiveItemClick(position, rlRoot, v)
                            }
                            title.isSelected = true
                            info.isSelected = true
                            time.isSelected = true
                            // convert itself records the highlighted row, so the equality guards
                            // in the click handlers ignore a tap on it.
                            selectedPosition = position
                            rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
                        } else { // 可回看时间
                            epgStateIcon.visible()
                            epgStateIcon.loadImage(context, reviewIcon)
                            rlRoot.setOnClickListener { v: View? ->
                                onPastItemClick(
                                    position,
                                    title,
                                    info,
                                    time,
                                    rlRoot,
                                    v
                                )
                            }
                        }
                    } else if (playingPosition == position) {
                        epgStateIcon.visible()
                        epgStateIcon.loadImage(context, playingIcon)
                        rlRoot.setOnClickListener { v: View? ->
                            onPlayingItemClick(position, rlRoot, v)
                        }
                        title.isSelected = true
                        info.isSelected = true
                        time.isSelected = true
                        selectedPosition = position
                        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
                    } else if (liveIndex < position) { // 不可观看
                        epgStateIcon.inVisible()

                        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                        rlRoot.setOnClickListener { v: View? ->
                            ignoreFutureClick(v)
                        }
                    } else if (liveIndex == position) {
                        // live
                        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                        epgStateIcon.inVisible()
                        rlRoot.setOnClickListener { v: View? ->
                            onLiveStartClick(
                                position,
                                title,
                                info,
                                time,
                                rlRoot,
                                v
                            )
                        }
                    } else {
                        // Rows before liveIndex land here. Example: liveIndex 5 and
                        // playingPosition 2 give rows 0, 1, 3 and 4 the review icon with catch-up
                        // on tap, and row 2 the highlight.
                        epgStateIcon.visible()
                        epgStateIcon.loadImage(context, reviewIcon)
                        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                        rlRoot.setOnClickListener { v: View? ->
                            onCatchUpItemSelected(
                                title,
                                info,
                                time,
                                position,
                                rlRoot,
                                v
                            )
                        }
                    }
                }
                3 -> {
                    // State 3 rows show no icon and get no click listener of their own.
                    epgStateIcon.inVisible()
                    rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                }
            }
        } else if (epgTimeState == 2) {
            // Outside timeshift only state 2 shows icons. Past rows get the review icon, but taps
            // on them are swallowed, and the playing row is highlighted without any action.
            rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
            if (catchUpBoundary != -1 && position < catchUpBoundary) {
                epgStateIcon.visible()
                epgStateIcon.loadImage(context, reviewIcon)
                rlRoot.setOnClickListener { v: View? ->
                    ignoreExpiredClick(v)
                }
            } else if (playingPosition == position) {
                epgStateIcon.visible()
                epgStateIcon.loadImage(context, playingIcon)
                rlRoot.setOnClickListener { v: View? ->
                    ignoreUnavailableClick(v)
                }
                title.isSelected = true
                info.isSelected = true
                time.isSelected = true
                selectedPosition = position
                rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
            } else {
                rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
                epgStateIcon.inVisible()
            }
        } else {
            rlRoot.background = ColorDrawable(ContextCompat.getColor(context, normalColor))
            epgStateIcon.inVisible()
        }
    }

    override fun setList(list: Collection<ChannelEpgListData.Schedule>?) {
        // The indices are reset before the null check. setList(null) therefore returns with them
        // at -1 and without calling super, so the previous rows stay on screen.
        playingPosition = -1
        liveIndex = -1
        catchUpBoundary = -1
        if (list == null) {
            return
        }
        val data = ArrayList(list)
        if (epgTimeState == 2) {
            // The loop stops at the first schedule for which timeCompare(start, end) holds, so
            // with overlapping items the earliest index wins.
            for (i in 0..list.size - 1) {
                if (EpgTimeUtils.timeCompare(data[i].startTime, data[i].endTime)) {
                    playingPosition = i
                    liveIndex = i
                    break
                }
            }
            // For the last item, both times are parsed as HH:mm; SimpleDateFormat.parse throws
            // ParseException if a string does not match. Example: 22:00–23:30 has start before
            // end, so both indices become Int.MAX_VALUE. A slot crossing midnight, such as
            // 23:30–00:30, has start after end and leaves them unchanged.
            if (data.size > 0 && EpgTimeUtils.timeCompare(data[data.size - 1].endTime)) {
                val date = SimpleDateFormat("HH:mm").parse(data[data.size - 1].startTime)
                val startTime: Long = date.time
                val date1 = SimpleDateFormat("HH:mm").parse(data[data.size - 1].endTime)
                val endTime: Long = date1.time
                if (startTime < endTime) {
                    playingPosition = Int.MAX_VALUE
                    liveIndex = Int.MAX_VALUE
                }
            }
            // This block runs only when no live item was found; the second condition adds nothing
            // once the first holds.
            if (playingPosition == -1 && liveIndex == playingPosition) {
                for ((index, schedule) in list.withIndex()) {
                    if (!EpgTimeUtils.timeCompare(schedule.startTime)) {
                        catchUpBoundary = index
                        LogUtil.e(">>>>>qqq", "data.index = ${index}")
                        break
                    }
                }
            }
        }
        // The adapter receives the caller's list; the local copy is used only for the index
        // lookups above.
        super.setList(list)
        recyclerView.scrollToPosition(liveIndex)
    }

    /**
     * 重新计算直播位置并滚动至该位置，catchUpBoundary不需要重置
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshState() {
        playingPosition = -1
        liveIndex = -1
        selectedPosition = -1

        // Works on the list already held by the adapter, so no data is replaced, only the indices
        // and the highlight.
        val data = this.data
        if (epgTimeState == 2) {
            for (i in data.indices) {
                if (EpgTimeUtils.timeCompare(data[i].startTime, data[i].endTime)) {
                    playingPosition = i
                    liveIndex = i
                    break
                }
            }
            if (data.size > 0 && EpgTimeUtils.timeCompare(data[data.size - 1].endTime)) {
                val date = SimpleDateFormat("HH:mm").parse(data[data.size - 1].startTime)
                val startTime: Long = date.time
                val date1 = SimpleDateFormat("HH:mm").parse(data[data.size - 1].endTime)
                val endTime: Long = date1.time
                if (startTime < endTime) {
                    playingPosition = Int.MAX_VALUE
                    liveIndex = Int.MAX_VALUE
                }
            }
            if (playingPosition == -1 && liveIndex == playingPosition) {
                for ((index, schedule) in data.withIndex()) {
                    if (!EpgTimeUtils.timeCompare(schedule.startTime)) {
                        catchUpBoundary = index
                        LogUtil.e(">>>>>qqq", "data.index = ${index}")
                        break
                    }
                }
            }
        }
        recyclerView.scrollToPosition(liveIndex)
        // Since setList is not called here, the rows are rebound explicitly so that convert sees
        // the new indices.
        notifyDataSetChanged()
    }

    private fun onCatchUpItemClick(
        title: TextView,
        info: TextView,
        time: TextView,
        position: Int,
        rlRoot: View,
        view: View?
    ) {
        // The guard compares against selectedPosition, which convert and the other handlers also
        // write.
        if (selectedPosition == position) {
            return
        }

        title.isSelected = true
        info.isSelected = true
        time.isSelected = true
        // The listener runs before selectedPosition is updated, so a callback reading
        // getSelectedPosition still sees the previous row.
        mItemClickListener?.invoke(position, LivePlayerController.PlaybackMode.CatchUp)
        selectedPosition = position
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
    }

    private fun onLiveItemClick(
        position: Int,
        rlRoot: View,
        view: View?
    ) {
        if (selectedPosition == position) {
            return
        }
        // Unlike the catch-up handlers, this one neither records selectedPosition nor marks the
        // texts selected; only the background changes, until the next bind.
        mItemClickListener?.invoke(position, LivePlayerController.PlaybackMode.Live)
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
    }

    private fun onPastItemClick(
        position: Int,
        title: TextView,
        info: TextView,
        time: TextView,
        rlRoot: View,
        view: View?
    ) {
        if (selectedPosition == position) {
            return
        }
        mItemClickListener?.invoke(position, LivePlayerController.PlaybackMode.CatchUp)
        title.isSelected = true
        info.isSelected = true
        time.isSelected = true
        selectedPosition = position
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
    }

    private fun onPlayingItemClick(
        position: Int,
        rlRoot: View,
        view: View?
    ) {
        if (selectedPosition == position) {
            return
        }

        // As in onLiveItemClick, only the background changes here; the next rebind derives the
        // highlight from playingPosition again.
        mItemClickListener?.invoke(position, LivePlayerController.PlaybackMode.Live)
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
    }

    private fun onLiveStartClick(
        position: Int,
        title: TextView,
        info: TextView,
        time: TextView,
        rlRoot: View,
        view: View?
    ) {
        if (selectedPosition == position) {
            return
        }
        // Only the live row triggers the listener; any other position returns without touching the
        // row.
        if (liveIndex == position) {
            mItemClickListener?.invoke(position, LivePlayerController.PlaybackMode.Live)
        } else {
            return
        }
        title.isSelected = true
        info.isSelected = true
        time.isSelected = true
        selectedPosition = position
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
    }

    private fun onCatchUpItemSelected(
        title: TextView,
        info: TextView,
        time: TextView,
        position: Int,
        rlRoot: View,
        view: View?
    ) {
        // 该item已是选中状态
        if (title.isSelected) {
            return
        }
        // The guard uses the title's selected flag instead of selectedPosition. Because convert
        // clears that flag on each bind, a rebound row can be tapped again.
        title.isSelected = true
        info.isSelected = true
        time.isSelected = true
        selectedPosition = position
        // Here selectedPosition is set before the listener runs, so the callback already sees the
        // new row.
        mItemClickListener?.invoke(position, LivePlayerController.PlaybackMode.CatchUp)
        rlRoot.background = ColorDrawable(ContextCompat.getColor(context, selectedColor))
    }

    /**
     * A listener that does nothing still makes the row clickable and consumes the tap, so nothing
     * else reacts to it.
     */
    private fun ignoreFutureClick(view: View?) {
        // 拦截点击，不做处理
    }

    private fun ignoreExpiredClick(view: View?) {
        // 拦截点击，不做处理
    }

    private fun ignoreUnavailableClick(view: View?) {
        // 拦截点击，不做处理
    }
}
