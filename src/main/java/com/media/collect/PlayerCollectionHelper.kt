package com.media.collect

import com.google.android.exoplayer2.ExoPlaybackException
import com.zalsaro.network.bean.playerCollection.Buffers
import com.zalsaro.network.bean.playerCollection.CatchUpRecord
import com.zalsaro.network.bean.playerCollection.EpgRecord
import com.zalsaro.network.bean.playerCollection.PlayerErrorRecord
import com.zalsaro.network.bean.playerCollection.PlayerRecord
import com.zalsaro.network.bean.playerCollection.PlayerStatus
import com.zalsaro.network.bean.playerCollection.Quality
import com.zalsaro.network.bean.playerCollection.TimeShiftRecord

/**
 * Builds the player's quality-of-service records (buffering, quality switches, errors, finished
 * playbacks, stretches of live / time-shift / catch-up viewing) that a PlayerListener stores for
 * the collection service. Times are milliseconds.
 */
object PlayerCollectionHelper {

    /** Live, time-shift and catch-up playback count as "live", everything else as "vod". */
    private fun playType(videoType: String?) = when (videoType?.uppercase()) {
        "LIVE", "TIME SHIFT", "CATCH UP" -> "live"
        else -> "vod"
    }

    /** A record is worth sending once something has played in a known definition. */
    @JvmStatic
    fun shouldReport(duration: Long, definition: String?): Boolean = duration > 0 && !definition.isNullOrEmpty()

    /** A finished playback is reported only when its start was recorded. */
    @JvmStatic
    fun shouldReportRecord(playStartTime: Long, definition: String?): Boolean = playStartTime > 0 && definition != null

    @JvmStatic
    fun createBufferingRecord(definition: String?, sourceType: String?, duration: Long, videoType: String?) =
        Buffers(duration, definition ?: "", sourceType ?: "", playType(videoType))

    @JvmStatic
    fun createCatchUpRecord(startTime: Long) = CatchUpRecord(startTime, System.currentTimeMillis())

    @JvmStatic
    fun createEpgRecord(startTime: Long) = EpgRecord(startTime, System.currentTimeMillis())

    @JvmStatic
    fun createTimeShiftRecord(startTime: Long) = TimeShiftRecord(startTime, System.currentTimeMillis())

    @JvmStatic
    fun createErrorRecord(error: ExoPlaybackException, definition: String?, sourceType: String?, videoType: String?) =
        PlayerErrorRecord().apply {
            playType = playType(videoType)
            errorCode = error.type.toString()
            errorMessage = error.message ?: error.toString()
            this.definition = definition ?: ""
            this.sourceType = sourceType ?: ""
        }

    /** The presenter fills in which content and playback it is. */
    @JvmStatic
    fun createPlayStartRecord(videoType: String?, definition: String?, duration: Long, sourceType: String?) = PlayerStatus()

    /** A switch to [definition]: when (now) for live, at which play time for VOD. */
    @JvmStatic
    fun createQuality(definition: String?, duration: Long, videoType: String?) =
        Quality(definition ?: "", System.currentTimeMillis(), duration)

    @JvmStatic
    fun createPlayerRecord(
        videoType: String?, playStartTime: Long, duration: Long, playCount: Int,
        definition: String?, sourceType: String?, bufferingCount: Int,
    ) = PlayerRecord().apply {
        this.videoType = playType(videoType)
        this.playStartTime = playStartTime
        this.duration = duration
        this.playCount = playCount
        this.definition = definition ?: ""
        this.sourceType = sourceType ?: ""
        this.bufferingCount = bufferingCount
    }
}
