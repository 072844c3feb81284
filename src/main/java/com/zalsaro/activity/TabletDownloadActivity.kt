/*
 * Shows a tablet grid of offline video downloads, built from DownloadVideoInfo rows stored with
 * LitePal and updated with live progress from the ExoPlayer download tracker. With no "parentId"
 * extra it lists loose downloads plus one entry per folder; with the extra it lists that folder's
 * episodes. dataList, the list the adapter draws, and downloadInfoMapDownload, which maps download
 * keys to the same row objects, are shared state: a one-second polling timer and a DownloadManager
 * listener find rows through the map and write progress back to the database. onCreate must create
 * both collections before loading and fill dataList before initRecyclerView builds the adapter.
 */
package com.zalsaro.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.Utils
import com.zalsaro.common.util.XMDeviceUtil
import com.zalsaro.common.util.loge
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.AuthViewModel

import app.download.DownloadManagerProvider
import app.vod.dialog.ConfirmDialogBuilder

import app.core.ui.adapter.DownloadAdapter

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.litepal.LitePal

/**
 * Holds the screen's mode flags and selection state; DownloadAdapter reports back through
 * messageHandler, and clicks arrive through onClick.
 */
class TabletDownloadActivity : BaseActivity(), View.OnClickListener {

    /**
     * A non-null value switches the screen to episode mode and becomes the filter value in the
     * LitePal queries.
     */
    private var parentId: String? = null
    /**
     * Disposed when the download manager reports it is idle.
     */
    private var disposable: Disposable? = null
    private var isEpisodeList = false
    /**
     * The list given to DownloadAdapter; the polling timer and the listener change its elements in
     * place and then notify the adapter.
     */
    private lateinit var dataList: MutableList<DownloadVideoInfo>
    /**
     * Keyed by each row's key; progress lookups use download.request.id, so they only match rows
     * whose key equals the request id.
     */
    private lateinit var downloadInfoMapDownload: LinkedHashMap<String, DownloadVideoInfo>


    override fun provideContentViewId(): Int = R.layout.tablet_activity_downloads

    companion object {
        private val Tag = TabletDownloadActivity::class.java.simpleName

    }

    private lateinit var downloadAdapter: DownloadAdapter


    /**
     * Hides the operate and cancel buttons when the database holds no downloads at all, and fixes
     * the mode before anything loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(getString(R.string.my_downloads))
        val viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        viewModel.refreshAuth()

        val resultList = LitePal.findAll(DownloadVideoInfo::class.java)
        if (resultList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.operate).visibility = View.GONE
            findViewById<TextView>(R.id.cancel).visibility = View.GONE
        }

        parentId = intent?.getStringExtra("parentId")
        if (null != parentId) {
            isEpisodeList = true
        }
        loge(Tag, "isEpisodeList = $isEpisodeList")
        downloadInfoMapDownload = LinkedHashMap()
        dataList = arrayListOf()

        findViewById<TextView>(R.id.device_memory).text = XMDeviceUtil.queryStorage()

        registerDownloadListener()

        // selectAll starts as true, so the operate button starts in its selected state.
        findViewById<TextView>(R.id.operate).isSelected = selectAll
        if (isEpisodeList) {
            loadEpisodeList()
        } else {
            loadAllDownloads()
        }
        initRecyclerView()
    }

    private var isNormalMode = true
    private var selectAll = true
    /**
     * Kept so startCountDown can cancel an earlier timer before starting a new one.
     */
    private var countDownTimer: TimerCountDownUtils? = null

