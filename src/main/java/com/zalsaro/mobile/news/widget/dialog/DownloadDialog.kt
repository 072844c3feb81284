/*
 * Builds a bottom-anchored download picker dialog for video content: a grid of episodes with
 * per-episode download status for a series, or a list of qualities for a movie. Builder collects
 * its inputs through chained setters, and build() chooses which layout to create. Click handlers
 * look up the saved DownloadVideoInfo row in LitePal by asset id, then start, pause, resume or
 * replace a download through the download tracker. New downloads go through startDownload, which
 * requests play authorization on the IO dispatcher and hands the result to the download service.
 * Episode status is refreshed by a DownloadManager listener and a periodic timer, and both are
 * released when the dialog is dismissed.
 */
package com.zalsaro.mobile.news.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.sdmc.xmedia.acpi.APIXMediaPlay
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.XMDeviceUtil
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.me.PurchaseActivity
import com.zalsaro.mobile.news.home.download.DownloadActivity
import com.zalsaro.network.bean.EpisodeInfo
import app.download.DownloadManagerProvider
import app.countdown.CountdownTimer
import app.vod.loadmore.DividerItemDecoration
import app.core.mobile.base.view.dialog.ActivityUtil
import app.dialog.LoadingDialog
import app.download.info.DownloadInfoHelper
import app.news.home.qrcode.dpToPx
import app.news.home.qrcode.logError
import app.dialog2.OfflineDownloadDialog as ConfirmDialog
import app.dialog2.OfflineDownloadDialog
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.util.concurrent.TimeUnit

/**
 * Only Builder can create instances, because the constructor is private. The dialog itself owns
 * the loading dialog and the suspend download starter, and its lifecycle callbacks only write log
 * lines.
 */
class DownloadDialog private constructor(context: Context) : Dialog(context, R.style.downloadDialog), DefaultLifecycleObserver {

    /*--------------------------------构建类-------------------------------------------------------*/
    class Builder(private val context: Context) {
        /**
         * Passed unchanged into startDownload for every download started from either layout.
         */
        private var seasonId = ""

        /**
         * 显示代表为：剧集
         */
        private var episodeList: List<EpisodeInfo>? = null

        /**
         * 显示代表为：清晰度
         */
        private var qualityList: List<PlayAuthData.PlayUrl>? = null
        /**
         * Index into qualityList of the quality to download. The episode flow reads it when it
         * starts a download, and the nested quality picker overwrites it when the user chooses
         * another quality.
         */
        private var qualityIndex = 0
        private var videoTitle = ""
        private var poster: String = ""
        private var tracks: String = ""
        /**
         * vodContentId is the asset id used by the quality layout for its LitePal lookup and its
         * download. contentId is only forwarded into startDownload.
         */
        private var vodContentId: String = ""
        private var contentId: String = ""
        /**
         * When true, the quality layout only reports the chosen quality through onQualitySelected
         * and then closes, without starting or replacing any download.
         */
        private var selectOnly: Boolean = false

        /*清晰度选择回调*/
        var onQualitySelected: ((String, Int) -> Unit)? = null

        /**
         * 剧集位置对应的下载信息
         */
        private var downloadVideoMap: MutableMap<
                Int,
                DownloadVideoInfo> = mutableMapOf()

        /**
         * Set from the timer's onSubscribe so the refresh can be cancelled when the manager goes
         * idle or when the dialog is dismissed.
         */
        private var countdownTimer: Disposable? = null
        /**
         * Kept so the dismiss handler can remove exactly the listener instance that
         * observeDownloads registered.
         */
        private var downloadListener: DownloadManager.Listener? = null
        private var offlineDialog: OfflineDownloadDialog? = null

        fun setSelectOnly(selectOnly: Boolean): Builder {
            this.selectOnly = selectOnly
            return this
        }

        fun setContentId(contentId: String): Builder {
            this.contentId = contentId
            return this
        }

        fun setEpisodeList(episodeList: List<EpisodeInfo>?): Builder {
            this.episodeList = episodeList
            return this
        }

