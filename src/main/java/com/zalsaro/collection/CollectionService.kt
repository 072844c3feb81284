/*
 * Runs a one-day countdown with a one-second step from onCreate and turns ticks into upload work.
 * On a tick whose counter is divisible by one of the configured cycles, it either sends an event
 * string on LiveDataBus (VOD, live) or reads stored playback rows through LitePal and posts them
 * through PlayerModel (buffer, quality, error). Uploads need the binder's attach first: attach
 * creates the PlayerModel and registers result observers on the activity, and until then
 * playerModel is null, so rows are read but not posted. Each post remembers the rows it sent, and
 * a result code of 0 deletes those rows.
 */
package com.zalsaro.collection

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.playerCollection.LivePlayerQuality
import com.zalsaro.network.bean.playerCollection.PlayerBuffer
import com.zalsaro.network.bean.playerCollection.PlayerErrorRecord
import com.zalsaro.network.bean.playerCollection.VodPlayerQuality
import com.zalsaro.network.viewModel.PlayerModel
import collection.cycle.config.CycleTimeSource
import java.util.concurrent.TimeUnit
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

class CollectionService : Service(){
    private var logTag: String = this.javaClass.simpleName
    private val binder = LocalBinder()
    /**
     * Created lazily in startTimer and cancelled in onDestroy or through the binder.
     */
    private var timer: TimerCountDownUtils? = null

    private var playerModel: PlayerModel?=null//播放器相关view model

    private var fragmentActivity: FragmentActivity?=null//需要观察的activity

