/*
 * Keeps an in-memory map from content URI to Download, filled from the download index at
 * construction and kept current by a listener on the DownloadManager. User actions are forwarded
 * to ExoDownloadService as service commands. To add a download, startDownload skips URIs already
 * in the map and builds a DownloadHelper for the inferred stream type. A DownloadStarter prepares
 * that helper and, once it is prepared, sends an add request that carries the name as UTF-8 data.
 * Registered Listener objects are told of each change or removal, and of when the manager goes
 * idle.
 */
package app.download

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.Toast

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.download.ExoDownloadService
import com.zalsaro.player.R

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * downloadManager may be null; then the index, the listener and the parallel limit are skipped,
 * and the map stays empty.
 */
class DownloadTracker(
    context: Context,
    private val dataSourceFactory: DataSource.Factory,
    downloadManager: DownloadManager?
) {
    /**
     * onDownloadUpdated is also called for removals, so an implementation must check the map or
     * the download's state to tell a change from a removal.
     */
    interface Listener {
        fun onDownloadUpdated(download: Download)
        fun onIdle(downloadManager: DownloadManager?)
    }

    companion object {
        private const val TAG = "DownloadTracker"
    }

    private val appContext: Context = context.applicationContext
    private val listeners: CopyOnWriteArraySet<Listener> = CopyOnWriteArraySet<Listener>()
    /**
     * LinkedHashMap keeps first-insertion order: stored downloads in index order, then new ones.
     * Updating an existing URI keeps its place.
     */
    private val downloads: LinkedHashMap<Uri, Download> = LinkedHashMap<Uri, Download>()
    private val downloadIndex: DownloadIndex?
    private var trackSelectorParameters: DefaultTrackSelector.Parameters
    init {
        // DownloadHelper's default parameters, passed to the DASH and HLS helpers only.
        this.trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context)
        downloadIndex = downloadManager?.downloadIndex
        downloadManager?.addListener(ManagerListener())
        // The cap comes from UserInfoUtils and limits how many downloads the manager runs at once.
        downloadManager?.setMaxParallelDownloads(UserInfoUtils.getMaxParallelDownloads())
        loadDownloads()
    }


    /**
     * The map entry goes away only when the manager reports onDownloadRemoved. url must equal the
     * request ID, which DownloadHelper sets to the URI string; true starts the service in the
     * foreground.
     */
    fun removeDownload(url: String) {
        DownloadService.sendRemoveDownload(
            appContext, ExoDownloadService::class.java, url,true
        )
    }

    fun createDownloadHelper(uri: Uri, extension: String?, renderersFactory: RenderersFactory, context: Context): DownloadHelper {
        // inferContentType uses extension when one is given, and otherwise the URI path; for
        // example, extension "mpd" gives TYPE_DASH and a path ending ".m3u8" gives TYPE_HLS. Any
        // other type throws IllegalStateException.
        return when (val type = Util.inferContentType(uri, extension)) {
            C.TYPE_DASH -> {
                // Initializes the shared provider; the track selector's parameters are not used
                DownloadManagerProvider.getInstance()
                val trackSelectionFactory = AdaptiveTrackSelection.Factory()
                DefaultTrackSelector(context, trackSelectionFactory).parameters
                DownloadHelper.forDash(uri, dataSourceFactory, renderersFactory, null,
                    trackSelectorParameters)
            }

            C.TYPE_SS -> DownloadHelper.forSmoothStreaming(
                context, uri, dataSourceFactory, renderersFactory)

            C.TYPE_HLS -> DownloadHelper.forHls(uri, dataSourceFactory, renderersFactory, null,
                trackSelectorParameters)

            // The progressive helper takes no data source or renderers factory.
            C.TYPE_OTHER -> DownloadHelper.forProgressive(context, uri)

            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    fun getDownloadState(id:String?):Int{
        // id is parsed to a Uri and must equal the stored request URI exactly; an id with no entry
        // gives STATE_FAILED.
        val download = downloads.get(Uri.parse(id))
        if(download!=null){
            return download.state
        }
        return Download.STATE_FAILED
    }

    /**
     * Returns the live map itself, so callers see later updates, and any change they make alters
     * the tracker's state.
     */
    fun getDownloadMap(): LinkedHashMap<Uri, Download> {
        return downloads
    }

    private fun loadDownloads() {
        try {
            // use closes the cursor even if reading throws. An IOException is logged, and whatever
            // was read before it stays in the map; a repeated URI overwrites the earlier entry.
            downloadIndex?.getDownloads()?.use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download: Download = loadedDownloads.getDownload()
                    downloads.put(download.request.uri, download)
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "Failed to query downloads", e)
        }
    }

    fun setStopReason(url: String, stopReason: Int) {
        // Download.STOP_REASON_NONE (0) lets the download run, and any other value stops it.
        DownloadService.sendSetStopReason(
            appContext, ExoDownloadService::class.java, url, stopReason, true
        )
    }

    fun resumeDownloads() {
        DownloadService.sendResumeDownloads(
            appContext, ExoDownloadService::class.java,true
        )
    }

    fun startDownload(
        name: String?,
        uri: Uri,
        extension: String?,
        renderersFactory: RenderersFactory,
        context: Context
    ) {
        // Any URI already in the map is skipped, whatever its state (completed or failed
        // included), until it is removed. The DownloadStarter is not kept, because constructing it
        // starts preparation and its callbacks do the rest.
        val download = downloads.get(uri)
        if (download == null) {
            DownloadStarter(
                createDownloadHelper(
                    uri, extension, renderersFactory, context
                ), name
            )
        }
    }

    /**
     * Constructing it calls prepare, which later calls onPrepared or onPrepareError. Each of these
     * releases the helper when it is done.
     */
    inner class DownloadStarter(downloadHelper: DownloadHelper, private val name: String?) :
        DownloadHelper.Callback,
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        private val downloadHelper: DownloadHelper

        init {
            this.downloadHelper = downloadHelper
            downloadHelper.prepare(this)
        }

        override fun onPrepared(helper: DownloadHelper) {
            // With or without periods, the whole stream is requested with the helper's default
            // selection, and the helper is then released.
            if (helper.periodCount == 0) {
                LogUtil.d(TAG, "No periods found. Downloading entire stream.")
                startDownload()
                downloadHelper.release()
                return
            }
            downloadHelper.getMappedTrackInfo(0)

            // Start download request
            Log.d(TAG, "No dialog content. Downloading entire stream.")
            startDownload()
            downloadHelper.release()

        }

        private fun createDownloadRequest(): DownloadRequest {
            // The name becomes the request data as UTF-8 bytes, so name must be non-null here or
            // !! throws NullPointerException.
            return downloadHelper.getDownloadRequest(Util.getUtf8Bytes(name!!))
        }

        private fun startDownload(
            downloadRequest: DownloadRequest = createDownloadRequest()
        ) {
            // false sends a normal service start, unlike the remove, stop-reason and resume
            // commands.
            DownloadService.sendAddDownload(
                    appContext, ExoDownloadService::class.java, downloadRequest,false
                )

        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            Toast.makeText(
                appContext, R.string.download_start_error,
                Toast.LENGTH_LONG
            )
                .show()
            // Live content is logged apart from other preparation failures.
            Log.d(
                TAG,
                if (e is DownloadHelper.LiveContentUnsupportedException)
                    "Downloading live content unsupported"
                else
                    "Failed to start download", e
            )
            downloadHelper.release()
        }

        override fun onClick(dialog: DialogInterface, which: Int) {
            val downloadRequest = createDownloadRequest()
            // Empty stream keys mean no tracks were chosen, so nothing is sent.
            if (downloadRequest.streamKeys.isEmpty()) {
                // No tracks selected. Don't start the download.
                return
            }
            startDownload(downloadRequest)
        }

        override fun onDismiss(dialog: DialogInterface) {

            // Releases the helper whether or not a download was started.
            downloadHelper.release()
        }
    }

    inner class ManagerListener:DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // Adds or replaces the entry under the request URI before listeners run, so they see
            // the new state in the map.
            downloads[download.request.uri] = download
            for (listener in listeners) {
                listener.onDownloadUpdated(download)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // The entry is already gone when listeners get onDownloadUpdated for it.
            downloads.remove(download.request.uri)
            for (listener in listeners) {
                listener.onDownloadUpdated(download)
            }

        }

        override fun onIdle(downloadManager: DownloadManager) {
            for (listener in listeners) {
                listener.onIdle(downloadManager)
            }
        }

    }
}
