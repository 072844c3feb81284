/*
 * Builds download records from a play-info result, starts the download through the download
 * tracker, and keeps one LitePal DownloadVideoInfo row per asset id. createDownloadInfo picks a
 * play URL entry, and buildDownloadInfo derives the encryption type and the DRM license URL from
 * it. startServiceDownload then starts the tracker download on the main thread and replaces any
 * stored row for the asset with a fresh one carrying the tracker's state. For "drm" content it
 * then calls downloadDrmLicense, which writes the offline key onto that row, so the row must be
 * saved before the license call.
 */
package app.download.info

import android.content.Context
import android.net.Uri
import app.download.DownloadInfoData
import app.download.DownloadManagerProvider
import app.player.playlist.PlayListChecker
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.sdmc.xmedia.elements.ElementPlayInfo
import com.sdmc.xmedia.elements.ReturnDefaultElement
import com.zalsaro.download.DownloadVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

object DownloadInfoHelper {

    /**
     * Copies DownloadInfoData into the persisted row; the argument after encryptionType is
     * contentId only when episodeName is non-empty, and an empty string otherwise.
     */
    fun toDownloadVideoInfo(downloadInfo: DownloadInfoData): DownloadVideoInfo {
        return DownloadVideoInfo(downloadInfo.assetId, downloadInfo.playUrl, downloadInfo.posterUrl,
            downloadInfo.seasonId, downloadInfo.contentId, downloadInfo.drmLicenseUrl,
            downloadInfo.drmKey, downloadInfo.videoName, downloadInfo.episodeName,
            downloadInfo.playUrl, downloadInfo.aesCookie, downloadInfo.encryptionType,
            if (downloadInfo.episodeName.isNullOrEmpty()) "" else downloadInfo.contentId, downloadInfo.qualityName, downloadInfo.tracks)
    }

    suspend fun downloadDrmLicense(downloadInfo: DownloadInfoData, context: Context){
        withContext(Dispatchers.IO) {
            try {
                val factory: HttpDataSource.Factory = DefaultHttpDataSource.Factory()
                val dataSource = factory.createDataSource()


                // The first period's format carrying DRM init data is what the Widevine license
                // request needs; when none is found the format is null and nothing is downloaded
                // or saved.
                val manifest = DashUtil.loadManifest(dataSource, Uri.parse(downloadInfo.playUrl))

                val format = DashUtil.loadFormatWithDrmInitData(
                    dataSource,
                    manifest.getPeriod(0)
                )

                val offlineLicenseHelper =
                    OfflineLicenseHelper.newWidevineInstance(downloadInfo.drmLicenseUrl, factory, DrmSessionEventListener.EventDispatcher())

                format?.let {
                    val keySetId = offlineLicenseHelper.downloadLicense(it)
                    // The returned key set id bytes are kept as a UTF-8 string, first on
                    // downloadInfo and then on the stored row if one exists for assetId.
                    downloadInfo.drmKey = String(keySetId, Charsets.UTF_8)

                    val videoInfo = LitePal.where("assetid=?", downloadInfo.assetId).findFirst(
                        DownloadVideoInfo::class.java)
                    videoInfo?.let { info ->
                        info.drmKey = downloadInfo.drmKey
                        info.encryptionType = downloadInfo.encryptionType
                        info.drmLicenseUrl = downloadInfo.drmLicenseUrl
                        info.save()
                    }
                }
            } catch (e: Exception) {
                // Any manifest, network or license exception is printed and swallowed, so the
                // caller continues and the stored row keeps its earlier DRM fields.
                e.printStackTrace()
            }
        }
    }

    /**
     * An index past the end of the list falls back to entry 0; for example, with 3 entries, index
     * 5 picks entry 0 and index 2 picks entry 2. Null strings become empty strings, except
     * episodeName and tracks, and the quality passed on comes from the chosen entry.
     */
    fun createDownloadInfo(assetId: String?, result: ReturnDefaultElement, videoTitle: String?,
                            episodeName: String?, postUrl: String?, seasonId: String?,
                            contentId: String?, index: Int, qualityName: String?, tracks: String?): DownloadInfoData {
        val playList: ArrayList<ElementPlayInfo> = result.playUrlList
        PlayListChecker.check(playList)
        val playUrlInfo = playList[if (playList.size - 1 < index) 0 else index]
        return buildDownloadInfo(assetId.orEmpty(), playList, result, playUrlInfo, videoTitle.orEmpty(), episodeName, postUrl.orEmpty(), seasonId.orEmpty(), contentId.orEmpty(), playUrlInfo.qualityName, tracks)
    }

    /**
     * The first entry whose playUrl matches the chosen one, ignoring case, supplies the sign code
     * and sets encryption to "aes128". A non-empty drmCode then replaces that type, and only a
     * "drm" code (any case) builds a license URL from drmAuthUrl followed by drmToken; for example
     * "DRM" yields type "DRM" plus that URL.
     */
    private fun buildDownloadInfo(assetId: String, playList: ArrayList<ElementPlayInfo>, element: ReturnDefaultElement, playUrlInfo: ElementPlayInfo, videoTitle: String, episodeName: String?, posterUrl: String, seasonId: String, contentId: String, quality: String, tracks: String?): DownloadInfoData {
        var playDownloadUrl = ""
        var playDownloadSignCode = ""
        var encryptionType = ""

        for (item in playList) {
            if (item.playUrl.equals(playUrlInfo.playUrl, true)) {
                playDownloadSignCode = item.signCode
                encryptionType = "aes128"
                playDownloadUrl = playUrlInfo.playUrl
                break
            }
        }

        var drmUrl = ""
        if (element.drmCode.isNotEmpty()) {
            if (element.drmCode.equals("drm", true)) {
                drmUrl = element.drmAuthUrl + element.drmToken
            }
            encryptionType = element.drmCode
        }

        return DownloadInfoData(assetId, playDownloadUrl, drmUrl, encryptionType, playDownloadSignCode,
            videoTitle, episodeName, posterUrl, "", seasonId, contentId, quality, tracks)
    }

    suspend fun startServiceDownload(downloadInfo: DownloadInfoData, context: Context) {

        // The tracker download starts on the main thread; if the renderers factory or tracker is
        // null no download starts, yet the row below is still saved.
        withContext(Dispatchers.Main){
            val renderersFactory = DownloadManagerProvider.getInstance().createRenderersFactory(true)
            if (renderersFactory != null) {
                val downloadTracker = DownloadManagerProvider.getInstance().getDownloadTracker()
                if (downloadTracker != null) {
                    downloadTracker.startDownload(
                        downloadInfo.videoName,
                        Uri.parse(downloadInfo.playUrl),
                        "",
                        renderersFactory,
                        context
                    )

                }
            }
        }

        // Deleting the old row first keeps a single row per assetId on this path.
        LitePal.where("assetid=?", downloadInfo.assetId).findFirst(DownloadVideoInfo::class.java)?.delete()
        val videoInfo = toDownloadVideoInfo(downloadInfo)
        val exoDownload = DownloadManagerProvider.getInstance().getDownloadTracker()?.getDownloadMap()?.get(Uri.parse(videoInfo.playUrl))
        // The state comes from the tracker's download map keyed by play URI; a missing entry is
        // stored as Download.STATE_FAILED.
        videoInfo.state = exoDownload?.state ?: Download.STATE_FAILED
        videoInfo.save()
        // Exact, case-sensitive match, so the license fetch runs after the row exists.
        if (downloadInfo.encryptionType == "drm") {
            downloadDrmLicense(downloadInfo, context)
        }
    }
}