    // The rows of the last upload of each kind: a successful upload deletes these and no others.
    private var sentBuffers: List<PlayerBuffer> = emptyList()
    private var sentLiveQualities: List<LivePlayerQuality> = emptyList()
    private var sentVodQualities: List<VodPlayerQuality> = emptyList()
    private var sentErrors: List<PlayerErrorRecord> = emptyList()
    inner class LocalBinder : Binder() {//提供操作Service的公共方法
        // Cancels the countdown. Nothing restarts it, because startTimer runs only from onCreate.
        fun stopTimer() {
            timer?.let {
                it.cancel()
            }
        }
        // Each call creates a fresh PlayerModel and registers its observers against the given
        // activity, replacing any earlier model.
        fun attach(activity: FragmentActivity){
            fragmentActivity=activity
            playerModel= PlayerModel()
            bindObservers()
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        startTimer()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
        LogUtil.e(logTag,"service onDestroy:" )
    }

    private fun startTimer() {
        if(timer==null){
            timer= TimerCountDownUtils()
        }
        // Read once when the timer starts. If it is null, ticks run but no event is ever posted.
        val time = CycleTimeSource.getCycleTime()
        timer?.runTimer(TimeUnit.DAYS.toMillis(1L), TimeUnit.SECONDS.toMillis(1), {

        }) {
            // The result is at most 86,400,000, so toInt cannot overflow; e.g. it = 5,000 gives
            // (86,400,000,000 − 5,000) / 1,000 = 86,399,995.
            val count = ((TimeUnit.DAYS.toMillis(1L) * 1000 - it) / 1000L).toInt()
            // Zero is divisible by every cycle, so without this skip a zero count would fire all
            // five posts on the same tick.
            if(count == 0){
                return@runTimer
            }
            time?.let {
                if(count.isDivisible(it.vodEventCycle)){
                    postVodEvent()
                }
                if(count.isDivisible(it.liveEventCycle)){
                    postLiveEvent()
                }
                if(count.isDivisible(it.bufferEventCycle)){
                    postBufferEvents()
                }
                if(count.isDivisible(it.qualityEventCycle)){
                    postQualityEvents()
                }
                if(count.isDivisible(it.errorEventCycle)){
                    postErrorEvents()
                }

            }
        }
    }


    /**
     * The value is true when the counter is a whole multiple of the cycle, e.g. 120 with cycle 60.
     * A cycle of 0 throws ArithmeticException.
     */
    private fun Int.isDivisible(cycle:Int): Boolean = this % cycle == 0

     fun postVodEvent(){
        LogUtil.e(logTag,"startPostVodEvent" )
        // It reads nothing from the database and only signals whoever listens on the "event"
        // channel.
        LiveDataBus.get().with("event").value="startPostVodEvent"
    }

     fun postLiveEvent(){
        LogUtil.e(logTag,"startPostLiveEvent" )
        LiveDataBus.get().with("event").value="startPostLiveEvent"
    }

     fun postBufferEvents() {
        LogUtil.e(logTag,"startPostBufferEvent:" )
        // The eager flag loads the associated sample lists, which deleteSent later reads through
        // buffers.
        val bufferList = LitePal.findAll(PlayerBuffer::class.java, true)
        bufferList?.let {
            LogUtil.e(logTag,"startPostBufferEvent: bufferList size == " +it.size )
            if(it.size>0){
                // It overwrites the previous list, so a success result deletes only the rows from
                // the most recent buffer post.
                sentBuffers = it
                playerModel?.postBuffers(it)
            }
        }
    }
     fun postQualityEvents(){
         val liveQualityList = LitePal.findAll(LivePlayerQuality::class.java, true)
         liveQualityList?.let {
             LogUtil.e(logTag,"startPostQualityEvent: liveQualityList size == " +it.size )
             if(it.size>0){
                 // Quality rows are posted as one JSON string, while buffers and errors are passed
                 // as lists.
                 val json = Gson().toJson(it)
                 sentLiveQualities = it
                 playerModel?.postLiveQuality(json)
             }

         }
         val vodQualityList = LitePal.findAll(VodPlayerQuality::class.java, true)
         vodQualityList?.let {
             LogUtil.e(logTag,"startPostQualityEvent: vodQualityList size == " +it.size )
             if(it.size>0){
                 val json = Gson().toJson(it)
                 sentVodQualities = it
                 playerModel?.postVodQuality(json)
             }
         }

     }

     fun postErrorEvents() {
        // The flag is not eager, since error rows are deleted on their own without any associated
        // samples.
        val errorList = LitePal.findAll(PlayerErrorRecord::class.java)
        errorList?.let {
            LogUtil.e(logTag,"startPostErrorEvent: errorList size == " +it.size )
            if(it.size>0){
                sentErrors = it
                playerModel?.postErrors(it)
            }
        }
    }
    /**
     * Deletes the sent rows' samples, and each sent row that no sample saved since still hangs on
     * (a playback's row is found again by its playCode).
     */
    private fun <T : LitePalSupport> deleteSent(sent: List<T>, samples: (T) -> List<LitePalSupport>, playCode: (T) -> String) {
        sent.forEach { row ->
            samples(row).forEach { it.delete() }
            // The row is looked up again by its playCode with eager loading, so samples saved
            // after the upload are seen. E.g. if one new sample arrived under the same playCode,
            // left has one sample and the row is kept.
            val left = LitePal.where("playcode=?", playCode(row)).findFirst(row.javaClass, true)
            if (left == null || samples(left).isEmpty()) row.delete()
        }
    }

     private fun bindObservers() {
        // LiveData delivers only while the activity is at least started. Rows are deleted only
        // when a resultCode of 0 reaches these observers, and only the rows that were sent (see
        // deleteSent).
        playerModel?.let { viewModel->
            fragmentActivity?.let { activity->
                viewModel.bufferPostResult().observe(activity) { resultCodeData: ResultCodeData ->
                    if(resultCodeData.resultCode==0){
                        deleteSent(sentBuffers, { it.buffers }, { it.playCode })
                        LogUtil.e(logTag,"delete sent: PlayerBuffer")
                    }
                }

                viewModel.liveQualityPostResult().observe(activity) { resultCodeData: ResultCodeData ->
                    if(resultCodeData.resultCode==0){
                        deleteSent(sentLiveQualities, { it.qualitys }, { it.playCode })
                        LogUtil.e(logTag,"delete sent: LivePlayerQuality")
                    }
                }

                viewModel.vodQualityPostResult().observe(activity) { resultCodeData: ResultCodeData ->
                    if(resultCodeData.resultCode==0){
                        deleteSent(sentVodQualities, { it.qualitys }, { it.playCode })
                        LogUtil.e(logTag,"delete sent: VodPlayerQuality")
                    }
                }

                viewModel.errorPostResult().observe(activity) { resultCodeData: ResultCodeData ->
                    if(resultCodeData.resultCode==0){
                        // Error rows carry no sample lists here, so each sent row is deleted
                        // directly instead of going through deleteSent.
                        sentErrors.forEach { it.delete() }
                        LogUtil.e(logTag,"delete sent: PlayerError")
                    }
                }
            }
        }
    }
}
