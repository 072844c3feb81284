/*
 * Lists the user's offline video downloads, either as a top-level list or as the episodes under
 * one parent, and lets the user pause, resume, play, retry and delete them. Rows are
 * DownloadVideoInfo records read from LitePal, with their percent and state overlaid from the
 * shared download tracker, then handed to DownloadAdapter. A DownloadManager listener and a
 * one-second timer keep copying live progress into those same row objects and saving them.
 * Deletion, DRM license release and download restarts run on GlobalScope coroutines, separate from
 * the list updates made on the main thread.
 */
package com.zalsaro.mobile.news.home.download

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.sdmc.xmedia.acpi.APIXMediaPlay
import com.sdmc.xmedia.elements.ElementPlayInfo
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.util.Utils
import com.zalsaro.common.util.XMDeviceUtil
import com.zalsaro.common.util.loge
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.ClipsVodActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.network.viewModel.AuthViewModel
import com.zalsaro.network.viewModel.SplashViewModel
import app.tv.mobile.databinding.ActivityDownloadBinding
import app.dialog.TipsDialog
import app.dialog2.OfflineDownloadDialog
import app.download.DownloadManagerProvider
import app.download.info.DownloadInfoHelper
import com.zalsaro.common.views.viewExpand.drawableNull
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Works in one of two modes, set once in onCreate by whether the launching intent carries a
 * "parentId" extra; a top-level row that stands for a group opens another DownloadActivity in
 * episode mode.
 */
class DownloadActivity : BaseVMActivity<SplashViewModel, ActivityDownloadBinding>() {
    private val tag = DownloadActivity::class.java.simpleName

    /**
     * Rows shown by the list; this same list is passed to DownloadAdapter, and this activity
     * removes or updates entries here and then calls a notify method on the adapter.
     */
    private lateinit var dataList: MutableList<DownloadVideoInfo>

    /**
     * Page size used only by the load-more check in initRecyclerView.
     */
    private val pageSize = 20

    private lateinit var downloadAdapter: DownloadAdapter

    private var currentPage = 0
    /**
     * Filled from the "parentId" extra; a non-null value turns on episode mode and is the value
     * matched against the contentid column in loadEpisodeDownloads and the parentid column in
     * toggleSelection.
     */
    private var parentId: String? = null
    /**
     * Compared against (currentPage + 1) * pageSize; while it stays 0, as it does in the code
     * shown, that check is always true, for example 1 * 20 >= 0, so load-more finishes at once.
     */
    private var totalCount = 0

    private var isEpisodeList = false

    /**
     * Maps a record's key to its row object; the listener and refresh timer look rows up by
     * download.request.id, so a row only receives live updates when its key equals that request
     * id.
     */
    private lateinit var downloadInfoMapDownload: LinkedHashMap<String, DownloadVideoInfo>

    /**
     * Starts true so the all-downloads button is drawn selected; toggleSelection flips it before
     * acting, so the first tap pauses and the next one resumes.
     */
    private var allSelected = true

    private var disposable: Disposable? = null

    /**
     * Created by startRefreshTimer, which cancels any earlier instance first; onDestroy cancels it
     * so ticks stop once the activity is gone.
     */
    private var countDownTimer: TimerCountDownUtils? = null

    /**
     * Flipped only by toggleEditMode, which then pushes the new value to the adapter.
     */
    private var isEditMode = false

    public override fun provideContentViewId(): Int = R.layout.activity_download

