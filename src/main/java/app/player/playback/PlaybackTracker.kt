package app.player.playback

import com.zalsaro.network.bean.ChannelListData

/**
 * Records what was watched on the live screen: each stretch of viewing (from the channel or
 * programme switch before it until recordPlayback) goes to the analytics server as one
 * "live_play_event" with the channel, programme, play code and how it was watched (LIVE, TIME SHIFT
 * or CATCH UP; time shift with its start offset, catch-up with the programme's times).
 */
class PlaybackTracker private constructor() {
    private var channelId = 0
    private var playCode = ""
    var programId = ""
    private var todayPrograms: List<ChannelListData.Channel.TodayProgram?> = emptyList()
    private var timeShiftStart = 0L
    private var catchupDate = ""
    private var catchupStart = ""
    private var catchupEnd = ""
    private var stretchStart = System.currentTimeMillis()

    fun startChannel(channelId: Int) {
        this.channelId = channelId
        stretchStart = System.currentTimeMillis()
    }

    fun setPlayCode(playCode: String) {
        this.playCode = playCode
    }

    fun setTodayPrograms(programs: List<ChannelListData.Channel.TodayProgram?>) {
        todayPrograms = programs
    }

    /** How far behind live (ms) time-shifted viewing started. */
    fun updateTimeShiftStart(offset: Long) {
        timeShiftStart = offset
    }

    fun setCatchupStartTime(startTime: String, endTime: String) {
        catchupStart = startTime
        catchupEnd = endTime
    }

    fun setCatchupTimes(date: String, startTime: String, endTime: String) {
        catchupDate = date
        setCatchupStartTime(startTime, endTime)
    }

    /** Sends the stretch watched since the last switch as [liveType] by [memberId]; a new stretch starts. */
    fun recordPlayback(liveType: String, memberId: String?) {
        val now = System.currentTimeMillis()
        val event = mutableMapOf<String, Any?>(
            "eventId" to "live_play_event",
            "liveType" to liveType,
            "channelId" to channelId,
            "playCode" to playCode,
            "memberId" to (memberId ?: ""),
            "startTime" to stretchStart,
            "endTime" to now,
        )
        when (liveType) {
            "CATCH UP" -> event += mapOf("programId" to programId, "date" to catchupDate,
                "programStart" to catchupStart, "programEnd" to catchupEnd)
            "TIME SHIFT" -> event += mapOf("programId" to programId, "timeShiftStart" to timeShiftStart)
            else -> event["programId"] = todayPrograms.firstOrNull { it?.live == "Y" }?.scheduleId ?: programId
        }
        stretchStart = now
        AnalyticsHub.getInstance().report(event)
    }

    companion object {
        private val tracker = PlaybackTracker()

        @JvmStatic
        fun getInstance(): PlaybackTracker = tracker
    }
}