        fun setOnQualitySelected(listener: (String, Int) -> Unit): Builder {
            this.onQualitySelected = listener
            return this
        }

        fun setTracks(tracks: String): Builder {
            this.tracks = tracks
            return this
        }

        fun setPoster(poster: String): Builder {
            this.poster = poster
            return this
        }

        fun setSeasonId(seasonId: String): Builder {
            this.seasonId = seasonId
            return this
        }

        fun setVideoTitle(videoTitle: String): Builder {
            this.videoTitle = videoTitle
            return this
        }

        fun setVodContentId(vodContentId: String): Builder {
            this.vodContentId = vodContentId
            return this
        }

        /**
         * If qualityList is non-null, qualityIndex must be a valid index into it, because
         * buildEpisodeDialog calls get(qualityIndex) on it with no range check.
         */
        fun setQualityList(qualityList: List<PlayAuthData.PlayUrl>?, qualityIndex: Int): Builder {
            this.qualityList = qualityList
            this.qualityIndex = qualityIndex
            return this
        }


        /**
         * A non-empty episodeList selects the episode grid. Otherwise (a movie) the quality list
         * is built.
         */
        fun build(): DownloadDialog {
            if (!this@Builder.episodeList.isNullOrEmpty()) {
                return buildEpisodeDialog()
            }
            return buildQualityDialog()
        }

        /**
         * 监听下载完成，并定时刷新剧集下载状态
         */
        private fun observeDownloads(downloadEpisodeAdapter: DownloadEpisodeAdapter) {
            // The provider may return null. In that case the listener is created but not
            // registered, and only the timer refreshes the states.
            val downloadManager = DownloadManagerProvider.getInstance().getDownloadManager()
            val listener = object : DownloadManager.Listener {
                override fun onDownloadChanged(
                    downloadManager: DownloadManager,
                    download: Download,
                    finalException: Exception?
                ) {

                    // Only completion events are handled here; progress in every other state
                    // reaches the grid through the timer ticks.
                    if (download.state == Download.STATE_COMPLETED) {
                        if (downloadVideoMap.isEmpty()) return
                        // An entry matches when its playUrl equals the download's request id. For
                        // example, map {4 → playUrl "u5"} and a completed request "u5" marks
                        // episode 4 completed in the map and in the adapter. The return leaves
                        // onDownloadChanged after the first match.
                        downloadVideoMap.forEach {
                            if (it.value.playUrl == download.request.id) {
                                it.value.state = download.state
                                it.value.percent = download.percentDownloaded
                                downloadEpisodeAdapter.updateState(it.key, download.state)
                                return
                            }
                        }
                        return
                    }
                }

                // Once the manager reports idle, the periodic refresh is disposed. The listener
                // stays registered until dismiss.
                override fun onIdle(downloadManager: DownloadManager) {
                    countdownTimer?.dispose()
                }

            }
            downloadListener = listener
            downloadManager?.addListener(listener)

            // Each tick reloads the states from the database and the tracker with
            // initDownloadState, then pushes the whole map into the adapter.
            CountdownTimer.startCountdown(
                86400,
                TimeUnit.SECONDS,
                2,
                context,
                object : CountdownTimer.OnTimeEndListener {

                    override fun onSubscribe(d: Disposable) {
                        countdownTimer = d
                    }

                    override fun onTick(l: Long) {
                        initDownloadState()
                        downloadEpisodeAdapter.setDownloadStates(downloadVideoMap)
                    }

                    override fun onTimeEnd() {

                    }

                })
        }

