/*
 * Adds notify extensions on PlayerListener for EPG, time-shift and catch-up records; each body is
 * empty and calls no listener method.
 */
package app.player.listener

import com.zalsaro.network.bean.playerCollection.CatchUpRecord
import com.zalsaro.network.bean.playerCollection.EpgRecord
import com.zalsaro.network.bean.playerCollection.TimeShiftRecord

fun PlayerListener.notifyEpg(epgRecord: EpgRecord) {
}

fun PlayerListener.notifyTimeShift(timeShiftRecord: TimeShiftRecord){
}

fun PlayerListener.notifyCatchUp(catchUpRecord: CatchUpRecord){
}
