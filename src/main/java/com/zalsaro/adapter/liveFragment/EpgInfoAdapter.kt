/*
 * Binds one day's programme schedule rows for a live channel list. For each row it sets the
 * background, a status icon (the live GIF, the replay icon or hidden) and a click action. That
 * action reports the row index with PlayType.Live or PlayType.CatchUp through the callback given
 * to setItemClickListener. setList and backToLive scan a today list to set airingPosition,
 * playingPosition and firstFutureIndex. convert reads those fields and selectedPosition on every
 * bind, so they must be set before the base adapter receives the list or before
 * notifyDataSetChanged runs. The rules depend on the DayPosition passed in and on whether
 * LiveFragment.isTimeShift() is true.
 */
package com.zalsaro.adapter.liveFragment

import android.annotation.SuppressLint
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import app.databinding.EpgItemBinding
import app.player.live.LivePlayerPresenter.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.views.viewExpand.inVisible
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.fragment.LiveFragment
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelEpgListData
import app.player.playback.PlaybackTracker
import skin.support.utils.SkinPreference
import java.text.SimpleDateFormat

/**
 * state is fixed for the adapter's life. IsAfter rows are never given a play action, and IsBefore
 * rows get one only when isTimeShift() is true.
 */
class EpgInfoAdapter(val state: DayPosition) :
    BaseQuickAdapter<ChannelEpgListData.Schedule, BaseDataBindingHolder<EpgItemBinding>>(R.layout.tablet_item_epg_info) {

    //当前播放位置/其中一个绿色的item
    var playingPosition = -1
        /**
         * Only setPlayingPosition, clearSelection, setList and backToLive write it. -1 matches no
         * row, and neither does Integer.MAX_VALUE, which the today scan can set.
         */
        private set

    //当天播放中
    var airingPosition = -1

    /**
     * Index of the row last clicked. A click on the row already selected is ignored, so the
     * callback fires once per change. clearSelection resets it, while setList and backToLive leave
     * it as it was.
     */
    var selectedPosition = -1

    /**
     * Chosen from the skin name in effect when the adapter is created. A later skin switch changes
     * it only if the field is reassigned.
     */
    var liveGifResId = if (SkinPreference.getInstance().skinName == "mgr") R.drawable.tablet_live_gif_mgr else R.drawable.tablet_live_gif

    /**
     * Colour resource ids resolved with context.getColor on each bind and click, so a new value
     * shows from the next rebind.
     */
    var highlightColor = R.color.white

    var defaultBgColor = R.color.epg_tab_layout_bg_mgr

    /**
     * Set only when today's scan finds no airing row. It is the first row whose one-argument
     * timeCompare(startTime) is false, and it stays -1 otherwise.
     */
    var firstFutureIndex: Int = -1

    /**
     * Must be set through setItemClickListener before any row with a listener is clicked.
     * Otherwise the click throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClick: (Int, PlayType) -> Unit

    enum class DayPosition {//回看、当天、未来
        IsBefore, IsToday, IsAfter
    }

    /**
     * Passing -1 falls back to airingPosition. The tracker's programId gets that row's scheduleId,
     * or an empty string when the index has no row (for example -1 or Integer.MAX_VALUE). Every
     * row is then rebound so the GIF and highlight move.
     */
    fun setPlayingPosition(position: Int){
        if(position==-1){
            playingPosition = airingPosition
        }else{
            playingPosition = position
        }
        PlaybackTracker.getInstance().programId = data.getOrNull(playingPosition)?.scheduleId ?: ""
        notifyDataSetChanged()
    }

    /**
     * Keeps airingPosition. After the rebind, the airing row in today's time-shift view still
     * offers its Live click, while no row shows the playing GIF.
     */
    fun clearSelection(){
        playingPosition = -1
        selectedPosition = -1
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<EpgItemBinding>, item: ChannelEpgListData.Schedule) {
        // executePendingBindings runs the binding now, so the schedule text is in place before the
        // views below are changed by hand.
        holder.dataBinding?.apply {
            setAdapter(this@EpgInfoAdapter)
            setSchedule(item)
            executePendingBindings()
        }
        val epgStateIcon = holder.getView<ImageView>(R.id.epg_state_icon)
        val rootView = holder.getView<RelativeLayout>(R.id.root_view)
        //设置默认背景色
        rootView.setBackgroundColor(context.getColor(defaultBgColor))
        loadImage(epgStateIcon, context, liveGifResId)
        // index is compared with the position fields and is captured by the click lambdas below.
        val index = holder.adapterPosition
        if(LiveFragment.isTimeShift()) {
            when (state) {
                DayPosition.IsBefore -> {
                    //回看显示播放器位置
                    rootView.setBackgroundColor(context.getColor(defaultBgColor))
                    // Past days: the playing row shows the GIF and has no click action, and every
                    // other row shows the replay icon and requests CatchUp.
                    if(playingPosition == index){
                        epgStateIcon.visible()
                        loadImage(epgStateIcon, context, liveGifResId)
                        rootView.setOnClickListener(null)
                    }else{
                        epgStateIcon.visible()
                        loadImage(epgStateIcon,context,R.drawable.tablet_live_replay_mgr)
                        rootView.setOnClickListener {
                            // Only this row's background changes here. Other rows keep their look
                            // until their next bind.
                            if(selectedPosition == index) {
                                return@setOnClickListener
                            }
                            onItemClick.invoke(index, PlayType.CatchUp)
                            selectedPosition = index
                            rootView.setBackgroundColor(context.getColor(highlightColor))
                        }
                    }
                }

                DayPosition.IsToday -> {
                    rootView.setBackgroundColor(context.getColor(defaultBgColor))
                    // firstFutureIndex is set only when no row is airing. Example: with
                    // firstFutureIndex 4 and playingPosition -1, rows 0–3 offer CatchUp. Rows 4
                    // and up fall to the else branch, where airingPosition -1 is below every
                    // index, so they get no icon and no action.
                    if (firstFutureIndex != -1 && index < firstFutureIndex){
                        if(index==playingPosition){
                            epgStateIcon.visible()
                            loadImage(epgStateIcon, context, liveGifResId)
                            rootView.setOnClickListener {
                                if(selectedPosition == index) {
                                    return@setOnClickListener
                                }
                                onItemClick.invoke(index, PlayType.Live)
                                selectedPosition = index
                                rootView.setBackgroundColor(context.getColor(highlightColor))
                            }
                            rootView.setBackgroundColor(context.getColor(highlightColor))
                        }else{
                            epgStateIcon.visible()
                            loadImage(epgStateIcon,context,R.drawable.tablet_live_replay_mgr)
                            rootView.setOnClickListener {
                                if(selectedPosition==index){
                                    return@setOnClickListener
                                }
                                onItemClick.invoke(index, PlayType.CatchUp)
                                selectedPosition = index
                                rootView.setBackgroundColor(context.getColor(highlightColor))
                            }
                        }
                    }else{
                        // Example: airingPosition is 3, and the user has chosen CatchUp on row 1
                        // (playingPosition 1). Row 1 shows the GIF, and row 3 hides its icon but
                        // offers Live. Rows 0 and 2 offer CatchUp, and rows 4 and up get nothing.
                        if (playingPosition==index){
                            epgStateIcon.visible()
                            loadImage(epgStateIcon, context, liveGifResId)
                            rootView.setOnClickListener {
                                if(selectedPosition == index){
                                    return@setOnClickListener
                                }
                                onItemClick.invoke(index, PlayType.Live)
                                selectedPosition = index
                                rootView.setBackgroundColor(context.getColor(highlightColor))
                            }
                            rootView.setBackgroundColor(context.getColor(highlightColor))
                        }else{
                            rootView.setBackgroundColor(context.getColor(defaultBgColor))
                            if (airingPosition<index){//不播放
                                inVisible(epgStateIcon)
                                LogUtil.e(">>>>>qqq", "wwwwwww")
                                // An empty listener replaces any listener the recycled view still
                                // holds, without adding a play action.
                                rootView.setOnClickListener {
                                    //忽略
                                }
                            }else if(airingPosition==index){
                                LogUtil.e(">>>>>qqq", "eeeeeeee")
                                inVisible(epgStateIcon)
                                if (airingPosition == index && playingPosition != index) {
                                    rootView.setOnClickListener {
                                        if(selectedPosition == index){
                                            return@setOnClickListener
                                        }
                                        onItemClick.invoke(index, PlayType.Live)
                                        selectedPosition = index
                                        rootView.setBackgroundColor(context.getColor(highlightColor))
                                    }
                                }
                            } else{//可回看后面的
                                // Reached for rows before airingPosition, and for every
                                // non-playing row when airingPosition is Integer.MAX_VALUE.
                                rootView.setBackgroundColor(context.getColor(defaultBgColor))
                                epgStateIcon.visible()
                                loadImage(epgStateIcon,context,R.drawable.tablet_live_replay_mgr)
                                rootView.setOnClickListener {
                                    if(selectedPosition==index){
                                        return@setOnClickListener
                                    }
                                    onItemClick.invoke(index, PlayType.CatchUp)
                                    selectedPosition = index
                                    rootView.setBackgroundColor(context.getColor(highlightColor))
                                }
                            }
                        }
                    }
                }

                DayPosition.IsAfter -> {
                    rootView.setBackgroundColor(context.getColor(defaultBgColor))
                    inVisible(epgStateIcon)
                }
            }
        }else{
            // Without time-shift, only today's playing row can be clicked, and only to request
            // Live. All other rows lose their icon.
            when (state) {
                DayPosition.IsBefore -> {
                    rootView.setBackgroundColor(context.getColor(defaultBgColor))
                    inVisible(epgStateIcon)
                }

                DayPosition.IsToday -> {
                    rootView.setBackgroundColor(context.getColor(defaultBgColor))
                    if (playingPosition==index){
                        epgStateIcon.visible()
                        loadImage(epgStateIcon, context, liveGifResId)
                        rootView.setOnClickListener {
                            if(selectedPosition == index){
                                return@setOnClickListener
                            }
                            onItemClick.invoke(index, PlayType.Live)
                            selectedPosition = index
                            rootView.setBackgroundColor(context.getColor(highlightColor))
                        }
                        rootView.setBackgroundColor(context.getColor(highlightColor))
                    }else{
                        rootView.setBackgroundColor(context.getColor(defaultBgColor))
                        inVisible(epgStateIcon)
                        // Removes a listener the recycled view may hold from another row.
                        rootView.setOnClickListener(null)
                    }
                }

                DayPosition.IsAfter -> {
                    rootView.setBackgroundColor(context.getColor(defaultBgColor))
                    inVisible(epgStateIcon)
                }
            }
        }
    }

    /**
     * The positions are computed before super.setList, because the base adapter's refresh calls
     * convert, which reads them. A null list resets the positions and returns without passing
     * anything to the base adapter.
     */
    override fun setList(list: Collection<ChannelEpgListData.Schedule>?) {
        playingPosition = -1
        airingPosition = -1
        firstFutureIndex = -1
        if(list==null) return
        val dataList = ArrayList(list)
        if (state == DayPosition.IsToday) {
            for (data in dataList.indices) {
                // The first row for which the two-argument timeCompare returns true becomes both
                // the airing row and the playing row. Later matches are ignored.
                if (EpgTimeUtils.timeCompare(dataList[data].startTime, dataList[data].endTime)) {
                    playingPosition = data
                    airingPosition = data
                    firstFutureIndex = -1
                    break
                }
            }

            if (dataList.size > 0){
                // This check applies when the last row's endTime passes the one-argument
                // timeCompare and its start is earlier than its end on an HH:mm clock. Both
                // markers then become Integer.MAX_VALUE, overriding the scan above. In time-shift
                // this makes every row a CatchUp row. A last programme from 23:30 to 00:30
                // compares 23:30 against 00:30 and is skipped. parse throws ParseException when
                // the text does not begin with a valid HH:mm.
                if(EpgTimeUtils.timeCompare(dataList[dataList.size - 1].endTime)){
                    if (SimpleDateFormat("HH:mm").parse(dataList[dataList.size-1].startTime).time < SimpleDateFormat("HH:mm").parse(dataList[dataList.size-1].endTime).time) {
                        playingPosition = Integer.MAX_VALUE
                        airingPosition = Integer.MAX_VALUE
                    }
                }
            }

            // Runs only when neither earlier step set a marker. It records the first row whose
            // one-argument timeCompare(startTime) is false.
            if (playingPosition == -1 && airingPosition == playingPosition) {
                for((index,item) in list.withIndex()){
                    if (!EpgTimeUtils.timeCompare(item.startTime)) {
                        firstFutureIndex = index
                        break
                    }
                }
            }
        }
        super.setList(list)
    }

    /**
     * Repeats setList's scan on the rows already held, then scrolls to airingPosition and rebinds
     * every row. playingPosition returns to the airing row, and selectedPosition is left
     * untouched.
     */
    fun backToLive() {
        playingPosition = -1
        airingPosition = -1
        firstFutureIndex = -1
        Log.e(">>>>>>>>>>>>>>>>", "setBackToLive: ")
        if (state == DayPosition.IsToday && data != null) {
            for (i in data!!.indices) {
                if (EpgTimeUtils.timeCompare(data!![i].startTime, data!![i].endTime)) {
                    playingPosition = i
                    airingPosition = i
                    break
                }
            }

            if (data.size > 0){
                if(EpgTimeUtils.timeCompare(data[data.size - 1].endTime)){
                    if (SimpleDateFormat("HH:mm").parse(data[data.size-1].startTime).time < SimpleDateFormat("HH:mm").parse(data[data.size-1].endTime).time) {
                        playingPosition = Integer.MAX_VALUE
                        airingPosition = Integer.MAX_VALUE
                    }
                }
            }

            if (playingPosition == -1 && airingPosition == playingPosition) {
                for((index,item) in data.withIndex()){
                    if (!EpgTimeUtils.timeCompare(item.startTime)) {
                        firstFutureIndex = index
                        LogUtil.e(">>>>>qqq","data.index = "+index)
                        break
                    }
                }
            }

        }
        recyclerView.scrollToPosition(airingPosition)
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier callback. position is the adapter index, and playType is Live or
     * CatchUp, as chosen in convert.
     */
    fun setItemClickListener(onItemClick: (position: Int, playType: PlayType) -> Unit){
        this.onItemClick = onItemClick
    }
}
