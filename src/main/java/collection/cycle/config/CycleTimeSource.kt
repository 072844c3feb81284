package collection.cycle.config

import com.zalsaro.network.bean.playerCollection.CycleTimeData

/**
 * The server's upload cycles for the player records (seconds), kept once the home screen has
 * loaded them, for the collection service. Null until then.
 */
object CycleTimeSource {
    private var cycleTime: CycleTimeData.CycleTime? = null

    fun setCycleTime(cycleTime: CycleTimeData.CycleTime?) {
        this.cycleTime = cycleTime
    }

    fun getCycleTime(): CycleTimeData.CycleTime? = cycleTime
}