        /**
         * For each episode, finds its saved row by asset id, then looks up the tracker's Download
         * keyed by the row's playUrl parsed as a Uri. When both exist, it copies state and percent
         * into the row, saves it, and stores it at the episode's index. Example: episode index 2
         * has a row whose URL the tracker holds at 40 percent downloading, so map[2] becomes that
         * row with state DOWNLOADING. Entries are only added or replaced, never removed.
         * episodeList must be non-null, which holds on the episode path.
         */
        private fun initDownloadState() {
            episodeList!!.forEachIndexed { index, episodeInfo ->
                val find = LitePal.where("assetid=?", episodeInfo.contentId)
                    .findFirst(DownloadVideoInfo::class.java)
                find?.let { d ->
                    val manager = DownloadManagerProvider.getInstance().getDownloadTracker()
                    val downloads = manager?.getDownloadMap()
                    // Both the tracker and its map must be present; otherwise this episode is
                    // skipped for this pass.
                    val download = if (manager != null && downloads != null) {
                        d.playUrl?.let { downloads[Uri.parse(it)] }
                    } else {
                        null
                    }
                    if (download != null) {
                        d.state = download.state
                        d.percent = download.percentDownloaded
                        d.save()
                        downloadVideoMap[index] = d
                    }
                }
            }
        }