    /**
     * Flips selectAll and pauses or resumes in bulk: when it turns false, queued and downloading
     * items get stop reason 1, and when it turns true, stopped items get STOP_REASON_NONE.
     * Completed, failed and other states are left alone. Example: if selectAll is true, one call
     * makes it false and pauses every active download.
     */
    fun toggleSelectAll() {
        selectAll = !selectAll
        val state = selectAll

        findViewById<TextView>(R.id.operate).isSelected = state
        val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
        if (null != downloadTracker) {
            findViewById<TextView>(R.id.operate).isSelected =
                state
            if (isEpisodeList) {
                // Episode mode decides from the state saved in the database rows, which the timer
                // and listener write, not from the live download map.
                val episodeList =
                    LitePal.where(
                        "parentid=?",
                        parentId
                    ).find(DownloadVideoInfo::class.java)
                for (item in episodeList) {
                    val key = item.key
                    when (item.state) {
                        Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                            if (!state) downloadTracker.setStopReason(
                                key,
                                1
                            )
                        }
                        Download.STATE_STOPPED -> {
                            if (state) downloadTracker.setStopReason(
                                key,
                                Download.STOP_REASON_NONE
                            )
                        }
                        else -> {
                        }
                    }
                }
            } else {
                val downloads =
                    downloadTracker.getDownloadMap()
                for (entry in downloads) {
                    // Whole-list mode walks every download the tracker knows, including ones with
                    // no row on this screen.
                    val key = entry.value.request.id
                    when (entry.value.state) {
                        Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                            if (!state) downloadTracker.setStopReason(
                                key,
                                1
                            )
                        }
                        Download.STATE_STOPPED -> {
                            if (state) downloadTracker.setStopReason(
                                key,
                                Download.STOP_REASON_NONE
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips isNormalMode, shows one of the two bottom bars and hides the other, then passes the
     * flag to the adapter.
     */
    fun toggleEditMode() {
        isNormalMode = !isNormalMode
        findViewById<RelativeLayout>(R.id.downloads_clear_normal).visibility =
            if (isNormalMode) View.GONE else
                View.VISIBLE
        findViewById<LinearLayout>(R.id.downloads_clear_selected).visibility =
            if (isNormalMode) View.VISIBLE else
                View.GONE
        downloadAdapter.setEditMode(isNormalMode)
    }

    /**
     * Runs on Dispatchers.IO in GlobalScope, so the work continues after the activity closes, and
     * it returns before the deletion finishes.
     */
    fun deleteDownloadInfo(downloadVideoInfo: ArrayList<DownloadVideoInfo>) {

        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                for (info in downloadVideoInfo) {
                    // A row with a parentId but an empty episodeName is a folder entry
                    // (loadAllDownloads blanks the name of the row it shows for each folder), so
                    // every episode with that parentId is removed.
                    if (!info.parentId.isNullOrEmpty() && info.episodeName.isNullOrEmpty()) {
                        val episodeList =
                            LitePal.where(
                                "parentid=?",
                                info.parentId
                            ).find(DownloadVideoInfo::class.java)
                        for (i in episodeList.indices) {
                            val downloadTracker =
                                DownloadManagerProvider.getInstance().getDownloadTracker()
                            if (null != downloadTracker) {
                                downloadTracker.removeDownload(episodeList[i].playUrl!!)
                            }
                        }
                        // 删除本地数据库
                        LitePal.deleteAll(DownloadVideoInfo::class.java,
                            "parentid=?", info.parentId
                        )
                    } else {
                        // 删除本地数据库
                        info.delete()

                        val downloadTracker =
                            DownloadManagerProvider.getInstance().getDownloadTracker()
                        if (null != downloadTracker) {
                            downloadTracker.removeDownload(info.playUrl!!)
                        }
                    }

                    // Also releases the Widevine offline license. Rows without drmLicenseUrl or
                    // drmKey throw on the !! and end up in the catch, which only prints the stack
                    // trace.
                    try {
                        val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                            info.drmLicenseUrl!!,
                            DownloadManagerProvider.getInstance().createHttpDataSourceFactory(),
                            DrmSessionEventListener.EventDispatcher()
                        )
                        // The stored key string is turned into bytes with the platform default
                        // charset before the release.
                        offlineLicenseHelper.releaseLicense(info.drmKey!!.toByteArray())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Starts a timer of 86,400 × 1000 = 86,400,000 ms (24 hours) with a 1000 ms interval; the
     * trailing block copies live progress into matching rows.
     */
    fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = TimerCountDownUtils().apply {
            runTimer(86400 * 1000L, 1000, {}) {
                if (dataList.isNullOrEmpty()) {
                    return@runTimer
                }
                val currentDownloads = DownloadManagerProvider.getInstance()
                    .getDownloadManager()?.currentDownloads
                currentDownloads?.forEach { download ->
                    val index =
                        dataList.indexOf(downloadInfoMapDownload[download.request.id])
                    if (dataList.contains(downloadInfoMapDownload[download.request.id])) {
                        dataList[index].percent = download.percentDownloaded
                        dataList[index].state = download.state
                        loge(
                            Tag,
                            "percent: " + download.percentDownloaded + " >>>state: " + download.state + " index: " + index
                        )
                        // Each matching download is saved to its row by id and the whole grid is
                        // redrawn on every tick.
                        dataList[index].update(dataList[index].id)
                        downloadAdapter.notifyDataSetChanged()
                    } else {
                        // Only skips to the next download; the other downloads are still
                        // processed.
                        return@forEach
                    }

                }
            }
        }
    }

    /**
     * Groups rows by parentId: loose rows come first, then the first row found for each folder
     * stands in for it. Example: rows A (no parent), B1 and B2 (parent P) give dataList [A, B1]
     * with B1's episodeName set to "". Every row, B2 included, still goes into
     * downloadInfoMapDownload.
     */
    fun loadAllDownloads() {

        // 先查询数据库的数据
        val resultList = LitePal.findAll(DownloadVideoInfo::class.java)

        loge(Tag, "resultList = ${resultList.size}")

        val noFolderList = arrayListOf<DownloadVideoInfo>()
        val folderList = linkedMapOf<String, ArrayList<DownloadVideoInfo>>()

        resultList.forEach {
            // 使用ExoPlayerDownload下载器
            val downloadTracker =
                DownloadManagerProvider.getInstance().getDownloadTracker()
            // The tracker's map is looked up by the row key parsed as a Uri; rows it does not know
            // keep their stored percent and state.
            val download = downloadTracker?.getDownloadMap()?.get(Uri.parse(it.key))
            download?.let { down ->
                it.percent = down.percentDownloaded
                it.state = down.state
            }
            //判断是否属于文件夹
            if (it.parentId.isNullOrEmpty()) {
                //不属于文件夹
                noFolderList.add(it)
            } else {
                //属于文件夹
                if (folderList[it.parentId] == null) {
                    // Creates the folder's list the first time its parentId appears; linkedMapOf
                    // keeps folders in the order first seen.
                    folderList[it.parentId!!] = arrayListOf<DownloadVideoInfo>()
                }
                folderList[it.parentId]?.add(it)
            }
            downloadInfoMapDownload[it.key] = it
        }

        dataList.addAll(noFolderList)

        folderList.forEach {
            if (it.value.size > 0) {
                it.value[0].episodeName = ""
                dataList.add(it.value[0])
            }
        }
        // Downloads are resumed and polling starts only when both network checks pass.
        if (XMDeviceUtil.isNetworkOK(this) && XMDeviceUtil.isNetConnected(this)) {
            DownloadManagerProvider.getInstance().getDownloadTracker()?.resumeDownloads()
            startCountDown()
        }
    }

    /**
     * Reacts only to STATE_COMPLETED: it writes the final percent and state to the matching row,
     * saves it and redraws that single item. Earlier progress comes from the polling timer.
     */
    fun registerDownloadListener() {
        val listener = object : DownloadManager.Listener {

            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {
                when (download.state) {
                    Download.STATE_COMPLETED -> {
                        val index =
                            dataList.indexOf(downloadInfoMapDownload[download.request.id])
                        if (dataList.contains(downloadInfoMapDownload[download.request.id])) {
                            dataList[index].percent = download.percentDownloaded
                            dataList[index].state = download.state
                            dataList[index].update(dataList[index].id)
                            downloadAdapter.notifyItemChanged(index)
                        } else {
                            return
                        }
                    }
                }
            }

            override fun onIdle(downloadManager: DownloadManager) {
                disposable?.dispose()
            }
        }
        DownloadManagerProvider.getInstance().getDownloadManager()?.addListener(listener)
    }


    /**
     * Episodes are selected by the contentid column set to parentId, then given live progress and
     * indexed in the map like in loadAllDownloads.
     */
    fun loadEpisodeList() {
        parentId?.let {
            val episodeList =
                LitePal.where(
                    "contentid=?",
                    it
                )
            val downloadEpisodeInfoList = episodeList.find(DownloadVideoInfo::class.java)
            dataList.addAll(downloadEpisodeInfoList)
            dataList.forEach {
                //使用ExoPlayerDownload下载器
                val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
                val download = downloadTracker?.getDownloadMap()?.get(Uri.parse(it.key))
                download?.let { down ->
                    it.percent = down.percentDownloaded
                    it.state = down.state
                }
                downloadInfoMapDownload[it.key] = it
            }
        }

        if (XMDeviceUtil.isNetworkOK(this) && XMDeviceUtil.isNetConnected(this)) {
            DownloadManagerProvider.getInstance().getDownloadTracker()?.resumeDownloads()
            startCountDown()
        }
    }
    /**
     * Builds a five-column grid; the adapter gets dataList, the handler for callbacks, the mode
     * flag and mIsFirst.
     */
    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.downloads_rv_content).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@TabletDownloadActivity, 5)
            Log.e(Tag, "initRecyclerView: ${dataList.size}")
            downloadAdapter = DownloadAdapter(
               dataList,
                this@TabletDownloadActivity, messageHandler, isEpisodeList,mIsFirst
            )
            adapter = downloadAdapter



        }
    }


    /**
     * Created while the activity is built, so it runs messages on the main thread's looper and can
     * touch views.
     */
    @SuppressLint("HandlerLeak")
    private val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 选中数量变化
                105 -> {
                    // The count turns the delete label into, for example, "delete(3)"; zero shows
                    // the plain label.
                    val num = msg.obj as Int
                    if (num == 0) {
                        findViewById<TextView>(R.id.downloads_delete).text =
                            getString(R.string.download_delete)

                    } else {
                        findViewById<TextView>(R.id.downloads_delete).text = getString(
                            R.string.download_delete
                        ) + "(" + num + ")"

                    }
                }
                // 首次下载提示标记
                106 -> {
                    // The adapter can change mIsFirst, which onClick checks before bulk pause or
                    // resume.
                    mIsFirst = msg.obj as Boolean
                }
            }
        }
    }

    /**
     * On operate, a connection that is not Wi-Fi while mIsFirst is set opens the warning dialog
     * instead of toggling; confirming it clears mIsFirst and does the toggle.
     */
    override fun onClick(v: View) {
        when (v.id) {
        R.id.operate -> {
            if (!Utils.isWifi(this)) {
                if (mIsFirst) {
                    showWifiWarning()
                    return
                }
            }
            toggleSelectAll()
        }
            R.id.cancel -> {
                toggleEditMode()
            }
            R.id.downloads_cancel -> {
                toggleEditMode()
            }
            R.id.downloads_all -> {
                downloadAdapter.selectAll()
            }
            // Starts the background deletion, then removes the items from the map and list at
            // once, without waiting for it.
            R.id.downloads_delete -> {
                //删除部分
                val selectedItems = downloadAdapter.getSelectedItems()
                if (selectedItems.isNullOrEmpty()) {
                    return
                }
                deleteDownloadInfo(selectedItems)
                selectedItems.forEach {
                    downloadInfoMapDownload.remove(it.key)
                    dataList.remove(it)
                }
                toggleEditMode()
                downloadAdapter.setData(dataList)
                if(isEpisodeList){
                    // Only episode mode reports RESULT_OK to its caller after a deletion.
                    setResult(RESULT_OK)
                }
            }
        }
    }

    /**
     * Confirm dialog without a title; its positive button clears mIsFirst so the warning is not
     * shown again and runs the bulk toggle.
     */
    fun showWifiWarning(){
        val dialog = ConfirmDialogBuilder(this)
        dialog.setMessage(getString(R.string.download_without_wifi))
        dialog.hideTitle()
        dialog.setPositiveText(getString(R.string.download))
        dialog.setOnPositiveClick {
            mIsFirst = false
            toggleSelectAll()
        }
        dialog.show()


    }

    /**
     * For request 1001 with RESULT_OK the grid is redrawn from the current dataList; other codes
     * are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loge(Tag, "onActivityResult $requestCode $resultCode")
        when (requestCode) {
            1001 -> {
                if (resultCode == RESULT_OK) {
                    loge(Tag, "result ok")
                    downloadAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
