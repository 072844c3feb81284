package app.player.listener

import com.zalsaro.network.bean.playerCollection.Buffers
import com.zalsaro.network.bean.playerCollection.CatchUpRecord
import com.zalsaro.network.bean.playerCollection.EpgRecord
import com.zalsaro.network.bean.playerCollection.LiveQualityData
import com.zalsaro.network.bean.playerCollection.PlayerErrorRecord
import com.zalsaro.network.bean.playerCollection.PlayerRecord
import com.zalsaro.network.bean.playerCollection.PlayerStatus
import com.zalsaro.network.bean.playerCollection.TimeShiftRecord
import com.zalsaro.network.bean.playerCollection.VodQualityData

/**
 * Callbacks for player data collection. Each method takes one record type from the
 * playerCollection beans. The EPG, catch-up and time-shift records are optional: by default they
 * are dropped.
 */
interface PlayerListener {
    fun onPlayerError(playerErrorRecord: PlayerErrorRecord)
    fun onBuffers(buffers: Buffers)
    fun onEpg(epgRecord: EpgRecord) {}
    fun onCatchUp(catchUpRecord: CatchUpRecord) {}
    fun onTimeShift(timeShiftRecord: TimeShiftRecord) {}
    fun onVodQuality(vodQualityData: VodQualityData)
    fun onLiveQuality(liveQualityData: LiveQualityData)
    fun onPlayerStatus(playerStatus: PlayerStatus)
    fun onPlayerRecord(playerRecord: PlayerRecord)
}