        private fun buildEpisodeDialog(): DownloadDialog {
            // Fills downloadVideoMap before the adapter is created so the first render already
            // shows the icons.
            initDownloadState()

            val dialog = DownloadDialog(context)
            val contentView: View =
                LayoutInflater.from(context).inflate(R.layout.dialog_download_episode, null)

            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
            // The adapter shares episodeList, so a click position maps directly to the same
            // episode index.
            val adapter = DownloadEpisodeAdapter(R.layout.item_dialog_episode, episodeList!!)
            adapter.setDownloadStates(downloadVideoMap)

            adapter.setOnItemClickListener { adapter2, _, position ->
                val episodeInfo = episodeList?.get(position)
                val playId = episodeInfo?.contentId
                // Episodes locked with "Y" are not downloaded. Instead, a prompt offers to
                // continue to PurchaseActivity for that content id.
                if (episodeInfo?.isLock == "Y") {
                    offlineDialog = OfflineDownloadDialog(context)
                    offlineDialog!!.setConfirmText(context.getString(R.string.bt_continue))
                    offlineDialog!!.setCancelText(context.getString(R.string.bt_cancel))
                    offlineDialog!!.setListener(object : OfflineDownloadDialog.Listener {
                        override fun onConfirm(progress: Float) {
                            val downloadIntent =
                                Intent(
                                    ActivityUtil.getActivity(context),
                                    PurchaseActivity::class.java
                                ).apply {
                                    putExtra("contentId", episodeInfo?.contentId)
                                    putExtra("type", "vod")
                                }

                            // Started from the activity resolved from the context, so the result
                            // is delivered to that activity and not to this dialog.
                            ActivityUtil.getActivity(context).startActivityForResult(downloadIntent, 86)
                        }

                        override fun onCancel() {

                        }
                    })
                    offlineDialog!!.show()
                    return@setOnItemClickListener
                }
                // Without a contentId there is nothing to look up or download.
                if (playId == null) return@setOnItemClickListener
                val downloadVideoInfo =
                    LitePal.where("assetId=?", playId).findFirst(DownloadVideoInfo::class.java)
                // No saved row means this episode has never been queued, so a new download starts.
                // The quality name is read only when qualityIndex is within the list; otherwise it
                // stays "". The coroutine runs on GlobalScope, so it continues after the dialog
                // closes.
                if (downloadVideoInfo == null) {
                    GlobalScope.launch {
                        this@Builder.run {
                            var qualityName: String? = ""
                            val list = qualityList
                            if (list != null && list.size > qualityIndex) {
                                qualityName = list[qualityIndex].qualityName
                            }
                            dialog.startDownload(
                                playId,
                                videoTitle,
                                episodeInfo?.name,
                                episodeInfo!!.poster,
                                seasonId,
                                contentId,
                                qualityIndex,
                                qualityName,
                                tracks
                            )
                        }
                    }
                    // Marks the cell as downloading right away, before startDownload completes.
                    // Later ticks and completion events then replace this value with the tracker's
                    // state.
                    adapter.updateSelection(position, Download.STATE_DOWNLOADING)
                } else {
                    val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
                    // If the tracker is null, or its state matches none of the branches, the click
                    // does nothing.
                    when (downloadTracker?.getDownloadState(downloadVideoInfo.playUrl)) {
                        // An active download is paused only after the user confirms.
                        Download.STATE_DOWNLOADING -> {
                            ConfirmDialog(context).apply {
                                setConfirmText(context.getString(R.string.bt_continue))
                                setCancelText(context.getString(R.string.bt_cancel))
                                setListener(object : ConfirmDialog.Listener {
                                    override fun onConfirm(progress: Float) {
                                        // A non-zero stop reason pauses the download; see the
                                        // STATE_STOPPED branch, which resumes it with
                                        // STOP_REASON_NONE.
                                        downloadTracker?.setStopReason(
                                            downloadVideoInfo.key,
                                            1
                                        )
                                        adapter.updateSelection(position, Download.STATE_STOPPED)
                                    }

                                    override fun onCancel() {
                                    }
                                })
                                show()
                            }
                        }
                        // A queued download is paused immediately, without a prompt.
                        Download.STATE_QUEUED -> {
                            downloadTracker?.setStopReason(
                                downloadVideoInfo.key,
                                1
                            )
                            adapter.updateSelection(position, Download.STATE_STOPPED)
                        }
                        // Clearing the stop reason lets the stopped download continue.
                        Download.STATE_STOPPED -> {
                            downloadTracker?.setStopReason(
                                downloadVideoInfo.key,
                                Download.STOP_REASON_NONE
                            )
                            adapter.updateSelection(position, Download.STATE_DOWNLOADING)
                        }
                        // A finished download only has its icon refreshed; the selection does not
                        // move.
                        Download.STATE_COMPLETED -> {
                            adapter.updateState(position, Download.STATE_COMPLETED)
                        }
                        // Failed downloads are retried through the tracker, and the cell shows as
                        // downloading again.
                        Download.STATE_FAILED -> {
                            downloadTracker?.resumeDownloads()
                            adapter.updateSelection(position, Download.STATE_DOWNLOADING)
                        }
                    }
                }
            }
            // The listener and timer are started once per built dialog, after the click handling
            // is set up.
            observeDownloads(adapter)
            // Removes the listener and stops the timer. Without this, the download manager would
            // keep the listener, and through it this Builder and adapter, and the timer would keep
            // ticking after the dialog closes.
            dialog.setOnDismissListener {
                downloadListener?.let {
                    DownloadManagerProvider.getInstance().getDownloadManager()?.removeListener(it)
                }
                downloadListener = null
                countdownTimer?.dispose()
            }
            // Five episode cells per row, with 5 dp spacing through GridSpacingItemDecoration.
            val recyclerViewLayoutManager = GridLayoutManager(context, 5)

            recyclerView.run {
                layoutManager = recyclerViewLayoutManager
                addItemDecoration(GridSpacingItemDecoration(5, dpToPx(5F), true))
                this.adapter = adapter
                // A zero change duration redraws items from updateSelection and updateState
                // without the default change animation.
                itemAnimator?.changeDuration = 0L
            }
            val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
            val ivClose = contentView.findViewById<View>(R.id.close)
            val qualityParent = contentView.findViewById<View>(R.id.quality_parent)
            val quality = contentView.findViewById<TextView>(R.id.quality)
            // Shows the current quality name, or empty text when qualityList is null.
            quality.text = qualityList?.get(qualityIndex)?.qualityName ?: ""
            // Opens a second Builder in selectOnly mode over the same list and index. Its callback
            // writes the choice back into this Builder's qualityIndex, so only downloads started
            // afterwards use the new quality.
            qualityParent.setOnClickListener {
                val qualityDialog = Builder(context).apply {
                    setVideoTitle(this@Builder.videoTitle)
                    setSelectOnly(true)
                    setQualityList(this@Builder.qualityList, this@Builder.qualityIndex)
                    setOnQualitySelected { qualityName, qualityIndex ->
                        quality.text = qualityName
                        this@Builder.qualityIndex = qualityIndex
                    }
                }.build()
                qualityDialog.show()
            }

            val viewCache = contentView.findViewById<View>(R.id.view_cache)
            val tips = contentView.findViewById<TextView>(R.id.tips)
            // Appends the storage figure from XMDeviceUtil.queryStorage() to the localized label.
            tips.text =
                context.getString(R.string.download_remaining_cache) + XMDeviceUtil.queryStorage()

            ivClose.setOnClickListener {
                dialog.dismiss()
            }
            // Opens the download list screen and then closes the dialog.
            viewCache.setOnClickListener {
                val intent = Intent(context, DownloadActivity::class.java).apply {

                    /**
                     * If it's not an Activity context, add the flag.
                     */
                    if (context !is Activity) {
                        // Starting an activity from a non-Activity context requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
                dialog.dismiss()
            }
            tvTitle.text = videoTitle
            dialog.setContentView(contentView)
            // Must run after setContentView so the window attributes apply to the dialog that is
            // shown.
            dialog.applyWindowSize()
            return dialog
        }

        /**
         * 构建：清晰度
         */
        private fun buildQualityDialog(): DownloadDialog {
            // Builds the single-list quality layout. It is used for movies and for the selectOnly
            // picker opened from the episode layout.
            val dialog = DownloadDialog(context)
            val contentView: View =
                LayoutInflater.from(context).inflate(R.layout.dialog_download_quality, null)
            val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
            val ivClose = contentView.findViewById<View>(R.id.close)

            val viewCache = contentView.findViewById<View>(R.id.view_cache)
            viewCache.setOnClickListener {
                val intent = Intent(context, DownloadActivity::class.java)
                context.startActivity(intent)
                dialog.dismiss()
            }

            val tips = contentView.findViewById<TextView>(R.id.tips)
            tips.text =
                context.getString(R.string.download_remaining_cache) + XMDeviceUtil.queryStorage()

            ivClose.setOnClickListener {
                dialog.dismiss()
            }
            tvTitle.text = videoTitle

            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
            // The adapter receives qualityIndex so the current quality is highlighted on first
            // render.
            val adapter = DownloadQualityAdapter(
                R.layout.item_dialog_quality,
                qualityList,
                selectOnly,
                qualityIndex
            )
            adapter.setOnItemClickListener { _, _, position ->
                val qualityName = qualityList?.get(position)?.qualityName.toString()
                // Picker mode: highlights the row, reports the name and position to the caller,
                // then closes.
                if (selectOnly) {
                    adapter.setSelectedIndex(position)
                    onQualitySelected?.invoke(qualityName, position)
                    dialog.dismiss()
                } else {
                    // Movie downloads are keyed by vodContentId, so at most this one saved row is
                    // consulted.
                    val downloadVideoInfo = LitePal.where("assetId=?", vodContentId).findFirst(
                        DownloadVideoInfo::class.java
                    )
                    // Shown only around the synchronous part of this handler; the same-quality
                    // exit and the final line both dismiss it.
                    dialog.loadingDialog.show()
                    // No saved row, so a download starts with the clicked position as the quality
                    // index.
                    if (downloadVideoInfo == null) {
                        adapter.setSelectedIndex(position)
                        GlobalScope.launch {
                            this@Builder.run {
                                dialog.startDownload(
                                    vodContentId,
                                    videoTitle,
                                    null,
                                    poster,
                                    seasonId,
                                    contentId,
                                    position,
                                    qualityName,
                                    tracks
                                )
                            }
                        }
                    } else {
                        //检查清晰度是否相同
                        if (qualityName == downloadVideoInfo.qualityName) {
                            // The chosen quality is already the saved one, so nothing changes.
                            dialog.loadingDialog.dismiss()
                            return@setOnItemClickListener
                        }
                        val downloadTracker =
                            DownloadManagerProvider.getInstance().getDownloadTracker()
                        // A different quality replaces the old one: the tracked download is
                        // removed and its row deleted before the new download starts, which leaves
                        // a single row per asset. playUrl must be non-null here.
                        downloadTracker?.removeDownload(downloadVideoInfo.playUrl!!)
                        downloadVideoInfo.delete()
                        adapter.setSelectedIndex(position)

                        //启动新下载
                        GlobalScope.launch {
                            this@Builder.run {
                                dialog.startDownload(
                                    vodContentId,
                                    videoTitle,
                                    null,
                                    poster,
                                    seasonId,
                                    contentId,
                                    position,
                                    qualityName,
                                    tracks
                                )
                            }
                        }
                    }
                    dialog.loadingDialog.dismiss()
                }
            }
            recyclerView.run {
                // Vertical list with dividers in theme_color.
                layoutManager = LinearLayoutManager(this@Builder.context)
                addItemDecoration(
                    DividerItemDecoration(
                        this@Builder.context,
                        R.color.theme_color
                    ))
                this.adapter = adapter
            }
            dialog.setContentView(contentView)
            dialog.applyWindowSize()
            return dialog
        }

        /**
         * Sizes the window with the shorter screen side as width and the longer side as height, so
         * the size is portrait in either orientation. For example, a 2340×1080 landscape screen
         * gives width 1080 and height 2340. The window is anchored to the bottom, dimmed by 0.7,
         * and ignores outside touches. Nothing is applied if the window is null.
         */
        private fun Dialog.applyWindowSize() {
            this.window?.let {
                val windowManager = this@Builder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                val params = it.attributes
                params.apply {
                    width = if (point.x < point.y) point.x else point.y
                    height = if (point.x < point.y) point.y else point.x
                    gravity = Gravity.BOTTOM
                    dimAmount = 0.7f
                }
                // A transparent window background lets the inflated layout draw its own
                // background.
                it.setBackgroundDrawableResource(R.color.transparent)
                this.setCanceledOnTouchOutside(false)
            }
        }
    }


    /**
     * 剧集下载adapter
     */
    private class DownloadEpisodeAdapter(layoutResId: Int, data: List<EpisodeInfo>) :
        BaseQuickAdapter<EpisodeInfo, BaseViewHolder>(layoutResId, data as MutableList<EpisodeInfo>) {
        /**
         * -1 means no cell is highlighted. previousPosition keeps the old highlight so it can be
         * redrawn when the selection moves.
         */
        private var selectedPosition = -1
        private var previousPosition = -1

        /**
         * Maps an adapter position to a Download state constant. A position with no entry shows no
         * icon.
         */
        private val downloadStates = mutableMapOf<Int, Int>()
        /**
         * Merges the given states into the existing ones, without removing earlier entries, then
         * redraws every cell.
         */
        open fun setDownloadStates(downloadVideoMap: MutableMap<Int, DownloadVideoInfo>) {
            downloadVideoMap.forEach {
                downloadStates[it.key] = it.value.state
            }
            notifyDataSetChanged()
        }

        /**
         * Moves the highlight and records the state for the new cell. Example: with cell 3
         * selected, a tap on 7 sets previousPosition 3 and selectedPosition 7, stores state at 7,
         * and redraws cells 3 and 7.
         */
        fun updateSelection(
            position: Int,
            state: Int,
        ) {
            previousPosition = selectedPosition
            selectedPosition = position
            downloadStates[selectedPosition] = state
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition)
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
        }

        /**
         * Changes only the state and redraws that one cell; the highlight stays where it is.
         */
        fun updateState(
            position: Int,
            state: Int,
        ) {
            downloadStates[position] = state
            if (position != -1) {
                notifyItemChanged(position)
            }
        }

        override fun convert(holder: BaseViewHolder, item: EpisodeInfo) {
            // Cells are numbered from 1, so position 0 shows "1".
            holder.setText(R.id.number, "${holder.adapterPosition + 1}")
            val isSelected = holder.adapterPosition == selectedPosition
            holder.getView<TextView>(R.id.number).isSelected = isSelected

            val stateView = holder.getView<ImageView>(R.id.download_icon_state)
            // Picks the icon for the cell's state. Downloading and queued share an icon, and an
            // unknown or missing state clears it.
            val showState =
                when (downloadStates[holder.adapterPosition]) {

                    Download.STATE_DOWNLOADING, Download.STATE_QUEUED -> {
                        stateView.setImageResource(R.drawable.vod_download_tag_downloading_selector)
                        true
                    }
                    Download.STATE_STOPPED -> {
                        stateView.setImageResource(R.drawable.vod_download_tag_pause_selector)
                        true
                    }
                    Download.STATE_COMPLETED -> {
                        stateView.setImageResource(R.drawable.vod_download_tag_complete)
                        // Completed cells return false, so their icon is never drawn as selected.
                        false
                    }
                    else -> {
                        stateView.setImageDrawable(null)
                        true
                    }
                }
            // The icon is selected only when its cell is highlighted and its state allows it.
            stateView.isSelected = isSelected && showState
        }


    }