    override fun initVM(): SplashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]

    override fun startObserve() {
    }

    /**
     * Order matters here: the data is loaded before initRecyclerView builds the adapter over
     * dataList, and the lateinit downloadAdapter must exist before onResume and the click handlers
     * use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(getString(R.string.my_downloads))
        dataBinding.storage.text = XMDeviceUtil.queryStorage()

        val userViewModel: AuthViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        userViewModel.refreshAuth()

        parentId = intent?.getStringExtra("parentId")
        if (parentId != null) {
            isEpisodeList = true
        }

        loge(tag, "isEpisodeList = $isEpisodeList")

        downloadInfoMapDownload = LinkedHashMap()

        dataList = mutableListOf()

        dataBinding.downloadAll.isSelected = allSelected
        // Both buttons are hidden only when the database holds no DownloadVideoInfo records at
        // all; this is not filtered by the current mode or parentId.
        dataBinding.downloadAll.visibility =
            if (LitePal.findAll(DownloadVideoInfo::class.java).size == 0) View.GONE else View.VISIBLE
        dataBinding.cancel.visibility =
            if (LitePal.findAll(DownloadVideoInfo::class.java).size == 0) View.GONE else View.VISIBLE


        registerDownloadListener()

        if (isEpisodeList) {
            loadEpisodeDownloads()
        } else {
            loadLocalDownloads()
        }
        initRecyclerView()

        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * Redraws every row when the activity comes back, because the listener and timer may have
     * changed percent and state on the shared row objects while another screen was in front.
     */
    override fun onResume() {
        if (downloadAdapter.getDataList().isNotEmpty()) {
            downloadAdapter.notifyDataSetChanged()
        }
        super.onResume()
    }

    /**
     * 绑定所有点击事件（统一管理）
     */
    private fun bindClickListeners() {
        // 全部开始/暂停下载
        dataBinding.downloadAll.setOnClickListener(::onDownloadButtonClick)
        // 编辑按钮
        dataBinding.cancel.setOnClickListener(::onEditButtonClick)
        //点击全选。
        dataBinding.selectAll.setOnClickListener(::onSelectAllClick)
        //点击删除按钮
        dataBinding.delete.setOnClickListener(::onDeleteSelectedClick)
    }


    /**
     * Builds the adapter over dataList, routes row and child clicks to this activity, and sets up
     * the refresh layout's pull and load-more callbacks.
     */
    private fun initRecyclerView() {
        loge(tag, "initRecyclerView = " + dataList.size)

        // 创建适配器
        downloadAdapter = DownloadAdapter(this, R.layout.item_download, dataList, isEpisodeList)
        downloadAdapter.resetSelectState()
        downloadAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onDetailChildClick(adapter, view, position)

        }
        downloadAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemClick(adapter, view, position)
        }

        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = downloadAdapter

        val itemAnimator: RecyclerView.ItemAnimator? = dataBinding.recyclerView.itemAnimator
        // A change duration of 0 stops rows from cross-fading on each of the frequent notify calls
        // made by the one-second refresh timer.
        itemAnimator?.changeDuration = 0


        dataBinding.refreshLayout?.enableFootView()
        // 设置刷新监听
        dataBinding.refreshLayout?.setOnRefreshListener(object : RefreshListenerAdapter() {
            // Only resets the page counter; nothing in the shown code reloads data or ends the
            // refresh here.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                currentPage = 0
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Ends load-more once the next page would start past totalCount; otherwise only
                // advances currentPage.
                if ((currentPage + 1) * pageSize >= totalCount) {
                    dataBinding.refreshLayout?.finishLoadmore()
                } else {
                    currentPage++
                }
            }
        })
    }


    /**
     * 点击事件 - 下载按钮
     */

    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadButtonClick(view: View) {
        // Off Wi-Fi with mIsFirst set, the user must confirm in a dialog before anything changes;
        // on Wi-Fi, or once a confirm handler in this class has set mIsFirst to false, the pause
        // or resume of every download happens at once.
        if (!Utils.isWifi(this)) {
            if (mIsFirst) {
                // 显示网络提醒对话框
                showNetworkRemindDialog()
            } else {
                // 直接执行下载
                toggleSelection()
            }
        } else {
            // 直接执行下载
            toggleSelection()
        }
    }


    /**
     * 点击事件 - 编辑按钮
     */

    @Suppress("UNUSED_PARAMETER")
    private fun onEditButtonClick(view: View) {
        toggleEditMode()
    }

    /**
     * 点击事件 - 全选按钮
     */

    @Suppress("UNUSED_PARAMETER")
    private fun onSelectAllClick(view: View) {
        // 全选按钮点击逻辑
        downloadAdapter.toggleSelectAll()
    }

    /**
     * 点击事件 - 删除按钮
     */

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteSelectedClick(view: View) {
        // Deletion order: the background removal from the database and tracker is launched first,
        // then the rows are dropped from the map and list on the main thread without waiting for
        // it, so the list updates before storage catches up.
        dataBinding.downloadAll.visibility = View.VISIBLE
        // 删除选中项逻辑
        val selectedItems: ArrayList<DownloadVideoInfo> = downloadAdapter.selectedItems
        val iterator: MutableIterator<DownloadVideoInfo?> = selectedItems.iterator()
        deleteDownloadInfo(selectedItems)

        while (iterator.hasNext()) {
            val offlineData: DownloadVideoInfo? = iterator.next()
            downloadInfoMapDownload.remove(offlineData?.key)
            dataList.remove(offlineData)
        }

        downloadAdapter.notifyDataSetChanged()
        hideEditLayout()

        // An episode screen reports RESULT_OK so that the parent screen, which started it with
        // request code 0x3E9, redraws its list in onActivityResult.
        if (isEpisodeList) {
            setResult(RESULT_OK)
        }
    }

    /**
     * 点击事件 - 列表子项点击
     */

    @Suppress("UNUSED_PARAMETER")
    private fun onDetailChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Child clicks are ignored in edit mode; outside it, only the detail view reacts, opening
        // VodActivity2 with the row's contentId.
        if (downloadAdapter.isEditMode()) {
            return
        }
        if (view.id == R.id.detail) {
            val videoInfo: DownloadVideoInfo = dataList[position]
            VodActivity2.start(this, videoInfo.contentId)
        }
    }

    /**
     * 点击事件 - 列表项单击
     */

    @Suppress("UNUSED_PARAMETER")
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // In edit mode a row tap is passed on to that row's checkbox, so tapping the row behaves
        // like tapping its checkbox.
        if (downloadAdapter.isEditMode()) {
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            checkBox.performClick()
        } else {
            val videoInfo: DownloadVideoInfo = dataList[position] ?: return
            val m3u8Url = videoInfo.playUrl
            val videoId = videoInfo.parentId
            // A row with a non-empty parentId counts as a group; on the top-level screen it opens
            // a nested episode screen instead of acting on the download itself.
            val isDirectory = !videoId.isNullOrEmpty()
            val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
            // Null when there is no tracker; in that case no branch of the when below matches, so
            // a non-group tap does nothing.
            val downloadState: Int? = downloadTracker?.getDownloadState(m3u8Url)
            if (isDirectory && !isEpisodeList) {
                val bundle = Bundle()
                // The nested screen receives this row's contentId as its parentId, and
                // loadEpisodeDownloads looks up records whose contentid equals it.
                bundle.putString("parentId", videoInfo.contentId)

                val intent = Intent(this, DownloadActivity::class.java)
                intent.putExtras(bundle)

                startActivityForResult(intent, 0x3E9)
            } else {
                when (downloadState) {
                    // A queued download is only given the waiting icon; the tracker is not called.
                    Download.STATE_QUEUED -> {
                        view.findViewById<ImageView>(R.id.poster_cover)
                            .setImageResource(R.drawable.download_wait)
                    }

                    // Resumes a stopped download by clearing its stop reason. Off Wi-Fi with
                    // mIsFirst set, the early return leaves it stopped until the dialog is
                    // confirmed, and the confirm handler clears mIsFirst and does the resume
                    // itself.
                    Download.STATE_STOPPED -> {
                        if (!Utils.isWifi(this)) {
                            if (mIsFirst) {
                                val dialog = OfflineDownloadDialog(this)
                                dialog.setMessage(getString(R.string.download_without_wifi))
                                dialog.setConfirmText(getString(R.string.download))
                                dialog.setCancelText(getString(R.string.bt_cancel))
                                dialog.setListener(object : OfflineDownloadDialog.Listener {
                                    override fun onConfirm(mRadio: Float) {
                                        mIsFirst = false
                                        view.findViewById<ImageView>(R.id.poster_cover)
                                            .setImageResource(R.drawable.download_pause)
                                        DownloadManagerProvider.getInstance().getDownloadTracker()
                                            ?.setStopReason(m3u8Url!!, Download.STOP_REASON_NONE)
                                    }

                                    override fun onCancel() {

                                    }
                                })
                                dialog.show()
                                return
                            }
                        }
                        view.findViewById<ImageView>(R.id.poster_cover)
                            .setImageResource(R.drawable.download_pause)
                        DownloadManagerProvider.getInstance().getDownloadTracker()?.setStopReason(
                            m3u8Url!!,
                            Download.STOP_REASON_NONE
                        )
                    }

                    // In ExoPlayer any stop reason other than STOP_REASON_NONE keeps a download
                    // stopped, so passing 1 pauses this one.
                    Download.STATE_DOWNLOADING -> {
                        DownloadManagerProvider.getInstance().getDownloadTracker()?.setStopReason(
                            m3u8Url!!,
                            1
                        )
                        view.findViewById<ImageView>(R.id.poster_cover)
                            .setImageResource(R.drawable.download_continue)
                    }

                    // A finished download is played offline by handing the whole record to
                    // ClipsVodActivity as the parcelable "offline_video_info".
                    Download.STATE_COMPLETED -> {
                        val bundle = Bundle()
                        bundle.putParcelable("offline_video_info", videoInfo)
                        val intent = Intent(this, ClipsVodActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                    Download.STATE_FAILED -> {
                        // Marks the row queued in memory only and then requests a new download in
                        // the background; the record is not saved here.
                        videoInfo.state = Download.STATE_QUEUED
                        GlobalScope.launch {
                            resetDownload(videoInfo)
                        }
                        view.findViewById<ImageView>(R.id.poster_cover)
                            .setImageResource(R.drawable.download_fail)
                    }


                }
            }
        }
    }


    /**
     * Shows or hides the edit bar, swaps the cancel button's look and tells the adapter, then
     * redraws every row so checkboxes appear or disappear.
     */
    private fun toggleEditMode() {
        // 切换编辑模式
        isEditMode = !isEditMode
        if (isEditMode) {
            dataBinding.editLayout.visibility = View.VISIBLE
            updateCancelButton(true)
        } else {
            dataBinding.editLayout.visibility = View.GONE
            updateCancelButton(false)
        }
        downloadAdapter.setEditMode(isEditMode)
        downloadAdapter.notifyDataSetChanged()
    }

    /**
     * Flips allSelected first, then applies it. When it becomes false, every queued or downloading
     * item gets stop reason 1; when it becomes true, every stopped item gets STOP_REASON_NONE;
     * other states are left as they are. With no tracker the flag still flips but the button state
     * is not updated.
     */
    private fun toggleSelection() {
        // 切换全选状态
        allSelected = !allSelected
        val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
        if (downloadTracker != null) {
            dataBinding.downloadAll.isSelected = allSelected
            if (isEpisodeList) {
                // Episode mode works from the database records with this parentid, keyed by their
                // stored key, and reads the state saved in each record rather than the tracker's
                // live state.
                val downloads: List<DownloadVideoInfo> = LitePal.where("parentid=?", parentId).find(
                    DownloadVideoInfo::class.java
                )
                val iterator = downloads.iterator()


                while (iterator.hasNext()) {
                    val offlineData: DownloadVideoInfo = iterator.next()
                    val playUrl = offlineData.key
                    when (offlineData.state) {
                        Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                            if (!allSelected) {
                                downloadTracker.setStopReason(
                                    playUrl,
                                    1
                                )
                            }
                        }

                        Download.STATE_STOPPED -> {
                            if (allSelected) {
                                downloadTracker.setStopReason(
                                    playUrl,
                                    Download.STOP_REASON_NONE
                                )
                            }
                        }

                        else -> {}
                    }
                }
            } else {
                // Top-level mode works from every download the tracker knows, not only those shown
                // on this screen.
                val iterator: Iterator<Map.Entry<Uri, Download>> =
                    downloadTracker.getDownloadMap().entries.iterator()

                while (iterator.hasNext()) {
                    val entry: Map.Entry<Uri, Download> = iterator.next()
                    when (entry.value.state) {
                        Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                            if (!allSelected) {
                                downloadTracker.setStopReason(
                                    entry.value.request.id,
                                    1
                                )
                            }
                        }

                        Download.STATE_STOPPED -> {
                            if (allSelected) {
                                downloadTracker.setStopReason(
                                    entry.value.request.id,
                                    Download.STOP_REASON_NONE
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        downloadAdapter.notifyDataSetChanged()
    }


    /**
     * Adds a listener to the shared DownloadManager. Only changes to the completed state are
     * applied at once; progress for other states is left to the refresh timer.
     */
    private fun registerDownloadListener() {
        val provider = DownloadManagerProvider.getInstance()
        val downloadManager = provider.getDownloadManager()
        downloadManager?.addListener(object : DownloadManager.Listener {
            override fun onIdle(downloadManager: DownloadManager) {
                // Disposes disposable, if set, when the manager has no more work.
                disposable?.dispose()
            }


            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {
                if (download.state == Download.STATE_COMPLETED) {
                    // 检查对应的下载信息是否在列表中
                    val index = dataList.indexOf(downloadInfoMapDownload[download.request.id])
                    // A download with no matching row looks up null, which dataList does not
                    // contain, so such events are ignored before the index of -1 is used.
                    if (!dataList.contains(downloadInfoMapDownload[download.request.id])) {
                        return
                    }
                    dataList[index].percent = download.percentDownloaded
                    dataList[index].state = download.state
                    // Saves the new percent and state to the record's database row, so they remain
                    // when the screen is opened again.
                    dataList[index].update(dataList[index].id)
                    // 通过 notifyItemChanged 来刷新对应项
                    downloadAdapter.notifyItemChanged(index)

                }

            }
        })
    }

    /**
     *
     * 没有片集的情况下，把所有的第一级目录全部显示出来
     */
    private fun loadLocalDownloads() {
        val resultList = LitePal.findAll(
            DownloadVideoInfo::class.java
        )
        loge(tag, "resultList = ${resultList.size}")

        val videos: MutableList<DownloadVideoInfo> = ArrayList()

        // Local grouping map that shadows the parentId field: parent id to its records, kept in
        // insertion order.
        val parentId = LinkedHashMap<String, MutableList<DownloadVideoInfo>>()

        for (video in resultList) {
            val downloads =
                DownloadManagerProvider.getInstance().getDownloadTracker()?.getDownloadMap()
            // The record key is parsed as the Uri key of the tracker's download map; when it is
            // found, the live percent and state replace the stored ones.
            val videoInfoDownload = downloads?.get(Uri.parse(video.key))
            if (videoInfoDownload != null) {
                video.percent = videoInfoDownload.percentDownloaded
                video.state = videoInfoDownload.state
            }
            val tempParentId = video.parentId
            if (tempParentId.isNullOrEmpty()) {
                //如果父类是空，那默认是视频。
                videos.add(video)
            } else {
                //如果一个视频的parentId & 不为空，那就给这个视频视频分类。
                if (parentId[tempParentId] == null) {
                    parentId[tempParentId] = ArrayList<DownloadVideoInfo>()
                }
                parentId[tempParentId]?.add(video)
            }
            // Every record goes into the lookup map, including episodes that are not shown as
            // rows.
            downloadInfoMapDownload[video.key!!] = video
        }
        dataList.addAll(videos)

        for (item in parentId.entries) {
            if (item.value.size > 0) {
                val offlineData = item.value[0]
                // An empty episodeName, together with a non-empty parentId, is how
                // deleteDownloadInfo recognises a group row and removes all of its episodes.
                offlineData.episodeName = ""
                dataList.add(offlineData)
            }
        }
        // Downloads are resumed, and the refresh timer started, only when both network checks
        // pass; otherwise the rows keep the values loaded above.
        if (XMDeviceUtil.isNetworkOK(this) && XMDeviceUtil.isNetConnected(this)) {
            DownloadManagerProvider.getInstance().getDownloadTracker()?.resumeDownloads()
            startRefreshTimer()
        }
    }


    /**
     * Runs for 24 * 60 * 60 * 1000 = 86,400,000 ms (24 hours), ticking every 1000 ms. Each tick
     * copies percent and state from every current download into its row, saves it and redraws the
     * list.
     */
    private fun startRefreshTimer() {
        countDownTimer?.cancel()
        countDownTimer = TimerCountDownUtils()
        countDownTimer?.runTimer(24 * 60 * 60 * 1000L, 1000, {}, {
            if (dataList.isEmpty()) {
                return@runTimer
            }
            val downloads =
                DownloadManagerProvider.getInstance().getDownloadManager()?.currentDownloads


            downloads?.forEach { download: Download ->
                val index = dataList.indexOf(downloadInfoMapDownload[download.request.id])
                if (!dataList.contains(downloadInfoMapDownload[download.request.id])) {
                    // return@runTimer leaves the whole tick, so any downloads after the first one
                    // without a matching row are not applied in that tick.
                    return@runTimer
                }
                dataList[index].percent = download.percentDownloaded
                dataList[index].state = download.state

                loge(
                    tag,
                    "percent: ${download.percentDownloaded} >>>state: ${download.state} index: $index"
                )
                dataList[index].update(dataList[index].id)
                downloadAdapter.notifyDataSetChanged()
            }
        })
    }


    /**
     *
     * 有片集的情况，把一个视频的所有片集全部显示出来。
     */
    private fun loadEpisodeDownloads() {
        val id = parentId
        if (id != null) {
            val list: List<DownloadVideoInfo> =
                LitePal.where("contentid=?", id).find(DownloadVideoInfo::class.java)
            dataList.addAll(list)

            dataList.forEach { offlineData: DownloadVideoInfo ->
                val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
                val videoDownload = downloadTracker?.getDownloadMap()?.get(Uri.parse(offlineData.key))

                if (videoDownload != null) {
                    offlineData.percent = videoDownload.percentDownloaded
                    offlineData.state = videoDownload.state
                }
                downloadInfoMapDownload[offlineData.key] = offlineData
            }
        }
        if (XMDeviceUtil.isNetworkOK(this) && XMDeviceUtil.isNetConnected(this)) {
            DownloadManagerProvider.getInstance().getDownloadTracker()?.resumeDownloads()
            startRefreshTimer()
        }
    }

    /**
     * Outside edit mode the button shows only the delete icon with no text; in edit mode it shows
     * the cancel text with no icon.
     */
    private fun updateCancelButton(isEditMode: Boolean) {
        if (!isEditMode) {
            dataBinding.cancel.text = ""
            val drawable: Drawable? = resources.getDrawable(R.drawable.delete, null)
            dataBinding.cancel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            dataBinding.cancel.setText(R.string.dialog_cancel)
            dataBinding.cancel.drawableNull()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Confirming off Wi-Fi shows a tip and changes nothing when traffic watch is neither on nor
     * allowed; otherwise it clears mIsFirst and pauses or resumes all downloads. Cancelling does
     * nothing.
     */
    private fun showNetworkRemindDialog() {
        val dialog = OfflineDownloadDialog(this)
        dialog.setMessage(getString(R.string.download_without_wifi))
        dialog.setConfirmText(getString(R.string.download))
        dialog.setCancelText(getString(R.string.bt_cancel))
        dialog.setListener(object : OfflineDownloadDialog.Listener {
            override fun onConfirm(mRadio: Float) {
                val isTrafficWatch = UserInfoUtils.getEachTrafficWatchState()
                if (!isTrafficWatch && !UserInfoUtils.canUseTrafficWatch()) {
                    val tipsDialog = TipsDialog(this@DownloadActivity)
                    tipsDialog.setSingleButton(R.string.sure)
                    tipsDialog.setMessageResId(R.string.download_networkRemind)
                    tipsDialog.show()
                } else {
                    mIsFirst = false
                    toggleSelection()
                }
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loge(tag, "onActivityResult $requestCode $resultCode")
        // 0x3E9 is the request code used when onItemClick opens a nested episode screen; a
        // RESULT_OK from it, sent after deletions there, triggers a redraw of this list.
        if (requestCode == 0x3E9 && resultCode == RESULT_OK) {
            loge(tag, "result ok")
            downloadAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns true only when it actually closed an open edit bar, which lets onBackPressed use up
     * that back press instead of leaving the screen.
     */
    private fun hideEditLayout(): Boolean {
        var ret = false
        if (dataBinding.editLayout.visibility == View.VISIBLE) {
            dataBinding.editLayout.visibility = View.GONE
            downloadAdapter.setEditMode(false)
            updateCancelButton(false)
            ret = true
        }
        return ret
    }

    override fun onBackPressed() {
        if (hideEditLayout()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Runs on the IO dispatcher. A group row removes every episode with its parentid from the
     * tracker and the database, while any other row removes only itself. Each item then has its
     * Widevine offline license released.
     */
    private fun deleteDownloadInfo(list: ArrayList<DownloadVideoInfo>) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                for (offlineData: DownloadVideoInfo in list) {
                    if (!offlineData.parentId.isNullOrEmpty() && offlineData.episodeName.isNullOrEmpty()) {
                        val find: List<DownloadVideoInfo>? = LitePal.where(
                            "parentid=?",
                            offlineData.parentId
                        ).find(DownloadVideoInfo::class.java)
                        for (i in find!!.indices) {
                            DownloadManagerProvider.getInstance().getDownloadTracker()?.removeDownload(
                                find[i].playUrl!!
                            )
                        }
                        LitePal.deleteAll(
                            DownloadVideoInfo::class.java, "parentid=?", offlineData.parentId
                        )
                    } else {
                        offlineData.delete()
                        DownloadManagerProvider.getInstance().getDownloadTracker()?.removeDownload(offlineData.playUrl!!)
                    }


                    // A missing license URL or key makes the !! operator throw, and this catch
                    // only prints that error, so rows without DRM data are still deleted above.
                    try {
                        val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                            offlineData.drmLicenseUrl!!,
                            DownloadManagerProvider.getInstance().createHttpDataSourceFactory(),
                            DrmSessionEventListener.EventDispatcher()
                        )
                        offlineLicenseHelper.releaseLicense(offlineData.drmKey!!.toByteArray())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Does nothing when the record has no qualityName. Off Wi-Fi it always asks first, without the
     * mIsFirst check used elsewhere; on Wi-Fi it restarts straight away.
     */
    private suspend fun resetDownload(video: DownloadVideoInfo) {
        val qualityName = video.qualityName
        if (qualityName != null) {
            if (!Utils.isWifi(this)) {
                val dialog = OfflineDownloadDialog(this)
                dialog.setMessage(getString(R.string.download_without_wifi))
                dialog.setConfirmText(getString(R.string.download))
                dialog.setCancelText(getString(R.string.bt_cancel))
                dialog.setListener(object : OfflineDownloadDialog.Listener {
                    override fun onConfirm(mRadio: Float) {
                        GlobalScope.launch {
                            startDownload(
                                video.assetId,
                                video.videoName,
                                video.episodeName,
                                video.posterUrl,
                                video.seasonId,
                                video.contentId,
                                0,
                                qualityName,
                                video.tracks
                            )
                        }
                    }

                    override fun onCancel() {

                    }
                })
                dialog.show()
            } else {
                startDownload(
                    video.assetId,
                    video.videoName,
                    video.episodeName,
                    video.posterUrl,
                    video.seasonId,
                    video.contentId,
                    0,
                    qualityName,
                    video.tracks
                )
            }
        }
    }

    /**
     * Requests play authorisation for the asset on the IO dispatcher and stops quietly if the
     * result is null or has a non-zero resultCode. It then picks a play URL index by quality name
     * and starts the download service.
     */
    suspend fun startDownload(
        assetId: String?,
        videoName: String?,
        episodeName: String?,
        posterUrl: String?,
        seasonId: String?,
        contentId: String?,
        qualityIndex: Int,
        qualityName: String,
        tracksJson: String?
    ) {
        withContext(Dispatchers.IO) {
            val apixMediaPlay = APIXMediaPlay()
            val playAuth = apixMediaPlay.playAuth(assetId, "vod", "")
            if (playAuth == null || playAuth.resultCode != 0) {
                return@withContext
            }
            var position = qualityIndex
            val playUrlList: List<ElementPlayInfo>? = playAuth.playUrlList
            if (playUrlList != null) {
                // The loop never breaks, so the last match wins. For example, with qualities [SD,
                // HD, HD] and "HD", position becomes 2; with no match, qualityIndex (0 from
                // resetDownload) is used.
                for (i in playUrlList.indices) {
                    if (playUrlList[i].qualityName == qualityName) {
                        position = i
                    }
                }
            }

            val downloadInfo = DownloadInfoHelper.createDownloadInfo(
                assetId,
                playAuth,
                videoName,
                episodeName,
                posterUrl,
                seasonId,
                contentId,
                position,
                qualityName,
                tracksJson
            )

            DownloadInfoHelper.startServiceDownload(downloadInfo, this@DownloadActivity)
        }
    }
}