    /**
     * 清晰度列表下载adapter
     */
    private class DownloadQualityAdapter(
        layoutResId: Int,
        private val qualities: List<PlayAuthData.PlayUrl>?,
        private val selectOnly: Boolean,
        private var selectedIndex: Int,
    ) : BaseQuickAdapter<PlayAuthData.PlayUrl, BaseViewHolder>(layoutResId, qualities as MutableList<PlayAuthData.PlayUrl>?) {

        /**
         * In picker mode only the name is highlighted. Otherwise the selected row also shows its
         * download icon, and every other row hides it.
         */
        override fun convert(holder: BaseViewHolder, item: PlayAuthData.PlayUrl) {
            holder.setText(R.id.quality_name, item.qualityName)
            val isSelected = selectedIndex == holder.adapterPosition
            if (!selectOnly) {
                holder.getView<TextView>(R.id.quality_name).isSelected = isSelected
                holder.getView<View>(R.id.download_icon_state).run {
                    visibility = if (isSelected) View.VISIBLE else View.GONE
                    this.isSelected = isSelected
                }
            } else {
                holder.getView<TextView>(R.id.quality_name).isSelected = isSelected
            }

        }

        /**
         * Redraws every row, because both the old and new selected rows need to change.
         */
        fun setSelectedIndex(index: Int) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }


    /**
     * Created in init so both Builder layouts can show it during their click handling.
     */
    private lateinit var loadingDialog: LoadingDialog

    init {
        loadingDialog = LoadingDialog(context)
    }

    /**
     * Suspends while it requests play authorization on the IO dispatcher. Only a non-null result
     * with resultCode 0 is turned into download info and passed to the download service; any other
     * result returns without starting a download.
     */
    suspend fun startDownload(
        playId: String?,
        videoTitle: String?,
        episodeTitle: String?,
        poster: String?,
        seasonId: String?,
        contentId: String?,
        qualityIndex: Int,
        qualityName: String?,
        tracks: String?,
    ) {
        withContext(Dispatchers.IO) {
            //通过上面得到的playId：获取PlayAuth下载信息
            val api = APIXMediaPlay()
            val returnDefaultElement = api.playAuth(
                playId, "vod", "",
            )
            if (returnDefaultElement != null) {
                if (returnDefaultElement.resultCode == 0) {
                    val downloadInfo = DownloadInfoHelper.createDownloadInfo(
                        playId,
                        returnDefaultElement,
                        videoTitle,
                        episodeTitle,
                        poster,
                        seasonId,
                        contentId,
                        qualityIndex,
                        qualityName,
                        tracks
                    )
                    // Uses the dialog's own context, which is the context the Builder was created
                    // with.
                    DownloadInfoHelper.startServiceDownload(downloadInfo, context)
                }
            }
        }
    }

    /*--------------------------------生命周期观察回调-------------------------------------------------------*/
    override fun onCreate(owner: LifecycleOwner) {
        // Each lifecycle callback below only writes its event name through logError.
        logError(">>>>>>", "onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logError(">>>>>>", "onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        logError(">>>>>>", "onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        logError(">>>>>>", "onResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        logError(">>>>>>", "onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        logError(">>>>>>", "onStop")
    }
}
